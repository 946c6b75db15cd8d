/*
 * Pointer callback that classifies a touch position. It first finds which crop edge, if any, lies
 * within reach and stores that index in hitState, then stores in selectedPoint the last circle
 * within reach. Positions are packed longs: the high 32 bits are compared with the left and right
 * bounds and the low 32 bits with the top and bottom bounds, each read back with
 * Float.intBitsToFloat. Edge reach is slop times touchRadius and circle reach is hitRadius times
 * touchRadius, so touchRadius scales both. The PointerInputScope given to the constructor is not
 * kept.
 */
package app.icons;

import androidx.compose.ui.input.pointer.PointerInputScope;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import y0.p0_2;
import y0.q0_2;
import y0.s0_2;
import y0.v1_2;
import y0.w1_2;

public final class HitRegionCalculator implements Function1
        {
    public final List points;
    public final float touchRadius;
    public final float hitRadius;
    public final float edgeMargin;
    public final float slop;
    public final p0_2 leftBound;
    public final p0_2 rightBound;
    public final p0_2 topBound;
    public final p0_2 bottomBound;
    public final q0_2 hitState;
    public final s0_2 selectedPoint;

    /**
     * Parameters map to differently named fields: marginEnd becomes touchRadius, offsetStart
     * hitRadius, offsetEnd edgeMargin, ignored slop, offsetEnd2 hitState and baselineOffset
     * selectedPoint.
     */
    public HitRegionCalculator(PointerInputScope fontSize, List marginStart, float marginEnd,
                               float offsetStart, float offsetEnd, float ignored,
                               p0_2 start, p0_2 end, p0_2 top, p0_2 bottom, q0_2 offsetEnd2, s0_2 baselineOffset)
     {
        this.points = marginStart;
        this.touchRadius = marginEnd;
        this.hitRadius = offsetStart;
        this.edgeMargin = offsetEnd;
        this.slop = ignored;
        this.leftBound = start;
        this.rightBound = end;
        this.topBound = top;
        this.bottomBound = bottom;
        this.hitState = offsetEnd2;
        this.selectedPoint = baselineOffset;
    }

    @Override
    public final Object invoke(Object p1) {
        return invoke((Q0.e_2) p1);
    }

    public final Unit invoke(Q0.e_2 point) {
        Q0.e_2 injected = point;
        Q0.e_2 packedInfo = injected;
        long packed = packedInfo.a;
        long injectedPacked = point.a;
        float marginEndF = edgeMargin;
        float conv3 = Float.intBitsToFloat((int) (packed >> 32));

        // The left and right edge lines are their bound minus edgeMargin, while the top and bottom
        // lines below are their bound plus edgeMargin.
        float baseline = ((v1_2) leftBound).i() - marginEndF;
        long fontScaleInt = point.a;
        float conv40 = Math.abs(conv3 - baseline);
        float thresholded = slop * touchRadius;

        // Edge index under the pointer, or -1 when none is within reach.
        int current = 0;
        // Edges are tested in the order left (0), right (1), top (2), bottom (3), and the first
        // match wins, because current is set before each test. Example with slop 2 and touchRadius
        // 10: reach is 20, so an x of 105 against a left line at 90 (distance 15) gives 0 even if
        // the right edge is also within 20.
        boolean left = conv40 < thresholded;
        if (!left) {
            float margin2F = edgeMargin;
            float conv7 = Float.intBitsToFloat((int) (fontScaleInt >> 32));
            float baseline2 = ((v1_2) rightBound).i() - margin2F;
            float conv9 = Math.abs(conv7 - baseline2);
            float thresholded2 = slop * touchRadius;
            current = 1;
            boolean right = conv9 < thresholded2;
            if (!right) {
                float marginFTop = edgeMargin;
                long packedTop = injectedPacked;
                float conv14 = Float.intBitsToFloat((int) (packedTop & 0xFFFFFFFFL));
                float topBaseline = ((v1_2) topBound).i() + marginFTop;
                float absTop = Math.abs(conv14 - topBaseline);
                float thresholdTop = slop * touchRadius;
                current = 2;
                boolean top = absTop < thresholdTop;
                if (!top) {
                    float marginBottom = edgeMargin;
                    long packedBottom = injectedPacked;
                    float conv17 = Float.intBitsToFloat((int) (packedBottom & 0xFFFFFFFFL));
                    float bottomBaseline = ((v1_2) bottomBound).i() + marginBottom;
                    float absBottom = Math.abs(conv17 - bottomBaseline);
                    float thresholdBottom = slop * touchRadius;
                    current = 3;
                    boolean bottom = absBottom < thresholdBottom;
                    if (!bottom) {
                        // No edge matched, so -1 is stored.
                        current = -1;
                    }
                }
            }
        }

        ((w1_2) hitState).j(current);

        // Clears the previous selection first, so a touch that reaches no circle leaves
        // selectedPoint null.
        selectedPoint.setValue(null);

        // Selects the last circle within reach of the pointer.
        List<Circle> loop = points;
        // The loop does not stop at the first hit: each later circle in range overwrites the
        // earlier one. With circles at distances 5 and 8 and a threshold of 10, the one later in
        // list order wins.
        for (Circle c : loop) {
            long cPacked = c.center;
            long pointPacked = injectedPacked;

            float conv7 = Float.intBitsToFloat((int) (pointPacked >> 32));
            float conv8 = Float.intBitsToFloat((int) (cPacked >> 32));
            float diffX = conv7 - conv8;
            double powX = Math.pow(diffX, 2);
            float pF = (float) powX;

            float conv12 = Float.intBitsToFloat((int) (pointPacked & 0xFFFFFFFFL));
            float conv13 = Float.intBitsToFloat((int) (cPacked & 0xFFFFFFFFL));
            float diffY = conv12 - conv13;
            double powYDouble = Math.pow(diffY, 2);
            float pY = (float) powYDouble;

            // Distance is computed with Math.pow in double and narrowed to float. For example,
            // offsets 3 and 4 give sqrt(9 + 16) = 5.
            float sum = (float) (pF + pY);
            float dist = (float) Math.sqrt(sum);
            // The comparison is strict, so a circle exactly hitRadius times touchRadius away is
            // not selected.
            float threshold = hitRadius * touchRadius;
            boolean inRange = dist < threshold;
            if (inRange) {
                selectedPoint.setValue(c);
            }
        }

        return Unit.INSTANCE;
    }
}
