package ads;

/** A decoder's counters. */
public final class DecoderStats
{
}
