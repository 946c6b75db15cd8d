/*
 * Layout node that animates a child's size, offset and layer properties as it enters or exits.
 * During lookahead it measures the child unchanged and records that size in l0, which later normal
 * passes use as the target size; the constructor and K0 set l0 back to the unmeasured marker
 * I_2.a. In a normal pass, when j0 returns true, it builds alpha, scale and transform-origin
 * animations from k0, animates the size through e0, an offset through f0 and an inset through g0,
 * then aligns the child inside the resulting size. When j0 returns false the child is measured and
 * placed as is.
 */
package androidx.compose.animation;

import K0.AlignmentVertical;
import collections.EmptyMap;
import enterexit.ChangeData;
import enterexit.EnterExitState;
import enterexit.LayerAnimationData;
import enterexit.LookaheadData;
import enterexit.ModifierNodeBase;
import enterexit.ScaleData;
import app.function.NullaryFunction;
import app.function.UnaryFunction;
import graphics.SlideOffset;
import layout.Measurable;
import layout.MeasureResult;
import layout.MeasureScope;
import layout.Placeable;
import motion.MotionSpec;
import motion.Transition;
import runtime.WritableState;
import unit.Constraints;
import unit.IntOffset;
import unit.IntSize;
import unit.LayoutDirection;
import unit.PackedIntSize;

final class q0_2 extends ModifierNodeBase {
	/**
	 * Alignment for the running change, cached so it stays the same until it is cleared in i.
	 */
	public AlignmentVertical m0;
	public Transition d0;
	public Transition.TransitionAnimation e0;
	public Transition.TransitionAnimation f0;
	public Transition.TransitionAnimation g0;
	public r0_2 h0;
	public t0_2 i0;
	public NullaryFunction j0;
	public LookaheadData k0;
	/**
	 * Size recorded in the last lookahead pass, or I_2.a when none has been recorded.
	 */
	public long l0;
	public final UnaryFunction n0;
	public final UnaryFunction o0;

	public q0_2(Transition transition, Transition.TransitionAnimation enterAnimation, Transition.TransitionAnimation offsetAnimation, Transition.TransitionAnimation insetAnimation, r0_2 enterData, t0_2 exitData, NullaryFunction transitionEnabled, LookaheadData lookaheadData) {
		this.d0 = transition;
		this.e0 = enterAnimation;
		this.f0 = offsetAnimation;
		this.g0 = insetAnimation;
		this.h0 = enterData;
		this.i0 = exitData;
		this.j0 = transitionEnabled;
		this.k0 = lookaheadData;
		this.l0 = I_2.a;
		Constraints.b(0, 0, 15);
		this.n0 = new o0_2(this);
		this.o0 = new p0_2(this);
	}

	@Override
	public final void K0() {
		this.l0 = I_2.a;
	}

	/** Alignment of the size change: the current direction's transition first, then the other one's. */
	public final AlignmentVertical S0() {
		// When f().b with PreEnter and Visible is true, the enter data's alignment is tried first;
		// otherwise the exit data's is. Each side falls back to the other, and null comes back
		// when neither sets one.
		boolean entering = this.d0.f().b(EnterExitState.PreEnter, EnterExitState.Visible);
		AlignmentVertical changeAlignment = null;
		AlignmentVertical found;
		if (entering) {
			ChangeData enterChange = ((s0_2) this.h0).b.c;
			if (enterChange == null || (found = enterChange.a) == null) {
				ChangeData exitChange = ((u0_2) this.i0).c.c;
				if (exitChange != null) {
					changeAlignment = exitChange.a;
				}
				return changeAlignment;
			}
		} else {
			ChangeData exitChange = ((u0_2) this.i0).c.c;
			if (exitChange == null || (found = exitChange.a) == null) {
				ChangeData enterChange = ((s0_2) this.h0).b.c;
				if (enterChange != null) {
					changeAlignment = enterChange.a;
				}
				return changeAlignment;
			}
		}
		changeAlignment = found;
		return changeAlignment;
	}

	@Override
	public final MeasureResult i(MeasureScope measureScope, Measurable measurable, long constraints) {
		// Once d0.a.a() equals the value in d0.d the cached alignment is dropped; otherwise it is
		// computed once from S0 and kept, with AlignmentVertical.Presets.a when S0 gives null.
		if (this.d0.a.a() == ((WritableState) this.d0.d).getValue()) {
			this.m0 = null;
		} else if (this.m0 == null) {
			AlignmentVertical target = S0();
			this.m0 = target == null ? AlignmentVertical.Presets.a : target;
		}
		boolean lookingAhead = measureScope.a0();
		EmptyMap noLines = EmptyMap.a;
		if (lookingAhead) {
			// Lookahead measures with the given constraints and stores the size in l0 so the next
			// normal pass can animate toward it.
			Placeable placeable = measurable.x(constraints);
			long j = IntSize.a(placeable.a_4, placeable.b);
			this.l0 = j;
			return measureScope.X((int) (j >> 32), (int) (j & 4294967295L), noLines, new h0_2(placeable));
		}
		if ((Boolean) this.j0.invoke()) {
			LayerAnimationData layerData = (LayerAnimationData) this.k0;
			MotionSpec defaultSpec = J_2.a_4;
			Transition.TransitionAnimation alphaAnimation = layerData.a;
			r0_2 enter = layerData.d;
			t0_2 exit = layerData.e;
			// Alpha and scale values are only created when k0 supplies their TransitionAnimation;
			// a missing one stays null when handed to M_2.
			Transition.TransitionAnimation.AnimatedValue alphaValue = alphaAnimation != null ? alphaAnimation.a(new K_2(enter, exit), new L_2(enter, exit)) : null;
			Transition.TransitionAnimation scaleAnimation = layerData.b;
			Transition.TransitionAnimation.AnimatedValue scaleValue = scaleAnimation != null ? scaleAnimation.a(new N_2(enter, exit), new O_2(enter, exit)) : null;
			SlideOffset origin;
			// Transform origin: when layerData.c's a() is PreEnter, the enter scale's origin is
			// tried first, otherwise the exit scale's; each side falls back to the other, and
			// origin is null when neither has scale data.
			if (layerData.c.a.a() == EnterExitState.PreEnter) {
				ScaleData enterScale = ((s0_2) enter).b.d;
				if (enterScale != null) {
					origin = new SlideOffset(enterScale.b);
				} else {
					ScaleData exitScale = ((u0_2) exit).c.d;
					if (exitScale != null) {
						origin = new SlideOffset(exitScale.b);
					} else {
						origin = null;
					}
				}
			} else {
				ScaleData exitScale = ((u0_2) exit).c.d;
				if (exitScale != null) {
					origin = new SlideOffset(exitScale.b);
				} else {
					ScaleData enterScale = ((s0_2) enter).b.d;
					if (enterScale != null) {
						origin = new SlideOffset(enterScale.b);
					} else {
						origin = null;
					}
				}
			}
			Transition.TransitionAnimation originAnimation = layerData.f;
			Transition.TransitionAnimation.AnimatedValue originValue = originAnimation != null ? originAnimation.a(P_2.a, new Q_2(origin, enter, exit)) : null;
			M_2 layerBlock = new M_2(alphaValue, scaleValue, originValue);
			Placeable placeable = measurable.x(constraints);
			long measuredSize = IntSize.a(placeable.a_4, placeable.b);
			// Prefer the size recorded during lookahead
			long targetSize;
			// Example: lookahead recorded 200x100 while the child now measures 150x100, so 200x100
			// is the target given to the size, offset and inset animations; with l0 still I_2.a
			// the 150x100 measurement is used.
			if (!PackedIntSize.a(this.l0, I_2.a)) {
				targetSize = this.l0;
			} else {
				targetSize = measuredSize;
			}
			Transition.TransitionAnimation transitionAnimation = this.e0;
			Transition.TransitionAnimation.AnimatedValue animatedSize;
			if (transitionAnimation != null) {
				animatedSize = transitionAnimation.a(this.n0, new k0_2(this, targetSize));
			} else {
				animatedSize = null;
			}
			// Without e0 the measured size is used; either size is passed with the incoming
			// constraints to Constraints.d to get the layout size.
			long size = Constraints.d(constraints, animatedSize != null ? ((PackedIntSize) animatedSize.getValue()).a : measuredSize);
			Transition.TransitionAnimation transitionAnimation2 = this.f0;
			// Without f0 or g0 the offset and inset are 0.
			long offset = transitionAnimation2 != null ? ((IntOffset) transitionAnimation2.a(l0_2.a, new m0_2(this, targetSize)).getValue()).a : 0L;
			Transition.TransitionAnimation transitionAnimation3 = this.g0;
			long inset = transitionAnimation3 != null ? ((IntOffset) transitionAnimation3.a(this.o0, new n0_2(this, targetSize)).getValue()).a : 0L;
			AlignmentVertical alignment = this.m0;
			// The cached alignment places a target-sized child in the layout size, always with
			// LayoutDirection.Ltr, and the inset is added through IntOffset.c; with no cached
			// alignment the position starts from 0.
			long position = IntOffset.c(alignment != null ? alignment.a(targetSize, size, LayoutDirection.Ltr) : 0L, inset);
			return measureScope.X((int) (size >> 32), (int) (size & 4294967295L), noLines, new i0_2(placeable, position, offset, layerBlock));
		}
		// When j0 returns false the child keeps its own size and j0_2 places it with no animation.
		Placeable placeable = measurable.x(constraints);
		return measureScope.X(placeable.a_4, placeable.b, noLines, new j0_2(placeable));
	}
}
