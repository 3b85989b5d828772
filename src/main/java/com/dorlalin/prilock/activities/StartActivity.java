/*
 * Serves as the entry screen and routes by the stored first-launch flag. On the first launch it
 * clears the flag at once, then shows a three-page intro in a ViewPager2, and updateIndicators
 * keeps the dots and the button text in step with the current page. The button steps forward and,
 * from the last page, opens ChooseMethodLockActivity. On later launches it goes straight to the
 * unlock screen matching the stored lock method, or to the chooser if none matches, and finishes
 * itself. Before routing it runs the Utils checks and calls finish when root or a debugger is
 * reported.
 */
package com.dorlalin.prilock.activities;

import android.app.ActionBar;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.dorlalin.prilock.R;
import com.dorlalin.prilock.activities.locks.ChooseMethodLockActivity;
import com.dorlalin.prilock.activities.locks.passcode.UnlockPassCodeActivity;
import com.dorlalin.prilock.activities.locks.password.UnlockPasswordActivity;
import com.dorlalin.prilock.activities.locks.pattern.UnlockPatternActivity;
import com.dorlalin.prilock.utils.ProtectUtil;
import com.dorlalin.prilock.utils.TypeLock;
import com.dorlalin.prilock.utils.Utils;

import unnamed.ActivityAction;
import unnamed.AppSettings;
import unnamed.InsetsPaddingListener;
import unnamed.StartPageChangeCallback;
import unnamed.StartPagerAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class StartActivity extends AppCompatActivity implements View.OnClickListener {
    public static final int COMPANION;

    static {
        COMPANION = 0;
    }

    /**
     * Created in onCreate, and holds the first-launch flag and the lock method that choose the
     * route.
     */
    public AppSettings settings;
    public Button btnNext;
    /**
     * The pager gets an adapter only on the first launch; on later launches it stays without one.
     */
    public ViewPager2 viewPager;
    public ImageView imgIndicator1;
    public ImageView imgIndicator2;
    public ImageView imgIndicator3;

    // Highlights the indicator of the current page; the last page shows "get started"
    public final void updateIndicators() {
        ViewPager2 viewPager = this.viewPager;
        if (viewPager == null) {
            // Each of these field checks throws if onCreate has not yet assigned the view.
            Intrinsics.throwUninitializedPropertyAccessException("viewPager");
            throw null;
        }
        // Pages are indexed 0 to 2; any index other than 1 or 2, including 0, takes the default
        // branch and selects the first dot.
        switch (viewPager.getCurrentItem()) {
            case 1:
                ImageView imageView = this.imgIndicator1;
                if (imageView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imgIndicator1");
                    throw null;
                }
                imageView.setSelected(false);
                ImageView imageView2 = this.imgIndicator2;
                if (imageView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imgIndicator2");
                    throw null;
                }
                imageView2.setSelected(true);
                ImageView imageView3 = this.imgIndicator3;
                if (imageView3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imgIndicator3");
                    throw null;
                }
                imageView3.setSelected(false);
                TextView textView = this.btnNext;
                if (textView != null) {
                    textView.setText(getString(R.string.next));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("btnNext");
                    throw null;
                }
            case 2:
                ImageView imageView4 = this.imgIndicator1;
                if (imageView4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imgIndicator1");
                    throw null;
                }
                imageView4.setSelected(false);
                ImageView imageView5 = this.imgIndicator2;
                if (imageView5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imgIndicator2");
                    throw null;
                }
                imageView5.setSelected(false);
                ImageView imageView6 = this.imgIndicator3;
                if (imageView6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imgIndicator3");
                    throw null;
                }
                imageView6.setSelected(true);
                TextView textView2 = this.btnNext;
                if (textView2 != null) {
                    // The last page relabels the button, matching onClick, which treats a click on
                    // page 2 as the end of the intro.
                    textView2.setText(getString(R.string.get_started));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("btnNext");
                    throw null;
                }
            default:
                ImageView imageView7 = this.imgIndicator1;
                if (imageView7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imgIndicator1");
                    throw null;
                }
                imageView7.setSelected(true);
                ImageView imageView8 = this.imgIndicator2;
                if (imageView8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imgIndicator2");
                    throw null;
                }
                imageView8.setSelected(false);
                ImageView imageView9 = this.imgIndicator3;
                if (imageView9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imgIndicator3");
                    throw null;
                }
                imageView9.setSelected(false);
                TextView textView3 = this.btnNext;
                if (textView3 != null) {
                    textView3.setText(getString(R.string.next));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("btnNext");
                    throw null;
                }
        }
    }

    @Override
    public void onClick(View view) {
        Button button = this.btnNext;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnNext");
            throw null;
        }
        // Clicks on any view other than the next button are ignored.
        if (Intrinsics.areEqual(view, button)) {
            ViewPager2 viewPager = this.viewPager;
            if (viewPager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewPager");
                throw null;
            }
            // A click does nothing while the pager has no child views.
            if (viewPager.getChildCount() > 0) {
                ViewPager2 viewPager2 = this.viewPager;
                if (viewPager2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewPager");
                    throw null;
                }
                int currentItem = viewPager2.getCurrentItem();
                // Pages 0 and 1 advance by one, so a click on page 1 moves to page 2, where the
                // label becomes get started; a click on page 2 opens the chooser and finishes this
                // activity, so the intro is not left on the back stack.
                if (currentItem < 2) {
                    ViewPager2 viewPager3 = this.viewPager;
                    if (viewPager3 != null) {
                        viewPager3.setCurrentItem(viewPager3.getCurrentItem() + 1);
                        // setCurrentItem has already moved the current item, so updateIndicators
                        // reads the new page.
                        updateIndicators();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewPager");
                        throw null;
                    }
                } else {
                    startActivity(new Intent(this, ChooseMethodLockActivity.class));
                    finish();
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Window features must be requested before setContentView, or the window throws.
        getWindow().requestFeature(8);
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_start);

        this.settings = new AppSettings(this);

        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new InsetsPaddingListener(20));

        Utils utils = Utils.INSTANCE;
        utils.isAppTampered(this);
        if (utils.isDeviceRooted()) {
            finish();
        }
        if (utils.isBeingDebugged()) {
            finish();
        }

        this.viewPager = (ViewPager2) findViewById(R.id.vp_start);
        this.btnNext = (Button) findViewById(R.id.btn_next);
        this.imgIndicator1 = (ImageView) findViewById(R.id.img_indicator_1);
        this.imgIndicator2 = (ImageView) findViewById(R.id.img_indicator_2);
        this.imgIndicator3 = (ImageView) findViewById(R.id.img_indicator_3);

        Button button = this.btnNext;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnNext");
            throw null;
        }
        button.setOnClickListener(this);

        AppSettings appSettings = this.settings;
        if (appSettings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("settings");
            throw null;
        }
        // On the first launch show the intro pages, otherwise go to the unlock screen of the chosen lock method
        if (((SharedPreferences) appSettings.preferences).getBoolean((String) appSettings.firstLaunchKey, true)) {
            AppSettings appSettings2 = this.settings;
            if (appSettings2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("settings");
                throw null;
            }
            SharedPreferences.Editor editor = (SharedPreferences.Editor) appSettings2.editor;
            // The flag is cleared before the intro is shown, so the intro appears at most once
            // even if the user leaves midway; clearing it also lets the application's onStart
            // relock protected screens.
            editor.putBoolean((String) appSettings2.firstLaunchKey, false);
            editor.commit();

            StartPagerAdapter pagerAdapter = new StartPagerAdapter();
            pagerAdapter.callback = new ActivityAction(6, this);
            ViewPager2 viewPager = this.viewPager;
            if (viewPager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewPager");
                throw null;
            }
            viewPager.setAdapter(pagerAdapter);

            ViewPager2 viewPager2 = this.viewPager;
            if (viewPager2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewPager");
                throw null;
            }
            // The pager starts on page 0 and the dots are synced directly, so the first state does
            // not depend on a page-change callback firing.
            viewPager2.setCurrentItem(0);

            updateIndicators();

            ViewPager2 viewPager3 = this.viewPager;
            if (viewPager3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewPager");
                throw null;
            }
            viewPager3.registerOnPageChangeCallback(new StartPageChangeCallback(this));
        } else {
            AppSettings appSettings3 = this.settings;
            if (appSettings3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("settings");
                throw null;
            }
            // A missing key gives -1; every value except the three TypeLock constants leads to the
            // lock-method chooser.
            int lockType = ((SharedPreferences) appSettings3.preferences).getInt((String) appSettings3.lockMethodKey, -1);
            if (lockType != TypeLock.TYPE_PASSCODE) {
                if (lockType != TypeLock.TYPE_PATTERN) {
                    if (lockType != TypeLock.TYPE_PASSWORD) {
                        // Each branch finishes this activity so it does not stay on the back stack
                        // under the next screen.
                        startActivity(new Intent(this, ChooseMethodLockActivity.class));
                        finish();
                    } else {
                        startActivity(new Intent(this, UnlockPasswordActivity.class));
                        finish();
                    }
                } else {
                    startActivity(new Intent(this, UnlockPatternActivity.class));
                    finish();
                }
            } else {
                startActivity(new Intent(this, UnlockPassCodeActivity.class));
                finish();
            }
        }

        ProtectUtil protectUtil = ProtectUtil.INSTANCE;
        // This runs on both the first-launch and the later-launch path, after routing has issued
        // its intent.
        protectUtil.formatKey(protectUtil.generateKey());

    }
}
