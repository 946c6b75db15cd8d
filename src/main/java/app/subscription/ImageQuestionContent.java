package app.subscription;

import app.drawer.AuthDrawerKt;
import app.drawer.CloseDrawerReference;
import app.render.SupportActionDispatcher;
import app.tabs.ScreenFactories;
import app.tabs.TabNavigationAction;
import app.viewmodel2.AuthViewModel;
import app.viewmodel2.MainViewModel;
import v0.A0_2;
import y0.l_2;
import y0.m_2;
import y0.s0_2;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class ImageQuestionContent implements a7.e_2 {
    public final int kind;
    public final MainViewModel viewModel;
    public final l7.E_2 scope;
    /**
     * Holds ScreenFactories for kind 1 and Context for kind 0. Likewise, session holds an
     * AuthViewModel or a FirebaseAnalytics, and visible holds an A0_2 or an s0_2.
     */
    public final Object state;
    public final Object session;
    public final Object visible;

    /**
     * Builds kind 1, the drawer branch.
     */
    public ImageQuestionContent(ScreenFactories screenFactories, MainViewModel mainViewModel, AuthViewModel authViewModel, l7.E_2 coroutineScope, A0_2 drawerState) {
        this.kind = 1;
        this.state = screenFactories;
        this.viewModel = mainViewModel;
        this.session = authViewModel;
        this.scope = coroutineScope;
        this.visible = drawerState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                l_2 composer = (l_2) obj;
                m_2 skippingComposer;
                // The second argument's low two bits and D() decide whether only T() runs, as in
                // every callback in this package.
                if ((((Number) obj2).intValue() & 3) == 2 && (skippingComposer = (m_2) composer).D()) {
                    skippingComposer.T();
                } else {
                    // The flag is inverted: when the s0_2 value is true, enabled is false.
                    boolean enabled = !((Boolean) ((s0_2) this.visible).getValue()).booleanValue();
                    m_2 composerImpl = (m_2) composer;
                    composerImpl.Y(-991462004);
                    l7.E_2 coroutineScope = this.scope;
                    boolean scopeChanged = composerImpl.i(coroutineScope);
                    Context context = (Context) this.state;
                    // The non-short-circuit | makes i() run on all four captured values on every
                    // call, even after one has already reported a change.
                    boolean contextChanged = scopeChanged | composerImpl.i(context);
                    MainViewModel mainViewModel = this.viewModel;
                    boolean viewModelChanged = contextChanged | composerImpl.i(mainViewModel);
                    FirebaseAnalytics firebaseAnalytics = (FirebaseAnalytics) this.session;
                    boolean changed = viewModelChanged | composerImpl.i(firebaseAnalytics);
                    Object rememberedValue = composerImpl.N();
                    Object empty = l_2.a_2.a;
                    if (changed || rememberedValue == empty) {
                        // The argument order matches LaunchActionLambda's kind-0 constructor, so
                        // the stored action hands an UploadCoroutine to l7.G_2.z.
                        rememberedValue = new LaunchActionLambda(coroutineScope, context, mainViewModel, firebaseAnalytics);
                        composerImpl.j0(rememberedValue);
                    }
                    a7.a_2 launchAction = (a7.a_2) rememberedValue;
                    // q(false) pairs with Y(-991462004) above; both must stay together around the
                    // stored-object lookup.
                    composerImpl.q(false);
                    v0.b1_2.b(launchAction, null, enabled, null, null, ProfileComposables.profileFooterLambda, composerImpl, 196608, 26);
                }
                return N6.A_2.a;
            }
            default: {
                l_2 composer = (l_2) obj;
                m_2 skippingComposer;
                if ((((Number) obj2).intValue() & 3) == 2 && (skippingComposer = (m_2) composer).D()) {
                    skippingComposer.T();
                } else {
                    ScreenFactories screenFactories = (ScreenFactories) this.state;
                    // The factories are later passed to AuthDrawer in the order 4, 2, 5, 6, 3, 7,
                    // not in numeric order.
                    TabNavigationAction factory4 = screenFactories.factory4;
                    TabNavigationAction factory2 = screenFactories.factory2;
                    TabNavigationAction factory5 = screenFactories.factory5;
                    TabNavigationAction factory6 = screenFactories.factory6;
                    TabNavigationAction factory3 = screenFactories.factory3;
                    TabNavigationAction factory7 = screenFactories.factory7;
                    m_2 composerImpl = (m_2) composer;
                    composerImpl.Y(1615863026);
                    l7.E_2 coroutineScope = this.scope;
                    boolean scopeChanged = composerImpl.i(coroutineScope);
                    A0_2 drawerState = (A0_2) this.visible;
                    // The scope is checked with i() and the drawer state with g().
                    boolean changed = scopeChanged | composerImpl.g(drawerState);
                    Object rememberedValue = composerImpl.N();
                    Object empty = l_2.a_2.a;
                    if (changed || rememberedValue == empty) {
                        rememberedValue = new CloseDrawerReference(coroutineScope, drawerState);
                        composerImpl.j0(rememberedValue);
                    }
                    // The stored object is cast first to h7.e_2 and then to a7.a_2, so
                    // CloseDrawerReference must implement both.
                    h7.e_2 functionReference = (h7.e_2) rememberedValue;
                    composerImpl.q(false);
                    a7.a_2 closeAction = (a7.a_2) functionReference;
                    AuthViewModel authViewModel = (AuthViewModel) this.session;
                    AuthDrawerKt.AuthDrawer(this.viewModel, authViewModel, factory4, factory2, factory5, factory6, factory3, factory7, closeAction, composerImpl, 0);
                    // The second action is only looked up, built and passed to k4.a_2.a while c()
                    // returns true. It uses its own Y key, 1615881517, with its matching q(false).
                    if (drawerState.c()) {
                        composerImpl.Y(1615881517);
                        boolean backChanged = composerImpl.i(coroutineScope) | composerImpl.g(drawerState);
                        Object backAction = composerImpl.N();
                        if (backChanged || backAction == empty) {
                            // Built from the same scope and drawer state as the close action, with
                            // 12 as its first argument.
                            backAction = new SupportActionDispatcher(12, coroutineScope, drawerState);
                            composerImpl.j0(backAction);
                        }
                        a7.a_2 backCloseAction = (a7.a_2) backAction;
                        composerImpl.q(false);
                        k4.a_2.a(false, backCloseAction, composerImpl, 0);
                    }
                }
                return N6.A_2.a;
            }
        }
    }

    /**
     * Builds kind 0. The parameter order differs from the other constructor, so the argument types
     * decide which constructor is chosen.
     */
    public ImageQuestionContent(MainViewModel mainViewModel, Context context, FirebaseAnalytics firebaseAnalytics, l7.E_2 coroutineScope, s0_2 mutableState) {
        this.kind = 0;
        this.scope = coroutineScope;
        this.state = context;
        this.viewModel = mainViewModel;
        this.session = firebaseAnalytics;
        this.visible = mutableState;
    }
}
