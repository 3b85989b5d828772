// Stand-in for Material's BaseProgressIndicatorSpec: the indicator colors.
package unnamed;

public final class ProgressSpec {
    public int[] indicatorColors;
}
