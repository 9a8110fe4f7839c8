package ads.task;

/** Holds the web view's user agent, which a job works out and publishes under the lock. */
public final class UserAgentProvider
{
    public final Object lock = new Object();
    public String userAgent;

    // Never null, so a waiter is always woken with a value.
    public static final String getDefaultUserAgent() {
        return System.getProperty("http.agent", "");
    }

    public final String getUserAgent() throws InterruptedException {
        synchronized (this.lock) {
            // A loop, not an if: wait can return spuriously, and only a set value ends it. Whoever
            // publishes must set it under the lock and notify.
            while (this.userAgent == null) {
                this.lock.wait();
            }
            return this.userAgent;
        }
    }
}
