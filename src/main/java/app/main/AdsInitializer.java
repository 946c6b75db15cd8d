/*
 * Starts Mobile Ads setup as a coroutine body that never suspends, guarded by the activity's
 * adsInitialized flag. When setup completes, the AdInitListener built here launches
 * ActivityStartCoroutine, so the flag check, the initialize call and the listener form one chain.
 */
package app.main;

import br.com.velnodor.ajudaai.ui.MainActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import com.google.android.gms.ads.MobileAds;

public final class AdsInitializer extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public AdsInitializer(MainActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new AdsInitializer(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((AdsInitializer) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons listener = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        MainActivity mainActivity = this.activity;
        // A set flag means an earlier run already asked for setup, so later runs return without
        // calling initialize again.
        if (mainActivity.adsInitialized.get()) {
            return Unit.INSTANCE;
        }
        // The flag is set before initialize is called, so it stays set even if initialize throws,
        // and this class does not retry a failed attempt.
        mainActivity.adsInitialized.set(true);
        try {
            // The application context is passed rather than the activity. Any exception here is
            // discarded, and the method still returns Unit.
            MobileAds.initialize(mainActivity.getApplicationContext(), new AdInitListener(mainActivity));
        } catch (Exception unused) {
        }
        return Unit.INSTANCE;
    }
}
