/*
 * Stores a captured Bitmap in the view model's main UiState, then shows the keyboard and closes
 * the camera. The state update finishes before either setter runs. invoke creates a new instance
 * through create and runs invokeSuspend directly. invokeSuspend never suspends, so all three
 * effects happen in one pass.
 */
package app.viewmodel2;

import android.graphics.Bitmap;
import app.main.UiState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class SetBitmapAndStop extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Bitmap placed into the state copy. A null value is passed through as is.
     */
    public final Bitmap f$bitmap;
    public final MainViewModel viewModel;

    public SetBitmapAndStop(MainViewModel viewModel, Bitmap bitmap, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.f$bitmap = bitmap;
    }

    /**
     * Returns a new instance with the same view model and bitmap, bound to the given continuation.
     */
    public final Continuation create(Object value, Continuation<?> continuation) {
        SetBitmapAndStop setBitmapAndStop = new SetBitmapAndStop(this.viewModel, this.f$bitmap, continuation);
        return setBitmapAndStop;
    }

    public final Object invoke(Object scope, Object completion) {
        return ((SetBitmapAndStop) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        Object value;
        final Bitmap bitmap = this.f$bitmap;
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Throws if the result carries a failure; in that case neither the state nor the keyboard
        // and camera flags change.
        ResultKt.throwOnFailure(result);
        StateFlow mainState = this.viewModel.getMainState();
        MutableStateFlow mutableState;
        // Each pass rebuilds the copy from the latest value, so a concurrent write to the main
        // state is kept. The loop exits only once compareAndSet succeeds.
        do {
            mutableState = (MutableStateFlow) mainState;
            value = mutableState.getValue();
        } while (!mutableState.compareAndSet((UiState) value, UiState.copy$default((UiState) value, false, false, null, bitmap, null, false, 0, false, false, null, false, false, false, false, false, null, null, false, null, null, false, null, false, false, false, false, false, 0, false, null, false, false, false, false, false, false, false, false, false, false, false, null, null, false, 0, 0.0f, null, false, false, null, false, false, null, null, false, false, false, false, false, false, false, false, false, -9, -1, 63)));
        MainViewModel mainViewModel = this.viewModel;
        // Runs only after the bitmap is in the state, so anything reacting to the keyboard sees
        // the new image already set.
        mainViewModel.setKeyboardVisible(true);
        this.viewModel.setCameraOpen(false);
        return Unit.INSTANCE;
    }
}
