/*
 * Stateless, so one instance can serve any dialog; which button was pressed is ignored.
 */
package unnamed;

import android.content.DialogInterface;

/** The negative button of a confirmation dialog: closes it. */
public final class CancelDialogListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
