package ads;

import com.google.android.gms.internal.ads.zzbew;

/** Loads a banner ad. */
public final class BannerAdLoader
{
    public final Config config = new Config();

    /** Told when an ad fails to load. */
    public interface LoadListener
    {
        void onAdFailedToLoad(final zzbew error);
    }

    /** Its settings. */
    public static final class Config
    {
        /**
         * Null until set; RewardedAdLoader's listeners use the same LoadListener type.
         */
        public LoadListener listener;
    }
}
