package apiclient;

import com.google.android.gms.common.ConnectionResult;

/** Told when sign-in fails. */
public interface SignInCallback
{
    void onSignInFailed(final ConnectionResult result);
}
