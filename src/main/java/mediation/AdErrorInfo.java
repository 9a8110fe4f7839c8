/*
 * Plain value holder whose three final fields are set once, without validation, so null strings
 * pass through.
 */
package mediation;

/** An ad error: code, message, domain. */
public final class AdErrorInfo
{
    public final int code;
    public final String message;
    public final String domain;

    public AdErrorInfo(final int code, final String message, final String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }
}
