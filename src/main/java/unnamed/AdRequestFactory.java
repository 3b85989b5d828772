/*
 * Builds SignalHandler objects for ad requests, choosing a numeric variant from the request's ad
 * type. All handlers share one ClientApi, context, executor, config setting and signal source.
 * Each handler also gets a fresh TimeoutConfig read from two flags in FlagStore. The listener
 * field is passed as it stands when a handler is created, so assign it before calling either
 * create method; handlers built earlier keep the reference they were given.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.ClientApi;

import java.util.concurrent.ScheduledExecutorService;

public final class AdRequestFactory {
   /**
    * Created once in the constructor and passed to every handler this factory builds.
    */
   public final ClientApi clientApi;
   public final Context context;
   public final ScheduledExecutorService executor;
   /**
    * The constructor never sets this, so it stays null until assigned, and null is then handed to
    * each new handler.
    */
   public PreloadListener listener;
   public final ClientConfig config;
   public final SignalSource signalSource;

   public AdRequestFactory(Context context, ClientConfig config, ScheduledExecutorService executor, SignalSource signalSource) {
      this.context = context;
      this.config = config;
      this.executor = executor;
      this.clientApi = new ClientApi();
      this.signalSource = signalSource;
   }

   /**
    * Reads both flag values on every call, so handlers created later see changed flags. Unboxing
    * throws a NullPointerException if either flag has no stored value.
    */
   public static TimeoutConfig loadTimeouts() {
      ConfigFlag flag = ConfigFlags.firstTimeout;
      FlagStore store = FlagStore.instance;
      long firstValue = (Long)store.values.get(flag);
      flag = ConfigFlags.secondTimeout;
      store = FlagStore.instance;
      return new TimeoutConfig(firstValue, (Long)store.values.get(flag));
   }

   /**
    * Maps the ad type's ordinal to a handler variant: ordinal 1 gives variant 1, ordinal 2 gives
    * variant 2 and ordinal 5 gives variant 0. Any other ordinal, or an adTypeValue that fromValue
    * turns into null, returns null, so callers must check the result.
    */
   public final SignalHandler createSignalHandler(AdRequestSpec request, SignalCallback callback) {
      AdType adType = AdType.fromValue(request.adTypeValue);
      if (adType != null) {
         int ordinal = adType.ordinal();
         if (ordinal != 1) {
            if (ordinal != 2) {
               if (ordinal != 5) {
                  return null;
               }

               return new SignalHandler(this.clientApi, this.context, this.config.setting, this.listener, request, callback, this.executor, loadTimeouts(), this.signalSource, 0);
            } else {
               return new SignalHandler(this.clientApi, this.context, this.config.setting, this.listener, request, callback, this.executor, loadTimeouts(), this.signalSource, 2);
            }
         } else {
            return new SignalHandler(this.clientApi, this.context, this.config.setting, this.listener, request, callback, this.executor, loadTimeouts(), this.signalSource, 1);
         }
      } else {
         return null;
      }
   }

   /**
    * Uses the same ordinal-to-variant mapping and null cases as createSignalHandler, but passes
    * name first and takes a NamedSignalCallback.
    */
   public final SignalHandler createNamedSignalHandler(String name, AdRequestSpec request, NamedSignalCallback callback) {
      AdType adType = AdType.fromValue(request.adTypeValue);
      if (adType != null) {
         int ordinal = adType.ordinal();
         if (ordinal != 1) {
            if (ordinal != 2) {
               if (ordinal != 5) {
                  return null;
               }

               return new SignalHandler(name, this.clientApi, this.context, this.config.setting, this.listener, request, callback, this.executor, loadTimeouts(), this.signalSource, 0);
            } else {
               return new SignalHandler(name, this.clientApi, this.context, this.config.setting, this.listener, request, callback, this.executor, loadTimeouts(), this.signalSource, 2);
            }
         } else {
            return new SignalHandler(name, this.clientApi, this.context, this.config.setting, this.listener, request, callback, this.executor, loadTimeouts(), this.signalSource, 1);
         }
      } else {
         return null;
      }
   }
}
