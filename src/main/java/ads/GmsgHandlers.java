package ads;

import java.util.Map;

/** The gmsg handlers that the ad code registers. */
public final class GmsgHandlers
{
    // Keeps the page's answer on its view for the code that asked.
    public static final GmsgHandler RESULT = (final AdWebViewImpl view, final Map<String, String> params) -> view.result = params.get("result");
}
