package ads;

import org.json.JSONObject;

/** The web view side that ad code talks to: messages into its page, and work once it is loaded. */
public interface AdWebView
{
    void sendMessage(final String name, final JSONObject message);

    /**
     * Runs the task at once if the page has loaded, else queues it until it has.
     */
    void runWhenReady(final Runnable task);
}
