/*
 * Checks that PathFinder.joinPaths picks a suffix path that shares no cell with the prefix.
 */
package com.dorvara.app.core.dictionary;

import static org.junit.Assert.assertEquals;

import com.dorvara.app.core.geometry.Point;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;

/** The path the phone's hints follow: a prefix path and a suffix path joined into one word. */
public class PathFinderTest {

    @Test
    public void aJoinedPathNeverUsesACellTwice() {
        LinkedHashSet<Point> prefix = new LinkedHashSet<>(Arrays.asList(new Point(1, 1), new Point(1, 0)));
        // The crossing path reuses the prefix's cell (1, 0), while the apart path shares no cell
        // with it.
        LinkedHashSet<Point> crossing = new LinkedHashSet<>(Arrays.asList(new Point(1, 0), new Point(2, 0)));
        LinkedHashSet<Point> apart = new LinkedHashSet<>(Arrays.asList(new Point(1, 2), new Point(2, 2)));
        for (int i = 0; i < 40; i++) {
            List<Point> path = PathFinder.joinPaths(Arrays.asList(prefix), Arrays.asList(crossing, apart));
            // Four distinct cells prove that apart was chosen, since the prefix with crossing
            // covers only three cells. The loop repeats the call so that any run picking crossing
            // fails.
            assertEquals(path.toString(), 4, new HashSet<>(path).size());
        }
    }
}
