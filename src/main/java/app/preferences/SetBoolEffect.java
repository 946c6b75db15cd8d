/*
 * Suspend lambda that hands a captured boolean, together with the enterSend key, to d on the
 * q2.b_2 object it receives. create makes a fresh instance with the same flag and that object, and
 * invoke runs the body at once and returns Unit.
 */
package app.preferences;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetBoolEffect extends SuspendLambda implements Function2 {
    public Object preferences;
    /**
     * Fixed at construction and copied by create, so every run of one lambda passes the same flag.
     */
    public final boolean value;

    public SetBoolEffect(boolean value, Continuation continuation) {
        super(2, continuation);

        this.value = value;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SetBoolEffect effect = new SetBoolEffect(this.value, continuation);
        effect.preferences = obj;
        return effect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SetBoolEffect create = (SetBoolEffect) create((q2.b_2) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        create.invokeSuspend(unit);
        return unit;
    }

    // stores the flag under the enter-to-send key
    @Override
    public final Object invokeSuspend(Object obj) {
        q2.d_2 preferencesKey;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        I7.b_2.K(obj);
        // Null only when the instance was not made through create, in which case the call to d
        // fails.
        q2.b_2 mutablePreferences = (q2.b_2) this.preferences;
        PreferenceKeys.companion.getClass();
        preferencesKey = PreferenceKeys.enterSend;
        mutablePreferences.d(preferencesKey, this.value);
        return Unit.INSTANCE;
    }
}
