/*
 * Reads and writes one boolean flag in shared preferences through a single editor created with the
 * object, and exposes the name of the first-open key.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The ads state in the preferences file "password_manaager": the time of the first launch (written
 * once by PasswordManagerApplication) and whether the ads set-up has run after the consent step.
 * Once it has, the screens skip consent gathering and start ads at once.
 */
public final class AdSetting {
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;
    public final String firstOpenTimeKey = "TAG_FIRST_OPEN_TIME";
    private final String mobileAdsInitializedKey = "TAG_MOBILE_ADS_INITIALIZED";

    public AdSetting(Context context) {
        this.preferences = context.getSharedPreferences("password_manaager", Context.MODE_PRIVATE);
        // There is one editor per instance, and every write goes through it.
        this.editor = preferences.edit();
    }

    public boolean isMobileAdsInitialized() {
        // Defaults to false until the first set-up, so the screens go through consent gathering.
        return preferences.getBoolean(mobileAdsInitializedKey, false);
    }

    public void setMobileAdsInitialized(boolean initialized) {
        editor.putBoolean(mobileAdsInitializedKey, initialized);
        // commit() writes to disk before it returns, so a screen opened right afterwards sees the
        // flag.
        editor.commit();
    }

    // An interstitial may be shown once ads are set up after consent
    public boolean canShowAds() {
        return isMobileAdsInitialized();
    }
}
