package ads;

/** What a native ad's attribution shows and where. */
public final class AttributionInfo
{
    public final String text;
    /**
     * 0 top-left, 1 top-right, 2 bottom-right, 3 bottom-left; any other value gives top-right.
     */
    public final int position;

    public AttributionInfo(final String text, final int position) {
        this.text = text;
        this.position = position;
    }
}
