/*
 * Fans out ad lifecycle events to up to seven listeners, each held in its own AtomicReference that
 * starts empty. Each event method except onVideoStart first hands the call to parentProxy when
 * that is set and returns. Otherwise it reads each listener it needs, skips empty ones and calls
 * the rest in a fixed order: some directly, some as Parcel transactions told apart by an int code,
 * and a few through AdUtils.dispatch with a call object. Each listener call has its own try block,
 * so a failure in one is logged and the next listener is still called.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import java.util.concurrent.atomic.AtomicReference;

public final class ListenerProxy implements AdLifecycleListener, AdClickListener, AdLoadedListener, AdOpenListener, AdImpressionListener, AdFailureListener, AppEventHandler, RewardEventListener {

    /**
     * Called as an EventListenerProxy by the opened, impression, left-application, clicked,
     * failed-to-load, video-end, reward and completed events, each sending a different transaction
     * code.
     */
    public final AtomicReference eventListener;
    /**
     * Cast to AdCallback for the open, click and reward calls, and also passed to AdUtils.dispatch
     * by onAdClosed and addListener.
     */
    public final AtomicReference openListener;
    /**
     * Read only by onRequestResult, as an ImpressionListenerProxy.
     */
    public final AtomicReference impressionListener;
    /**
     * Read only by onRequestResult, as a RewardListenerProxy.
     */
    public final AtomicReference rewardListener;
    // Always null here; when set, every call is forwarded to it instead
    public final ListenerProxy parentProxy;
    /**
     * Read only by onAppEvent, which passes the event on unchanged.
     */
    public final AtomicReference appEventListener;
    /**
     * Used only by onAdLoaded, through AdUtils.dispatch.
     */
    public final AtomicReference loadListener;
    /**
     * Called as a LoadCallback on load failure and on completion.
     */
    public final AtomicReference errorListener;

    /**
     * Its tracker, when present, is marked by onAdOpened before any listener hears of the open.
     */
    public final ListenerOwner owner;

    /**
     * Every reference starts empty, so listener calls are skipped until other code sets them;
     * onAdOpened still updates the owner's tracker.
     */
    public ListenerProxy(ListenerOwner owner) {
        super();
        this.loadListener = new AtomicReference();
        this.errorListener = new AtomicReference();
        this.openListener = new AtomicReference();
        this.eventListener = new AtomicReference();
        this.rewardListener = new AtomicReference();
        this.impressionListener = new AtomicReference();
        this.appEventListener = new AtomicReference();
        this.parentProxy = null;
        this.owner = owner;
    }

    @Override
    public final void onAdClosed() {
        ListenerProxy parent = this.parentProxy;
        if(parent != null) {
            parent.onAdClosed();
            return;
        }
        // Passes the AtomicReference itself to AdUtils.dispatch, unlike most methods here, which
        // read the value and call it in place.
        AdUtils.dispatch(this.openListener, new ListenerCall(28));
    }

    @Override
    public final void onAdOpened() {
        ListenerProxy parent = this.parentProxy;
        if(parent != null) {
            parent.onAdOpened();
            return;
        }
        // owner.tracker may be null; then the status step is skipped and only the listeners are
        // called.
        AdTracker tracker = this.owner.tracker;
        if(tracker != null) {
            // Locking on the tracker's state keeps the status write and update() together for any
            // code that takes the same lock; status 1 is set before any listener is called.
            synchronized(((TrackerState)tracker.state)) {
                ((TrackerState)tracker.state).status = 1;
                ((TrackerState)tracker.state).update();
            }
        }
        Object openTarget = this.openListener.get();
        if(openTarget != null) {
            // A RemoteException is logged as an error and a NullPointerException as a warning;
            // either way the method goes on to the next listener, and every listener call in this
            // class follows this pattern.
            try {
                ((AdCallback)openTarget).notifyOpened();
            }
            catch(RemoteException e) {
                AdUtils.logError("#007 Could not call remote method.", e);
            }
            catch(NullPointerException e) {
                AdUtils.logWarning("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
        Object eventTarget = this.eventListener.get();
        if(eventTarget != null) {
            try {
                ((EventListenerProxy)eventTarget).sendTransaction(((EventListenerProxy)eventTarget).obtainParcel(), 4);
            }
            catch(RemoteException e) {
                AdUtils.logError("#007 Could not call remote method.", e);
            }
            catch(NullPointerException e) {
                AdUtils.logWarning("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
    }

    @Override
    public final void onAdImpression() {
        ListenerProxy parent = this.parentProxy;
        if(parent != null) {
            parent.onAdImpression();
            return;
        }
        // An impression reaches only the event listener, as code 3.
        Object eventTarget = this.eventListener.get();
        if(eventTarget != null) {
            try {
                ((EventListenerProxy)eventTarget).sendTransaction(((EventListenerProxy)eventTarget).obtainParcel(), 3);
            }
            catch(RemoteException e) {
                AdUtils.logError("#007 Could not call remote method.", e);
            }
            catch(NullPointerException e) {
                AdUtils.logWarning("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
    }

    @Override
    public final void onAdLeftApplication() {
        ListenerProxy parent = this.parentProxy;
        if(parent != null) {
            parent.onAdLeftApplication();
            return;
        }
        Object eventTarget = this.eventListener.get();
        if(eventTarget != null) {
            try {
                ((EventListenerProxy)eventTarget).sendTransaction(((EventListenerProxy)eventTarget).obtainParcel(), 8);
            }
            catch(RemoteException e) {
                AdUtils.logError("#007 Could not call remote method.", e);
            }
            catch(NullPointerException e) {
                AdUtils.logWarning("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
    }

    @Override
    public final void onAdLoaded() {
        ListenerProxy parent = this.parentProxy;
        if(parent != null) {
            parent.onAdLoaded();
            return;
        }
        // A load reaches only loadListener through dispatch; none of the Parcel listeners is told
        // of it.
        AdUtils.dispatch(this.loadListener, new ListenerNotice(28));
    }

    @Override
    public final void addListener(AdErrorInfo error) {
        ListenerProxy parent = this.parentProxy;
        if(parent != null) {
            parent.addListener(error);
            return;
        }
        AtomicReference openListener = this.openListener;
        // Two dispatches go to openListener for the same error, an ErrorCall first and then an
        // ErrorNotice, both built with 1.
        AdUtils.dispatch(openListener, new ErrorCall(1, error));
        AdUtils.dispatch(openListener, new ErrorNotice(1, error));
    }

    @Override
    public final void onAppEvent(AppEventData event) {
        ListenerProxy parent = this.parentProxy;
        if(parent != null) {
            parent.onAppEvent(event);
            return;
        }
        Object appEventTarget = this.appEventListener.get();
        if(appEventTarget != null) {
            try {
                ((AppEventSink)appEventTarget).deliver(event);
            }
            catch(RemoteException e) {
                AdUtils.logError("#007 Could not call remote method.", e);
            }
            catch(NullPointerException e) {
                AdUtils.logWarning("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
    }

    /**
     * Does nothing, and unlike the other events it does not check parentProxy either.
     */
    @Override
    public final void onVideoStart() {
    }

    @Override
    public final void onAdClicked() {
        ListenerProxy parent = this.parentProxy;
        if(parent != null) {
            parent.onAdClicked();
            return;
        }
        AtomicReference openListener = this.openListener;
        // openListener is read here and again after the event transaction, so notifyClicked and
        // notifyAfterClick can reach different listeners if the reference changes in between; the
        // order is click, event code 2, then after-click.
        Object openTarget = openListener.get();
        if(openTarget != null) {
            try {
                ((AdCallback)openTarget).notifyClicked();
            }
            catch(RemoteException e) {
                AdUtils.logError("#007 Could not call remote method.", e);
            }
            catch(NullPointerException e) {
                AdUtils.logWarning("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
        Object eventTarget = this.eventListener.get();
        if(eventTarget != null) {
            try {
                ((EventListenerProxy)eventTarget).sendTransaction(((EventListenerProxy)eventTarget).obtainParcel(), 2);
            }
            catch(RemoteException e) {
                AdUtils.logError("#007 Could not call remote method.", e);
            }
            catch(NullPointerException e) {
                AdUtils.logWarning("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
        Object openTargetAfter = openListener.get();
        if(openTargetAfter != null) {
            try {
                ((AdCallback)openTargetAfter).notifyAfterClick();
            }
            catch(RemoteException e) {
                AdUtils.logError("#007 Could not call remote method.", e);
            }
            catch(NullPointerException e) {
                AdUtils.logWarning("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
    }

    @Override
    public final void onAdFailedToLoad(AdErrorInfo error) {
        ListenerProxy parent = this.parentProxy;
        if(parent != null) {
            parent.onAdFailedToLoad(error);
            return;
        }
        AtomicReference errorListener = this.errorListener;
        Object errorTarget = errorListener.get();
        if(errorTarget != null) {
            try {
                ((LoadCallback)errorTarget).onFailure(error);
            }
            catch(RemoteException e) {
                AdUtils.logError("#007 Could not call remote method.", e);
            }
            catch(NullPointerException e) {
                AdUtils.logWarning("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
        // The reference is read a second time, so onFailure and onFailureCode each go to whatever
        // listener is set at that moment. The code is taken from error before the null check so
        // the event listener below can use it even when errorListener is empty.
        Object errorCodeTarget = errorListener.get();
        int code = error.code;
        if(errorCodeTarget != null) {
            try {
                ((LoadCallback)errorCodeTarget).onFailureCode(code);
            }
            catch(RemoteException e) {
                AdUtils.logError("#007 Could not call remote method.", e);
            }
            catch(NullPointerException e) {
                AdUtils.logWarning("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
        Object eventTarget = this.eventListener.get();
        if(eventTarget != null) {
            try {
                Parcel parcel = ((EventListenerProxy)eventTarget).obtainParcel();
                // Only the int code is written, so the event listener sees the failure code as
                // transaction 7 but none of the rest of error.
                parcel.writeInt(code);
                ((EventListenerProxy)eventTarget).sendTransaction(parcel, 7);
            }
            catch(RemoteException e) {
                AdUtils.logError("#007 Could not call remote method.", e);
            }
            catch(NullPointerException e) {
                AdUtils.logWarning("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
    }

    @Override
    public final void onVideoEnd() {
        ListenerProxy parent = this.parentProxy;
        if(parent != null) {
            parent.onVideoEnd();
            return;
        }
        Object eventTarget = this.eventListener.get();
        if(eventTarget != null) {
            try {
                ((EventListenerProxy)eventTarget).sendTransaction(((EventListenerProxy)eventTarget).obtainParcel(), 6);
            }
            catch(RemoteException e) {
                AdUtils.logError("#007 Could not call remote method.", e);
            }
            catch(NullPointerException e) {
                AdUtils.logWarning("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
    }

    @Override
    public final void onRequestResult(RewardInfo reward, String text, String extraText) {
        ListenerProxy parent = this.parentProxy;
        if(parent != null) {
            parent.onRequestResult(reward, text, extraText);
            return;
        }
        Object openTarget = this.openListener.get();
        // type and amount are copied out once; the open and reward listeners each get a fresh
        // RewardItemWrapper built from them, while the event and impression listeners get the
        // original reward object.
        String type = reward.type;
        int amount = reward.amount;
        if(openTarget != null) {
            try {
                ((AdCallback)openTarget).notifyReward(new RewardItemWrapper(type, amount));
            }
            catch(RemoteException e) {
                AdUtils.logError("#007 Could not call remote method.", e);
            }
            catch(NullPointerException e) {
                AdUtils.logWarning("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
        Object rewardTarget = this.rewardListener.get();
        if(rewardTarget != null) {
            try {
                RewardItemWrapper item = new RewardItemWrapper(type, amount);
                Parcel parcel = ((RewardListenerProxy)rewardTarget).obtainParcel();
                // Parcel data is read back by position, so the wrapper, text and extraText must
                // stay in this order.
                ParcelWriter.writeInterface(parcel, item);
                parcel.writeString(text);
                parcel.writeString(extraText);
                ((RewardListenerProxy)rewardTarget).sendTransaction(parcel, 2);
            }
            catch(RemoteException e) {
                AdUtils.logError("#007 Could not call remote method.", e);
            }
            catch(NullPointerException e) {
                AdUtils.logWarning("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
        Object eventTarget = this.eventListener.get();
        if(eventTarget != null) {
            try {
                Parcel parcel = ((EventListenerProxy)eventTarget).obtainParcel();
                ParcelWriter.writeInterface(parcel, reward);
                ((EventListenerProxy)eventTarget).sendTransaction(parcel, 5);
            }
            catch(RemoteException e) {
                AdUtils.logError("#007 Could not call remote method.", e);
            }
            catch(NullPointerException e) {
                AdUtils.logWarning("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
        Object impressionTarget = this.impressionListener.get();
        if(impressionTarget != null) {
            try {
                Parcel parcel = ((ImpressionListenerProxy)impressionTarget).obtainParcel();
                // Same layout and code as the reward listener's parcel, except the original reward
                // object is written instead of a wrapper.
                ParcelWriter.writeInterface(parcel, reward);
                parcel.writeString(text);
                parcel.writeString(extraText);
                ((ImpressionListenerProxy)impressionTarget).sendTransaction(parcel, 2);
            }
            catch(RemoteException e) {
                AdUtils.logError("#007 Could not call remote method.", e);
            }
            catch(NullPointerException e) {
                AdUtils.logWarning("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
    }

    @Override
    public final void onAdCompleted() {
        ListenerProxy parent = this.parentProxy;
        if(parent != null) {
            parent.onAdCompleted();
            return;
        }
        // Completion reaches errorListener's onComplete before the event listener gets code 1.
        Object errorTarget = this.errorListener.get();
        if(errorTarget != null) {
            try {
                ((LoadCallback)errorTarget).onComplete();
            }
            catch(RemoteException e) {
                AdUtils.logError("#007 Could not call remote method.", e);
            }
            catch(NullPointerException e) {
                AdUtils.logWarning("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
        Object eventTarget = this.eventListener.get();
        if(eventTarget != null) {
            try {
                ((EventListenerProxy)eventTarget).sendTransaction(((EventListenerProxy)eventTarget).obtainParcel(), 1);
            }
            catch(RemoteException e) {
                AdUtils.logError("#007 Could not call remote method.", e);
            }
            catch(NullPointerException e) {
                AdUtils.logWarning("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
    }
}
