package app.preferences;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Preference edit that writes false to firstOpenCamera whatever it held, so an absent key also
 * ends up false.
 */
public final class ResetFlagEffect extends SuspendLambda implements Function2 {
    public Object preferences;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The 2 is the SuspendLambda arity: the preferences plus the continuation.
        ResetFlagEffect effect = new ResetFlagEffect(2, continuation);
        effect.preferences = obj;
        return effect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ResetFlagEffect create = (ResetFlagEffect) create((q2.b_2) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        create.invokeSuspend(unit);
        return unit;
    }

    // clears the first-camera-open flag
    @Override
    public final Object invokeSuspend(Object obj) {
        q2.d_2 preferencesKey;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        I7.b_2.K(obj);
        q2.b_2 mutablePreferences = (q2.b_2) this.preferences;
        PreferenceKeys.companion.getClass();
        preferencesKey = PreferenceKeys.firstOpenCamera;
        mutablePreferences.d(preferencesKey, Boolean.FALSE);
        return Unit.INSTANCE;
    }

    public ResetFlagEffect(int i, Continuation continuation) {
        super(i, continuation);
    }
}
