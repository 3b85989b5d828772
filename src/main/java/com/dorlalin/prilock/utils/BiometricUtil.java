/*
 * Maps the result of an androidx BiometricManager authenticator query to a small app-level status
 * enum. A caller passes a Context to the singleton's checkStatus and branches on the
 * StatusBiometric it returns. Nothing is cached between calls, so each call queries the device
 * again.
 */
package com.dorlalin.prilock.utils;

import androidx.biometric.BiometricManager;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public final class BiometricUtil {
    public static final BiometricUtil INSTANCE = new BiometricUtil();

    private BiometricUtil() {
        super();
    }

    public final StatusBiometric checkStatus(android.content.Context context) {
        BiometricManager checker = BiometricManager.from(context);
        // 15 requests strong biometric authenticators
        int status = checker.canAuthenticate(15);
        // Only codes 0, 1 and 11 get their own status; every other code, listed or not, falls
        // through to NOT_SUPPORT.
        switch (status) {
            // On success SUCCESS_FINGER is returned whichever branch runs, so SUCCESS_FACE is
            // never produced by this method.
            case 0:
                if (checker.canAuthenticate(15) == 0) {
                    return StatusBiometric.SUCCESS_FINGER;
                }
                return StatusBiometric.SUCCESS_FINGER;
            case 1:
                // hardware currently unavailable
                return StatusBiometric.UNAVAILABLE;
            case 11:
                // no biometrics enrolled
                return StatusBiometric.NONE_ENROLLED;
            case -2:
            case -1:
            case 12:
            case 15:
            default:
                return StatusBiometric.NOT_SUPPORT;
        }
    }

    public static enum StatusBiometric {
        SUCCESS_FACE,
        SUCCESS_FINGER,
        NOT_SUPPORT,
        UNAVAILABLE,
        NONE_ENROLLED;
        
        /**
         * Built once from values(), so getEntries hands back the same list object on each call.
         */
        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
        
        StatusBiometric() {
        }
        
        public static EnumEntries getEntries() {
            return $ENTRIES;
        }
    }
}
