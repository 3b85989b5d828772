/*
 * TextWatcher shared by search boxes; afterTextChanged chooses its action by kind. Only kind 0,
 * the trash screen, does anything, and the other two hooks are empty.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.dorlalin.prilock.activities.apptrash.AppTrashActivity;

/**
 * Text watcher of a search box; kind names the screen and the target must be of its class.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final int kind;
    public final Object target;

    public SearchTextWatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any other kind falls through the switch and nothing happens.
        switch (kind) {
            case 0:
                // Trash search: a cleared box lists every row again; a keyword is searched on
                // the keyboard's search action.
                if (s.length() == 0) {
                    ((AppTrashActivity) target).searchApps();
                }
                return;
        }
    }
}
