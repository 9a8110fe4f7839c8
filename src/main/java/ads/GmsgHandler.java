package ads;

import java.util.Map;

/** Handles one gmsg path sent by an ad page. */
public interface GmsgHandler
{
    /**
     * params is built fresh per message, with each query parameter's first decoded value.
     */
    void onGmsg(final AdWebViewImpl view, final Map<String, String> params);
}
