/*
 * Immutable integer coordinate pair with value equality, used in hash-based sets.
 */
package com.dorvara.app.core.geometry;

public final class Point {
    public final int x, y;

    public Point(int _x, int _y) {
        x = _x;
        y = _y;
    }

    public final boolean equals(Object obj) {
        Point that;
        if (obj != this)
            if (!(obj instanceof Point)
                    || (that = (Point) obj).x != x
                    || that.y != y)
                return false;

        return true;
    }

    public final int hashCode() {
        // Equal points always produce equal hashes, since only x and y enter the sum.
        return (x + 0x20f) * 0x1f + y;
    }

    public final String toString() {
        return "[" + x + ", " + y + "]";
    }
}
