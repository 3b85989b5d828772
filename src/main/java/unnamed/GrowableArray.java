package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * Provides atomic access to an array that grows when an index past its end is set.
 */
public final class GrowableArray {

    private volatile AtomicReferenceArray<Object> array;

    /**
     * Construct an instance with the given initial size.
     */
    public GrowableArray(int size) {
        array = new AtomicReferenceArray<Object>(size);
    }

    /**
     * Returns the current length of the array.
     */
    public int size() {
        return array.length();
    }

    /**
     * Returns the element at the given index, or null if the index is past the end of the array.
     */
    public Object get(int index) {
        // Capture the array in case it is replaced.
        AtomicReferenceArray<Object> array = this.array;
        // Bounds check within the captured version
        return index < array.length() ? array.get(index) : null;
    }

    /**
     * Stores an element at the given position, growing the array if the index is past its end.
     */
    public void set(int index, ArrayItem info) {
        // Capture the array in case it is replaced.
        AtomicReferenceArray<Object> array = this.array;
        int length = array.length();
        if (index < length) {
            array.set(index, info);
        } else {
            // Grow the array and copy the previous content into it before storing the value.
            // The new array is only published once it is filled.
            int minSize = index + 1;
            int growBy = length * 2;
            AtomicReferenceArray<Object> newArray = new AtomicReferenceArray<Object>(
                minSize < growBy ? growBy : minSize);
            for (int i = 0; i < length; i++) {
                newArray.set(i, array.get(i));
            }
            newArray.set(index, info);

            // Publish it.
            this.array = newArray;
        }
    }
}
