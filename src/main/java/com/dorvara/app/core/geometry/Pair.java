/*
 * Immutable holder of two untyped values, set once by the constructor.
 */
package com.dorvara.app.core.geometry;

public final class Pair {
    public final Object first, second;

    public Pair(Object _first, Object _second) {
        first = _first;
        second = _second;
    }
}
