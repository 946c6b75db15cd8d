/*
 * Task success listener whose action depends on kind: 0 discards the result, 1 calls halfClose on
 * it, and any other value hands the result, cast to String, to FirebaseInAppMessaging.b.
 */
package app.viewmodel2;

import app.tabs.SemanticsLambda;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;

public final class LogSuccessListener implements OnSuccessListener {
    public final int kind;

    /**
     * The argument is not kept; this builds a kind-0 listener.
     */
    public LogSuccessListener(SemanticsLambda semanticsLambda) {
        this(0);
    }

    public LogSuccessListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (kind) {
            case 0:
                Void result = (Void) obj;
                return;
            case 1:
                ((e6.k) obj).halfClose();
                return;
            default:
                FirebaseInAppMessaging.b((String) obj);
                return;
        }
    }
}
