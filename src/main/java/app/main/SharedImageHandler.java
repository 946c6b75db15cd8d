/*
 * Turns an image shared through an intent's stream extra into a shared-content item on the main
 * view model. The stream is opened through the content resolver and decoded into a bitmap. The
 * bitmap is handed to AddSharedContent in the view model's scope, and a shared_image_received
 * event is logged. execute runs the body directly on the caller's thread, so decoding happens
 * there.
 */
package app.main;

import app.content.SharedContent;
import app.sharing.SharedContentItem;

import app.viewmodel2.AddSharedContent;
import app.viewmodel2.MainViewModel;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;

import androidx.core.content.IntentCompat;
import androidx.lifecycle.ViewModelKt;

import br.com.velnodor.ajudaai.ui.MainActivity;

import java.io.InputStream;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class SharedImageHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Intent intent;
    public final MainActivity activity;

    public SharedImageHandler(Intent intent, MainActivity activity, Continuation continuation) {
        super(2, continuation);
        this.intent = intent;
        this.activity = activity;
    }

    public SharedImageHandler(Intent intent, MainActivity activity) {
        this(intent, activity, null);
    }

    /** Runs the body at once; it never suspends. */
    public final Object execute() {
        // Pairs with the two-argument constructor, which passes a null continuation, since the
        // body never suspends.
        return invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SharedImageHandler(this.intent, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SharedImageHandler) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Uri uri;
        CoroutineSingletons listener = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        MainActivity mainActivity = this.activity;
        // On API 33 and newer the stream extra is read through IntentCompat. Older versions cast by hand
        // and treat any non-Uri value as absent.
        if (Build.VERSION.SDK_INT >= 33) {
            uri = IntentCompat.getParcelableExtra(this.intent, "android.intent.extra.STREAM", Uri.class);
        } else {
            Parcelable parcelableExtra = this.intent.getParcelableExtra("android.intent.extra.STREAM");
            uri = parcelableExtra instanceof Uri ? (Uri) parcelableExtra : null;
        }
        // A missing or non-Uri extra skips everything, including the analytics event.
        if (uri != null) {
            // Exceptions and OutOfMemoryError thrown anywhere in this block, such as a bitmap too
            // large for memory, are discarded and end the run with no event; other errors
            // propagate.
            try {
                InputStream inputStream = mainActivity.getContentResolver().openInputStream(uri);
                // A null stream skips decoding but still logs the event.
                if (inputStream != null) {
                    try {
                        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                        // decodeStream returns null for data it cannot decode. In that case no
                        // item is added, though the event is still logged.
                        if (bitmap != null) {
                            MainViewModel mainViewModel = mainActivity.getMainViewModel();
                            // The item carries the image kind and the bitmap, with no text.
                            SharedContentItem sharedContentItem = new SharedContentItem(SharedContent.IMAGE, null, bitmap, 2);
                            // Adding the item is launched, not awaited, so the event below may be
                            // logged before the item reaches the view model.
                            BuildersKt.launch(ViewModelKt.getViewModelScope(mainViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AddSharedContent(mainViewModel, sharedContentItem, null));
                        }
                        inputStream.close();
                    } catch (Throwable e) {
                        // On any throwable during decoding, the stream is closed with that error
                        // attached, and the error is rethrown to the outer handler.
                        CloseableKt.closeFinally(inputStream, e);
                        throw e;
                    }
                    CloseableKt.closeFinally(inputStream, null);
                }
                mainActivity.getMainViewModel().getFirebaseAnalytics().logEvent("shared_image_received", null);
            } catch (Exception | OutOfMemoryError unused) {
            }
        }
        return Unit.INSTANCE;
    }
}
