package ads;

import java.util.Map;
import org.json.JSONObject;

/** Sends named events to the ad's web view as JSON. */
public final class EventDispatcher implements GcacheEventSource
{
    public final AdWebView webView;

    public EventDispatcher(final AdWebView webView) {
        this.webView = webView;
    }

    public final void dispatchEvent(final String name, final Map map) {
        // The map's entries become one JSON object; an empty map sends {}.
        this.webView.sendMessage(name, new JSONObject(map));
    }
}
