package ads;

/** A source of cache (gcache) events. */
public interface GcacheEventSource
{
}
