package app.subscription;

import app.drawer.LoadExampleImage;
import app.viewmodel2.MainViewModel;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class LaunchActionLambda implements a7.a_2 {
    public final int kind;
    public final l7.E_2 scope;
    public final MainViewModel viewModel;
    public final FirebaseAnalytics analytics;
    public final Context context;

    /**
     * Builds kind 1. Only the order of the parameter types separates this constructor from the
     * kind-0 one.
     */
    public LaunchActionLambda(l7.E_2 coroutineScope, MainViewModel mainViewModel, FirebaseAnalytics firebaseAnalytics, Context context) {
        this.kind = 1;
        this.scope = coroutineScope;
        this.viewModel = mainViewModel;
        this.analytics = firebaseAnalytics;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                MainViewModel mainViewModel = this.viewModel;
                FirebaseAnalytics firebaseAnalytics = this.analytics;
                Context context = this.context;
                UploadCoroutine uploadCoroutine = new UploadCoroutine(null, mainViewModel, context, firebaseAnalytics);
                // A fresh UploadCoroutine is built on each invoke; its first constructor argument
                // is null, and the same null, null, 3 arguments go to z in both cases.
                l7.G_2.z(scope, null, null, uploadCoroutine, 3);
                return N6.A_2.a;
            }

            default: {
                FirebaseAnalytics firebaseAnalytics = this.analytics;
                Context context = this.context;
                MainViewModel mainViewModel = this.viewModel;
                LoadExampleImage loadExampleImage = new LoadExampleImage(null, mainViewModel, context, firebaseAnalytics);
                l7.G_2.z(scope, null, null, loadExampleImage, 3);
                return N6.A_2.a;
            }
        }
    }

    public LaunchActionLambda(l7.E_2 coroutineScope, Context context, MainViewModel mainViewModel, FirebaseAnalytics firebaseAnalytics) {
        this.kind = 0;
        this.scope = coroutineScope;
        this.context = context;
        this.viewModel = mainViewModel;
        this.analytics = firebaseAnalytics;
    }
}
