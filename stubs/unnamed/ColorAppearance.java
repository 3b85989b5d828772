// Stand-in for androidx.core's CamColor (package-private in the library), computed with the CAM16
// model that Material's color utilities make public.
package unnamed;

import com.google.android.material.color.utilities.Cam16;
import com.google.android.material.color.utilities.ViewingConditions;

public final class ColorAppearance {
    public final float hue;
    public final float chroma;
    public final float lightness;
    public final float jStar;
    public final float aStar;
    public final float bStar;
    private final Cam16 cam;

    private ColorAppearance(Cam16 cam) {
        this.cam = cam;
        this.hue = (float) cam.getHue();
        this.chroma = (float) cam.getChroma();
        this.lightness = (float) cam.getJ();
        this.jStar = (float) cam.getJstar();
        this.aStar = (float) cam.getAstar();
        this.bStar = (float) cam.getBstar();
    }

    public static ColorAppearance fromColor(int color) {
        return new ColorAppearance(Cam16.fromInt(color));
    }

    /** From lightness J, chroma and hue, through the CAM16-UCS coordinates of the same color. */
    public static ColorAppearance fromJch(float j, float chroma, float hue) {
        double mStar = Math.log1p(0.0228 * chroma * ViewingConditions.DEFAULT.getFlRoot()) / 0.0228;
        double hueRadians = Math.toRadians(hue);
        return new ColorAppearance(Cam16.fromUcs(1.7 * j / (1.0 + 0.007 * j), mStar * Math.cos(hueRadians),
                mStar * Math.sin(hueRadians)));
    }

    /** The sRGB color; the default viewing conditions are the only ones there are here. */
    public int toColor(ViewConditions conditions) {
        return cam.toInt();
    }
}
