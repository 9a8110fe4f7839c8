package ads;

/** Holds a mediation listener. */
public final class MediationListenerWrapper
{
    /**
     * Mutable and null until assigned.
     */
    public MediationListener listener;
}
