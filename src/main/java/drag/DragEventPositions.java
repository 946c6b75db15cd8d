/*
 * Packs a drag event's x and y float bits into one long, with x in the high half and y in the low
 * half.
 */
package drag;

import android.view.DragEvent;

public abstract class DragEventPositions {

    public static final long packPosition(DragEventWrapper wrapper) {
        DragEvent event = wrapper.event;
        float x = event.getX();
        float y = event.getY();

        long packed = ((long) Float.floatToRawIntBits(x)) << 32;
        // The mask stops the sign of y's bits from spreading into x's half.
        return packed | (((long) Float.floatToRawIntBits(y)) & 0xFFFFFFFFL);
    }
}
