package dynamic;

/** Takes the object out of an ObjectRef. */
public final class ObjectUnwrapper
{
    public static final Object unwrap(final ObjectRef ref) {
        // A null ref throws NullPointerException; a null value comes back as null.
        return ref.value;
    }
}
