/*
 * Turns playback callbacks into page events; onPrepared sends onPreparedEvent with an empty map,
 * so the page's function is called with an empty JSON object.
 */
package ads;

import java.util.HashMap;

/** Reports playback to the ad's page. */
public final class PlaybackEventHandler implements PlaybackListener
{
    public final EventDispatcher dispatcher;

    public PlaybackEventHandler(final EventDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public final void onPrepared() {
        this.dispatcher.dispatchEvent("onPreparedEvent", new HashMap<String, String>());
    }
}
