/*
 * Parses the requesting form once, then adds one dataset for each autofill account from
 * AppRepository, each shown as a RemoteViews row. The caller gets a builder back rather than a
 * finished response, so it can still add to it before building.
 */
package unnamed;

import android.app.assist.AssistStructure;
import android.content.Context;
import android.service.autofill.Dataset;
import android.service.autofill.FillResponse;
import android.view.autofill.AutofillValue;
import android.widget.RemoteViews;

import com.dorlalin.prilock.R;

/**
 * The accounts offered to autofill: those marked for autofill (outside category 11), one dataset
 * per account with its username and decrypted password for the form's two fields. The service
 * offers them behind the unlock screen; once unlocked, the screen hands them back.
 */
public final class AutofillResponseBuilder {
    public final Context context;
    public final AppRepository repository;

    public AutofillResponseBuilder(Context context) {
        this.context = context;
        this.repository = new AppRepository(context);
    }

    public FillResponse.Builder newResponseBuilder(AssistStructure structure) {
        FillResponse.Builder builder = new FillResponse.Builder();
        ParsedStructure fields = StructureParser.parse(structure);
        // If the parser finds no usable fields, the builder goes back empty, without any datasets.
        if (fields == null) {
            return builder;
        }
        for (AppInfo app : repository.getAutofillApps()) {
            // A new RemoteViews is made for each dataset because each one shows its own text, e.g.
            // "Mail (user1)".
            RemoteViews presentation = new RemoteViews(context.getPackageName(), R.layout.suggestion_autofill);
            presentation.setTextViewText(R.id.tv_name, app.name + " (" + app.username + ")");
            presentation.setImageViewResource(R.id.img_icon, R.drawable.ic_auth);
            // The password is decrypted while the response is built, so each dataset carries it as
            // plain text ready for the form.
            builder.addDataset(new Dataset.Builder(presentation)
                    .setValue(fields.usernameId, AutofillValue.forText(app.username))
                    .setValue(fields.passwordId, AutofillValue.forText(app.decryptPassword()))
                    .build());
        }
        return builder;
    }
}
