/*
 * Suspend lambda that writes 0 under the userTickets key of the DataStore MutablePreferences it is
 * given, whatever was stored before. create binds the preferences to a fresh instance, and invoke
 * runs the body at once and returns Unit.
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

public final class ResetCountEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object preferences;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ResetCountEffect effect = new ResetCountEffect(2, continuation);
        effect.preferences = obj;
        return effect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a MutablePreferences; any other type fails the cast with
        // ClassCastException before the body runs.
        ResetCountEffect create = (ResetCountEffect) create((MutablePreferences) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        create.invokeSuspend(unit);
        return unit;
    }

    // sets the stored count back to 0
    @Override
    public final Object invokeSuspend(Object obj) {
        Preferences.Key preferencesKey;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming value is a failed Result; invoke always passes Unit, so that
        // path runs on to the write.
        ResultKt.throwOnFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        PreferenceKeys.Companion.getClass();
        preferencesKey = PreferenceKeys.Companion.getUserTickets();
        mutablePreferences.set(preferencesKey, new Integer(0));
        return Unit.INSTANCE;
    }

    public ResetCountEffect(int i, Continuation continuation) {
        super(i, continuation);
    }
}
