// Stand-in for androidx.core's ViewingConditions (package-private in the library): only the
// default conditions (sRGB, D65, average surround) are used.
package unnamed;

public final class ViewConditions {
    /**
     * Holds no values, unlike androidx.core's computed defaults.
     */
    public static final ViewConditions DEFAULT = new ViewConditions();

    private ViewConditions() {
    }
}
