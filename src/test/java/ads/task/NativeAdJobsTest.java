/*
 * Checks how native ad views are filled in. Each test runs NativeViewPopulator against a
 * NativeAdViewHolder whose single registered asset view is the box frame, then inspects the box
 * and the overlay. The executor runs posted work inline, so results are visible before run
 * returns. setUp fixes three flags, so each test changes only the ones it names.
 */
package ads.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import ads.AdFlags;
import ads.AdWebViewImpl;
import ads.AttributionInfo;
import ads.AttributionView;
import ads.FlagRegistry;
import ads.NativeAdRenderer;
import ads.NativeAdViewHolder;
import ads.NativeViewPopulator;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import dynamic.ObjectRef;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import overlay.AttributionLayout;

@RunWith(RobolectricTestRunner.class)
public class NativeAdJobsTest
{
    private final Context context = RuntimeEnvironment.getApplication();
    private final FrameLayout overlay = new FrameLayout(this.context);
    private final FrameLayout box = new FrameLayout(this.context);
    private final NativeViewPopulator ads = new NativeViewPopulator();
    /**
     * The registry instance is shared, which is why setUp rewrites the flags these tests rely on.
     */
    private final FlagRegistry.Values flags = FlagRegistry.instance.values;

    @Before
    public void setUp() {
        // Runs submitted work on the calling thread, so nothing is deferred past run.
        this.ads.executor = Runnable::run;
        this.ads.assets.attributionInfo = new AttributionInfo("i", 2);
        this.flags.set(AdFlags.attributionDescription, "Why");
        this.flags.set(AdFlags.mediaViewFallback, false);
        this.flags.set(AdFlags.customScaleType, true);
    }

    /**
     * Builds a holder over a fresh root frame and the shared overlay, registers box under the
     * given asset name, and runs the populate job on it.
     */
    private NativeAdViewHolder holder(final String boxName, final ObjectRef scaleType) {
        final NativeAdViewHolder holder = new NativeAdViewHolder(new FrameLayout(this.context), this.overlay, scaleType);
        holder.registerAssetView(boxName, this.box, false);
        new TaskRunnable(this.ads, holder).run();
        return holder;
    }

    private View overlayChild() {
        // Expects the overlay's first child to be an AttributionLayout whose first child is the
        // attribution view.
        return ((AttributionLayout)this.overlay.getChildAt(0)).getChildAt(0);
    }

    @Test
    public void bindingViewsShowsAttribution() {
        // Binding through the renderer with no asset registered still places an AttributionView in
        // the overlay.
        new TaskRunnable(new NativeAdRenderer(this.ads), new NativeAdViewHolder(new FrameLayout(this.context), this.overlay, null)).run();
        assertTrue(overlayChild() instanceof AttributionView);
    }

    @Test
    public void attributionGoesAloneIntoContainerElseOverlay() {
        this.ads.adConfig.allows = true;
        this.ads.assets.mediaContainer = this.box;
        holder("3011", null);
        // Populating twice still leaves a single child in the box, so the attribution view is not
        // duplicated.
        final NativeAdViewHolder holder = holder("3011", null);
        assertEquals(1, this.box.getChildCount());
        final View view = this.box.getChildAt(0);
        // The content description comes from the attributionDescription flag.
        assertEquals("Why", view.getContentDescription());
        // The holder resolves its attribution asset name to that same view.
        assertSame(view, holder.findAssetView(holder.getAttributionAssetName()));
        // When the container takes the attribution, the overlay stays empty.
        assertEquals(0, this.overlay.getChildCount());
        // no media container: the assets get null
        assertNull(this.ads.assets.mediaContainer);

        // When not allowed, the attribution goes to the overlay, pinned bottom-right by its layout
        // rules.
        this.ads.adConfig.allows = false;
        holder("3011", null);
        final int[] rules = ((RelativeLayout.LayoutParams)overlayChild().getLayoutParams()).getRules();
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_RIGHT]);
    }

    @Test
    public void mediaGetsWebViewRegisteredWhenReady() {
        final AdWebViewImpl web = new AdWebViewImpl(this.context);
        this.ads.assets.mediaWebView = web;
        final NativeAdViewHolder holder = holder("3010", null);
        // For asset 3010 with a media web view, the web view goes into box and box becomes the
        // media container.
        assertSame(web, this.box.getChildAt(0));
        assertSame(this.box, this.ads.assets.mediaContainer);
        // Box is registered as asset 2003 only after the page finishes loading, and is clickable
        // afterwards.
        assertNull(holder.findAssetView("2003"));
        web.webViewClient.onPageFinished(web, null);
        assertSame(this.box, holder.findAssetView("2003"));
        assertTrue(this.box.isClickable());
    }

    @Test
    public void mediaFallsBackToFallbackElseImage() {
        final AdWebViewImpl fallback = new AdWebViewImpl(this.context);
        this.ads.assets.fallbackMediaWebView = fallback;
        // The nested suppliers end in a ColorDrawable wrapped in ObjectRef.
        this.ads.imageSource = () -> () -> new ObjectRef(new ColorDrawable());
        this.flags.set(AdFlags.mediaViewFallback, true);
        final ObjectRef fit = new ObjectRef(ImageView.ScaleType.FIT_XY);
        holder("2003", fit);
        // With the fallback flag on, asset 2003 gets the fallback web view.
        assertSame(fallback, this.box.getChildAt(0));

        this.flags.set(AdFlags.mediaViewFallback, false);
        holder("2003", fit);
        // With the flag off, a single ImageView replaces it and uses the holder's FIT_XY while
        // customScaleType is on.
        assertEquals(1, this.box.getChildCount());
        assertEquals(ImageView.ScaleType.FIT_XY, ((ImageView)this.box.getChildAt(0)).getScaleType());
        this.flags.set(AdFlags.customScaleType, false);
        holder("2003", fit);
        // With customScaleType off, the requested scale type is ignored and CENTER_INSIDE is used.
        assertEquals(ImageView.ScaleType.CENTER_INSIDE, ((ImageView)this.box.getChildAt(0)).getScaleType());
    }
}
