/*
 * Flow that forwards collection to an upstream o7.q_2, wrapping the downstream collector in an
 * Emitter whose second constructor argument is picked by index. Each collect call builds one new
 * Emitter and collects upstream once through it. It then reports either the suspension marker or
 * Unit, so a caller sees only those two outcomes. Index and upstream are fixed at construction, so
 * one instance always applies the same mapping. Instances with different indexes over one upstream
 * differ only in that Emitter code.
 */
package app.preferences;

import flows.Emitter;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class IndexedFlow implements Flow {
    /**
     * Selects the Emitter code: 0 to 6 give 4 to 10, 7 gives 3, and 8 to 14 give 11 to 17. Every
     * other value, including negatives and anything from 15 up, falls to 18.
     */
    public final int index;
    /**
     * Collected afresh on every collect call of this flow; no value from one collection is kept
     * for the next.
     */
    public final o7.q_2 upstream;

    public IndexedFlow(o7.q_2 upstream, int index) {
        this.index = index;
        this.upstream = upstream;
    }

    // each index selects the emitter variant that wraps the collector
    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // The result goes straight back to the caller. COROUTINE_SUSPENDED tells the caller that
        // collection has parked and will finish through continuation. Any other value means
        // upstream completed, which this method reports as Unit.
        switch (this.index) {
            case 0:
                {
                    Object collect = upstream.collect(new Emitter(collector, 4), continuation);
                    // If upstream finished without suspending, its own result is dropped and
                    // replaced by Unit. The return line then sees only the marker or Unit and
                    // passes it on unchanged.
                    if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                        collect = Unit.INSTANCE;
                    }
                    return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
                }
            case 1:
                {
                    // Indexes 0 to 6 map to index plus 4, so index 1 builds the Emitter with 5.
                    Object collect = upstream.collect(new Emitter(collector, 5), continuation);
                    if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                        collect = Unit.INSTANCE;
                    }
                    return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
                }
            case 2:
                {
                    Object collect = upstream.collect(new Emitter(collector, 6), continuation);
                    if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                        collect = Unit.INSTANCE;
                    }
                    return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
                }
            case 3:
                {
                    Object collect = upstream.collect(new Emitter(collector, 7), continuation);
                    if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                        collect = Unit.INSTANCE;
                    }
                    return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
                }
            case 4:
                {
                    Object collect = upstream.collect(new Emitter(collector, 8), continuation);
                    if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                        collect = Unit.INSTANCE;
                    }
                    return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
                }
            case 5:
                {
                    Object collect = upstream.collect(new Emitter(collector, 9), continuation);
                    if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                        collect = Unit.INSTANCE;
                    }
                    return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
                }
            case 6:
                {
                    Object collect = upstream.collect(new Emitter(collector, 10), continuation);
                    if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                        collect = Unit.INSTANCE;
                    }
                    return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
                }
            case 7:
                {
                    // Index 7 is the one case out of step with the rising sequence: it uses 3, the
                    // only code below those of indexes 0 to 6.
                    Object collect = upstream.collect(new Emitter(collector, 3), continuation);
                    if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                        collect = Unit.INSTANCE;
                    }
                    return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
                }
            case 8:
                {
                    // From index 8 the code is index plus 3, ending with 14 giving 17.
                    Object collect = upstream.collect(new Emitter(collector, 11), continuation);
                    if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                        collect = Unit.INSTANCE;
                    }
                    return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
                }
            case 9:
                {
                    Object collect = upstream.collect(new Emitter(collector, 12), continuation);
                    if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                        collect = Unit.INSTANCE;
                    }
                    return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
                }
            case 10:
                {
                    Object collect = upstream.collect(new Emitter(collector, 13), continuation);
                    if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                        collect = Unit.INSTANCE;
                    }
                    return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
                }
            case 11:
                {
                    Object collect = upstream.collect(new Emitter(collector, 14), continuation);
                    if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                        collect = Unit.INSTANCE;
                    }
                    return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
                }
            case 12:
                {
                    Object collect = upstream.collect(new Emitter(collector, 15), continuation);
                    if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                        collect = Unit.INSTANCE;
                    }
                    return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
                }
            case 13:
                {
                    Object collect = upstream.collect(new Emitter(collector, 16), continuation);
                    if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                        collect = Unit.INSTANCE;
                    }
                    return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
                }
            case 14:
                {
                    Object collect = upstream.collect(new Emitter(collector, 17), continuation);
                    if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                        collect = Unit.INSTANCE;
                    }
                    return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
                }
            default:
                {
                    // Any index without its own case, for example 15, 100 or -1, wraps the
                    // collector with code 18; no index value is rejected.
                    Object collect = upstream.collect(new Emitter(collector, 18), continuation);
                    if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                        collect = Unit.INSTANCE;
                    }
                    return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
                }
        }
    }
}
