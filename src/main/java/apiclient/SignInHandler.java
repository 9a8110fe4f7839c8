package apiclient;

import com.google.android.gms.common.api.Scope;
import java.util.Set;
import signin.SignInApiClient;

/** One sign-in: who is told, its scopes and client. */
public final class SignInHandler
{
    public SignInCallback callback;
    public Set<Scope> scopes;
    public SignInApiClient client;
}
