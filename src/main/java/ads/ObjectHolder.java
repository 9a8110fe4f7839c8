package ads;

/** Holds one object, set later and read from other threads. */
public final class ObjectHolder
{
    /**
     * volatile: a write on one thread is seen by later reads on others without locking.
     */
    public volatile Object value;
}
