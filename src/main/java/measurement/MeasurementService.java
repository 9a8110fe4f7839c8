/*
 * Declares the three calls that ServiceClient forwards once a bound binder has been cast to this
 * type.
 */
package measurement;

import com.google.android.gms.measurement.internal.zzab;
import com.google.android.gms.measurement.internal.zzp;

/** The bound service. */
public interface MeasurementService
{
    void clearConditionalProperty(zzab property);

    void setConsent(zzp consent);

    void setMeasurementEnabled(boolean enabled);
}
