/*
 * Stateless class implementing both the enter and exit transition spec interfaces.
 */
package androidx.compose.animation;

import enterexit.EnterTransitionSpec;
import enterexit.ExitTransitionSpec;

final class m_2 implements EnterTransitionSpec, ExitTransitionSpec {
	public m_2() {}
}
