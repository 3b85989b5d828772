/*
 * One class serves many unrelated callback roles. The int kind picks the behaviour, and target
 * holds the object that role acts on, cast to whatever type the role expects. Constructors set
 * both: either directly from (kind, target), or by building the target themselves (an image list
 * from a native ad remote, a content info chosen by API level, a throttle, or an asynchronous
 * main-thread handler). onSuccess, onFailure and deliver branch on kind. Most other methods ignore
 * kind and cast target without checking, so an instance must only be handed to the interface its
 * kind was built for, or a ClassCastException follows.
 */
package unnamed;

import android.content.ClipDescription;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.core.os.HandlerCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ResourceLoader;

import com.dorlalin.prilock.R;
import com.dorlalin.prilock.activities.locks.pattern.ChangeLockPatternActivity;

import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.FutureCallback;

import java.lang.reflect.InvocationTargetException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;

public final class CallbackAdapter implements MenuPresenter.Callback, MenuBuilder.Callback, PatternDrawListener, ActivityResultCallback, ModelLoaderFactory, MenuItemClickListener, ConnectionFailureListener, FutureCallback, ServiceConnectionListener, JsonMetadataSource, ListenerNotifier, SnapshotFactory, EngineLoadListener, VideoViewListener, JsonPayloadSource {
    // Selects which of the callback behaviours this instance performs.
    public final int kind;
    /**
     * The runtime type depends on kind, and methods cast it to the type their role needs without
     * an instanceof check.
     */
    public Object target;

    /**
     * Kind 19 calls loadContent, then wraps each image binder from the remote as a NativeAdImage.
     * A RemoteException in either step is logged, and the list keeps whatever was added before it,
     * possibly nothing.
     */
    public CallbackAdapter(NativeAdRemote q) {
        this.kind = 19;
        this.target = new ArrayList();
        try {
            q.loadContent();
        } catch (RemoteException e) {
            AdLog.error("", e);
        }
        try {
            for (Object next : q.getImages()) {
                NativeAdImageInterface image;
                if (next instanceof IBinder) {
                    IBinder iBinder = (IBinder) next;
                    image = null;
                    if (iBinder == null) {
                        image = null;
                    } else {
                        // If the binder returns a local object of the image interface, that object
                        // is used directly; otherwise the binder is wrapped in a proxy.
                        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAdImage");
                        image = queryLocalInterface instanceof NativeAdImageInterface ? (NativeAdImageInterface) queryLocalInterface : new NativeAdImageProxy(iBinder);
                    }
                } else {
                    image = null;
                }
                // Entries that are not binders, and null binders, are skipped.
                if (image != null) {
                    ((ArrayList) this.target).add(new NativeAdImage(image));
                }
            }
        } catch (RemoteException e2) {
            AdLog.error("", e2);
        }
    }

    public CallbackAdapter(Uri uri, ClipDescription clipDescription, Uri uri2) {
        this.kind = 8;
        // API 25 and newer get the platform-backed content info; older platforms get the legacy
        // form built from the same three values.
        if (Build.VERSION.SDK_INT >= 25) {
            this.target = new ContentInfoApi25(uri, clipDescription, uri2);
        } else {
            this.target = new ContentInfoLegacy(uri, clipDescription, uri2, 12);
        }
    }

    /**
     * Kind 24 completes the notifier's future with true. Kind 27 expects a list whose first
     * element is a display session and runs that session on the coordinator's executor. Every
     * other kind treats target as an InitializationTracker: it marks it done, records a successful
     * status with the elapsed milliseconds, then posts a StatusTask carrying the result string.
     */
    @Override
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            case 24:
                ((ResultNotifier) this.target).resultFuture.set(true);
                return;
            case 27:
                // An empty list, or a first element of another type, lands in the catch, which
                // reports only when the logging flag is on. A null first element is ignored
                // without any report.
                List list = (List) obj;
                try {
                    DisplaySession session = (DisplaySession) list.get(0);
                    if (session != null) {
                        DisplayCoordinator coordinator = (DisplayCoordinator) this.target;
                        coordinator.getClass();
                        coordinator.executor.execute(new SessionTask(session, 3));
                        return;
                    }
                    return;
                } catch (IndexOutOfBoundsException | ClassCastException e) {
                    if (((Boolean) FlagRegistry.instance.store.get(Flags.omidNativeDisplayLogging)).booleanValue()) {
                        AdServices.instance.errorReporter.report("omid native display exp", e);
                    }
                    return;
                }
            default:
                // Success and failure both lock this adapter, so their updates to the tracker
                // never interleave.
                synchronized (this) {
                    InitializationTracker tracker = (InitializationTracker) this.target;
                    tracker.done = true;
                    // The clock field is only null-checked here; the elapsed time itself comes
                    // from SystemClock.elapsedRealtime.
                    AdServices.instance.clock.getClass();
                    // The elapsed time is narrowed to int. For example, startTime 1000 and a
                    // current time of 1350 record 350 ms.
                    tracker.recordStatus("com.google.android.gms.ads.MobileAds", (int) (SystemClock.elapsedRealtime() - tracker.startTime), "", true);
                    tracker.executor.execute(new StatusTask(22, this, (String) obj));
                }
                return;
        }
    }

    /**
     * Mirrors onSuccess. Kind 24 completes with false, kind 27 only reports, and the default
     * records "Internal Error." and fails the tracker's future.
     */
    @Override
    public final void onFailure(Throwable th) {
        switch (this.kind) {
            case 24:
                ((ResultNotifier) this.target).resultFuture.set(false);
                return;
            case 27:
                if (((Boolean) FlagRegistry.instance.store.get(Flags.omidNativeDisplayLogging)).booleanValue()) {
                    AdServices.instance.errorReporter.report("omid native display exp", th);
                }
                return;
            default:
                synchronized (this) {
                    InitializationTracker tracker = (InitializationTracker) this.target;
                    tracker.done = true;
                    AdServices.instance.clock.getClass();
                    tracker.recordStatus("com.google.android.gms.ads.MobileAds", (int) (SystemClock.elapsedRealtime() - tracker.startTime), "Internal Error.", false);
                    // Failing the future, instead of posting a StatusTask, is how waiters learn
                    // initialization failed. The exception carries no message and no cause.
                    tracker.future.setException(new Exception());
                }
                return;
        }
    }

    /**
     * Kind 21 passes the argument to target's sink as an event. Kind 25 hands target to the
     * listener argument as event data. Every other kind asks the ListenerHandle argument to notify
     * with target as the payload. The argument and target swap roles between kinds.
     */
    @Override
    public final void deliver(Object obj) {
        int i = this.kind;
        if (i != 21) {
            if (i != 25) {
                ((ListenerHandle) obj).notifyListener((ListenerPayload) this.target);
                return;
            } else {
                ((AdEventListener) obj).onEvent((AdEventData) this.target);
                return;
            }
        }
        ((EventSink) this.target).accept((AdEvent) obj);
    }

    @Override
    public final void onConnectionFailed(ConnectionResultData result) {
        ((ConnectionCallbackProxy) this.target).onConnectionFailed(result);
    }

    @Override
    public final void onServiceUnbound(int i) {
        // Clears the service under the event's lock and wakes every thread waiting on that lock.
        synchronized (((AnalyticsEvent) this.target).lock) {
            AnalyticsEvent analyticsEvent = (AnalyticsEvent) this.target;
            analyticsEvent.service = null;
            analyticsEvent.lock.notifyAll();
        }
    }

    /**
     * Fetches the cache service from the client under the same lock. With a null client the
     * service is left unchanged. A dead binder is logged and triggers a disconnect. notifyAll runs
     * on every path, so waiters are woken whether or not a service was obtained.
     */
    @Override
    public final void onServiceConnected() {
        synchronized (((AnalyticsEvent) this.target).lock) {
            try {
                CacheServiceClient client = (CacheServiceClient) ((AnalyticsEvent) this.target).client;
                if (client != null) {
                    ((AnalyticsEvent) this.target).service = (CacheService) client.getService();
                }
            } catch (DeadObjectException e) {
                AdLog.error("Unable to obtain a cache service instance.", e);
                AnalyticsEvent.disconnect((AnalyticsEvent) this.target);
            }
            ((AnalyticsEvent) this.target).lock.notifyAll();
        }
    }

    /**
     * Holds the holder out of recycling while it animates. With pre-layout info and a changed
     * position (for example top 0 to top 40), it queues a move and posts runPendingAnimations only
     * if animateMove accepted it. Without preInfo, or with the same left and top, it resets the
     * view, makes it fully transparent, queues it as a pending addition and always posts the run.
     * postInfo must be non-null whenever preInfo is.
     */
    public final void animateChange(ItemViewHolder holder, RecyclerView.ItemAnimator.ItemHolderInfo preInfo, RecyclerView.ItemAnimator.ItemHolderInfo postInfo) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        recyclerView.getClass();
        holder.setIsRecyclable(false);
        ItemAnimatorImpl animator = (ItemAnimatorImpl) recyclerView.getItemAnimator();
        animator.getClass();
        boolean z = true;
        if (preInfo != null) {
            int fromLeft = preInfo.left;
            int toLeft = postInfo.left;
            if (fromLeft != toLeft || preInfo.top != postInfo.top) {
                boolean moved = animator.animateMove(holder, fromLeft, preInfo.top, toLeft, postInfo.top);
                if (moved) {
                    recyclerView.postOnAnimation(animator::runPendingAnimations);
                    return;
                }
                return;
            }
        }
        animator.resetAnimation(holder);
        holder.itemView.setAlpha(0.0f);
        animator.pendingAdditions.add(holder);
        if (z) {
            recyclerView.postOnAnimation(animator::runPendingAnimations);
        }
    }

    /**
     * Handles a holder leaving the layout. The view is first kept attached as a disappearing view.
     * It is then queued for removal if it was removed or did not move; otherwise it is laid out at
     * its new spot and moved there.
     */
    public final void animateMove(ItemViewHolder holder, RecyclerView.ItemAnimator.ItemHolderInfo preInfo, RecyclerView.ItemAnimator.ItemHolderInfo postInfo) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        // Takes the view out of the scrap and keeps it attached while it animates away.
        recyclerView.getLayoutManager().addDisappearingView(holder.itemView);
        holder.setIsRecyclable(false);
        ItemAnimatorImpl animator = (ItemAnimatorImpl) recyclerView.getItemAnimator();
        animator.getClass();
        int fromLeft = preInfo.left;
        int fromTop = preInfo.top;
        View view = holder.itemView;
        // A null postInfo falls back to the view's current left and top, which counts as no move
        // if the view is still at its old position.
        int left = postInfo == null ? view.getLeft() : postInfo.left;
        int top = postInfo == null ? view.getTop() : postInfo.top;
        boolean z = true;
        if (holder.isRemoved() || (fromLeft == left && fromTop == top)) {
            animator.resetAnimation(holder);
            animator.pendingRemovals.add(holder);
        } else {
            // Lays the view out at its destination with its size unchanged before animating from
            // the old spot. For example, a 100x50 view moving to (20, 300) gets bounds 20, 300,
            // 120, 350.
            view.layout(left, top, view.getWidth() + left, view.getHeight() + top);
            boolean moved = animator.animateMove(holder, fromLeft, fromTop, left, top);
            // A rejected move skips posting runPendingAnimations.
            if (!moved) {
                z = false;
            }
        }
        if (z) {
            recyclerView.postOnAnimation(animator::runPendingAnimations);
        }
    }

    public final void hideFromParent(View view) {
        // Only a view that still has a parent is set to View.GONE (8), but the callback is
        // notified either way.
        if (view.getParent() != null) {
            view.setVisibility(8);
        }
        ((ChildViewCallback) this.target).onViewHidden(0);
    }

    @Override
    public final void clearVideoView() {
        // Does nothing while no delegate is set. Otherwise it removes the video view registration
        // under the delegate's monitor.
        MediaViewDelegate delegate = ((MediaViewHost) this.target).mediaDelegate;
        if (delegate != null) {
            synchronized (delegate) {
                delegate.viewRegistry.removeView("_videoMediaView");
            }
        }
    }

    @Override
    public final void onCloseMenu(MenuBuilder menu, boolean z) {
        // A submenu is resolved to its root menu, and z2 records that the swap happened.
        MenuBuilder rootMenu = menu.getRootMenu();
        boolean z2 = rootMenu != menu;
        if (z2) {
            menu = rootMenu;
        }
        CompatDelegate delegate = (CompatDelegate) this.target;
        PanelState[] panels = delegate.panels;
        // A null panels array counts as zero panels, so the search ends with panel set to null.
        int length = panels != null ? panels.length : 0;
        int i = 0;
        PanelState panel;
        while (true) {
            if (i < length) {
                PanelState candidate = panels[i];
                if (candidate != null && candidate.menu == menu) {
                    panel = candidate;
                    break;
                }
                i++;
            } else {
                panel = null;
                break;
            }
        }
        // For a submenu, the panel-closed callback gets the root menu and the panel is closed
        // fully. For the root menu, the caller's flag is passed to closePanel. If no panel owns
        // the menu, nothing happens.
        if (panel != null) {
            if (z2) {
                delegate.callOnPanelClosed(panel.featureId, panel, rootMenu);
                delegate.closePanel(panel, true);
                return;
            }
            delegate.closePanel(panel, z);
        }
    }

    @Override
    public final void sendRequest(AdRequestInfo requestInfo) {
        // A RemoteException from the receiver is logged and not rethrown, so the caller cannot
        // tell that the request failed.
        try {
            ((RequestReceiver) this.target).onRequest(requestInfo.toRequest());
        } catch (RemoteException e) {
            AdLog.error("", e);
        }
    }

    @Override
    public final boolean onOpenSubMenu(MenuBuilder menu) {
        // Only a root menu, with an action bar and a window that is not destroyed, reaches the
        // window callback's onMenuOpened. The method returns true in every case.
        if (menu == menu.getRootMenu()) {
            CompatDelegate delegate = (CompatDelegate) this.target;
            if (delegate.hasActionBar) {
                Window.Callback callback = delegate.window.getCallback();
                if (callback != null && !delegate.destroyed) {
                    callback.onMenuOpened(108, menu);
                }
            }
        }
        return true;
    }

    @Override
    public final void onMenuModeChange(MenuBuilder menu) {
        // Forwards to the optional MenuBuilder callback and does nothing while it is unset.
        MenuBuilder.Callback callback = ((MenuViewCallbacks) this.target).menuBuilderCallback;
        if (callback != null) {
            callback.onMenuModeChange(menu);
        }
    }

    @Override
    public final boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem) {
        // Assumes the click listener is itself a CallbackAdapter whose target is a MenuHostState.
        MenuItemClickListener listener = ((MenuViewCallbacks) this.target).menuItemClickListener;
        if (listener != null) {
            // Walks the providers in order and stops at the first one whose handleItemSelected
            // returns true. It returns false when no provider handles the item. The copy-on-write
            // list lets providers change during the walk without a
            // ConcurrentModificationException.
            Iterator iterator = ((CopyOnWriteArrayList) ((MenuHostState) ((CallbackAdapter) listener).target).menuProviders).iterator();
            do {
                if (!iterator.hasNext()) {
                    return false;
                }
            } while (!((MenuProviderEntry) iterator.next()).provider.handleItemSelected());
            return true;
        }
        return false;
    }

    @Override
    public final ModelLoader build(MultiModelLoaderFactory registry) {
        // target supplies the Resources, and resource Uris are resolved through the registry's
        // Uri-to-AssetFileDescriptor loader.
        return new ResourceLoader((Resources) this.target, registry.build(Uri.class, AssetFileDescriptor.class));
    }

    @Override
    public final void teardown() {
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        FragmentManagerCore manager = (FragmentManagerCore) this.target;
        // Takes the first record from the launched-fragment queue. An empty queue, or a fragment
        // that can no longer be found by its who key, logs a warning and drops the result.
        LaunchedFragmentRecord record = (LaunchedFragmentRecord) manager.launchedFragments.pollFirst();
        if (record == null) {
            Log.w("FragmentManager", "No IntentSenders were started for " + this);
            return;
        }
        FragmentRegistry registry = manager.fragmentStore;
        String str = record.who;
        Fragment fragment = registry.findFragmentByWho(str);
        if (fragment == null) {
            Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment " + str);
            return;
        }
        fragment.onActivityResult(record.requestCode, result.getResultCode(), result.getData());
    }

    @Override
    public final boolean onPatternDetected(ArrayList ids) {
        ChangeLockPatternActivity changeLockPatternActivity = (ChangeLockPatternActivity) this.target;
        // Fewer than 4 points, for example [1, 2, 3], shows an error and returns false without
        // changing the step.
        if (ids.size() < 4) {
            TextView currentTextTitle = changeLockPatternActivity.tvMessagePattern;
            if (currentTextTitle != null) {
                currentTextTitle.setText(changeLockPatternActivity.getString(R.string.note_input_pattern));
                TextView textView = changeLockPatternActivity.tvMessagePattern;
                if (textView != null) {
                    textView.setTextColor(changeLockPatternActivity.getColor(R.color.error));
                    return false;
                }
                // tvMessagePattern follows Kotlin lateinit rules: reading it before it is set
                // throws UninitializedPropertyAccessException. The same check repeats on every
                // access below.
                Intrinsics.throwUninitializedPropertyAccessException("tvMessagePattern");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("tvMessagePattern");
            throw null;
        } else if (changeLockPatternActivity.isConfirmStep) {
            // Patterns are compared as list strings such as "[1, 2, 5, 9]", so the same dots must
            // be drawn in the same order.
            String pattern = ids.toString();
            if (!Intrinsics.areEqual(changeLockPatternActivity.firstPattern, pattern)) {
                TextView currentTextTitle2 = changeLockPatternActivity.tvMessagePattern;
                if (currentTextTitle2 != null) {
                    currentTextTitle2.setText(changeLockPatternActivity.getString(R.string.error_confirm_pattern_not_correct));
                    TextView textView2 = changeLockPatternActivity.tvMessagePattern;
                    if (textView2 != null) {
                        textView2.setTextColor(changeLockPatternActivity.getColor(R.color.error));
                        return false;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("tvMessagePattern");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("tvMessagePattern");
                throw null;
            }
            // On a match, the first pattern is returned as ARG_PATTERN_CODE with RESULT_OK (-1)
            // and the activity finishes. A mismatch above leaves the activity in the confirm step.
            Intent intent = new Intent();
            intent.putExtra("ARG_PATTERN_CODE", changeLockPatternActivity.firstPattern);
            changeLockPatternActivity.setResult(-1, intent);
            changeLockPatternActivity.finish();
            return true;
        } else {
            // The first drawing is stored, and the confirm step starts only after the prompt has
            // been updated.
            changeLockPatternActivity.firstPattern = ids.toString();
            TextView currentTextTitle3 = changeLockPatternActivity.tvMessagePattern;
            if (currentTextTitle3 != null) {
                currentTextTitle3.setText(changeLockPatternActivity.getString(R.string.draw_again_pattern));
                TextView textView3 = changeLockPatternActivity.tvMessagePattern;
                if (textView3 != null) {
                    textView3.setTextColor(changeLockPatternActivity.getColor(R.color.outlineVariant_mediumContrast));
                    changeLockPatternActivity.isConfirmStep = true;
                    return true;
                }
                Intrinsics.throwUninitializedPropertyAccessException("tvMessagePattern");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("tvMessagePattern");
            throw null;
        }
    }

    @Override
    public final void onPatternProgress(ArrayList ids) {
    }

    @Override
    public final void refreshPatternMessage() {
        // Resets the prompt to fit the current step: the draw-again text while confirming,
        // otherwise the initial draw text, both in the neutral colour.
        ChangeLockPatternActivity changeLockPatternActivity = (ChangeLockPatternActivity) this.target;
        if (changeLockPatternActivity.isConfirmStep) {
            TextView currentTextTitle = changeLockPatternActivity.tvMessagePattern;
            if (currentTextTitle != null) {
                currentTextTitle.setText(changeLockPatternActivity.getString(R.string.draw_again_pattern));
                TextView textView = changeLockPatternActivity.tvMessagePattern;
                if (textView != null) {
                    textView.setTextColor(changeLockPatternActivity.getColor(R.color.outlineVariant_mediumContrast));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("tvMessagePattern");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("tvMessagePattern");
            throw null;
        }
        TextView currentTextTitle2 = changeLockPatternActivity.tvMessagePattern;
        if (currentTextTitle2 != null) {
            currentTextTitle2.setText(changeLockPatternActivity.getString(R.string.draw_unlock_pattern));
            TextView textView2 = changeLockPatternActivity.tvMessagePattern;
            if (textView2 != null) {
                textView2.setTextColor(changeLockPatternActivity.getColor(R.color.outlineVariant_mediumContrast));
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("tvMessagePattern");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("tvMessagePattern");
        throw null;
    }

    @Override
    public final void onTouch(MotionEvent motionEvent) {
    }

    @Override
    public final void onEngineLoaded() {
        // Wall-clock latency since startTime is appended to the shared list. For example,
        // startTime 10000 and a current time of 10250 add 250.
        AdServices.instance.clock.getClass();
        long currentTimeMillis = System.currentTimeMillis();
        EngineLoadState state = (EngineLoadState) this.target;
        Long valueOf = Long.valueOf(currentTimeMillis - state.startTime);
        ((ArrayList) state.latencies).add(valueOf);
        // The log prints the first recorded latency, which is this call's value only when the list
        // was empty before.
        AdLog.debug("LoadNewJavascriptEngine(onEngLoaded) latency is " + ((ArrayList) state.latencies).get(0) + " ms.");
        JavascriptEngine engine = (JavascriptEngine) state.engine;
        EngineListener listener = (EngineListener) state.engineListener;
        EngineLoader loader = (EngineLoader) state.engineLoader;
        // The ready task is posted on the main handler after the delay in milliseconds set by the
        // flag, and it receives the same latencies list.
        AdConfig.mainHandler.postDelayed(new EngineReadyTask(loader, engine, listener, (ArrayList) state.latencies, state.startTime, 0), (long) ((Integer) FlagRegistry.instance.store.get(Flags.engineLoadDelay)).intValue());
    }

    /**
     * Reads a loop of descriptors, each a tag byte, a length byte and a body. target's list is the
     * default result. Each tag-134 descriptor replaces the result with a fresh list of caption
     * formats, so only the last one counts. With no such descriptor, the default is returned
     * unchanged.
     */
    public final List parseClosedCaptions(DescriptorInfo info) {
        byte[] bArr = (byte[]) info.data;
        ByteReader reader = new ByteReader(bArr);
        List list = (ImmutableList) this.target;
        while (reader.bytesLeft() > 0) {
            int tag = reader.readUnsignedByte();
            // readUnsignedByte runs before position is read, so end points past the body. For
            // example, a tag at 0 and a length of 10 at 1 give end 2 + 10 = 12.
            int end = reader.readUnsignedByte() + reader.position;
            // Tag 134 carries the caption service descriptors.
            if (tag == 134) {
                list = new ArrayList();
                // The low five bits give the service count, so a descriptor lists at most 31
                // services.
                int count = reader.readUnsignedByte() & 31;
                for (int i = 0; i < count; i++) {
                    String language = reader.readString(3, StandardCharsets.UTF_8);
                    int flags = reader.readUnsignedByte();
                    // With the high bit set, the service is CEA-708 and its channel is the low six
                    // bits (0x83 gives channel 3). Otherwise it is CEA-608 on channel 1.
                    boolean z = (flags & 128) != 0;
                    String str = "application/cea-608";
                    int channel = 1;
                    if (z) {
                        channel = flags & 63;
                        str = "application/cea-708";
                    }
                    byte aspectFlags = (byte) reader.readUnsignedByte();
                    // Skips the next byte without reading it.
                    reader.skipBytes(1);
                    List singletonList;
                    if (z) {
                        byte[] prefix = CodecData.prefixBytes;
                        // CEA-708 formats carry one byte of initialization data: 1 when bit 6 of
                        // the byte read above is set, otherwise 0.
                        singletonList = Collections.singletonList((aspectFlags & 64) != 0 ? new byte[]{1} : new byte[]{0});
                    } else {
                        singletonList = null;
                    }
                    FormatBuilder builder = new FormatBuilder();
                    builder.setSampleMimeType(str);
                    builder.language = language;
                    builder.accessibilityChannel = channel;
                    builder.initializationData = singletonList;
                    list.add(new TrackFormat(builder));
                }
            }
            // Jumping to end skips any bytes of a descriptor that were not read, including bodies
            // with unknown tags.
            reader.setPosition(end);
        }
        return list;
    }

    @Override
    public final JSONObject getJsonMetadata() {
        return null;
    }

    @Override
    public final JSONObject getJsonPayload() {
        return null;
    }

    @Override
    public final Object buildSnapshot() {
        // Each call builds a new StateSnapshot from the state held by target.
        return new StateSnapshot((SnapshotState) ((SnapshotState) this.target).state);
    }

    /**
     * The general form: the caller supplies the role and the object it acts on.
     */
    public CallbackAdapter(int kind, Object o) {
        this.kind = kind;
        this.target = o;
    }

    public CallbackAdapter(int i) {
        this.kind = i;
        // Kind 10 gets a Throttle. Every other kind gets an asynchronous Handler on the main
        // looper, whose messages are not held back by sync barriers.
        switch (i) {
            case 10:
                this.target = new Throttle(0, 500L);
                return;
            default:
                Looper mainLooper = Looper.getMainLooper();
                Handler handler;
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = HandlerCompat.createAsync(mainLooper);
                } else {
                    // Older platforms only expose the async Handler constructor through reflection.
                    try {
                        Class[] parameterTypes = {Looper.class, Handler.Callback.class, boolean.class};
                        handler = (Handler) Handler.class.getDeclaredConstructor(parameterTypes)
                                .newInstance(mainLooper, null, Boolean.TRUE);
                    } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                        handler = new Handler(mainLooper);
                    } catch (InvocationTargetException e) {
                        Throwable cause = e.getCause();
                        if (cause instanceof RuntimeException) {
                            throw (RuntimeException) cause;
                        }
                        if (cause instanceof Error) {
                            throw (Error) cause;
                        }
                        throw new RuntimeException(cause);
                    }
                }
                this.target = handler;
                return;
        }
    }

    /**
     * Returns null for a null context. Otherwise it builds a kind-0 adapter whose target starts
     * null and registers a default-network callback bound to it. Without a connectivity service,
     * the adapter is returned unregistered. A RuntimeException during registration is swallowed
     * after target is cleared under the class lock.
     */
    public static CallbackAdapter createForDefaultNetwork(Context context) {
        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
            CallbackAdapter adapter = new CallbackAdapter(0, false);
            if (connectivityManager != null) {
                try {
                    connectivityManager.registerDefaultNetworkCallback(new NetworkCallbackAdapter(2, adapter));
                } catch (RuntimeException unused) {
                    synchronized (CallbackAdapter.class) {
                        adapter.target = null;
                    }
                }
            }
            return adapter;
        }
        return null;
    }

    /**
     * target stays null and the boolean is not used.
     */
    public CallbackAdapter(int kind, boolean z) {
        this.kind = kind;
    }
}
