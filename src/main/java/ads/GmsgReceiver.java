package ads;

/** Receives gmsg strings for a web view that is set once it exists. */
public final class GmsgReceiver
{
    /**
     * The holder is final; its volatile value is set once the web view exists.
     */
    public final ObjectHolder webViewHolder = new ObjectHolder();
}
