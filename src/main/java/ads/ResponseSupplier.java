package ads;

/** Holds a response until it is handed on. */
public final class ResponseSupplier
{
    private final String response;

    public ResponseSupplier(final String response) {
        this.response = response;
    }

    /**
     * Returns the same string on every call; it is not consumed.
     */
    public final String get() {
        return this.response;
    }
}
