/*
 * Holds an app's package name, version code and name, deep link, and installer and initiator
 * package names, and writes them into the two bundles of a BundleHolder. writeFirst puts every
 * field into the first bundle. writeSecond puts only the package name and deep link into the
 * second bundle.
 */
package unnamed;

import android.os.Bundle;

public final class AppInfoParams implements ParamsContributor {
    public final String packageName;
    public final Integer versionCode;
    public final String versionName;
    public final String deepLink;
    public final String installerPackageName;
    public final String initiatorPackageName;

    public AppInfoParams(String packageName, Integer versionCode, String versionName, String deepLink,
            String installerPackageName, String initiatorPackageName) {
        this.packageName = packageName;
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.deepLink = deepLink;
        this.installerPackageName = installerPackageName;
        this.initiatorPackageName = initiatorPackageName;
    }

    @Override
    public final void writeSecond(Object holder) {
        // The holder must be a BundleHolder, or the cast throws ClassCastException.
        Bundle bundle = ((BundleHolder) holder).second;
        CoreUtils.putString("pn", packageName, bundle);
        CoreUtils.putString("dl", deepLink, bundle);
    }

    @Override
    public final void writeFirst(Object holder) {
        Bundle bundle = ((BundleHolder) holder).first;
        CoreUtils.putString("pn", this.packageName, bundle);
        Integer vc = this.versionCode;
        // versionCode is boxed. When it is null no "vc" key is written at all, so a missing code
        // is not stored as 0.
        if (vc != null) {
            bundle.putInt("vc", vc);
        }
        CoreUtils.putString("vnm", versionName, bundle);
        CoreUtils.putString("dl", deepLink, bundle);
        CoreUtils.putString("ins_pn", installerPackageName, bundle);
        CoreUtils.putString("ini_pn", initiatorPackageName, bundle);
    }
}
