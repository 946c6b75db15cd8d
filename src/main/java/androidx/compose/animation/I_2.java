package androidx.compose.animation;

import density.DensityScope;
import motion.AnimationSpec;
import motion.FiniteAnimationSpec;
import motion.SpringSpec;
import motion.StructuralEqualityPolicy;
import unit.IntSize;
import unit.PackedIntSize;

public abstract class I_2 {
    /** Marker for a size that has not been measured yet. */
    public static final long a = IntSize.a(Integer.MIN_VALUE, Integer.MIN_VALUE);

    /**
     * Applies the size animation modifier; when bit 0 of {@code mask} is set, a default spring
     * spec replaces {@code animationSpec}.
     */
    public static androidx.compose.ui.g_2 a(androidx.compose.ui.g_2 modifier, FiniteAnimationSpec animationSpec, int mask) {
        AnimationSpec spec = animationSpec;
        // Only bit 0 of mask is tested; the other bits have no effect.
        if ((mask & 1) != 0) {
            Object policy = StructuralEqualityPolicy.a;
            // IntSize.a(1, 1) packs a size of one in each dimension.
            long unitSize = IntSize.a(1, 1);
            spec = SpringSpec.spring(400.0F, new PackedIntSize(unitSize), 1);
        }
        // Each call creates a new element holding the chosen spec and a null second argument.
        return DensityScope.b(modifier).j(new SizeAnimationModifierElement(spec, null));
    }
}
