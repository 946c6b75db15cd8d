package app.preferences;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Preference edit that writes 0 to userTickets whatever it held, including when the key is absent.
 */
public final class ResetCountEffect extends SuspendLambda implements Function2 {
    public Object preferences;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The 2 is the SuspendLambda arity: the preferences plus the continuation.
        ResetCountEffect effect = new ResetCountEffect(2, continuation);
        effect.preferences = obj;
        return effect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ResetCountEffect create = (ResetCountEffect) create((q2.b_2) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        create.invokeSuspend(unit);
        return unit;
    }

    // sets the stored count back to 0
    @Override
    public final Object invokeSuspend(Object obj) {
        q2.d_2 preferencesKey;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        I7.b_2.K(obj);
        q2.b_2 mutablePreferences = (q2.b_2) this.preferences;
        PreferenceKeys.companion.getClass();
        preferencesKey = PreferenceKeys.userTickets;
        mutablePreferences.d(preferencesKey, new Integer(0));
        return Unit.INSTANCE;
    }

    public ResetCountEffect(int i, Continuation continuation) {
        super(i, continuation);
    }
}
