package measurement;

/** Holds the config source. */
public final class ConfigHolder
{
    /**
     * Mutable; null until a provider is assigned.
     */
    public ConfigProvider config;
}
