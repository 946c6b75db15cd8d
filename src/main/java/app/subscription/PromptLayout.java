/*
 * Composable content that fills the available space with a themed Surface and places a
 * SuggestionsScreen lambda inside it. Every captured value is handed to SuggestionsScreen
 * unchanged: the list, the scope, the delayed task, the int holder, the analytics and the mutable
 * states. This class owns none of that state and only forwards it. The surface shape is read from
 * the theme's shapes on each redraw.
 */
package app.subscription;

import androidx.compose.foundation.layout.A_2;
import androidx.compose.ui.g_2;

import app.composable.ComposableLambdas;
import app.core.Unit;
import app.coroutines.CoroutineScope;
import app.function.BinaryFunction;
import app.material.MaterialThemeKt;
import app.material.SurfaceComposable;
import app.material.SurfaceDefaults;
import app.runtime.Composer;
import app.runtime.ComposerImpl;
import app.runtime.IntStateHolder;
import app.runtime.MutableState;
import app.shape.CornerShape;
import app.task.DelayedTask;
import app.viewmodel2.MainViewModel;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

public final class PromptLayout implements BinaryFunction {
    public final FirebaseAnalytics analytics;
    public final MutableState dataState;
    public final MutableState errorState;
    public final MutableState expandedState;
    public final MutableState flagState;
    public final List items;
    public final IntStateHolder layoutState;
    public final CoroutineScope scope;
    public final DelayedTask delayedTask;
    public final MainViewModel viewModel;
    public final MutableState sessionState;
    public final MutableState selectedState;

    /**
     * Argument order differs from the field declaration order. SuggestionsScreen's constructor
     * receives the values back in this same argument order.
     */
    public PromptLayout(List list, CoroutineScope coroutineScope, DelayedTask delayedTask, IntStateHolder intStateHolder, MutableState mutableState, MutableState mutableState2, MainViewModel mainViewModel, MutableState mutableState3, FirebaseAnalytics firebaseAnalytics, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7) {
        this.items = list;
        this.scope = coroutineScope;
        this.delayedTask = delayedTask;
        this.layoutState = intStateHolder;
        this.expandedState = mutableState;
        this.sessionState = mutableState2;
        this.viewModel = mainViewModel;
        this.selectedState = mutableState3;
        this.analytics = firebaseAnalytics;
        this.errorState = mutableState5;
        this.flagState = mutableState6;
        this.dataState = mutableState7;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CornerShape shape;
        Composer composer = (Composer) obj;
        // Draws unless the low two flag bits equal 2 and the composer is skipping, in which case
        // it jumps to the group end.
        if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            g_2 fillModifier = A_2.s();
            g_2 modifier = A_2.q(fillModifier);
            shape = MaterialThemeKt.shapes(composer).shape;
            // A new SuggestionsScreen is built from the current fields on each redraw.
            // composableLambda wraps it under a fixed key, so the composer sees the same lambda
            // identity across redraws.
            SurfaceComposable.Surface(modifier, shape, 0L, 0L, SurfaceDefaults.elevation, 0.0f, null, ComposableLambdas.composableLambda(1498816975, new SuggestionsScreen(this.items, this.scope, this.delayedTask, this.layoutState, this.expandedState, this.sessionState, this.viewModel, this.selectedState, this.analytics, this.errorState, this.flagState, this.dataState), composer), composer, 12582918, 108);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
