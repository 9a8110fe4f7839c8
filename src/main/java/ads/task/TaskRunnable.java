/*
 * Bundles many unrelated deferred actions into one Runnable. Each constructor stores an integer
 * kind and two operand objects, and run switches on that kind, casts the operands back to the
 * types that constructor took, and performs one action. The actions include completing and
 * chaining tasks, starting a measurement manager and its service connection, clearing conditional
 * properties and applying consent, and forwarding codec, DRM, audio and video events. Others copy
 * a stream into a file descriptor, populate native ad views, report playback metadata, finish a
 * sign-in and read the web view user agent.
 */
package ads.task;

import measurement.ConfigHolder;
import measurement.ConfigProvider;
import measurement.ConsentSettings;
import measurement.EventProcessor;
import measurement.ManagerConfig;
import measurement.ManagerTaskPoster;
import measurement.MeasurementApi;
import measurement.MeasurementDatabase;
import measurement.MeasurementManager;
import measurement.MeasurementService;
import measurement.NetworkMonitor;
import measurement.PersistedState;
import measurement.ServiceClient;
import measurement.ServiceConnectionHandler;
import measurement.SessionTracker;
import measurement.UploadScheduler;
import measurement.UploadTimer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import apiclient.ConnectionHandler;
import apiclient.SignInCallback;
import apiclient.SignInHandler;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.b_2;
import com.google.android.gms.common.internal.c_2;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.internal.ads.t_2;
import com.google.android.gms.internal.ads.zzbew;
import com.google.android.gms.internal.ads.zzbnw;
import com.google.android.gms.measurement.internal.zzab;
import com.google.android.gms.measurement.internal.zzau;
import com.google.android.gms.measurement.internal.zzks;
import com.google.android.gms.measurement.internal.zzp;
import com.google.android.gms.signin.internal.zak;

import dynamic.ObjectRef;
import dynamic.ObjectUnwrapper;

import io.StreamUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Callable;

import mediation.AdErrorInfo;

import org.json.JSONObject;

import overlay.AttributionLayout;

import tasks.BaseTask;
import tasks.ContinuationRunner;
import tasks.ExecutionWrappedException;
import tasks.ResultTask;

import ads.ActiveViewReporter;
import ads.AdExecutors;
import ads.AdFlags;
import ads.AdRequestCallback;
import ads.AdRequestHandler;
import ads.AdWebView;
import ads.AdWebViewClient;
import ads.AdWebViewImpl;
import ads.ArrayImmutableList;
import ads.AttributionInfo;
import ads.AttributionView;
import ads.AudioEventDispatcher;
import ads.BannerAdLoader;
import ads.CachingVideoPlayer;
import ads.CodecAdapter;
import ads.CodecCallback;
import ads.DecoderStats;
import ads.DrmEventDispatcher;
import ads.DrmEventListener;
import ads.EventDispatcher;
import ads.ExecutorWrapper;
import ads.Flag;
import ads.FlagRegistry;
import ads.GcacheEventSource;
import ads.GmsgHandlers;
import ads.GmsgReceiver;
import ads.HtmlLoader;
import ads.JsEngine;
import ads.JsEngineFactory;
import ads.ListeningExecutor;
import ads.LoaderHolder;
import ads.MediaPlayerVideoView;
import ads.MediationListenerWrapper;
import ads.NativeAdAssets;
import ads.NativeAdImage;
import ads.NativeAdRenderer;
import ads.NativeAdViewHolder;
import ads.NativeAssetNames;
import ads.NativeViewPopulator;
import ads.ObjectHolder;
import ads.PlaybackEventHandler;
import ads.PlaybackListener;
import ads.PlayerListener;
import ads.ResponseListener;
import ads.ResponseSupplier;
import ads.RewardedAdLoader;
import ads.TaskPoster;
import ads.TrackRegistry;
import ads.VideoEventDispatcher;
import ads.VideoEventListener;

public final class TaskRunnable implements Runnable
{
    /**
     * Selects the branch of run. Each constructor fixes it to a distinct value from 0 to 29.
     */
    public final int kind;
    /**
     * first and second are untyped operands whose real types depend on kind. run casts them back,
     * so a constructor and its case must agree on which slot holds which object, or run fails with
     * ClassCastException.
     */
    public final Object first;
    public final Object second;
    
    public TaskRunnable(final AdRequestHandler handler, final AdRequestCallback callback) {
        this.kind = 2;
        this.first = handler;
        this.second = callback;
    }
    
    @Override
    public final void run() {
        switch (this.kind) {
            // Reached by kind 29, the only kind without a case of its own. It runs the Callable
            // and completes the ResultTask with its value. An Exception is stored as it is, while
            // any other Throwable, such as an Error, is wrapped in a RuntimeException before it
            // reaches setException.
            default: {
                try {
                    ((ResultTask)this.second).setResult(((Callable)this.first).call());
                }
                catch (final Exception ex) {
                    ((ResultTask)this.second).setException(ex);
                }
                catch (final Throwable t) {
                    ((ResultTask)this.second).setException(new RuntimeException(t));
                }
                return;
            }
            case 28: {
                // A canceled antecedent cancels the continuation's result task without running the
                // continuation at all.
                if (((BaseTask)this.second).isCanceled()) {
                    ((ContinuationRunner)this.first).resultTask.setCanceled();
                    return;
                }
                final Object result;
                try {
                    // The continuation receives the antecedent task. Its return value is set as
                    // the result only when then returns normally, because every catch branch below
                    // returns first.
                    result = ((ContinuationRunner)this.first).continuation.then((BaseTask)this.second);
                }
                catch (final ExecutionWrappedException ex3) {
                    // ExecutionWrappedException is unwrapped so the result task records the
                    // original Exception. A cause that is not an Exception, including a null
                    // cause, leaves the wrapper itself as the failure.
                    if (ex3.getCause() instanceof Exception) {
                        ((ContinuationRunner)this.first).resultTask.setException((Exception)ex3.getCause());
                    }
                    else {
                        ((ContinuationRunner)this.first).resultTask.setException(ex3);
                    }
                    return;
                }
                catch (final Exception ex) {
                    ((ContinuationRunner)this.first).resultTask.setException(ex);
                    return;
                }
                ((ContinuationRunner)this.first).resultTask.setResult(result);
                return;
            }
            case 27: {
                // Builds the manager's components on its worker thread in a fixed order. The
                // database, persisted state, session tracker, upload scheduler and event processor
                // are each initialized before being stored on the manager. The config provider
                // must already be set, or requireNonNull throws before any later component exists.
                final MeasurementManager manager = (MeasurementManager)this.first;
                manager.getScheduler().checkOnWorkerThread();
                manager.uploadTimer = new UploadTimer(manager);
                final MeasurementDatabase database = new MeasurementDatabase(manager);
                database.initialize();
                manager.database = database;
                final ConfigHolder configHolder = manager.getConfigHolder();
                final ConfigProvider configProvider = manager.configProvider;
                Objects.requireNonNull(configProvider, "null reference");
                configHolder.config = configProvider;
                final PersistedState persistedState = new PersistedState(manager);
                persistedState.initialize();
                manager.persistedState = persistedState;
                final SessionTracker sessionTracker = new SessionTracker(manager);
                sessionTracker.initialize();
                manager.sessionTracker = sessionTracker;
                final UploadScheduler uploadScheduler = new UploadScheduler(manager);
                uploadScheduler.initialize();
                manager.uploadScheduler = uploadScheduler;
                final EventProcessor eventProcessor = new EventProcessor(manager);
                eventProcessor.initialize();
                manager.eventProcessor = eventProcessor;
                // NetworkMonitor is created without an initialize call, unlike the components
                // before it.
                manager.networkMonitor = new NetworkMonitor(manager);
                // The two upload component counters are compared only to log a mismatch; startup
                // continues either way.
                if (manager.uploadComponentsStarted != manager.uploadComponentsExpected) {
                    manager.getLog().error.log("Not all upload components initialized", manager.uploadComponentsStarted, manager.uploadComponentsExpected);
                }
                // started is set before the post-start work below, which reads the database and
                // persisted state assigned above.
                manager.started = true;
                manager.getScheduler().checkOnWorkerThread();
                final MeasurementDatabase startedDatabase = manager.database;
                MeasurementManager.requireInitialized(startedDatabase);
                // Expired data is removed from the freshly initialized database before processing
                // starts.
                startedDatabase.deleteExpiredData();
                // A stored first-open time of 0 means none was recorded, so the current clock time
                // is saved once. Later starts see a non-zero value and keep the first one.
                if (manager.persistedState.firstOpenTime.get() == 0L) {
                    manager.persistedState.firstOpenTime.set(manager.getClock().currentTimeMillis());
                }
                manager.startProcessing();
                return;
            }
            case 26: {
                // The handler's monitor guards connecting and the service hand-off. connecting is
                // cleared first, so the attempt counts as finished even when the client is already
                // connected.
                synchronized (this.first) {
                    ((ServiceConnectionHandler)this.first).connecting = false;
                    // Only a client that is not yet connected adopts the new service, then runs
                    // onServiceConnected and processPendingTasks in that order. A delivery to an
                    // already connected client changes nothing.
                    if (!((ServiceConnectionHandler)this.first).client.isConnected()) {
                        ((ServiceConnectionHandler)this.first).client.host.getLog().verbose.log("Connected to service");
                        final ServiceClient client = ((ServiceConnectionHandler)this.first).client;
                        final MeasurementService service = (MeasurementService)this.second;
                        client.checkOnWorkerThread();
                        Objects.requireNonNull(service, "null reference");
                        client.service = service;
                        client.onServiceConnected();
                        client.processPendingTasks();
                    }
                }
                return;
            }
            case 25: {
                ((MeasurementApi)this.first).setMeasurementEnabled((Boolean)this.second, true);
                return;
            }
            case 24: {
                final MeasurementApi measurementApi = (MeasurementApi)this.first;
                final Bundle bundle = (Bundle)this.second;
                // The request must run on the worker thread after initialization. The bundle must
                // be non-null, and its name is passed to c_2.e before use.
                measurementApi.checkOnWorkerThread();
                measurementApi.checkInitialized();
                Objects.requireNonNull(bundle, "null reference");
                final String name = bundle.getString("name");
                c_2.e(name);
                // While measurement is disabled the request is only logged and dropped.
                if (!measurementApi.host.isEnabled()) {
                    measurementApi.host.getLog().verbose.log("Conditional property not cleared since app measurement is disabled");
                }
                else {
                    final zzks property = new zzks(name, 0L, null, "");
                    final zzau expiredEvent;
                    // The expired event is built from the bundle's app_id, expired_event_name,
                    // expired_event_params and creation_timestamp. If createEvent rejects them
                    // with IllegalArgumentException, nothing is cleared and the task ends quietly.
                    try {
                        expiredEvent = measurementApi.host.getUtils().createEvent(bundle.getString("app_id"), bundle.getString("expired_event_name"), bundle.getBundle("expired_event_params"), "", bundle.getLong("creation_timestamp"), true, true);
                    }
                    catch (final IllegalArgumentException ex4) {
                        return;
                    }
                    // The conditional property copies app_id, creation_timestamp, active,
                    // trigger_event_name, trigger_timeout and time_to_live from the bundle and
                    // carries the expired event. It is then handed to the service client to be
                    // cleared.
                    final zzab conditionalProperty = new zzab(bundle.getString("app_id"), "", property, bundle.getLong("creation_timestamp"), bundle.getBoolean("active"), bundle.getString("trigger_event_name"), null, bundle.getLong("trigger_timeout"), null, bundle.getLong("time_to_live"), expiredEvent);
                    measurementApi.host.getServiceClient().clearConditionalProperty(conditionalProperty);
                }
                return;
            }
            case 23: {
                ((ManagerTaskPoster)this.first).manager.initializeIfNeeded();
                final MeasurementManager manager = ((ManagerTaskPoster)this.first).manager;
                final zzp app = (zzp)this.second;
                manager.getScheduler().checkOnWorkerThread();
                manager.checkStarted();
                c_2.e(app.r);
                final ConsentSettings consent = ConsentSettings.parse(app.M);
                // The previous consent is read before setConsent overwrites it; in the other order
                // the new value would be compared with itself.
                final ConsentSettings previousConsent = manager.getConsent(app.r);
                manager.getLog().verbose.log("Setting consent, package, consent", app.r, consent);
                manager.setConsent(app.r, consent);
                // The parsed consent is always stored, but applyConsent runs only when
                // isChangeFrom reports a change from the earlier value. Repeating the same consent
                // therefore skips the apply step.
                if (consent.isChangeFrom(previousConsent)) {
                    manager.applyConsent(app);
                }
                return;
            }
            case 22: {
                final DrmEventDispatcher dispatcher = (DrmEventDispatcher)this.second;
                final Exception exception = (Exception)this.first;
                final DrmEventListener listener = dispatcher.listener;
                // The exception is passed to the DRM listener read from the dispatcher at run
                // time.
                listener.onDrmError(exception);
                return;
            }
            case 21: {
                final CodecCallback callback = (CodecCallback)this.second;
                final Runnable runnable = (Runnable)this.first;
                // Runs when a queued flush completes. Under the callback's lock, and only while it
                // is not shut down, the pending flush count is decremented. Above 0 means another
                // flush is still queued, so nothing happens; exactly 0 flushes internal state and
                // restarts the codec; below 0 records an IllegalStateException. Example: two
                // queued flushes give a count of 2; the first completion leaves 1 and waits, and
                // the second reaches 0 and restarts.
                synchronized (callback.lock) {
                    if (!callback.shutDown) {
                        final long pending = --callback.pendingFlushCount;
                        if (pending <= 0L) {
                            if (pending < 0L) {
                                callback.setInternalError(new IllegalStateException());
                            }
                            else {
                                callback.flushInternal();
                                // A restart failure does not escape run. An IllegalStateException
                                // is recorded as it is, and any other Exception is wrapped in one.
                                try {
                                    ((CodecAdapter)runnable).codec.start();
                                }
                                catch (final IllegalStateException ex) {
                                    callback.setInternalError(ex);
                                }
                                catch (final Exception ex) {
                                    callback.setInternalError(new IllegalStateException(ex));
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 20: {
                final VideoEventDispatcher dispatcher = (VideoEventDispatcher)this.second;
                final DecoderStats stats = (DecoderStats)this.first;
                Objects.requireNonNull(dispatcher);
                // synchronizes with writers of the stats before they are handed on
                synchronized (stats) {}
                final VideoEventListener listener = dispatcher.listener;
                // The listener is read from the dispatcher when the task runs, not when it was
                // built.
                listener.onVideoDisabled(stats);
                return;
            }
            case 19: {
                ((AudioEventDispatcher)this.second).listener.onDecoderReleased((String)this.first);
                return;
            }
            case 18: {
                final InputStream inputStream = (InputStream)this.second;
                final ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor)this.first;
                try {
                    // Copies the input stream into the descriptor in 1024-byte chunks.
                    // AutoCloseOutputStream also closes the ParcelFileDescriptor when the stream
                    // is closed, so the descriptor is released along with it.
                    final OutputStream outputStream = new ParcelFileDescriptor.AutoCloseOutputStream(parcelFileDescriptor);
                    try {
                        StreamUtils.copy(inputStream, outputStream, false, 1024);
                    }
                    catch (final Throwable t2) {
                        try {
                            outputStream.close();
                        }
                        catch (final Throwable t3) {}
                        throw t2;
                    }
                    outputStream.close();
                }
                catch (final Throwable t2) {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        }
                        catch (final Throwable t3) {}
                    }
                    try {
                        throw t2;
                    }
                    catch (final IOException ex2) {
                        return;
                    }
                }
                // On success the input is closed last, and a close error is ignored.
                try {
                    inputStream.close();
                }
                catch (final IOException ex2) {}
                return;
            }
            case 17: {
                ((BannerAdLoader)this.second).config.listener.onAdFailedToLoad((zzbew)this.first);
                return;
            }
            // Delivers the stored error to the rewarded loader's load listener.
            case 16: {
                ((RewardedAdLoader)this.second).config.listeners.loadListener.onAdFailedToLoad((zzbew)this.first);
                return;
            }
            case 15: {
                // The supplier is queried on this thread and its value is handed to the listener.
                // A RemoteException from either call is logged at error level and otherwise
                // dropped.
                try {
                    ((ResponseListener)this.first).onResponse(((ResponseSupplier)this.second).get());
                }
                catch (final RemoteException ex5) {
                    AdLog.logAtLevel(Log.ERROR);
                }
                return;
            }
            case 14: {
                final NativeViewPopulator populator = (NativeViewPopulator)this.second;
                final NativeAdViewHolder viewHolder = (NativeAdViewHolder)this.first;
                // The attribution container is searched for only when the ad config has one or
                // allows one. Assets are checked in the listed order and the first whose view is a
                // ViewGroup wins. If none is, the container stays null and the attribution goes
                // into an overlay instead.
                final boolean hasContainer = populator.adConfig.hasAttributionContainer();
                Context context = null;
                ViewGroup attributionContainer;
                findContainer: {
                    if (hasContainer || populator.adConfig.allowsAttributionContainer()) {
                        for (final String assetName : new String[] { "1098", "3011" }) {
                            final View view = viewHolder.findAssetView(assetName);
                            if (view instanceof ViewGroup) {
                                attributionContainer = (ViewGroup)view;
                                break findContainer;
                            }
                        }
                    }
                    attributionContainer = null;
                }
                final Context viewContext = viewHolder.getContainerView().getContext();
                // Layout params start as wrap-content. A position is applied to them only when the
                // view will go into the overlay rather than a container.
                final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                final NativeAdAssets assets = populator.assets;
                View existingView;
                synchronized (assets) {
                    // The attribution view is read under the assets' monitor.
                    existingView = assets.attributionView;
                }
                View attributionView;
                // An existing attribution view is reused. It is repositioned from the ad options
                // only when those options exist and no container was found.
                if (existingView != null) {
                    final NativeAdAssets lockedAssets = populator.assets;
                    synchronized (lockedAssets) {
                        attributionView = lockedAssets.attributionView;
                    }
                    final zzbnw adOptions = populator.adOptions;
                    if (adOptions != null && attributionContainer == null) {
                        NativeViewPopulator.applyAttributionPosition(layoutParams, adOptions.v);
                        attributionView.setLayoutParams(layoutParams);
                    }
                }
                else if (!(populator.assets.getAttributionInfo() instanceof AttributionInfo)) {
                    attributionView = null;
                }
                else {
                    // Any other attribution info leaves attributionView null. Here a new
                    // AttributionView is built with the layout params, and its content description
                    // comes from the attributionDescription flag.
                    final AttributionInfo attributionInfo = (AttributionInfo)populator.assets.getAttributionInfo();
                    if (attributionContainer == null) {
                        NativeViewPopulator.applyAttributionPosition(layoutParams, attributionInfo.position);
                    }
                    attributionView = new AttributionView(viewContext, attributionInfo, layoutParams);
                    final Flag<String> descriptionFlag = AdFlags.attributionDescription;
                    attributionView.setContentDescription(FlagRegistry.instance.values.get(descriptionFlag));
                }
                if (attributionView != null) {
                    // A view can have only one parent, so a reused view is detached first. Adding
                    // it while still attached would make addView throw.
                    if (attributionView.getParent() instanceof ViewGroup) {
                        ((ViewGroup)attributionView.getParent()).removeView(attributionView);
                    }
                    // A container is emptied so that it holds just the attribution view. Otherwise
                    // the view is wrapped in a full-size AttributionLayout added to the overlay
                    // frame; with no overlay frame, the layout is not added anywhere.
                    if (attributionContainer != null) {
                        attributionContainer.removeAllViews();
                        attributionContainer.addView(attributionView);
                    }
                    else {
                        final RelativeLayout relativeLayout = new AttributionLayout(viewHolder.getContainerView().getContext());
                        relativeLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                        relativeLayout.addView(attributionView);
                        final FrameLayout overlayFrame = viewHolder.getOverlayFrame();
                        if (overlayFrame != null) {
                            overlayFrame.addView(relativeLayout);
                        }
                    }
                    // In every placement the view is registered under the attribution asset name.
                    viewHolder.registerAssetView(viewHolder.getAttributionAssetName(), attributionView, true);
                }
                final ArrayImmutableList assetNames = (ArrayImmutableList)NativeAssetNames.MEDIA_VIEW_ASSETS;
                // The media container is the first asset in MEDIA_VIEW_ASSETS whose view is a
                // ViewGroup, or null when none is.
                final int size = assetNames.length;
                int n = 0;
                ViewGroup mediaContainer;
                while (true) {
                    if (n >= size) {
                        mediaContainer = null;
                        break;
                    }
                    final View view = viewHolder.findAssetView((String)assetNames.get(n));
                    ++n;
                    if (view instanceof ViewGroup) {
                        mediaContainer = (ViewGroup)view;
                        break;
                    }
                }
                // The DeferredTask is queued on the populator's executor even when no media
                // container was found, so it receives null in that case.
                populator.executor.execute(new DeferredTask(populator, mediaContainer));
                if (mediaContainer != null) {
                    // First choice: attachMediaView with true. When it succeeds and a media web
                    // view exists, a MediaViewTask for this container runs once that web view is
                    // ready.
                    if (populator.attachMediaView(mediaContainer, true)) {
                        if (populator.assets.getMediaWebView() != null) {
                            populator.assets.getMediaWebView().runWhenReady(new MediaViewTask(viewHolder, mediaContainer));
                        }
                    }
                    else {
                        // Second choice, only while the mediaViewFallback flag is on:
                        // attachMediaView with false, then the same ready hook on the fallback web
                        // view, if there is one. When the flag is off, the second attach is not
                        // attempted and the container goes straight to the static image below.
                        final Flag<Boolean> fallbackFlag = AdFlags.mediaViewFallback;
                        final FlagRegistry registry = FlagRegistry.instance;
                        if (registry.values.get(fallbackFlag).booleanValue() && populator.attachMediaView(mediaContainer, false)) {
                            final NativeAdAssets fallbackAssets = populator.assets;
                            AdWebView webView;
                            synchronized (fallbackAssets) {
                                webView = fallbackAssets.fallbackMediaWebView;
                            }
                            if (webView != null) {
                                final NativeAdAssets lockedAssets = populator.assets;
                                AdWebView lockedWebView;
                                synchronized (lockedAssets) {
                                    lockedWebView = lockedAssets.fallbackMediaWebView;
                                }
                                lockedWebView.runWhenReady(new MediaViewTask(viewHolder, mediaContainer));
                            }
                        }
                        else {
                            // The image path clears the container and takes the context from the
                            // container view. A missing context, image, drawable reference or
                            // drawable leaves the container empty.
                            mediaContainer.removeAllViews();
                            final View containerView = viewHolder.getContainerView();
                            if (containerView != null) {
                                context = containerView.getContext();
                            }
                            if (context != null) {
                                final NativeAdImage image = populator.imageSource.get();
                                if (image != null) {
                                    final ObjectRef drawableRef;
                                    try {
                                        // A RemoteException while fetching the drawable is logged
                                        // and ends the task.
                                        drawableRef = image.getDrawable();
                                        if (drawableRef == null) {
                                            return;
                                        }
                                    }
                                    catch (final RemoteException ex6) {
                                        AdLog.error("Could not get main image drawable");
                                        return;
                                    }
                                    final Drawable drawable = (Drawable)ObjectUnwrapper.unwrap(drawableRef);
                                    if (drawable != null) {
                                        final ImageView imageView = new ImageView(context);
                                        imageView.setImageDrawable(drawable);
                                        final ObjectRef scaleTypeRef = viewHolder.getMediaScaleType();
                                        // A scale type from the view holder is used only when it
                                        // is set and the customScaleType flag is on. Otherwise
                                        // CENTER_INSIDE scales the image down as needed to fit
                                        // inside the view.
                                        if (scaleTypeRef != null && registry.values.get(AdFlags.customScaleType).booleanValue()) {
                                            imageView.setScaleType((ImageView.ScaleType)ObjectUnwrapper.unwrap(scaleTypeRef));
                                        }
                                        else {
                                            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                                        }
                                        imageView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                                        mediaContainer.addView(imageView);
                                    }
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 13: {
                ((NativeAdRenderer)this.second).onViewsBound((NativeAdViewHolder)this.first);
                return;
            }
            case 12: {
                final ActiveViewReporter reporter = (ActiveViewReporter)this.second;
                final JSONObject jsonObject = (JSONObject)this.first;
                // Pushes the active-view JSON to the reporter's web view under the
                // AFMA_updateActiveView message name.
                reporter.webView.sendMessage("AFMA_updateActiveView", jsonObject);
                return;
            }
            case 11: {
                final TaskPoster poster = (TaskPoster)this.second;
                final Runnable runnable = (Runnable)this.first;
                final ListeningExecutor background = AdExecutors.BACKGROUND;
                final DeferredTask task = new DeferredTask(poster, runnable);
                ((ExecutorWrapper)background).executor.execute(task);
                return;
            }
            case 10: {
                final GmsgReceiver receiver = (GmsgReceiver)this.second;
                final String message = (String)this.first;
                final ObjectHolder holder = receiver.webViewHolder;
                // The GMSG string is parsed as a Uri and passed to the client of the web view held
                // by the receiver. With no client it is only logged as a warning.
                final Uri uri = Uri.parse(message);
                final AdWebViewClient webViewClient = ((AdWebViewImpl)holder.value).webViewClient;
                if (webViewClient == null) {
                    AdLog.warn("Unable to pass GMSG, no AdWebViewClient for AdWebView!");
                }
                else {
                    webViewClient.handleGmsg(uri);
                }
                return;
            }
            case 9: {
                final GcacheEventSource source = (GcacheEventSource)this.second;
                final Map map = (Map)this.first;
                final EventDispatcher dispatcher = (EventDispatcher)source;
                // Forwards the cache info map as an onGcacheInfoEvent. The source must also be an
                // EventDispatcher, or the cast fails.
                dispatcher.dispatchEvent("onGcacheInfoEvent", map);
                return;
            }
            case 8: {
                final MediaPlayerVideoView videoView = (MediaPlayerVideoView)this.first;
                final MediaPlayer mediaPlayer = (MediaPlayer)this.second;
                // Metadata is gathered only when the videoMetadataReporting flag is on and both
                // the dispatcher and the player exist. The prepared callback at the end runs
                // regardless.
                if (FlagRegistry.instance.values.get(AdFlags.videoMetadataReporting).booleanValue() && videoView.eventDispatcher != null && mediaPlayer != null) {
                    final MediaPlayer.TrackInfo[] trackInfo = mediaPlayer.getTrackInfo();
                    if (trackInfo != null) {
                        final HashMap<String, String> hashMap = new HashMap<String, String>();
                        // Each non-null track is classified. Audio adds audioMime and audioCodec;
                        // video adds frame rate, bitrate, resolution, mime and codec; other track
                        // types add nothing. Each key is a plain map put, so a later track of the
                        // same type overwrites an earlier one's value.
                        for (final MediaPlayer.TrackInfo track : trackInfo) {
                            if (track != null) {
                                final int trackType = track.getTrackType();
                                if (trackType != MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_VIDEO) {
                                    if (trackType == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO) {
                                        final MediaFormat format = track.getFormat();
                                        if (format != null) {
                                            if (format.containsKey("mime")) {
                                                hashMap.put("audioMime", format.getString("mime"));
                                            }
                                            // The codecs-string key is read only on API level R
                                            // and above.
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && format.containsKey("codecs-string")) {
                                                hashMap.put("audioCodec", format.getString("codecs-string"));
                                            }
                                        }
                                    }
                                }
                                else {
                                    final MediaFormat format2 = track.getFormat();
                                    if (format2 != null) {
                                        if (format2.containsKey("frame-rate")) {
                                            // frame-rate may be stored as a float or as an
                                            // integer. getFloat is tried first and a
                                            // ClassCastException falls back to getInteger. So
                                            // 29.97 is reported as 29.97, and an integer 30 as 30.
                                            try {
                                                hashMap.put("frameRate", String.valueOf(format2.getFloat("frame-rate")));
                                            }
                                            catch (final ClassCastException ex7) {
                                                hashMap.put("frameRate", String.valueOf(format2.getInteger("frame-rate")));
                                            }
                                        }
                                        if (format2.containsKey("bitrate")) {
                                            // The bitrate is also saved in the video view's
                                            // bitrate field as it is reported.
                                            hashMap.put("bitRate", String.valueOf(videoView.bitrate = format2.getInteger("bitrate")));
                                        }
                                        // The resolution is reported only when both dimensions are
                                        // present, for example 1280x720.
                                        if (format2.containsKey("width") && format2.containsKey("height")) {
                                            final int width = format2.getInteger("width");
                                            final int height = format2.getInteger("height");
                                            hashMap.put("resolution", width + "x" + height);
                                        }
                                        if (format2.containsKey("mime")) {
                                            hashMap.put("videoMime", format2.getString("mime"));
                                        }
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && format2.containsKey("codecs-string")) {
                                            hashMap.put("videoCodec", format2.getString("codecs-string"));
                                        }
                                    }
                                }
                            }
                        }
                        // An empty map, for example when no track has a format, sends no event.
                        if (!hashMap.isEmpty()) {
                            videoView.eventDispatcher.dispatchEvent("onMetadataEvent", hashMap);
                        }
                    }
                }
                // The prepared notification goes out whenever a playback listener is set, and the
                // cast requires it to be a PlaybackEventHandler.
                final PlaybackListener playbackListener = videoView.playbackListener;
                if (playbackListener != null) {
                    ((PlaybackEventHandler)playbackListener).onPrepared();
                }
                return;
            }
            case 7: {
                // The error info goes through t_2.b before reaching onAdFailed. A RemoteException
                // is logged as a warning with the #007 text and swallowed.
                try {
                    ((MediationListenerWrapper)this.first).listener.onAdFailed(t_2.b((AdErrorInfo)this.second));
                }
                catch (final RemoteException ex8) {
                    AdLog.warnWithCause("#007 Could not call remote method.", ex8);
                }
                return;
            }
            case 6: {
                final JsEngine jsEngine = (JsEngine)this.first;
                // The /result handler is registered before start, so it is already in place when
                // the engine starts.
                jsEngine.registerHandler("/result", GmsgHandlers.RESULT);
                jsEngine.start();
                return;
            }
            // Loads the string as HTML data with UTF-8 encoding into the loader's web view.
            case 5: {
                ((HtmlLoader)this.second).webView.loadData((String)this.first, "text/html", "UTF-8");
                return;
            }
            case 4: {
                // Looks up the listener of the caching player behind the surface listener. With no
                // listener set, the change is not reported.
                final PlayerListener listener = ((CachingVideoPlayer)((SurfaceListener)this.first).player).listener;
                if (listener != null) {
                    listener.onSurfaceChanged();
                }
                return;
            }
            case 3: {
                final LoaderHolder holder = (LoaderHolder)this.second;
                // The holder's loadable reference is dropped before the tracks are released.
                if (holder.loadable != null) {
                    holder.loadable = null;
                }
                final int size = ((TrackRegistry)this.first).tracks.size();
                // Every registered track is released by index.
                for (int i = 0; i < size; ++i) {
                    ((TrackRegistry)this.first).tracks.valueAt(i).release();
                }
                return;
            }
            case 1: {
                final SignInHandler handler = (SignInHandler)this.first;
                final zak signInResponse = (zak)this.second;
                // Two results are checked in turn: first the sign-in response's own result, then
                // the one in its nested response. Each failure goes to onSignInFailed with the
                // result that failed, and a failure of the second is also logged with Log.wtf.
                ConnectionResult result = signInResponse.s;
                if (result.isSuccess()) {
                    final zav response = signInResponse.t;
                    Objects.requireNonNull(response, "null reference");
                    result = response.t;
                    if (result.isSuccess()) {
                        final SignInCallback callback = handler.callback;
                        // On success the connection handler needs both the value returned by C()
                        // and the handler's scopes.
                        final b_2 accountAccessor = response.C();
                        final Set<Scope> scopes = handler.scopes;
                        final ConnectionHandler connectionHandler = (ConnectionHandler)callback;
                        Objects.requireNonNull(connectionHandler);
                        // Both are stored on the connection handler. The remote service is
                        // requested at once only if serviceBound is already true; otherwise they
                        // are only stored.
                        if (accountAccessor != null && scopes != null) {
                            connectionHandler.accountAccessor = accountAccessor;
                            connectionHandler.scopes = scopes;
                            if (connectionHandler.serviceBound) {
                                connectionHandler.connection.getRemoteService(accountAccessor, scopes);
                            }
                        }
                        else {
                            // A null accessor or null scope set is logged and reported as a
                            // failure with ConnectionResult code 4.
                            Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                            connectionHandler.onSignInFailed(new ConnectionResult(4));
                        }
                    }
                    else {
                        Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: " + result, new Exception());
                        ((ConnectionHandler)handler.callback).onSignInFailed(result);
                    }
                }
                else {
                    ((ConnectionHandler)handler.callback).onSignInFailed(result);
                }
                // The sign-in client is disconnected after every outcome, success or failure.
                handler.client.disconnect();
                return;
            }
            case 2: {
                // nothing to run for this kind
                return;
            }
            case 0: {
                // Runs under the provider's lock. A new WebView in the given context supplies the
                // user agent string, and any Throwable while creating or reading it falls back to
                // getDefaultUserAgent. The value is stored before notifyAll wakes every thread
                // waiting on the same lock.
                synchronized (((UserAgentProvider)this.first).lock) {
                    final UserAgentProvider provider = (UserAgentProvider)this.first;
                    final Context context = (Context)this.second;
                    String userAgent;
                    try {
                        userAgent = new WebView(context).getSettings().getUserAgentString();
                    }
                    catch (final Throwable t) {
                        userAgent = UserAgentProvider.getDefaultUserAgent();
                    }
                    provider.userAgent = userAgent;
                    ((UserAgentProvider)this.first).lock.notifyAll();
                }
                return;
            }
        }
    }
    
    public TaskRunnable(final UserAgentProvider provider, final Context context) {
        this.kind = 0;
        this.first = provider;
        this.second = context;
    }
    
    public TaskRunnable(final SignInHandler handler, final zak signInResponse) {
        this.kind = 1;
        this.first = handler;
        this.second = signInResponse;
    }
    
    public TaskRunnable(final TrackRegistry registry, final LoaderHolder holder) {
        this.kind = 3;
        this.first = registry;
        this.second = holder;
    }
    
    public TaskRunnable(final SurfaceListener listener, final Surface surface) {
        this.kind = 4;
        this.first = listener;
        this.second = surface;
    }
    
    /**
     * Several constructors take their arguments as second then first and store each by its name,
     * not its position. Here the HTML string becomes first and the loader second.
     */
    public TaskRunnable(final HtmlLoader second, final String first) {
        this.kind = 5;
        this.first = first;
        this.second = second;
    }
    
    public TaskRunnable(final JsEngineFactory second, final JsEngine first) {
        this.kind = 6;
        this.first = first;
        this.second = second;
    }
    
    public TaskRunnable(final MediationListenerWrapper first, final AdErrorInfo second) {
        this.kind = 7;
        this.first = first;
        this.second = second;
    }
    
    public TaskRunnable(final MediaPlayerVideoView videoView, final MediaPlayer mediaPlayer) {
        this.kind = 8;
        this.first = videoView;
        this.second = mediaPlayer;
    }
    
    public TaskRunnable(final GcacheEventSource second, final Map first) {
        this.kind = 9;
        this.first = first;
        this.second = second;
    }
    
    public TaskRunnable(final GmsgReceiver second, final String first) {
        this.kind = 10;
        this.first = first;
        this.second = second;
    }
    
    public TaskRunnable(final TaskPoster second, final Runnable first) {
        this.kind = 11;
        this.first = first;
        this.second = second;
    }
    
    public TaskRunnable(final ActiveViewReporter second, final JSONObject first) {
        this.kind = 12;
        this.first = first;
        this.second = second;
    }
    
    public TaskRunnable(final NativeAdRenderer second, final NativeAdViewHolder first) {
        this.kind = 13;
        this.first = first;
        this.second = second;
    }
    
    public TaskRunnable(final NativeViewPopulator second, final NativeAdViewHolder first) {
        this.kind = 14;
        this.first = first;
        this.second = second;
    }
    
    public TaskRunnable(final ResponseSupplier second, final ResponseListener first) {
        this.kind = 15;
        this.first = first;
        this.second = second;
    }
    
    public TaskRunnable(final RewardedAdLoader second, final zzbew first) {
        this.kind = 16;
        this.first = first;
        this.second = second;
    }
    
    public TaskRunnable(final BannerAdLoader second, final zzbew first) {
        this.kind = 17;
        this.first = first;
        this.second = second;
    }
    
    /**
     * The input stream goes in second and the descriptor in first, matching the casts in case 18.
     */
    public TaskRunnable(final InputStream second, final ParcelFileDescriptor first) {
        this.kind = 18;
        this.second = second;
        this.first = first;
    }
    
    public TaskRunnable(final AudioEventDispatcher second, final String first) {
        this.kind = 19;
        this.first = first;
        this.second = second;
    }
    
    public TaskRunnable(final VideoEventDispatcher second, final DecoderStats first) {
        this.kind = 20;
        this.first = first;
        this.second = second;
    }
    
    public TaskRunnable(final CodecCallback second, final Runnable first) {
        this.kind = 21;
        this.first = first;
        this.second = second;
    }
    
    public TaskRunnable(final DrmEventDispatcher second, final Exception first) {
        this.kind = 22;
        this.first = first;
        this.second = second;
    }
    
    public TaskRunnable(final ManagerTaskPoster poster, final zzp second) {
        this.kind = 23;
        this.first = poster;
        this.second = second;
    }
    
    public TaskRunnable(final MeasurementApi measurementApi, final Bundle second) {
        this.kind = 24;
        this.first = measurementApi;
        this.second = second;
    }
    
    public TaskRunnable(final MeasurementApi measurementApi, final Boolean enabled) {
        this.kind = 25;
        this.first = measurementApi;
        this.second = enabled;
    }
    
    public TaskRunnable(final ServiceConnectionHandler connectionHandler, final MeasurementService second) {
        this.kind = 26;
        this.first = connectionHandler;
        this.second = second;
    }
    
    public TaskRunnable(final MeasurementManager manager, final ManagerConfig second) {
        this.kind = 27;
        this.first = manager;
        this.second = second;
    }
    
    public TaskRunnable(final ContinuationRunner runner, final BaseTask second) {
        this.kind = 28;
        this.first = runner;
        this.second = second;
    }
    
    /**
     * Kind 29 has no case of its own and is served by the default branch, which reads the Callable
     * from first and the ResultTask from second.
     */
    public TaskRunnable(final ResultTask resultTask, final Callable first) {
        this.kind = 29;
        this.first = first;
        this.second = resultTask;
    }
}
