package ads;

import android.os.RemoteException;
import dynamic.ObjectRef;

/** A native ad's image. */
public interface NativeAdImage
{
    /**
     * The drawable comes wrapped; ObjectUnwrapper.unwrap takes it out.
     */
    ObjectRef getDrawable() throws RemoteException;
}
