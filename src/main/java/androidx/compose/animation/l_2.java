/*
 * Measures the children of animated content as a stack: every child gets the same constraints, and
 * the result is as wide as the widest child and as tall as the tallest. During a lookahead pass
 * the size instead comes from the children whose n_2.a_2 parent data flag is true. After a normal
 * pass the measured size is written into the snapshot state c of the n_2 held in field a. The four
 * intrinsic methods each return the largest value the children report for the given argument, or 0
 * when the list is empty.
 */
package androidx.compose.animation;

import java.util.List;

import collections.CollectionsKt;
import collections.EmptyMap;
import layout.IntrinsicMeasurable;
import layout.IntrinsicMeasureScope;
import layout.Measurable;
import layout.MeasurePolicyRow;
import layout.MeasureResult;
import layout.MeasureScope;
import layout.Placeable;
import ranges.IntIterator;
import ranges.IntProgression;
import runtime.MutableState;
import runtime.WritableState;
import unit.IntSize;
import unit.PackedIntSize;

final class l_2 implements MeasurePolicyRow {
    /**
     * Shared animated-content state; only its c state is touched here, and only at the end of a
     * non-lookahead f.
     */
    public final n_2 a;

    public l_2(n_2 animatedContent) {
        this.a = animatedContent;
    }

    @Override
    public final int a(IntrinsicMeasureScope intrinsicMeasureScope, List list, int i) {
        Object max;
        // The children's values are boxed Integers compared through Comparable, and only a
        // strictly larger value replaces max, so ties keep the earlier child. An empty list leaves
        // max null and returns 0; children reporting 40, 90, 90 give 90.
        if (list.isEmpty()) {
            max = null;
        } else {
            max = ((IntrinsicMeasurable) list.get(0)).t(i);
            int lastIndex = CollectionsKt.x(list);
            int index = 1;
            // Index 0 already seeded max, so the scan starts at 1 and stops after visiting
            // lastIndex inclusive; with a single child the loop is skipped.
            if (1 <= lastIndex) {
                while (true) {
                    Object candidate = ((IntrinsicMeasurable) list.get(index)).t(i);
                    if (((Comparable) max).compareTo(candidate) < 0) {
                        max = candidate;
                    }
                    if (index == lastIndex) {
                        break;
                    }
                    index++;
                }
            }
        }
        Integer num = (Integer) max;
        if (num != null) {
            return num.intValue();
        }
        return 0;
    }

    @Override
    public final int d(IntrinsicMeasureScope intrinsicMeasureScope, List list, int i) {
        Object max;
        // Same maximum scan as a, over each child's d(i); an empty list gives 0.
        if (list.isEmpty()) {
            max = null;
        } else {
            max = ((IntrinsicMeasurable) list.get(0)).d(i);
            int lastIndex = CollectionsKt.x(list);
            int index = 1;
            if (1 <= lastIndex) {
                while (true) {
                    Object candidate = ((IntrinsicMeasurable) list.get(index)).d(i);
                    if (((Comparable) max).compareTo(candidate) < 0) {
                        max = candidate;
                    }
                    if (index == lastIndex) {
                        break;
                    }
                    index++;
                }
            }
        }
        Integer num = (Integer) max;
        if (num != null) {
            return num.intValue();
        }
        return 0;
    }

    @Override
    public final MeasureResult f(MeasureScope measureScope, List list, long constraints) {
        int size = list.size();
        // Indexed like list, so each child's Placeable keeps its own slot for the placement step
        // and no child is measured twice.
        Placeable[] placeables = new Placeable[size];
        int count = list.size();
        // Stays 0 when no child is flagged, so a lookahead pass with no flagged child reports a 0
        // x 0 layout.
        long lookaheadSize = 0L;
        int height = 0;
        int index = 0;
        Placeable tallest;
        // Children flagged as target content are measured first; the last one gives the lookahead size
        while (true) {
            n_2.a_2 parentData = null;
            tallest = null;
            if (index >= count) {
                break;
            }
            Measurable measurable = (Measurable) list.get(index);
            Object data = measurable.c();
            // A child whose parent data is not an n_2.a_2 counts as unflagged and waits for the
            // second pass.
            if (data instanceof n_2.a_2) {
                parentData = (n_2.a_2) data;
            }
            if (parentData != null && (Boolean) ((WritableState) parentData.a).getValue()) {
                Placeable placeable = measurable.x(constraints);
                // Width goes in the high 32 bits and height in the low 32, as read back below.
                // Example: flagged children of 100x50 then 120x60 leave a lookahead size of
                // 120x60.
                lookaheadSize = IntSize.a(placeable.a_4, placeable.b);
                placeables[index] = placeable;
            }
            index++;
        }
        int remaining = list.size();
        // Measures every child the first loop skipped, with the same constraints, so afterwards no
        // slot in placeables is null.
        for (int i = 0; i < remaining; i++) {
            Measurable measurable = (Measurable) list.get(i);
            if (placeables[i] == null) {
                placeables[i] = measurable.x(constraints);
            }
        }
        int width;
        if (measureScope.a0()) {
            // In lookahead the width is the high 32 bits of lookaheadSize, not the widest child.
            width = (int) (lookaheadSize >> 32);
        } else {
            Placeable widest;
            // Widest and tallest are found in separate scans, so width and height may come from
            // different children: children of 100x20 and 40x80 give a 100x80 layout.
            if (size == 0) {
                widest = null;
            } else {
                widest = placeables[0];
                int lastIndex = size - 1;
                if (lastIndex != 0) {
                    int maxWidth = widest != null ? widest.a_4 : 0;
                    // Visits indices 1 through lastIndex inclusive; index 0 seeded the running
                    // maximum, and only a strictly larger width replaces it.
                    IntIterator iterator = new IntProgression(1, lastIndex, 1).iterator();
                    while (iterator.c) {
                        Placeable candidate = placeables[iterator.a()];
                        int candidateWidth;
                        if (candidate != null) {
                            candidateWidth = candidate.a_4;
                        } else {
                            candidateWidth = 0;
                        }
                        if (maxWidth < candidateWidth) {
                            widest = candidate;
                            maxWidth = candidateWidth;
                        }
                    }
                }
            }
            if (widest != null) {
                width = widest.a_4;
            } else {
                width = 0;
            }
        }
        if (measureScope.a0()) {
            // Height is the low 32 bits of lookaheadSize.
            height = (int) (0xffffffffL & lookaheadSize);
        } else {
            if (size != 0) {
                tallest = placeables[0];
                int lastIndex = size - 1;
                if (lastIndex != 0) {
                    int maxHeight = tallest != null ? tallest.b : 0;
                    IntIterator iterator = new IntProgression(1, lastIndex, 1).iterator();
                    while (iterator.c) {
                        Placeable candidate = placeables[iterator.a()];
                        int candidateHeight;
                        if (candidate != null) {
                            candidateHeight = candidate.b;
                        } else {
                            candidateHeight = 0;
                        }
                        if (maxHeight < candidateHeight) {
                            tallest = candidate;
                            maxHeight = candidateHeight;
                        }
                    }
                }
            }
            if (tallest != null) {
                height = tallest.b;
            }
        }
        // Only a non-lookahead size is published to the shared state, so lookahead passes leave
        // the last real size in place.
        if (!measureScope.a0()) {
            long measured = IntSize.a(width, height);
            MutableState measuredSize = this.a.c;
            PackedIntSize packedSize = new PackedIntSize(measured);
            ((WritableState) measuredSize).setValue(packedSize);
        }
        // k gets every placeable together with the final width and height for the placement step.
        k placement = new k(placeables, this, width, height);
        return measureScope.X(width, height, EmptyMap.a, placement);
    }

    @Override
    public final int g(IntrinsicMeasureScope intrinsicMeasureScope, List list, int i) {
        Object max;
        // Same maximum scan as a, over each child's T(i); an empty list gives 0.
        if (list.isEmpty()) {
            max = null;
        } else {
            max = ((IntrinsicMeasurable) list.get(0)).T(i);
            int lastIndex = CollectionsKt.x(list);
            int index = 1;
            if (1 <= lastIndex) {
                while (true) {
                    Object candidate = ((IntrinsicMeasurable) list.get(index)).T(i);
                    if (((Comparable) max).compareTo(candidate) < 0) {
                        max = candidate;
                    }
                    if (index == lastIndex) {
                        break;
                    }
                    index++;
                }
            }
        }
        Integer num = (Integer) max;
        if (num != null) {
            return num.intValue();
        }
        return 0;
    }

    @Override
    public final int i(IntrinsicMeasureScope intrinsicMeasureScope, List list, int i) {
        Object max;
        // Same maximum scan as a, over each child's r(i); an empty list gives 0.
        if (list.isEmpty()) {
            max = null;
        } else {
            max = ((IntrinsicMeasurable) list.get(0)).r(i);
            int lastIndex = CollectionsKt.x(list);
            int index = 1;
            if (1 <= lastIndex) {
                while (true) {
                    Object candidate = ((IntrinsicMeasurable) list.get(index)).r(i);
                    if (((Comparable) max).compareTo(candidate) < 0) {
                        max = candidate;
                    }
                    if (index == lastIndex) {
                        break;
                    }
                    index++;
                }
            }
        }
        Integer num = (Integer) max;
        if (num != null) {
            return num.intValue();
        }
        return 0;
    }
}
