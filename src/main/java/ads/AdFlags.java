/*
 * Declares the ad flags, each pairing a setting name with the default that FlagRegistry.Values
 * returns until a value is set for it.
 */
package ads;

/** The ad settings the code reads. */
public final class AdFlags
{
    public static final Flag<String> attributionDescription = new Flag<>("attr_text", "Ad");
    public static final Flag<Boolean> mediaViewFallback = new Flag<>("fallback", false);
    public static final Flag<Boolean> customScaleType = new Flag<>("scale", true);
    public static final Flag<Boolean> videoMetadataReporting = new Flag<>("metadata", true);
}
