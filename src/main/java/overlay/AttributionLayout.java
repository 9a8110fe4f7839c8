package overlay;

import android.content.Context;
import android.widget.RelativeLayout;

/** The overlay layout holding the attribution view. */
public final class AttributionLayout extends RelativeLayout
{
    /**
     * The attribution view is placed as this layout's first child.
     */
    public AttributionLayout(final Context context) {
        super(context);
    }
}
