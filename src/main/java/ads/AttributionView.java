/*
 * Builds a text label showing the attribution text, placed by the given RelativeLayout parameters,
 * such as those NativeViewPopulator.applyAttributionPosition fills in.
 */
package ads;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** The attribution label of a native ad. */
public final class AttributionView extends TextView
{
    public AttributionView(final Context context, final AttributionInfo info, final RelativeLayout.LayoutParams params) {
        super(context);
        setText(info.text);
        setLayoutParams(params);
    }
}
