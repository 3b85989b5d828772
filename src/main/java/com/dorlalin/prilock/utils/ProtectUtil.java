/*
 * Provides AES helpers: generating a 128-bit key, turning a key into Base64 text and back, and
 * encrypting or decrypting strings as UTF-8 bytes wrapped in Base64. A typical round trip calls
 * getKey on a stored Base64 key, then decrypt on Base64 ciphertext, which is how Utils reads its
 * asset. Cipher failures are rethrown unchanged through sneakyThrow, so callers can get checked
 * exceptions without a throws clause. saveToFile writes a string to a path as UTF-8.
 */
package com.dorlalin.prilock.utils;

import android.util.Base64;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import kotlin.io.CloseableKt;
import kotlin.text.Charsets;

public final class ProtectUtil {
    private static final java.lang.String KEY_BANNER = "9iTWwOQ7FRW5CjhPCFk9WQ==";
    private static final java.lang.String KEY_INTERSTITIAL = "T3lTFaFliUA+C2dVfX6SBg==";
    public static final com.dorlalin.prilock.utils.ProtectUtil INSTANCE = new ProtectUtil();
    
    private ProtectUtil() {
        super();
    }
    
    /**
     * The input must be Base64 text whose decoded bytes were encrypted with the same key and the
     * provider's default AES transformation; a wrong key or corrupt input surfaces as the cipher's
     * own exception.
     */
    public final java.lang.String decrypt(java.lang.String input, java.security.Key key) {
        try {
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] bytes = cipher.doFinal(Base64.decode(input, Base64.DEFAULT));
            return new String(bytes, Charsets.UTF_8);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }
    
    public final java.lang.String encrypt(java.lang.String input, java.security.Key key) {
        try {
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] bytes = input.getBytes(Charsets.UTF_8);
            // Base64.DEFAULT breaks long output into lines and ends it with a newline, so callers
            // that compare strings must allow for that.
            return Base64.encodeToString(cipher.doFinal(bytes), Base64.DEFAULT);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }
    
    /**
     * Inverse of getKey: the raw encoded key bytes become Base64 text that getKey can turn back
     * into an equivalent AES key.
     */
    public final java.lang.String formatKey(java.security.Key key) {
        return Base64.encodeToString(key.getEncoded(), Base64.DEFAULT);
    }
    
    public final java.security.Key generateKey() {
        try {
            KeyGenerator generator = KeyGenerator.getInstance("AES");
            generator.init(128);
            SecretKey key = generator.generateKey();
            return key;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }
    
    public final java.lang.String getKEY_BANNER() {
        return KEY_BANNER;
    }
    
    public final java.lang.String getKEY_INTERSTITIAL() {
        return KEY_INTERSTITIAL;
    }
    
    public final java.security.Key getKey(java.lang.String key) {
        byte[] bytes = Base64.decode(key, Base64.DEFAULT);
        // The whole decoded array is used, so the key size follows the input length; for example,
        // 16 decoded bytes give an AES-128 key.
        return new SecretKeySpec(bytes, 0, bytes.length, "AES");
    }
    
    public final void saveToFile(java.lang.String filename, java.lang.String data) throws java.io.IOException {
        File file = new File(filename);
        Charset charset = Charsets.UTF_8;
        // Overwrites any existing file at that path rather than appending to it.
        FileOutputStream stream = new FileOutputStream(file);
        try {
            stream.write(data.getBytes(charset));
        } catch (Throwable e) {
            // Closes the stream while keeping the write failure as the primary exception, then
            // rethrows it; on success the stream is closed after the write.
            CloseableKt.closeFinally(stream, e);
            throw e;
        }
        stream.close();
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
