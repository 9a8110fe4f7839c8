package ads;

/** Holds what a media source is loading. */
public final class LoaderHolder
{
    /**
     * Typed only as Object; null until set.
     */
    public Object loadable;
}
