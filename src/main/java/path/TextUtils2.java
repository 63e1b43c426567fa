/*
 * Static helpers for starting a PathMaker at a point, joining two strings, adding a closed
 * two-segment figure to a path, and appending two Pairs to a list.
 */
package path;

import shapes.PathMaker;

import java.util.ArrayList;

import kotlin.Pair;

public abstract class TextUtils2 {

    public static PathMaker pathStartingAt(float x, float y) {
        PathMaker pathMaker = new PathMaker(0);
        pathMaker.moveTo(x, y);
        return pathMaker;
    }

    public static String concat(String str, String str2) {
        return new StringBuilder(str).append(str2).toString();
    }

    /**
     * Draws a line to the absolute point (x1, y1), then a line offset by (x2, y2), then closes the
     * figure. For example, starting from (0,0) with (10,0) and then (0,5), the segments end at
     * (10,0) and (10,5) before closing back to the start.
     */
    public static void addCurve(PathMaker pathMaker, float x1, float y1, float x2, float y2) {
        pathMaker.lineTo(x1, y1);
        pathMaker.relativeLineTo(x2, y2);
        pathMaker.close();
    }

    public static void addPairs(String str, String str2, ArrayList arrayList, String str3, String str4) {
        arrayList.add(new Pair(str, str2));
        arrayList.add(new Pair(str3, str4));
    }
}
