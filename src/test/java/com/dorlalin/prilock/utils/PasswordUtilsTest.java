/*
 * Robolectric tests of PasswordUtils: generated passwords have the requested length and only the
 * chosen character classes, and strength scores fall on the band edges named in the comment.
 */
package com.dorlalin.prilock.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PasswordUtilsTest {
    private final PasswordUtils utils = PasswordUtils.INSTANCE;

    @Test
    public void generatesTheLengthAndOnlyTheChosenClasses() {
        String password = utils.generatePassword(16, true, false, true, false);
        assertEquals(16, password.length());
        assertTrue(password.matches("[A-Z0-9]+") && password.matches(".*[A-Z].*") && password.matches(".*[0-9].*"));

        // With four characters and four classes, each class still appears once.
        String all = utils.generatePassword(4, true, true, true, true);
        assertTrue(all.matches(".*[A-Z].*") && all.matches(".*[a-z].*") && all.matches(".*[0-9].*")
                && all.matches(".*[^A-Za-z0-9].*"));
        assertEquals(50, utils.generatePassword(50, false, true, false, false).length());
        // Choosing no class gives null rather than an empty string.
        assertNull(utils.generatePassword(12, false, false, false, false));
    }

    @Test
    public void strengthScoresMeetTheBandEdges() {
        // risk <= 30 < weak <= 70 < safe
        assertEquals(30, utils.checkPasswordStrength("abcd"));
        assertEquals(35, utils.checkPasswordStrength("abcde"));
        // From 4 to 12 lowercase letters the score climbs from 30 to 70. A digit in place of the
        // last letter adds 10, and adding a capital and a symbol reaches 100.
        assertEquals(70, utils.checkPasswordStrength("abcdefghijkl"));
        assertEquals(80, utils.checkPasswordStrength("abcdefghijk1"));
        assertEquals(100, utils.checkPasswordStrength("Abcdefghij1!"));
    }
}
