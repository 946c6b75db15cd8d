/*
 * Composable restart block that calls one of two screens again with the arguments captured when it
 * was built. Action 0 calls PromptsScreenKt.PromptsList, and any other value calls
 * MainScreenKt.MainScreen. The two constructors share the generic fields, so one field holds a
 * different type for each action, and invoke casts it back. Each call ORs bit 0 into the stored
 * changed value and normalises it with updateChangedFlags before forwarding.
 */
package app.subscription;

import androidx.compose.ui.g_2;

import app.core.Function;
import app.core.Unit;
import app.drawer.MainScreenKt;
import app.function.BinaryFunction;
import app.function.UnaryFunction;
import app.runtime.ActionRunner;
import app.runtime.Composer;
import app.tabs.TabNavigationAction;
import app.viewmodel2.AuthViewModel;
import app.viewmodel2.MainViewModel;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

public final class PromptContent implements BinaryFunction {
    public final int action;
    public final int changed;
    /**
     * Holds FirebaseAnalytics for action 0 and the sixth TabNavigationAction for action 1.
     */
    public final Object analytics;
    /**
     * Holds the List for action 0 and the first TabNavigationAction for action 1.
     */
    public final Object items;
    /**
     * Holds the modifier for action 0 and the AuthViewModel for action 1.
     */
    public final Object modifier;
    public final Function onAction1;
    public final Function onAction2;
    public final Function onAction3;
    public final Function onClick;
    public final MainViewModel viewModel;

    /**
     * Builds action 1. The six navigation actions fill items, onClick, onAction1 to onAction3 and
     * analytics in that order, the order in which invoke forwards them to MainScreen.
     */
    public PromptContent(MainViewModel mainViewModel, AuthViewModel authViewModel, TabNavigationAction tabNavigationAction, TabNavigationAction tabNavigationAction2, TabNavigationAction tabNavigationAction3, TabNavigationAction tabNavigationAction4, TabNavigationAction tabNavigationAction5, TabNavigationAction tabNavigationAction6, int i) {
        this.action = 1;
        this.viewModel = mainViewModel;
        this.modifier = authViewModel;
        this.items = tabNavigationAction;
        this.onClick = tabNavigationAction2;
        this.onAction1 = tabNavigationAction3;
        this.onAction2 = tabNavigationAction4;
        this.onAction3 = tabNavigationAction5;
        this.analytics = tabNavigationAction6;
        this.changed = i;
    }

    /**
     * Builds action 0, storing each argument in the field that invoke forwards to PromptsList in
     * the same position.
     */
    public PromptContent(g_2 modifier, MainViewModel mainViewModel, List list, UnaryFunction unaryFunction, UnaryFunction unaryFunction2, UnaryFunction unaryFunction3, UnaryFunction unaryFunction4, FirebaseAnalytics firebaseAnalytics, int i) {
        this.action = 0;
        this.modifier = modifier;
        this.viewModel = mainViewModel;
        this.items = list;
        this.onClick = unaryFunction;
        this.onAction1 = unaryFunction2;
        this.onAction2 = unaryFunction3;
        this.onAction3 = unaryFunction4;
        this.analytics = firebaseAnalytics;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.action) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // For example, changed 8 becomes 9 before normalisation. The Integer argument is
                // only cast, and its value is not used.
                int changedFlags = ActionRunner.updateChangedFlags(this.changed | 1);
                PromptsScreenKt.PromptsList((g_2) this.modifier, this.viewModel, (List) this.items, (UnaryFunction) this.onClick, (UnaryFunction) this.onAction1, (UnaryFunction) this.onAction2, (UnaryFunction) this.onAction3, (FirebaseAnalytics) this.analytics, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Same flag handling as action 0 before MainScreen is called with the casts
                // reversed.
                int changedFlags2 = ActionRunner.updateChangedFlags(this.changed | 1);
                MainScreenKt.MainScreen(this.viewModel, (AuthViewModel) this.modifier, (TabNavigationAction) this.items, (TabNavigationAction) this.onClick, (TabNavigationAction) this.onAction1, (TabNavigationAction) this.onAction2, (TabNavigationAction) this.onAction3, (TabNavigationAction) this.analytics, composer2, changedFlags2);
                return Unit.INSTANCE;
        }
    }
}
