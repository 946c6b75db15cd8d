/*
 * Suspend lambda that adds a fixed increment to the Integer held under PreferenceKeys.userTickets
 * in the q2.b_2 object it receives. create binds that object to a fresh instance carrying the same
 * increment. invoke runs the body at once and returns Unit, and invokeSuspend reads, adds and
 * writes without suspending.
 */
package app.preferences;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class AddCountEffect extends SuspendLambda implements Function2 {
    /**
     * Set only by create. invokeSuspend calls b on it, so an instance made by the constructor
     * alone fails with a NullPointerException at that call.
     */
    public Object preferences;
    public final int increment;

    public AddCountEffect(int i, Continuation continuation) {
        super(2, continuation);

        this.increment = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        AddCountEffect effect = new AddCountEffect(this.increment, continuation);
        effect.preferences = obj;
        return effect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AddCountEffect create = (AddCountEffect) create((q2.b_2) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        create.invokeSuspend(unit);
        return unit;
    }

    // adds the increment to the stored count, treating a missing value as 0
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
        // A missing value counts as 0. With 3 stored and an increment of 2 it writes 5, and with
        // nothing stored it writes 2. Int addition wraps, so Integer.MAX_VALUE plus 1 writes
        // Integer.MIN_VALUE.
        int intValue = num != null ? num.intValue() : 0;
        mutablePreferences.e(preferencesKey, new Integer(intValue + increment));
        return Unit.INSTANCE;
    }
}
