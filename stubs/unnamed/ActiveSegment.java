// Stand-in for Material's DrawingDelegate.ActiveIndicator: the color a segment is drawn in.
package unnamed;

public final class ActiveSegment {
    public int color;
}
