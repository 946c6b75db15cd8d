/*
 * Reports whether a packed point, laid out x-high and y-low as floats, lies inside a node's
 * bounds. The top-left comes from Q(0L) on the object reached through j1.m_2.f(node). The size
 * comes from node.h0. The result is false unless both c0_3 flags are set.
 */
package drag;

import j1.y_2;

public abstract class DragHitTests {

    public static final boolean containsPoint(N0.i_2 node, long packedPosition) {
        boolean contains = false;
        if (node.a_4.c0_3) {
            y_2 lookaheadPassDelegate = j1.m_2.f(node).t0.b;
            if (lookaheadPassDelegate.A0.c0_3) {
                long topLeftOffset = lookaheadPassDelegate.Q(0L);
                float left = Float.intBitsToFloat((int) (topLeftOffset >> 32));
                float top = Float.intBitsToFloat((int) (topLeftOffset & 0xFFFFFFFFL));
                // h0 packs an integer width high and an integer height low, unlike the
                // float-packed offsets. Example: left 10 with width 50 gives right 60, and x = 60
                // still counts as inside.
                float right = left + (int) (node.h0 >> 32);
                float bottom = top + (int) (node.h0 & 0xFFFFFFFFL);
                float x = Float.intBitsToFloat((int) (packedPosition >> 32));
                float y = Float.intBitsToFloat((int) (packedPosition & 0xFFFFFFFFL));
                if (x >= left && x <= right && y >= top && y <= bottom) {
                    contains = true;
                }
            }
        }
        return contains;
    }
}
