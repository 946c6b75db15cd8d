/*
 * Installs the crop gesture detector for a pointer input scope. invoke passes l_2.d a
 * HitRegionCalculator, a ResetStateAction and a CropGestureHandler. All three share the same
 * bounds, circle list and state holders, so hit-testing and the later handlers see one selection
 * and one edge index. Four static predicates compare the sum of a drag offset and a packed
 * position against the selected point and the bounds.
 */
package app.icons;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import app.subscription.ResetStateAction;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import y0.p0_2;
import y0.q0_2;
import y0.s0_2;
import y0.v1_2;

public final class PointerGestureHandler implements PointerInputEventHandler
        {
   public final List points;
   public final float touchRadius;
   public final float hitRadius;
   public final float borderPadding;
   public final float cornerSize;
   public final p0_2 leftBound;
   public final p0_2 rightBound;
   public final p0_2 topBound;
   public final p0_2 bottomBound;
   public final q0_2 hitState;
   public final s0_2 selectedPoint;
   public final s0_2 dragState;

   /**
    * Parameters map to differently named fields: marginEnd is stored as touchRadius, offsetStart
    * as hitRadius, offsetEnd as borderPadding, ignored as cornerSize and dragOffset as dragState.
    */
   public PointerGestureHandler(List marginStart, float marginEnd, float
            offsetStart, float offsetEnd, float ignored, p0_2 start,
                                 p0_2 end, p0_2 top, p0_2 bottom,
                                 q0_2 offsetEnd2, s0_2 baselineOffset, s0_2 dragOffset) {
      this.points = marginStart;
      this.touchRadius = marginEnd;
      this.hitRadius = offsetStart;
      this.borderPadding = offsetEnd;
      this.cornerSize = ignored;
      this.leftBound = start;
      this.rightBound = end;
      this.topBound = top;
      this.bottomBound = bottom;
      this.hitState = offsetEnd2;
      this.selectedPoint = baselineOffset;
      this.dragState = dragOffset;
   }

   /**
    * Returns true when the offset plus the low 32 bits of position is below the low 32 bits of the
    * selected point and also more than 50 past rightBound. Example: offset 10, position 60,
    * selected 100 and rightBound 0 give 70 < 100 and 70 > 50, so true. selectedPoint must hold a
    * Q0.e_2, because a null value would throw when its field is read.
    */
   public static final boolean isNearLeftEdge(Q0.e_2 position, p0_2 dragOffsetX, s0_2 selectedPoint, p0_2 rightBound) {
      float dragX = ((v1_2) dragOffsetX).i();
      long loc = position.a;

      float locX = Float.intBitsToFloat((int)(loc));
      if (dragX + locX < Float.intBitsToFloat((int)(((Q0.e_2) selectedPoint.getValue()).a))) {
         dragX = ((v1_2) dragOffsetX).i();
         loc = position.a;

         locX = Float.intBitsToFloat((int)(loc));
         return dragX + locX > ((v1_2) rightBound).i() + (float)50;
      } else {
         return false;
      }
   }

   /**
    * Uses the high 32 bits of position and returns true when offset plus that value is positive
    * and also below bottomBound minus 100. Example: offset 0, value 50 and bottomBound 200 give 50
    * > 0 and 50 < 100, so true.
    */
   public static final boolean isAboveBounds(Q0.e_2 position, p0_2 dragOffsetY, p0_2 bottomBound) {
      float dragY = ((v1_2) dragOffsetY).i();
      long loc = position.a;

      float locY = Float.intBitsToFloat((int)(loc >> 32));
      if (dragY + locY > 0.0F) {
         dragY = ((v1_2) dragOffsetY).i();
         loc = position.a;

         locY = Float.intBitsToFloat((int)(loc >> 32));
         return dragY + locY < ((v1_2) bottomBound).i() - (float)100;
      } else {
         return false;
      }
   }

   /**
    * Same shape as isNearLeftEdge, but reads the high 32 bits of both position and the selected
    * point and requires more than 100 past rightBound instead of 50.
    */
   public static final boolean isNearRightEdge(Q0.e_2 position, p0_2 dragOffsetX, s0_2 selectedPoint, p0_2 rightBound) {
      float dragX = ((v1_2) dragOffsetX).i();
      long loc = position.a;

      float locX = Float.intBitsToFloat((int)(loc >> 32));
      if (dragX + locX < Float.intBitsToFloat((int)(((Q0.e_2) selectedPoint.getValue()).a >> 32))) {
         dragX = ((v1_2) dragOffsetX).i();
         loc = position.a;

         locX = Float.intBitsToFloat((int)(loc >> 32));
         return dragX + locX > ((v1_2) rightBound).i() + (float)100;
      } else {
         return false;
      }
   }

   /**
    * Same shape as isAboveBounds, but reads the low 32 bits and uses a margin of 50. A sum of
    * exactly zero fails the first test because the comparison is strict.
    */
   public static final boolean isBelowBounds(Q0.e_2 position, p0_2 dragOffsetY, p0_2 bottomBound) {
      float dragY = ((v1_2) dragOffsetY).i();
      long loc = position.a;

      float locY = Float.intBitsToFloat((int)(loc));
      if (dragY + locY > 0.0F) {
         dragY = ((v1_2) dragOffsetY).i();
         loc = position.a;

         locY = Float.intBitsToFloat((int)(loc));
         return dragY + locY < ((v1_2) bottomBound).i() - (float)50;
      } else {
         return false;
      }
   }

   @Override
   public final Object invoke(PointerInputScope density, Continuation continuation) {
      // New handler objects are made on each invoke, but they wrap the same state holders, so the
      // selection and edge index carry over between calls.
      Object result = androidx.compose.foundation.gestures.l_2.d(
              density,
              new HitRegionCalculator(
                      density, points, touchRadius, hitRadius, borderPadding,
                      cornerSize, leftBound, rightBound, topBound, bottomBound,
                      hitState, selectedPoint
              ),
              new ResetStateAction(hitState, selectedPoint),
              new CropGestureHandler(
                      selectedPoint, leftBound, topBound, bottomBound,
                      dragState, rightBound, hitState, points
              ),
              continuation
      );
      // A suspended result is passed up so the caller can resume later; a finished result is
      // replaced by Unit.
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      }
      return Unit.INSTANCE;
   }
}
