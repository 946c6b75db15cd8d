/*
 * Suspend lambda that lowers the Integer under PreferenceKeys.userTickets in the q2.b_2 object it
 * receives by one, writing the result through d. create binds that object to a fresh instance, and
 * invoke runs invokeSuspend at once and returns Unit.
 */
package app.preferences;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class DecrementCountEffect extends SuspendLambda implements Function2 {
    public Object preferences;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The 2 is the lambda arity, which the constructor forwards to SuspendLambda; it matches
        // the two arguments invoke takes.
        DecrementCountEffect effect = new DecrementCountEffect(2, continuation);
        effect.preferences = obj;
        return effect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DecrementCountEffect create = (DecrementCountEffect) create((q2.b_2) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        create.invokeSuspend(unit);
        return unit;
    }

    // lowers the stored count by one, treating a missing value as 0
    @Override
    public final Object invokeSuspend(Object obj) {
        q2.d_2 preferencesKey;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        I7.b_2.K(obj);
        q2.b_2 mutablePreferences = (q2.b_2) this.preferences;
        PreferencesHolder preferencesHolder = PreferenceKeys.companion;
        preferencesHolder.getClass();
        preferencesKey = PreferenceKeys.userTickets;
        Integer num = (Integer) mutablePreferences.b(preferencesKey);
        // No lower bound is kept. A stored 1 writes 0, a stored 0 or a missing value writes -1,
        // and Integer.MIN_VALUE wraps to Integer.MAX_VALUE.
        int intValue = num != null ? num.intValue() : 0;
        preferencesHolder.getClass();
        mutablePreferences.d(preferencesKey, new Integer(intValue - 1));
        return Unit.INSTANCE;
    }

    public DecrementCountEffect(int i, Continuation continuation) {
        super(i, continuation);
    }
}
