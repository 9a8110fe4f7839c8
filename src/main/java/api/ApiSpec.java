package api;

/** An API of the platform. */
public final class ApiSpec
{
    /** Builds its client C from options O. */
    public static class ClientBuilder<C, O>
    {
    }
}
