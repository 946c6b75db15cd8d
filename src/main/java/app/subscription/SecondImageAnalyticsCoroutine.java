package app.subscription;

import app.viewmodel2.MainViewModel;
import app.viewmodel2.SetUiFlagContinuation;

import android.content.Context;

import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;

public final class SecondImageAnalyticsCoroutine extends T6.j_2 implements a7.e_2 {
    public final MainViewModel viewModel;
    public final Context context;

    public SecondImageAnalyticsCoroutine(MainViewModel mainViewModel, Context context, R6.d_2 continuation) {
        super(2, continuation);
        this.viewModel = mainViewModel;
        this.context = context;
    }

    @Override
    public final R6.d_2 create(Object obj, R6.d_2 continuation) {
        // Returns a new instance that carries the same view model and context, with the given
        // continuation.
        return new SecondImageAnalyticsCoroutine(this.viewModel, this.context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is cast but not kept. The result of invokeSuspend is ignored and unit
        // is returned instead.
        SecondImageAnalyticsCoroutine secondImageAnalyticsCoroutine = (SecondImageAnalyticsCoroutine) create((l7.E_2) obj, (R6.d_2) obj2);
        N6.A_2 unit = N6.A_2.a;
        secondImageAnalyticsCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        S6.a_2 coroutineSingletons = S6.a_2.COROUTINE_SUSPENDED;
        I7.b_2.K(obj);
        MainViewModel mainViewModel = this.viewModel;
        // getClass() throws NullPointerException on a null view model before anything is handed to
        // z.
        mainViewModel.getClass();
        // Nothing here waits for the SetUiFlagContinuation work, so showMessage below may run
        // before that work does.
        l7.G_2.z(androidx.lifecycle.Y_2.j(mainViewModel), null, null, new SetUiFlagContinuation(null, mainViewModel, true), 3);
        Context context = this.context;
        String title = context.getString(2131689945);
        // The body resource (2131689944) is passed first and the title (2131689945) second,
        // matching showMessage's parameter order.
        mainViewModel.showMessage(context.getString(2131689944), title);
        // Logged through a fresh Firebase.INSTANCE lookup with null parameters, not through a
        // stored analytics instance.
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("add_second_image_question", null);
        return N6.A_2.a;
    }
}
