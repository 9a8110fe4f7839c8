package ads;

import android.os.RemoteException;

/** The remote side told a response. */
public interface ResponseListener
{
    /**
     * RemoteException is checked, so callers must handle a remote side that has gone.
     */
    void onResponse(final String response) throws RemoteException;
}
