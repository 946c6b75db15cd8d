/*
 * Suspend lambda that sets the firstOpenCamera key of the DataStore MutablePreferences it receives
 * to false, overwriting any earlier value or adding the key if absent. create attaches the
 * preferences to a fresh instance, and invoke runs the body immediately and returns Unit.
 */
package app.preferences;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ResetFlagEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Assigned only in create. invokeSuspend casts it to MutablePreferences, so it must be set
     * through create or invoke first.
     */
    public Object preferences;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ResetFlagEffect effect = new ResetFlagEffect(2, continuation);
        effect.preferences = obj;
        return effect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ResetFlagEffect create = (ResetFlagEffect) create((MutablePreferences) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        create.invokeSuspend(unit);
        return unit;
    }

    // clears the first-camera-open flag
    @Override
    public final Object invokeSuspend(Object obj) {
        Preferences.Key preferencesKey;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        PreferenceKeys.Companion.getClass();
        preferencesKey = PreferenceKeys.Companion.getFirstOpenCamera();
        // Writing Boolean.FALSE instead of removing the key leaves an explicit false that later
        // reads of this key will find.
        mutablePreferences.set(preferencesKey, Boolean.FALSE);
        return Unit.INSTANCE;
    }

    public ResetFlagEffect(int i, Continuation continuation) {
        super(i, continuation);
    }
}
