package apiclient;

import api.ApiSpec;
import com.google.android.gms.common.api.Scope;
import java.util.Set;
import signin.SignInApiClient;
import signin.SignInSettings;

/** One sign-in: who is told, its scopes and client. */
public final class SignInHandler
{
    public static final ApiSpec.ClientBuilder<SignInApiClient, SignInSettings> CLIENT_BUILDER = new ApiSpec.ClientBuilder<>();
    public SignInCallback callback;
    public Set<Scope> scopes;
    public SignInApiClient client;
}
