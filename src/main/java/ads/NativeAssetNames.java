package ads;

import java.util.List;

/** Asset names of native ad views. */
public final class NativeAssetNames
{
    /**
     * MediaViewTask takes the first name, so the order matters.
     */
    public static final List<String> MEDIA_VIEW_ASSETS = new ArrayImmutableList<>("2003", "3010");
}
