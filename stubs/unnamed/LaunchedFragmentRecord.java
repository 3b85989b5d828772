// Stand-in for androidx.fragment's FragmentManager.LaunchedFragmentInfo (package-private).
package unnamed;

public final class LaunchedFragmentRecord {
    public String who;
    public int requestCode;
}
