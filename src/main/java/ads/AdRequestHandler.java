package ads;

/** Handles an ad request. */
public final class AdRequestHandler
{
}
