/*
 * Suspend lambda that passes a captured int, boxed as an Integer, with the configResposta key to d
 * on the q2.b_2 object it receives. create pairs that object with a fresh instance holding the
 * same int, and invoke runs the body at once and returns Unit.
 */
package app.preferences;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetIntEffectH extends SuspendLambda implements Function2 {
    public Object preferences;
    /**
     * Copied unchanged into each instance create builds. No range check is made, so any int,
     * including 0 or a negative, reaches d as given.
     */
    public final int value;

    public SetIntEffectH(int i, Continuation continuation) {
        super(2, continuation);

        this.value = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SetIntEffectH effect = new SetIntEffectH(this.value, continuation);
        effect.preferences = obj;
        return effect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SetIntEffectH create = (SetIntEffectH) create((q2.b_2) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        create.invokeSuspend(unit);
        return unit;
    }

    // stores the value under the response setting key
    @Override
    public final Object invokeSuspend(Object obj) {
        q2.d_2 preferencesKey;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        I7.b_2.K(obj);
        q2.b_2 mutablePreferences = (q2.b_2) this.preferences;
        PreferenceKeys.companion.getClass();
        preferencesKey = PreferenceKeys.configResposta;
        mutablePreferences.d(preferencesKey, new Integer(this.value));
        return Unit.INSTANCE;
    }
}
