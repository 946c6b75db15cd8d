package app.main;

import app.sharing.SharedContent;
import app.sharing.SharedContentItem;

import app.viewmodel2.AddSharedContent;
import app.viewmodel2.MainViewModel;

import android.content.Intent;

import br.com.velnodor.ajudaai.ui.MainActivity;

/**
 * Coroutine body that passes the intent's EXTRA_TEXT to the view model as shared text.
 */
public final class SharedTextHandler extends T6.j_2 implements a7.e_2 {
    public final Intent intent;
    public final MainActivity activity;

    public SharedTextHandler(Intent intent, MainActivity activity, R6.d_2 continuation) {
        super(2, continuation);
        this.intent = intent;
        this.activity = activity;
    }

    @Override
    public final R6.d_2 create(Object value, R6.d_2 continuation) {
        return new SharedTextHandler(this.intent, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SharedTextHandler) create((l7.E_2) scope, (R6.d_2) completion)).invokeSuspend(N6.A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        S6.a_2 listener = S6.a_2.COROUTINE_SUSPENDED;
        I7.b_2.K(result);
        String stringExtra = this.intent.getStringExtra("android.intent.extra.TEXT");
        // If the extra is absent or not a String, nothing is added and no event is logged. An
        // empty string is still added.
        if (stringExtra != null) {
            int defaultValue = MainActivity.defaultValue;
            MainActivity mainActivity = this.activity;
            MainViewModel mainViewModel = mainActivity.getMainViewModel();
            SharedContentItem sharedContentItem = new SharedContentItem(SharedContent.TEXT, stringExtra, null, 4);
            l7.G_2.z(androidx.lifecycle.Y_2.j(mainViewModel), null, null, new AddSharedContent(mainViewModel, sharedContentItem, null), 3);
            // Logged right after the add is launched, without waiting for it to finish.
            mainActivity.getMainViewModel().getFirebaseAnalytics().logEvent("shared_text_received", null);
        }
        return N6.A_2.a;
    }
}
