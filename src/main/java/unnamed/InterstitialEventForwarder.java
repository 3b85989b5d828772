/*
 * Turns interstitial ad callbacks into AnalyticsEvent records tagged "interstitial" and hands them
 * to the EventSink. Each event's timestamp is the holder's id, read afresh on each callback. Both
 * load-failure variants also carry the error code. Impression, leave-application and swipe
 * callbacks emit nothing. A click skips sink.send: the event is serialized and written as a string
 * into a transaction with code 1 on the sink's remote proxy.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.ads.LoadAdError;

public final class InterstitialEventForwarder extends AdListenerBase {
    /**
     * Only its id is read, on every callback, so a changed id shows up in later events.
     */
    public final AdHolder holder;
    public final EventSink listener;

    public InterstitialEventForwarder(AdHolder adHolder, EventSink eventSink) {
        this.holder = adHolder;
        this.listener = eventSink;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        long id = this.holder.id;
        int code = adError.getCode();
        EventSink sink = this.listener;
        AnalyticsEvent analyticsEvent = new AnalyticsEvent("interstitial");
        // The timestamp holds the holder id, not a clock reading.
        analyticsEvent.timestamp = id;
        analyticsEvent.action = "onAdFailedToLoad";
        analyticsEvent.errorCode = code;
        sink.send(analyticsEvent);
    }

    @Override
    public final void onAdLoaded() {
        long id = this.holder.id;
        EventSink sink = this.listener;
        AnalyticsEvent analyticsEvent = new AnalyticsEvent("interstitial");
        analyticsEvent.timestamp = id;
        analyticsEvent.action = "onAdLoaded";
        sink.send(analyticsEvent);
    }

    @Override
    public final void onAdImpression() {
    }

    @Override
    public final void onAdLeftApplication() {
    }

    @Override
    public final void onAdOpened() {
        long id = this.holder.id;
        EventSink sink = this.listener;
        AnalyticsEvent analyticsEvent = new AnalyticsEvent("interstitial");
        analyticsEvent.timestamp = id;
        analyticsEvent.action = "onAdOpened";
        sink.send(analyticsEvent);
    }

    @Override
    public final void onAdClosed() {
        long id = this.holder.id;
        EventSink sink = this.listener;
        AnalyticsEvent analyticsEvent = new AnalyticsEvent("interstitial");
        analyticsEvent.timestamp = id;
        analyticsEvent.action = "onAdClosed";
        sink.send(analyticsEvent);
    }

    @Override
    public final void onAdSwipeGestureClicked() {
    }

    @Override
    public final void onAdClicked() {
        long id = this.holder.id;
        EventSink sink = this.listener;
        AnalyticsEvent analyticsEvent = new AnalyticsEvent("interstitial");
        analyticsEvent.timestamp = id;
        analyticsEvent.action = "onAdClicked";
        // The click event is written straight to the remote listener.
        String serialized = AnalyticsEvent.serialize(analyticsEvent);
        // The cast throws ClassCastException if sink.remote is not an EventListenerProxy.
        BaseProxy proxy = (EventListenerProxy) sink.remote;
        Parcel parcel = proxy.obtainData();
        parcel.writeString(serialized);
        // Transaction code 1 is the only code used here. The serialized event is the parcel's sole
        // payload.
        proxy.transactOneWay(parcel, 1);
    }

    @Override
    public final void onAdFailedToLoad(int code) {
        long id = this.holder.id;
        EventSink sink = this.listener;
        AnalyticsEvent analyticsEvent = new AnalyticsEvent("interstitial");
        analyticsEvent.timestamp = id;
        analyticsEvent.action = "onAdFailedToLoad";
        analyticsEvent.errorCode = code;
        sink.send(analyticsEvent);
    }
}
