package ads;

import android.os.RemoteException;
import com.google.android.gms.internal.ads.zzbew;

/** The remote side told when a mediated ad fails. */
public interface MediationListener
{
    /**
     * RemoteException is checked, so every caller must handle a remote side that has gone.
     */
    void onAdFailed(final zzbew error) throws RemoteException;
}
