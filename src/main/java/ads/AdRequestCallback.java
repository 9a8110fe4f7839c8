package ads;

/** Told the outcome of an ad request. */
public final class AdRequestCallback
{
}
