/*
 * Holds the state shared between a sign-in and a service connection. On sign-in failure it records
 * the result and disconnects the client, so code checking the connection can read the cause.
 */
package apiclient;

import client.BaseClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.b_2;
import java.util.Set;

/** Joins a sign-in to a service connection. */
public final class ConnectionHandler implements SignInCallback
{
    public b_2 accountAccessor;
    public Set<Scope> scopes;
    public boolean serviceBound;
    public BaseClient connection;
    public ConnectionResult failure;

    @Override
    public final void onSignInFailed(final ConnectionResult result) {
        // Stored before disconnecting, so the cause is set by the time the client reads as
        // disconnected; a null connection throws after this.
        this.failure = result;
        this.connection.disconnect();
    }
}
