package ads;

/** Loads a rewarded ad. */
public final class RewardedAdLoader
{
    public final Config config = new Config();

    /** Its settings. */
    public static final class Config
    {
        public final Listeners listeners = new Listeners();
    }

    /** Its listeners. */
    public static final class Listeners
    {
        /**
         * Same listener type as BannerAdLoader; null until set.
         */
        public BannerAdLoader.LoadListener loadListener;
    }
}
