// Stand-in for Material's animation-fraction properties; kind 7 is LinearProgressAnimator's.
package unnamed;

import android.util.Property;

public final class IndexedProperty extends Property<Object, Float> {
    /**
     * Ignores kind: every instance reads LinearProgressAnimator's fraction.
     */
    public IndexedProperty(String name, int kind, Class<Float> type) {
        super(type, name);
    }

    @Override
    public Float get(Object animator) {
        return ((LinearProgressAnimator) animator).fraction;
    }

    @Override
    public void set(Object animator, Float fraction) {
        ((LinearProgressAnimator) animator).fraction = fraction;
    }
}
