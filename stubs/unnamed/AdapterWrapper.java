// Stand-in for the Google Mobile Ads SDK's wrapper of a mediation adapter.
package unnamed;

public abstract class AdapterWrapper {
    public Adapter adapter;

    public abstract void verify() throws AdapterException;

    /** Stand-in for com.google.android.gms.ads.mediation.Adapter's version getters. */
    public interface Adapter {
        VersionInfo getVersionInfo();

        VersionInfo getSdkVersionInfo();
    }
}
