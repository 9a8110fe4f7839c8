package ads;

/** A named setting with its default value. */
public final class Flag<T>
{
    /**
     * Compared by identity: two flags with one name are separate settings.
     */
    public final String name;
    public final T defaultValue;

    public Flag(final String name, final T defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
