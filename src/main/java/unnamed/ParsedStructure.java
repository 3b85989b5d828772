/*
 * Mutable result that StructureParser fills while it walks a view tree. Both ids stay null until a
 * matching field is seen.
 */
package unnamed;

import android.view.autofill.AutofillId;

/** The login form StructureParser found: its two fields, and how many text fields it has. */
public final class ParsedStructure {
    public int textFieldCount;
    public AutofillId usernameId;
    public AutofillId passwordId;
}
