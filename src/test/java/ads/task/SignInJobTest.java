/*
 * Runs the sign-in job on a SignInHandler whose callback is one shared ConnectionHandler. The
 * tests check where the account accessor and scopes end up and which ConnectionResult is reported
 * as the failure. Each run starts both clients out connected, while the handler's fields persist
 * across runs within a test.
 */
package ads.task;

import static org.junit.Assert.*;

import apiclient.ConnectionHandler;
import apiclient.SignInHandler;
import client.BaseClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.b_2;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.signin.internal.zak;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import signin.SignInApiClient;

@RunWith(RobolectricTestRunner.class)
public class SignInJobTest
{
    final ConnectionHandler handler = new ConnectionHandler();
    final Set<Scope> scopes = Set.of(new Scope());

    // Job 1 on fresh clients; the sign-in client ends disconnected.
    private void run(final zak response) {
        final SignInHandler s = new SignInHandler();
        s.callback = handler;
        s.scopes = scopes;
        s.client = new SignInApiClient();
        s.client.connected = true;
        handler.connection = new BaseClient();
        handler.connection.connected = true;
        new TaskRunnable(s, response).run();
        assertFalse(s.client.connected);
    }

    // A failure disconnects the connection.
    private ConnectionResult fail(final zak response) {
        run(response);
        assertFalse(handler.connection.connected);
        return handler.failure;
    }

    /**
     * The outer result is success (0); the nested result carries the given code and accessor.
     */
    private static zak ok(final b_2 accessor, final int code) {
        return new zak(new ConnectionResult(0), new zav(accessor, new ConnectionResult(code)));
    }

    @Test
    public void successAsksServiceOnlyWhenBound() {
        final b_2 accessor = new b_2();
        run(ok(accessor, 0));
        // While unbound, the accessor and scopes are stored on the handler and not passed to the
        // connection.
        assertSame(accessor, handler.accountAccessor);
        assertSame(scopes, handler.scopes);
        assertNull(handler.connection.accountAccessor);
        handler.serviceBound = true;
        // Once serviceBound is set, a second success hands them to the connection instead.
        run(ok(accessor, 0));
        assertSame(accessor, handler.connection.accountAccessor);
        assertSame(scopes, handler.connection.scopes);
        // Neither success reported a failure.
        assertNull(handler.failure);
    }

    @Test
    public void failuresReachOnSignInFailed() {
        final ConnectionResult outer = new ConnectionResult(8);
        // A failing outer result is passed on unchanged.
        assertSame(outer, fail(new zak(outer, null)));
        final zak inner = ok(new b_2(), 7);
        // With a successful outer result and nested code 7, the nested result object is what gets
        // reported.
        assertSame(inner.t.t, fail(inner));
        // A success with no accessor is reported as a failure with code 4.
        assertEquals(4, fail(ok(null, 0)).b);
    }
}
