/*
 * Groups app-wide helpers: resource lookups by name with fallbacks, the status bar height, and
 * integrity checks for root files, an attached debugger and the signing certificate. The signing
 * check reads an encrypted asset through ProtectUtil to get an expected hash. It then hashes the
 * installed package's signing certificates with SHA and compares the Base64 forms. getAppSignature
 * computes the same kind of hash for the first signer only. Lookup failures return null or a
 * fallback instead of throwing.
 */
package com.dorlalin.prilock.utils;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;
import android.os.Debug;
import android.util.Base64;

import com.dorlalin.prilock.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.MessageDigest;

import org.json.JSONObject;

import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.text.Charsets;

public final class Utils {
    public static final com.dorlalin.prilock.utils.Utils INSTANCE = new Utils();
    
    private Utils() {
        super();
    }
    
    /**
     * Returns the trimmed Base64 SHA digest of the first signer's certificate, or null when no
     * signer is found or any step throws. The flag and field used depend on whether the device
     * runs API 28 or later.
     */
    public final java.lang.String getAppSignature(android.content.Context context) {
        try {
            int sdk = Build.VERSION.SDK_INT;
            PackageInfo packageInfo;
            // 134217728 = GET_SIGNING_CERTIFICATES (API 28+), 64 = GET_SIGNATURES
            if (sdk >= 28) {
                packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 134217728);
            } else {
                packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 64);
            }
            MessageDigest digest = MessageDigest.getInstance("SHA");
            Signature[] apkContentsSigners;
            if (sdk >= 28) {
                // signingInfo can be null on API 28 and later, which leads to the null result
                // further down.
                SigningInfo signingInfo = packageInfo.signingInfo;
                if (signingInfo != null) {
                    apkContentsSigners = signingInfo.getApkContentsSigners();
                } else {
                    apkContentsSigners = null;
                }
            } else {
                apkContentsSigners = packageInfo.signatures;
            }
            if (apkContentsSigners != null && apkContentsSigners.length > 0) {
                digest.update(apkContentsSigners[0].toByteArray());
                String encoded = Base64.encodeToString(digest.digest(), Base64.DEFAULT);
                // trim drops the newline that Base64.DEFAULT appends, so the value can be compared
                // with a stored string.
                return encoded.trim();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    
    /**
     * Looks the name up among this package's colors; getIdentifier returns 0 for an unknown name,
     * and a fixed fallback color id is returned in that case.
     */
    public final int getColorResource(android.content.Context context, java.lang.String resourceName) {
        int identifier = context.getResources().getIdentifier(resourceName, "color", context.getPackageName());
        if (identifier != 0) {
            return identifier;
        }
        return R.color.cat_all;
    }
    
    /**
     * Same lookup for drawables, falling back to one fixed drawable when the name is not found.
     */
    public final int getDrawableResource(android.content.Context context, java.lang.String resourceName) {
        int identifier = context.getResources().getIdentifier(resourceName, "drawable", context.getPackageName());
        if (identifier != 0) {
            return identifier;
        }
        return R.drawable.cat_wifi;
    }
    
    public final int getStatusBarHeight(android.content.Context context) {
        // Reads the platform's own dimension resource; if the platform does not define it, 0 is
        // returned instead of an error.
        int identifier = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return identifier > 0 ? context.getResources().getDimensionPixelSize(identifier) : 0;
    }
    
    /**
     * Unlike the color and drawable lookups, an unknown name yields null here, so callers must
     * handle that case.
     */
    public final java.lang.String getStringResource(android.content.Context context, java.lang.String resourceName) {
        int identifier = context.getResources().getIdentifier(resourceName, "string", context.getPackageName());
        if (identifier != 0) {
            return context.getString(identifier);
        }
        return null;
    }
    
    // Reads the encrypted asset and returns the expected signing hash stored in it.
    private final java.lang.String loadSignCode(android.content.Context context) {
        try {
            InputStream stream = context.getAssets().open("template_app.txt");
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream, Charsets.UTF_8), 8192);
            String encrypted;
            try {
                encrypted = TextStreamsKt.readText(reader);
            } catch (Throwable e) {
                // The reader is closed on both paths; on failure closeFinally keeps the read error
                // as the main exception.
                CloseableKt.closeFinally(reader, e);
                throw e;
            }
            reader.close();
            ProtectUtil util = ProtectUtil.INSTANCE;
            // The asset holds Base64 AES ciphertext of a JSON object whose "sign" field is the
            // expected hash. Any read, decrypt or parse failure is logged and yields null.
            String json = util.decrypt(encrypted, util.getKey("DSC6eQdrJEebaInr4LLOJQ=="));
            return new JSONObject(json).getString("sign");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    
    /**
     * Returns true as soon as any one of the listed su or Superuser paths exists, and false only
     * when none of them exist; no other signal is checked.
     */
    public final boolean isDeviceRooted() {
        String[] paths = {"/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su",
                "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su", "/system/bin/failsafe/su",
                "/data/local/su"};
        for (String path : paths) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
    
    public final boolean isAppTampered(android.content.Context context) {
        // If this is null, every signer found counts as a mismatch, so the result is true whenever
        // signers exist.
        String expected = loadSignCode(context);
        // Returns false when no signers are found or when any exception is thrown, because the
        // catch falls through to the final return.
        try {
            int sdk = Build.VERSION.SDK_INT;
            PackageInfo packageInfo;
            if (sdk >= 28) {
                packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 134217728);
            } else {
                packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 64);
            }
            Signature[] apkContentsSigners;
            if (sdk >= 28) {
                SigningInfo signingInfo = packageInfo.signingInfo;
                if (signingInfo != null) {
                    apkContentsSigners = signingInfo.getApkContentsSigners();
                } else {
                    apkContentsSigners = null;
                }
            } else {
                apkContentsSigners = packageInfo.signatures;
            }
            MessageDigest digest = MessageDigest.getInstance("SHA");
            if (apkContentsSigners != null) {
                // Each signer's hash is trimmed and compared in turn, and the first mismatch
                // returns true without checking the rest; digest() resets the MessageDigest, so
                // each signer is hashed on its own.
                for (Signature signature : apkContentsSigners) {
                    digest.update(signature.toByteArray());
                    String encoded = Base64.encodeToString(digest.digest(), Base64.DEFAULT);
                    if (!encoded.trim().equals(expected)) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
    
    public final boolean isBeingDebugged() {
        // True while a debugger is attached or while the app is paused waiting for one to attach.
        return Debug.isDebuggerConnected() || Debug.waitingForDebugger();
    }
}
