/*
 * Builds a ColorStateList from an XML selector resource. createFromXml skips to the first start
 * tag and hands the parser to createFromXmlInner. That method walks the item children and reads
 * each item's color, alpha modifier and optional L* target from a TypedArray. It turns the item's
 * other attributes into a state spec and appends color and spec to two parallel arrays that grow
 * together. A color that points at a non-color resource is read by recursing into createFromXml
 * and taking that list's default color. A valid L* target starts a search over chroma and
 * lightness through ColorAppearance and ColorMath, and the scaled alpha is then put back on the
 * result.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.TypedValue;
import android.util.Xml;

import androidx.core.math.MathUtils;

import com.dorlalin.prilock.R;

import java.io.IOException;
import java.lang.reflect.Array;

import org.xmlpull.v1.XmlPullParserException;

public abstract class ColorStateListParser {
    /**
     * One TypedValue per thread, reused by every resources.getValue lookup on that thread instead
     * of allocating one per item. Nested parses on the same thread share it.
     */
    public static final ThreadLocal typedValueCache = new ThreadLocal();

    /**
     * Event codes are the XmlPullParser constants: 2 is START_TAG and 1 is END_DOCUMENT. Anything
     * before the root element is skipped, and a document that ends with no element at all throws
     * "No start tag found".
     */
    public static ColorStateList createFromXml(Resources resources, XmlResourceParser xmlResourceParser, Resources.Theme theme)
            throws IOException, XmlPullParserException {
        int type;
        AttributeSet attrs = Xml.asAttributeSet(xmlResourceParser);
        do {
            type = xmlResourceParser.next();
            if (type == 2) {
                break;
            }
        } while (type != 1);
        if (type == 2) {
            return createFromXmlInner(resources, xmlResourceParser, attrs, theme);
        }
        throw new XmlPullParserException("No start tag found");
    }

    /**
     * Expects the parser to sit on the root start tag, as createFromXml leaves it. A root other
     * than selector fails at once, with the parser position in the message.
     */
    public static ColorStateList createFromXmlInner(Resources resources, XmlResourceParser parser, AttributeSet attrs,
            Resources.Theme theme) throws IOException, XmlPullParserException {
        String name = parser.getName();
        if (!name.equals("selector")) {
            throw new XmlPullParserException(parser.getPositionDescription() + ": invalid color state list tag " + name);
        }
        // Items sit one level below the root. The loop stops at END_DOCUMENT or at the first
        // END_TAG shallower than item depth, which is the selector's own closing tag. Start tags
        // deeper than item depth are passed over.
        int depth = parser.getDepth() + 1;
        // Both arrays start with room for 20 items and are only filled up to count. The unused
        // tail is cut off before the ColorStateList is built.
        int[][] stateSpecs = new int[20][];
        int[] colors = new int[20];
        int count = 0;
        while (true) {
            int next = parser.next();
            if (next == 1) {
                break;
            }
            int depth2 = parser.getDepth();
            if (depth2 < depth && next == 3) {
                break;
            }
            if (next == 2 && depth2 <= depth && parser.getName().equals("item")) {
                int[] itemAttrs = R.styleable.ColorStateListItem;
                // With a theme, theme attribute references inside the item resolve against it.
                // Without one, the attributes are read from the resources alone.
                TypedArray obtainAttributes = theme == null ? resources.obtainAttributes(attrs, itemAttrs) : theme.obtainStyledAttributes(attrs, itemAttrs, 0, 0);
                // Index 0 of the typed array holds the item's color. A result of -1 means it is
                // not a resource reference, so the plain color value is read instead.
                int resourceId = obtainAttributes.getResourceId(0, -1);
                int color;
                if (resourceId != -1) {
                    ThreadLocal threadLocal = typedValueCache;
                    TypedValue typedValue = (TypedValue) threadLocal.get();
                    if (typedValue == null) {
                        typedValue = new TypedValue();
                        threadLocal.set(typedValue);
                    }
                    resources.getValue(resourceId, typedValue, true);
                    // The type is copied out before any recursion, because a nested parse on this
                    // thread reuses and overwrites the same cached TypedValue.
                    int valueType = typedValue.type;
                    // Types 28 to 31 are the TypedValue color-integer range. A reference that
                    // resolves to anything else is parsed as a nested color state list, and its
                    // default color is used. Any exception there falls back to reading index 0
                    // directly, with -65281 as the default.
                    if (valueType < 28 || valueType > 31) {
                        try {
                            color = createFromXml(resources, resources.getXml(resourceId), theme).getDefaultColor();
                        } catch (Exception unused) {
                            color = obtainAttributes.getColor(0, -65281);
                        }
                    } else {
                        color = obtainAttributes.getColor(0, -65281);
                    }
                } else {
                    color = obtainAttributes.getColor(0, -65281);
                }
                float alphaMod;
                // The alpha multiplier comes from index 1, else from index 3, else it is 1.0,
                // which leaves alpha untouched.
                if (obtainAttributes.hasValue(1)) {
                    alphaMod = obtainAttributes.getFloat(1, 1.0f);
                } else {
                    alphaMod = obtainAttributes.hasValue(3) ? obtainAttributes.getFloat(3, 1.0f) : 1.0f;
                }
                float lStar;
                // Index 2 is read only on API 31 and above, and only when it is set; otherwise
                // index 4 is used. The default of -1 lies outside 0..100, so it counts as no L*
                // request.
                if (Build.VERSION.SDK_INT >= 31 && obtainAttributes.hasValue(2)) {
                    lStar = obtainAttributes.getFloat(2, -1.0f);
                } else {
                    lStar = obtainAttributes.getFloat(4, -1.0f);
                }
                obtainAttributes.recycle();
                // Every raw attribute except two framework attribute ids, R.attr.alpha and
                // R.attr.lStar becomes a state entry. A true value adds the attribute's resource
                // id and a false value adds the negated id. For example, state_checked="false"
                // adds minus that id, so the item matches only when unchecked.
                int attributeCount = attrs.getAttributeCount();
                int[] stateSpec = new int[attributeCount];
                int stateCount = 0;
                for (int i6 = 0; i6 < attributeCount; i6++) {
                    int attributeNameResource = attrs.getAttributeNameResource(i6);
                    if (attributeNameResource != 16843173 && attributeNameResource != 16843551 && attributeNameResource != R.attr.alpha && attributeNameResource != R.attr.lStar) {
                        int i7 = stateCount + 1;
                        if (!attrs.getAttributeBooleanValue(i6, false)) {
                            attributeNameResource = -attributeNameResource;
                        }
                        stateSpec[stateCount] = attributeNameResource;
                        stateCount = i7;
                    }
                }
                // The spec array was sized for every attribute, and trimStateSet cuts it to the
                // stateCount entries actually written.
                int[] trimStateSet = StateSet.trimStateSet(stateSpec, stateCount);
                boolean hasLStar = lStar >= 0.0f && lStar <= 100.0f;
                if (alphaMod != 1.0f || hasLStar) {
                    // Alpha is taken from the color as read, before any L* change, then scaled and
                    // rounded. Alpha 255 with a modifier of 0.5 gives (int)(127.5 + 0.5) = 128.
                    // The clamp keeps modifiers above 1 or below 0 inside 0..255.
                    int alpha = MathUtils.clamp((int) (Color.alpha(color) * alphaMod + 0.5f), 0, 255);
                    // Breaking out of this labeled block skips the rest of the search and goes
                    // straight to putting the alpha back.
                    adjust: {
                        if (hasLStar) {
                            // Search chroma, then lightness, for the closest displayable color with the requested L*
                            ColorAppearance hct = ColorAppearance.fromColor(color);
                            ViewConditions conditions = ViewConditions.DEFAULT;
                            float high = hct.chroma;
                            // A nearly gray source (chroma below 1), or a target that rounds to 0
                            // or 100, has no hue to keep. The result is then simply the gray that
                            // ColorMath gives for that L*.
                            if (!(high < 1.0) && !(Math.round(lStar) <= 0.0) && !(Math.round(lStar) >= 100.0)) {
                                float rawHue = hct.hue;
                                float hue;
                                if (rawHue < 0.0f) {
                                    hue = 0.0f;
                                } else {
                                    hue = Math.min(360.0f, rawHue);
                                }
                                float low = 0.0f;
                                float mid = high;
                                ColorAppearance answer = null;
                                boolean firstLoop = true;
                                // The outer loop is a binary search over chroma between 0 and the
                                // source chroma, and it stops once the interval is under 0.4. The
                                // first pass tries the full source chroma and returns at once on a
                                // match. Later passes record the answer and raise low on a match,
                                // or lower high on a miss. The answer therefore ends as the
                                // highest chroma tried that reached the target.
                                while (Math.abs(low - high) >= 0.4f) {
                                    float bestDeltaL = 1000.0f;
                                    float lowJ = 0.0f;
                                    float highJ = 100.0f;
                                    float bestDeltaE = 1000.0f;
                                    ColorAppearance best = null;
                                    // The inner loop bisects lightness J over 0..100 until the
                                    // bounds are within 0.01. Each J, with the current chroma and
                                    // hue, becomes a displayable color, and the L* that color
                                    // actually lands on is measured.
                                    while (Math.abs(lowJ - highJ) > 0.01f) {
                                        float midJ = (highJ - lowJ) / 2.0f + lowJ;
                                        int clipped = ColorAppearance.fromJch(midJ, mid, hue).toColor(ViewConditions.DEFAULT);
                                        float red = ColorMath.linearize(Color.red(clipped));
                                        float green = ColorMath.linearize(Color.green(clipped));
                                        float blue = ColorMath.linearize(Color.blue(clipped));
                                        // Y is the dot product of the linearized channels with row
                                        // 1 of SRGB_TO_XYZ, divided by 100. The CIE L* formula
                                        // then turns it into L*, using its linear segment for very
                                        // dark values.
                                        float[] row = ColorMath.SRGB_TO_XYZ[1];
                                        float redPart = red * row[0];
                                        float greenPart = green * row[1] + redPart;
                                        float y = (blue * row[2] + greenPart) / 100.0f;
                                        float clippedLStar;
                                        if (y <= 0.008856452f) {
                                            clippedLStar = y * 903.2963f;
                                        } else {
                                            clippedLStar = (float) Math.cbrt(y) * 116.0f - 16.0f;
                                        }
                                        float abs = Math.abs(lStar - clippedLStar);
                                        // A candidate within 0.2 of the target L* is checked for
                                        // hue drift. Its appearance is compared with the same
                                        // lightness and chroma at the requested hue, and it is
                                        // kept only if 1.41 * d^0.63 is at most 1.0. A later
                                        // acceptable candidate replaces an earlier one.
                                        if (abs < 0.2f) {
                                            ColorAppearance a = ColorAppearance.fromColor(clipped);
                                            ColorAppearance b = ColorAppearance.fromJch(a.lightness, a.chroma, hue);
                                            float f15 = a.jStar - b.jStar;
                                            float f16 = a.aStar - b.aStar;
                                            float f17 = a.bStar - b.bStar;
                                            float deltaE = (float) (Math.pow(Math.sqrt(f17 * f17 + (f16 * f16 + f15 * f15)), 0.63) * 1.41);
                                            if (deltaE <= 1.0f) {
                                                bestDeltaE = deltaE;
                                                best = a;
                                                bestDeltaL = abs;
                                            }
                                        }
                                        // The loop exits early only when both deltas are exactly
                                        // zero; otherwise the bisection runs down to its width
                                        // limit.
                                        if (bestDeltaL == 0.0f && bestDeltaE == 0.0f) {
                                            break;
                                        }
                                        // A color that is too dark moves the lower bound up, and
                                        // one that is too light moves the upper bound down.
                                        if (clippedLStar < lStar) {
                                            lowJ = midJ;
                                        } else {
                                            highJ = midJ;
                                        }
                                    }
                                    if (firstLoop) {
                                        if (best != null) {
                                            color = best.toColor(conditions);
                                            break adjust;
                                        }
                                        mid = (high - low) / 2.0f + low;
                                        firstLoop = false;
                                    } else {
                                        if (best == null) {
                                            high = mid;
                                        } else {
                                            answer = best;
                                            low = mid;
                                        }
                                        mid = (high - low) / 2.0f + low;
                                    }
                                }
                                // No chroma reached the target without drifting, so the gray of
                                // that L* is used instead.
                                if (answer == null) {
                                    color = ColorMath.colorFromLStar(lStar);
                                } else {
                                    color = answer.toColor(conditions);
                                }
                            } else {
                                color = ColorMath.colorFromLStar(lStar);
                            }
                        }
                    }
                    // The alpha computed above replaces whatever alpha the adjusted color carries;
                    // only its RGB bits are kept.
                    color = (alpha << 24) | (16777215 & color);
                }
                // When full, the arrays grow to 8 if count is at most 4, otherwise to twice count.
                // Starting at 20, the 21st item grows them to 40. Colors and specs grow at the
                // same point, so index count lines up in both.
                int newCount = count + 1;
                int newSize = 8;
                if (newCount > colors.length) {
                    int[] grownColors = new int[count <= 4 ? 8 : count * 2];
                    System.arraycopy(colors, 0, grownColors, 0, count);
                    colors = grownColors;
                }
                colors[count] = color;
                if (newCount > stateSpecs.length) {
                    Class<?> cls = stateSpecs.getClass().getComponentType();
                    if (count > 4) {
                        newSize = count * 2;
                    }
                    int[][] grownSpecs = (int[][]) Array.newInstance(cls, newSize);
                    System.arraycopy(stateSpecs, 0, grownSpecs, 0, count);
                    stateSpecs = grownSpecs;
                }
                stateSpecs[count] = trimStateSet;
                count = newCount;
            }
        }
        // The arrays are cut to exactly count entries and keep item order. ColorStateList uses the
        // first spec that matches a state, so an earlier item wins over a later, broader one.
        int[] iArr6 = new int[count];
        int[][] iArr7 = new int[count][];
        System.arraycopy(colors, 0, iArr6, 0, count);
        System.arraycopy(stateSpecs, 0, iArr7, 0, count);
        return new ColorStateList(iArr7, iArr6);
    }
}
