/*
 * Checks how StructureParser.parse picks username and password fields from a screen's
 * AssistStructure. Fields are matched either by autofill hint or by input-type variation, and
 * unrelated fields are skipped. A screen with neither gives a null result. The screen and field
 * helpers are also used by the autofill service test.
 */
package com.dorlalin.prilock.autofill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.assist.AssistStructure;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ParsedStructure;
import unnamed.StructureParser;

// The login fields StructureParser finds on another app's screen
@RunWith(RobolectricTestRunner.class)
public class AutofillStructureParserTest {

    /** Another app's screen holding the fields, as the system hands it to the service. */
    static AssistStructure screen(EditText... fields) {
        // A real activity hosts the fields, so the AssistStructure is built from its live view
        // tree.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout layout = new LinearLayout(activity);
        for (EditText field : fields) {
            layout.addView(field);
        }
        activity.setContentView(layout);
        // The structure is captured after setContentView, so it contains the layout and its
        // fields.
        return new AssistStructure(activity, true, 0);
    }

    /**
     * Builds an EditText with the given input type. Hints are set only when some are passed, so a
     * field without hints can be found only by its input type.
     */
    static EditText field(int inputType, String... hints) {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        field.setInputType(inputType);
        if (hints.length > 0) {
            field.setAutofillHints(hints);
        }
        return field;
    }

    @Test
    public void fieldsAreFoundByHint() {
        EditText user = field(InputType.TYPE_CLASS_TEXT, "username");
        EditText pass = field(InputType.TYPE_CLASS_TEXT, "password");
        // A plain text field comes first and is skipped, showing that the hints pick the fields
        // and not their position.
        ParsedStructure parsed = StructureParser.parse(screen(field(InputType.TYPE_CLASS_TEXT), user, pass));
        assertEquals(user.getAutofillId(), parsed.usernameId);
        assertEquals(pass.getAutofillId(), parsed.passwordId);
    }

    @Test
    public void fieldsAreFoundByInputType() {
        EditText user = field(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        EditText pass = field(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // The password field comes before the email field, so the match rests on the email and
        // password variations and not on order.
        ParsedStructure parsed = StructureParser.parse(screen(pass, user));
        assertEquals(user.getAutofillId(), parsed.usernameId);
        assertEquals(pass.getAutofillId(), parsed.passwordId);
    }

    @Test
    public void aScreenWithoutLoginFieldsGivesNothing() {
        // A plain text field and a number field carry no hint or login variation, so parse returns
        // null.
        assertNull(StructureParser.parse(screen(field(InputType.TYPE_CLASS_TEXT), field(InputType.TYPE_CLASS_NUMBER))));
    }
}
