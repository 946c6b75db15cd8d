/*
 * Enter data wrapping the TransitionData whose change and scale parts q0_2 reads.
 */
package androidx.compose.animation;

import enterexit.TransitionData;

final class s0_2 extends r0_2 {
	public final TransitionData b;

	public s0_2(TransitionData d) {
		this.b = d;
	}
}
