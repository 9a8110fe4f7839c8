/*
 * Tracks a remote service connection as plain state: getRemoteService records the account accessor
 * and scopes and marks it connected, and disconnect clears that flag.
 */
package client;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.b_2;
import java.util.Set;

/** The client of the platform's remote service (not here). */
public class BaseClient
{
    public b_2 accountAccessor;
    public Set<Scope> scopes;
    public boolean connected;

    public final void getRemoteService(final b_2 accountAccessor, final Set<Scope> scopes) {
        this.accountAccessor = accountAccessor;
        this.scopes = scopes;
        this.connected = true;
    }

    public final void disconnect() {
        // The accessor and scopes stay set after disconnecting.
        this.connected = false;
    }
}
