/*
 * Adapts one object to several callback interfaces. The type code fixed at construction picks the
 * behavior in the constructors and onEvent, and payload holds the object each callback acts on,
 * cast to whatever type that callback needs. Constructors either take type and payload directly or
 * derive them, e.g. type 10 storing an IOException that onFailure hands to a listener. pause and
 * resume share the payload's ScheduledRefresher state under its lock, and resume only acts after a
 * pause. buildResult gathers registry entries and configs from a RequestAssembler into a list for
 * a ResultCombiner, while findProviderInstance tries security providers in turn.
 */
package unnamed;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Future;

public final class MultiAdapter
    implements ListenerInvoker, ValueListener, ResultSource, StatusHandler, InstanceFactory, StateListener
{
    /**
     * Read by the constructors, onError and onEvent; the other callbacks ignore it and depend only
     * on payload's runtime type.
     */
    public final int type;
    /**
     * Each method casts this to its own expected type, so a payload of the wrong type throws
     * ClassCastException there.
     */
    public Object payload;

    /**
     * Takes any type code with a payload chosen by the caller.
     */
    public MultiAdapter(int i, Object o) {
        this.type = i;
        this.payload = o;
    }

    /**
     * Keeps only the IOException, as a type-10 payload; the call, request, response and flag are
     * not stored.
     */
    public MultiAdapter(RequestCall call, RequestData data, ResponseData response, IOException iOException, boolean z) {
        this.type = 10;
        this.payload = iOException;
    }

    private final void reportError(Throwable th) {}

    private final void reportWarning(Throwable th) {}

    public MultiAdapter(int i) {
        this.type = 9;
        this.payload = ContainerFactory.ofSize(i);
    }

    @Override
    public void onFailure(Object listener) {
        // The argument must be a FailureListener and payload an IOException, as the type-10
        // constructor sets it.
        FailureListener failureListener = (FailureListener) listener;
        IOException iOException = (IOException) this.payload;
        failureListener.onFailure(iOException);
    }

    @Override
    public void onError(Throwable th) {
        int type = this.type;
    }

    @Override
    public void onEvent(Object value) {
        // Type 1 forwards the record only when the forwardEvents flag is on; every other type
        // ignores the value and calls finish on the payload.
        switch (this.type) {
            case 1:
                EventRecord record = (EventRecord) value;
                Flag flag = Flags.forwardEvents;
                // Unboxing throws NullPointerException if the flag has no value in the map.
                if ((Boolean) FlagConfig.instance.values.get(flag)) {
                    ((EventSource) this.payload).tracker.record(record);
                }
                return;
            default:
                ((Finisher) this.payload).finish();
                return;
        }
    }

    // Cancels the pending runs and keeps the time that was left on each of them.
    @Override
    public void pause() {
        ScheduledRefresher refresher = ((RefreshOwner) this.payload).refresher;
        synchronized (refresher) {
            // Repeated pauses are no-ops, so a second call cannot overwrite the remaining times
            // saved by the first.
            if (!refresher.paused) {
                Future future = refresher.firstFuture;
                if (future != null && !future.isCancelled()) {
                    // cancel(false) lets a run already in progress finish.
                    refresher.firstFuture.cancel(false);
                    long deadline = refresher.firstDeadline;
                    // E.g. a deadline of 5000 at elapsed time 3200 leaves 1800 ms; the result is
                    // zero or negative if the deadline has already passed.
                    refresher.firstRemaining = deadline - SystemClock.elapsedRealtime();
                } else {
                    // -1 marks that no run was pending, so resume skips this slot.
                    refresher.firstRemaining = -1L;
                }
                Future future2 = refresher.secondFuture;
                if (future2 != null && !future2.isCancelled()) {
                    refresher.secondFuture.cancel(false);
                    long deadline2 = refresher.secondDeadline;
                    refresher.secondRemaining = deadline2 - SystemClock.elapsedRealtime();
                } else {
                    refresher.secondRemaining = -1L;
                }
                refresher.paused = true;
            }
        }
    }

    // Reschedules the runs cancelled by pause() with the time they had left.
    @Override
    public void resume() {
        ScheduledRefresher refresher = ((RefreshOwner) this.payload).refresher;
        synchronized (refresher) {
            // Without an earlier pause this is a no-op.
            if (refresher.paused) {
                long j = refresher.firstRemaining;
                // A slot is rescheduled only if it had time left and its current future is
                // cancelled; zero, negative and the -1 marker are skipped.
                if (j > 0) {
                    Future future = refresher.firstFuture;
                    if (future != null && future.isCancelled()) {
                        refresher.scheduleFirst(refresher.firstRemaining);
                    }
                }
                long j2 = refresher.secondRemaining;
                if (j2 > 0) {
                    Future future2 = refresher.secondFuture;
                    if (future2 != null && future2.isCancelled()) {
                        refresher.scheduleSecond(refresher.secondRemaining);
                    }
                }
                refresher.paused = false;
            }
        }
    }

    @Override
    public void handleEvent(String s, int i, String s1, boolean z) {
        // All arguments are ignored; payload must be a ViewHost, and a null listener makes this a
        // no-op.
        HostListener listener = ((ViewHost) this.payload).listener;
        if (listener != null) {
            listener.notifyChanged();
        }
    }

    @Override
    public ListenableFuture buildResult() {
        RequestAssembler assembler = (RequestAssembler) this.payload;
        Flag lowercaseFlag = Flags.lowercaseName;
        FlagConfig flagConfig = FlagConfig.instance;
        String name;
        // Locale.ROOT keeps lower-casing independent of the device locale, e.g. of Turkish dotted
        // and dotless i rules.
        if ((Boolean) flagConfig.values.get(lowercaseFlag)) {
            name = assembler.settings.name.toLowerCase(Locale.ROOT);
        } else {
            name = assembler.settings.name;
        }
        Flag copyFlag = Flags.copyExtras;
        Bundle bundle;
        // Copying under the holder's lock keeps the copy consistent with writers that lock the
        // same holder.
        if ((Boolean) flagConfig.values.get(copyFlag)) {
            ExtrasHolder extrasHolder = assembler.extrasHolder;
            synchronized (extrasHolder) {
                bundle = new Bundle(extrasHolder.extras);
            }
        } else {
            bundle = new Bundle();
        }
        ArrayList arrayList = new ArrayList();
        Flag mergeFlag = Flags.mergeEntries;
        // Without mergeEntries, each registry entry becomes its own item and configs are appended
        // afterwards; with it, entries and configs are first matched by key.
        if (!(Boolean) flagConfig.values.get(mergeFlag)) {
            AdapterConfigRegistry registry = assembler.registry;
            for (Map.Entry entry : (Iterable<Map.Entry>) (ImmutableSet) registry.entriesFor(assembler.requestKey, name).entrySet()) {
                String key = (String) entry.getKey();
                List value = (List) entry.getValue();
                Bundle extras = assembler.settings.request.extras;
                // Per-key extras come from the request's extras bundle, or null when the request
                // has none.
                arrayList.add(assembler.createEntry(key, value, extras != null ? extras.getBundle(key) : null, true, true));
            }
            ImmutableMap configs;
            synchronized (registry) {
                // An empty or null configValue in the loaded settings means no configs are
                // appended.
                if (TextUtils.isEmpty(Services.instance.settings.load().current().configValue)) {
                    configs = ImmutableMap.of();
                } else {
                    configs = ImmutableMap.copyOf(registry.allConfigs);
                }
            }
            assembler.appendConfigs(arrayList, configs);
        } else {
            AdapterConfigRegistry registry = assembler.registry;
            String requestKey = assembler.requestKey;
            HashMap hashMap;
            // Both lookups and the merge run under the registry lock, so entries and configs are
            // read together.
            synchronized (registry) {
                ImmutableMap entries = registry.entriesFor(requestKey, name);
                ImmutableMap configs = registry.configsFor(name);
                hashMap = new HashMap();
                for (Map.Entry entry : (Iterable<Map.Entry>) (ImmutableSet) entries.entrySet()) {
                    String key = (String) entry.getKey();
                    // Entries whose key has no config are dropped.
                    if (configs.containsKey(key)) {
                        AdapterConfig config = (AdapterConfig) configs.get(key);
                        List value = (List) entry.getValue();
                        // The merged config keeps the config's fields but takes the first bundle
                        // of the entry list, or an empty Bundle when the list is null or empty;
                        // e.g. key a with [b1, b2] yields a config carrying b1.
                        hashMap.put(key,
                                new AdapterConfig(key, config.source, config.options, config.alwaysInclude,
                                value != null && !value.isEmpty() ? (Bundle) value.get(0) : new Bundle()));
                    }
                }
                // Configs without entries are added only when they are always included.
                Iterator it = ((ImmutableSet) configs.entrySet()).iterator();
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    String key = (String) entry.getKey();
                    if (!hashMap.containsKey(key) && ((AdapterConfig) entry.getValue()).alwaysInclude) {
                        hashMap.put(key, (AdapterConfig) entry.getValue());
                    }
                }
            }
            assembler.appendConfigs(arrayList, hashMap);
        }
        // The combiner gets an immutable copy of the items, while the callback receives the
        // original list and the extras bundle.
        ImmutableList results = ImmutableList.copyOf(arrayList);
        CallbackTask callback = new CallbackTask(11, arrayList, bundle);
        TaskExecutor executor = assembler.executor;
        ResultCombiner combiner = new ResultCombiner(results, true, false);
        // The task is attached before start(), and the combiner itself is returned as the future.
        combiner.task = new CombinerTask(combiner, callback, executor);
        combiner.start();
        return combiner;
    }

    @Override
    public Object findProviderInstance(String str) throws GeneralSecurityException {
        // Providers are tried in this fixed order; names not installed are skipped because
        // getProvider returns null for them.
        String[] strArr = {"GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt"};
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < 3; i++) {
            Provider provider = Security.getProvider(strArr[i]);
            if (provider != null) {
                arrayList.add(provider);
            }
        }
        Iterator it = arrayList.iterator();
        Exception exc = null;
        while (it.hasNext()) {
            Provider provider2 = (Provider) it.next();
            try {
                // The first provider for which create succeeds wins.
                return ((EngineFactory) this.payload).create(str, provider2);
            } catch (Exception e) {
                // Only the first failure is kept, as the cause.
                if (exc == null) {
                    exc = e;
                }
            }
        }
        // Also reached, with a null cause, when none of the three providers is installed.
        throw new GeneralSecurityException("No good Provider found.", exc);
    }

    public void putEntry(String str, ProviderSource providerSource) {
        // The payload must be a LinkedHashMap, so insertion order is kept and a repeated name
        // replaces its value in its original position.
        Objects.requireNonNull(providerSource, "provider");
        ((LinkedHashMap) this.payload).put(str, providerSource);
    }

    public ProviderMap snapshot() {
        // Passes the live map held in payload to ProviderMap.
        return new ProviderMap((LinkedHashMap) this.payload);
    }

    /**
     * The byte only tells this constructor apart; type 12 gets an empty CopyOnWriteArrayList and
     * any other type leaves payload null.
     */
    public MultiAdapter(int i, byte b) {
        this.type = i;
        switch (i) {
            case 12:
                this.payload = new CopyOnWriteArrayList();
                return;
            default:
                return;
        }
    }
}
