// Stand-in for androidx.core's CamUtils (package-private in the library), computed with Material's
// public color utilities.
package unnamed;

import com.google.android.material.color.utilities.ColorUtils;

public final class ColorMath {
    /** Linear sRGB (0..100) to CIE XYZ, D65. */
    public static final float[][] SRGB_TO_XYZ = {
            {0.41233895f, 0.35762064f, 0.18051042f},
            {0.2126f, 0.7152f, 0.0722f},
            {0.01932141f, 0.11916382f, 0.95034478f},
    };

    private ColorMath() {
    }

    /** An 8-bit sRGB component as linear light, 0 to 100. */
    public static float linearize(int component) {
        return (float) ColorUtils.linearized(component);
    }

    /** The grey with that L*. */
    public static int colorFromLStar(float lStar) {
        return ColorUtils.argbFromLstar(lStar);
    }
}
