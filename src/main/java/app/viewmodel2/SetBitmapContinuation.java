/*
 * Coroutine body that stores a bitmap in the view model's main UI state and then clears the
 * keyboard-visible and camera-open settings. The state change uses a read, copy and compareAndSet
 * loop on the MutableStateFlow, and the two setter calls run only after that swap succeeds.
 */
package app.viewmodel2;

import app.main.UiState;
import android.graphics.Bitmap;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SetBitmapContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public final MainViewModel viewModel;
   /**
    * Captured at construction and copied into each instance that create makes, so every run writes
    * the same bitmap reference.
    */
   public final Bitmap bitmap;

   public SetBitmapContinuation(MainViewModel viewModel, Bitmap bitmap, Continuation continuation) {
      super(2, continuation);
      this.viewModel = viewModel;
      this.bitmap = bitmap;
   }

   @Override
   public final Continuation create(Object obj, Continuation continuation) {
      final Bitmap bitmap = this.bitmap;
      final MainViewModel viewModel = this.viewModel;
      return new SetBitmapContinuation(viewModel, bitmap, continuation);
   }

   @Override
   public final Object invoke(Object obj, Object continuation) {
      return ((SetBitmapContinuation) this.create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(obj);
      final MainViewModel viewModel = this.viewModel;
      MutableStateFlow flow = viewModel.getMainState();
      final Bitmap bitmap = this.bitmap;

      // retry until the state is swapped without a concurrent change
      Object value;
      // compareAndSet succeeds only when the flow still holds an object equal to the one read, so
      // a write by another thread between the read and the swap forces a new read and a fresh
      // copy. The bitmap goes in as the fourth copy argument.
      do {
         value = flow.getValue();
      } while (!flow.compareAndSet(value, UiState.copy$default((UiState) value, false, false, null, bitmap, null, false, 0, false, false, null, false, false, false, false, false, null, null, false, null, null, false, null, false, false, false, false, false, 0, false, null, false, false, false, false, false, false, false, false, false, false, false, null, null, false, 0, 0.0F, null, false, false, null, false, false, null, null, false, false, false, false, false, false, false, false, false, -9, -1, 63)));

      viewModel.setKeyboardVisible(false);
      viewModel.setCameraOpen(false);

      return Unit.INSTANCE;
   }
}
