/*
 * Generates random passwords from the chosen character classes, scores password strength, and
 * copies text to the clipboard, all through the single shared INSTANCE. Generation and scoring do
 * not depend on each other; their only shared state is the SecureRandom used for every character
 * pick and for the shuffle.
 */
package com.dorlalin.prilock.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

/**
 * The password generator, the strength score shown by the strength bars and the Analysis tab
 * (30 and below is risk, 70 and below weak, above that safe), and the clipboard copy.
 */
public final class PasswordUtils {
    private static final String UPPERCASE = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static final String LOWERCASE = "abcdefghijklmnopqrstuvwxyz";
    private static final String NUMBERS = "0123456789";
    private static final String SYMBOLS = "!@#$%^&*()-_=+[]{};:,.?/";
    public static final PasswordUtils INSTANCE = new PasswordUtils();

    private final SecureRandom random = new SecureRandom();

    private PasswordUtils() {
    }

    /**
     * A password of the given length with at least one character of each chosen class, or null
     * when no class is chosen or the length cannot hold one of each.
     */
    public final String generatePassword(int length, boolean upper, boolean lower, boolean numbers, boolean symbols) {
        List<String> classes = new ArrayList<>();
        if (upper) classes.add(UPPERCASE);
        if (lower) classes.add(LOWERCASE);
        if (numbers) classes.add(NUMBERS);
        if (symbols) classes.add(SYMBOLS);
        // Each chosen class needs one guaranteed character, so a length below the number of
        // classes, such as 3 with four classes, returns null.
        if (classes.isEmpty() || length < classes.size()) {
            return null;
        }
        String all = String.join("", classes);
        List<Character> chars = new ArrayList<>();
        // One pick from each class comes first, which makes sure every chosen class appears.
        for (String set : classes) {
            chars.add(set.charAt(random.nextInt(set.length())));
        }
        // The remaining characters come from all chosen classes joined together, so larger classes
        // are drawn more often; for length 8 with upper and digits, 2 characters are guaranteed
        // and 6 come from the 36 combined.
        while (chars.size() < length) {
            chars.add(all.charAt(random.nextInt(all.length())));
        }
        // Shuffling moves the guaranteed picks away from the front, where they would otherwise
        // always sit in class order.
        Collections.shuffle(chars, random);
        StringBuilder password = new StringBuilder();
        for (char c : chars) {
            password.append(c);
        }
        return password.toString();
    }

    /**
     * 0-100: 5 points per character up to 12 characters, and 10 for each class present
     * (uppercase, lowercase, digit, other).
     */
    public final int checkPasswordStrength(String password) {
        // Length can add at most 60 points; for "abc123" it gives 30, and lowercase and digits add
        // 20 more for 50 in all, which falls in the weak band.
        int score = Math.min(password.length(), 12) * 5;
        // Any character other than an ASCII letter or digit counts toward the fourth class,
        // including spaces and non-Latin letters.
        for (String charClass : new String[]{"[A-Z]", "[a-z]", "[0-9]", "[^A-Za-z0-9]"}) {
            if (Pattern.compile(charClass).matcher(password).find()) {
                score += 10;
            }
        }
        return score;
    }

    public final void copyTextToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip is labelled "password" and replaces the current primary clip.
        clipboard.setPrimaryClip(ClipData.newPlainText("password", text));
    }
}
