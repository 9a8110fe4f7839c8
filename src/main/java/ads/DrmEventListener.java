package ads;

/** Hears DRM events. */
public interface DrmEventListener
{
    /**
     * The failure arrives as raised, typed only as Exception.
     */
    void onDrmError(final Exception error);
}
