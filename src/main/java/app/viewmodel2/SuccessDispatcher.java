/*
 * Routes a Task success result to a handler chosen by kind when the listener is built. Most cases
 * cast target to the type their kind expects and pass the result on. Kinds 10 to 12 instead call a
 * static helper with target and result, and any kind outside 0 to 12 treats target as a Function1.
 * A target whose type does not match its kind fails with ClassCastException on the first success.
 */
package app.viewmodel2;

import br.com.velnodor.ajudaai.AjudaAiApplication;

import app.firestore.BatchDeleteHandler;
import app.camera.ScreenLambda;
import app.subscription.HomeScreenCallback;
import app.subscription.PromptListLambda;
import kotlin.jvm.functions.Function1;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;
import com.google.firebase.perf.config.RemoteConfigManager;

import java.util.Map;

public final class SuccessDispatcher implements OnSuccessListener {
    public final int kind;
    public final Object target;

    /**
     * kind and target must be chosen together; nothing here checks that they match.
     */
    public SuccessDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onSuccess(Object obj) {
        Object target = this.target;
        switch (kind) {
            case 0:
                ((ResultCallback) target).invoke(obj);
                return;
            case 1:
                ((ScreenLambda) target).invoke(obj);
                return;
            case 2:
                ((BatchDeleteHandler) target).invoke(obj);
                return;
            case 3:
                ((PromptListLambda) target).invoke(obj);
                return;
            case 4:
                ((BatchDeleteHandler) target).invoke(obj);
                return;
            case 5:
                ((ScreenLambda) target).invoke(obj);
                return;
            case 6:
                ((ScreenLambda) target).invoke(obj);
                return;
            case 7:
                ((HomeScreenCallback) target).invoke(obj);
                return;
            case 8:
                ((HomeScreenCallback) target).invoke(obj);
                return;
            case 9:
                ((HomeScreenCallback) target).invoke(obj);
                return;
            case 10:
                // Here the result must be a Map and the target a TaskCompletionSource.
                FirestoreClient.d((TaskCompletionSource) target, (Map) obj);
                return;
            case 11:
                InAppMessageStreamManager.m((p6.i_2) target, obj);
                return;
            case 12:
                // The result must be a Boolean, or null, for this cast to pass.
                RemoteConfigManager.b((RemoteConfigManager) target, (Boolean) obj);
                return;
            // Also reached for negative kinds.
            default:
                int i = AjudaAiApplication.DEFAULT_CODE;
                ((Function1) target).invoke(obj);
                return;
        }
    }
}
