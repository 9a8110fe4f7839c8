package dynamic;

/** Wraps one object to pass it on without its type. */
public final class ObjectRef
{
    /**
     * Package-private, so only ObjectUnwrapper reads it; it may hold null.
     */
    final Object value;

    public ObjectRef(final Object value) {
        this.value = value;
    }
}
