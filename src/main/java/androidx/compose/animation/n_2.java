/*
 * Holds the state that animated content shares between its layout pieces: the transition, a
 * vertical alignment, a snapshot state with the last measured content size (starting at 0 x 0) and
 * a SizeTracker. a() and c() both read through the transition's f() result. The nested a_2 is
 * parent data carrying a boolean snapshot flag, which l_2 checks to decide which children set the
 * lookahead size. The nested b_2 is a layout node that animates the reported size.
 */
package androidx.compose.animation;

import K0.AlignmentVertical;
import collections.EmptyMap;
import enterexit.AnimatedState;
import enterexit.LayoutModifierNodeBase;
import layout.Measurable;
import layout.MeasureResult;
import layout.MeasureScope;
import layout.ParentData;
import layout.Placeable;
import motion.Transition;
import runtime.MutableState;
import runtime.SnapshotStateKt;
import store.SizeTracker;
import store.SizeTrackerDefaults;
import unit.IntSize;
import unit.PackedIntSize;

public final class n_2<S> implements AnimatedState<S> {
	public final Transition a;
	public AlignmentVertical b;
	/**
	 * Written by l_2 after each non-lookahead measure.
	 */
	public final MutableState c;
	public final SizeTracker d;

	public n_2(Transition transition, AlignmentVertical alignmentVertical) {
		this.a = transition;
		this.b = alignmentVertical;
		this.c = SnapshotStateKt.g(new PackedIntSize(0L));
		long[] emptyKeys = SizeTrackerDefaults.a;
		this.d = new SizeTracker();
	}

	@Override
	public final Object a() {
		return this.a.f().a();
	}

	@Override
	public final Object c() {
		return this.a.f().c();
	}

	public static final class a_2 implements ParentData {
		public final MutableState a;

		public a_2(boolean z) {
			this.a = SnapshotStateKt.g(Boolean.valueOf(z));
		}

		@Override
		public final Object l() {
			return this;
		}
	}

	public final class b_2 extends LayoutModifierNodeBase {
		public final Transition.TransitionAnimation a;
		public final MutableState b;

		public b_2(Transition.TransitionAnimation deferred, MutableState mutableState) {
			this.a = deferred;
			this.b = mutableState;
		}

		@Override
		public final MeasureResult i(MeasureScope measureScope, Measurable measurable, long j9) {
			Placeable placeableX = measurable.x(j9);
			n_2<S> outer;
			p_2 sizeTransform = new p_2(outer = n_2.this, this);
			q_2 targetSize = new q_2(outer);
			Transition.TransitionAnimation.AnimatedValue animatedValueA = this.a.a(sizeTransform, targetSize);
			// Lookahead reports the child's own size; other passes report the animated size, and
			// o_2 gets that size to place the child within it.
			long j = measureScope.a0() ? IntSize.a(placeableX.a_4, placeableX.b) : ((PackedIntSize) animatedValueA.getValue()).a;
			return measureScope.X((int)(j >> 32), (int)(j & 4294967295L), EmptyMap.a, new o_2(outer, placeableX, j));
		}
	}
}
