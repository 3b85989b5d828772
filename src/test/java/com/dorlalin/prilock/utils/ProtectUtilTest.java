/*
 * Robolectric tests of ProtectUtil's encryption. Text encrypted under a key decrypts back under
 * the same key, even after a round trip through formatKey and getKey, and a different key throws.
 */
package com.dorlalin.prilock.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import java.security.Key;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ProtectUtilTest {
    private final ProtectUtil util = ProtectUtil.INSTANCE;

    @Test
    public void encryptsAndDecryptsWithAStoredKey() {
        // The key is restored from its text form, the form TabFixture stores beside an account.
        Key key = util.getKey(util.formatKey(util.generateKey()));
        String cipher = util.encrypt("s3cret pass", key);
        assertNotEquals("s3cret pass", cipher);
        assertEquals("s3cret pass", util.decrypt(cipher, util.getKey(util.formatKey(key))));
    }

    @Test
    public void aWrongKeyDoesNotDecrypt() {
        String cipher = util.encrypt("s3cret pass", util.generateKey());
        // Any exception passes; the type is not fixed.
        assertThrows(Exception.class, () -> util.decrypt(cipher, util.generateKey()));
    }
}
