/*
 * Walks every window of an AssistStructure depth first and collects the results into one
 * ParsedStructure. Each node of text autofill type that has an autofill id is counted and
 * classified. The first username and the first password found in tree order are kept. kindOf tries
 * the hints, then the input type, then the id name, and stops at the first that gives an answer.
 * Nodes of other autofill types are not counted, but their children are still visited.
 */
package unnamed;

import android.app.assist.AssistStructure;
import android.text.InputType;
import android.view.View;

import java.util.Locale;

/**
 * Finds the username and password fields of a screen being autofilled. Each text field is read by
 * its autofill hints first, then by its input type, then by the name of its id; the first field of
 * each kind is taken.
 */
public final class StructureParser {
    private static final int NONE = 0;
    private static final int USERNAME = 1;
    private static final int PASSWORD = 2;

    /** Null unless the screen has both a username and a password field. */
    public static ParsedStructure parse(AssistStructure structure) {
        ParsedStructure parsed = new ParsedStructure();
        for (int i = 0; i < structure.getWindowNodeCount(); i++) {
            visit(structure.getWindowNodeAt(i).getRootViewNode(), parsed);
        }
        // textFieldCount is always filled, but a result is returned only when both fields were
        // found. A screen with only a password field gives null.
        return parsed.usernameId != null && parsed.passwordId != null ? parsed : null;
    }

    private static void visit(AssistStructure.ViewNode node, ParsedStructure parsed) {
        if (node.getAutofillType() == View.AUTOFILL_TYPE_TEXT && node.getAutofillId() != null) {
            parsed.textFieldCount++;
            int kind = kindOf(node);
            // Once a slot is filled, later matches are ignored, so tree order decides. For
            // example, the first password field wins over a later confirm field.
            if (kind == USERNAME && parsed.usernameId == null) {
                parsed.usernameId = node.getAutofillId();
            } else if (kind == PASSWORD && parsed.passwordId == null) {
                parsed.passwordId = node.getAutofillId();
            }
        }
        for (int i = 0; i < node.getChildCount(); i++) {
            visit(node.getChildAt(i), parsed);
        }
    }

    private static int kindOf(AssistStructure.ViewNode node) {
        String[] hints = node.getAutofillHints();
        // Hints are tried in order, and the first one that is recognised decides. For example,
        // "emailAddress" gives USERNAME.
        if (hints != null) {
            for (String hint : hints) {
                int kind = kindOfName(hint);
                if (kind != NONE) {
                    return kind;
                }
            }
        }
        int inputType = node.getInputType();
        // The class and variation bits are masked apart. Number fields can only be classed as
        // PASSWORD, never as USERNAME.
        int variation = inputType & InputType.TYPE_MASK_VARIATION;
        switch (inputType & InputType.TYPE_MASK_CLASS) {
            case InputType.TYPE_CLASS_TEXT:
                if (variation == InputType.TYPE_TEXT_VARIATION_PASSWORD
                        || variation == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                        || variation == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD) {
                    return PASSWORD;
                }
                if (variation == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                        || variation == InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS) {
                    return USERNAME;
                }
                // A text field of any other variation, such as plain text, falls through to the id
                // check.
                break;
            case InputType.TYPE_CLASS_NUMBER:
                if (variation == InputType.TYPE_NUMBER_VARIATION_PASSWORD) {
                    return PASSWORD;
                }
                break;
        }
        String idEntry = node.getIdEntry();
        // A node with no id entry is NONE.
        return idEntry == null ? NONE : kindOfName(idEntry);
    }

    // Hints such as "password", "newPassword", "current-password", "username", "emailAddress";
    // ids such as "edt_password", "et_user_name", "login_email".
    private static int kindOfName(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        // "pass" is tested first, so a name that holds both, such as "login_password", counts as
        // PASSWORD.
        if (lower.contains("pass")) {
            return PASSWORD;
        }
        if (lower.contains("user") || lower.contains("email") || lower.contains("login")) {
            return USERNAME;
        }
        return NONE;
    }
}
