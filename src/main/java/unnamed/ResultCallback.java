/*
 * Observes a list of app entries and fills one of two screens with it, chosen by the type given at
 * construction. For type 0 it binds the list to the analysis fragment's recycler view and sorts
 * each entry's password strength into risk, weak and safe counts. It then shows the safe share as
 * a percentage and gives each group's row a click listener that carries the list, that group's
 * count and its index. Any other type turns the list into autocomplete suggestions for the search
 * fragment's search box. Each branch does nothing when the fragment has no context, as happens
 * when it is not attached.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.dorlalin.prilock.R;
import com.dorlalin.prilock.fragments.analysis.AnalysisFragment;
import com.dorlalin.prilock.fragments.search.SearchFragment;
import com.dorlalin.prilock.utils.PasswordUtils;

import java.util.List;

public final class ResultCallback implements Observer<Object> {
    /**
     * Selects the branch in onChanged: 0 means analysis, and any other value means search.
     */
    public final int type;
    /**
     * Must be an AnalysisFragment when type is 0 and a SearchFragment otherwise, or the cast in
     * onChanged throws ClassCastException.
     */
    public final Fragment host;

    public ResultCallback(int type, Fragment host) {
        this.type = type;
        this.host = host;
    }

    @Override
    public final void onChanged(Object value) {
        // The observed value must be a List, and for type 0 its items must be AppInfo, since each
        // one is cast to read its password.
        List apps = (List) value;
        switch (this.type) {
            case 0: {
                AnalysisFragment analysisFragment = (AnalysisFragment) this.host;
                Context context = analysisFragment.getContext();
                if (context != null) {
                    AppAdapter adapter = new AppAdapter();
                    adapter.context = context;
                    adapter.apps = apps;
                    adapter.listener = new AppTapListener(0, context, analysisFragment);
                    RecyclerView recyclerView = analysisFragment.appsRecyclerView;
                    recyclerView.setAdapter(adapter);
                    int safeCount = 0;
                    int weakCount = 0;
                    int riskCount = 0;
                    // Sort each password into risk, weak or safe by its strength score
                    int size = apps.size();
                    for (int i = 0; i < size; i++) {
                        int strength = PasswordUtils.INSTANCE.checkPasswordStrength(((AppInfo) apps.get(i)).decryptPassword());
                        // Bounds are inclusive: a score of 30 or less is risk, 31 to 70 is weak,
                        // and 71 or more is safe, so a score of exactly 70 counts as weak.
                        if (strength <= 30) {
                            riskCount++;
                        } else if (strength <= 70) {
                            weakCount++;
                        } else {
                            safeCount++;
                        }
                    }
                    // The context is read again here, and the ring is always given the safe color,
                    // whatever the counts are.
                    Context colorContext = analysisFragment.getContext();
                    if (colorContext != null) {
                        CircularProgressBar circularProgressBar = analysisFragment.progressBar;
                        circularProgressBar.setProgressBarColor(colorContext.getColor(R.color.safe_password));
                    }
                    // An empty list gets fixed zero values, which also keeps the division below
                    // from dividing by zero.
                    if (apps.size() == 0) {
                        CircularProgressBar circularProgressBar2 = analysisFragment.progressBar;
                        circularProgressBar2.setProgress(0.0F);
                        TextView textView = analysisFragment.progressText;
                        textView.setText("0%");
                        TextView textView2 = analysisFragment.percentText;
                        textView2.setText("0" + analysisFragment.getString(R.string.str_format_secured));
                    } else {
                        // Integer division truncates: with 2 safe entries out of 3, 200 / 3 gives
                        // 66, so the ring shows 66 and both texts start with 66.
                        int score = (safeCount * 100) / apps.size();
                        CircularProgressBar circularProgressBar3 = analysisFragment.progressBar;
                        circularProgressBar3.setProgress((float) score);
                        TextView textView3 = analysisFragment.progressText;
                        textView3.setText(score + "%");
                        TextView textView4 = analysisFragment.percentText;
                        textView4.setText(score + analysisFragment.getString(R.string.str_format_secured));
                    }
                    TextView safeText = analysisFragment.safeCountText;
                    safeText.setText(String.valueOf(safeCount));
                    TextView weakText = analysisFragment.weakCountText;
                    weakText.setText(String.valueOf(weakCount));
                    TextView riskText = analysisFragment.riskCountText;
                    riskText.setText(String.valueOf(riskCount));
                    View safeView = analysisFragment.layoutSafe;
                    // Indexes 0, 1 and 2 mark the safe, weak and risk groups, and each listener
                    // gets the whole list plus that group's count.
                    safeView.setOnClickListener(new GroupClickListener(analysisFragment, apps, safeCount, 0));
                    View weakView = analysisFragment.layoutWeak;
                    weakView.setOnClickListener(new GroupClickListener(analysisFragment, apps, weakCount, 1));
                    View riskView = analysisFragment.layoutRisk;
                    riskView.setOnClickListener(new GroupClickListener(analysisFragment, apps, riskCount, 2));
                }
                return;
            }
            default: {
                SearchFragment searchFragment = (SearchFragment) this.host;
                Context searchContext = searchFragment.getContext();
                if (searchContext != null) {
                    // simple_list_item_1 shows each item's toString() on one line, so that text is
                    // what the suggestions display and filter against.
                    ArrayAdapter arrayAdapter = new ArrayAdapter<>(searchContext, android.R.layout.simple_list_item_1, apps);
                    AutoCompleteTextView autoCompleteTextView = searchFragment.edtSearch;
                    autoCompleteTextView.setAdapter(arrayAdapter);
                    AutoCompleteTextView autoCompleteTextView2 = searchFragment.edtSearch;
                    autoCompleteTextView2.setOnItemClickListener(new SearchItemClickListener(searchFragment));
                }
                return;
            }
        }
    }
}
