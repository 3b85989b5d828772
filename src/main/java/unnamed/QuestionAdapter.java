/*
 * Spinner adapter that uses the platform's simple spinner layouts for both the closed view and the
 * dropdown rows.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * Spinner adapter over a secret-question array. Item 0 of each array is the "choose a question"
 * prompt: it shows until a question is picked and cannot be picked itself, so the spinner listeners
 * read position 0 as no question and any other position as the index into the array.
 */
public final class QuestionAdapter extends ArrayAdapter<String> {

    public QuestionAdapter(Context context, String[] questions) {
        super(context, android.R.layout.simple_spinner_item, questions);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    @Override
    public final boolean isEnabled(int position) {
        // Disabling position 0 keeps the prompt from being chosen in the dropdown. Every other
        // position is enabled.
        return position != 0;
    }
}
