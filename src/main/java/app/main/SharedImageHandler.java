package app.main;

import app.sharing.SharedContent;
import app.sharing.SharedContentItem;

import app.viewmodel2.AddSharedContent;
import app.viewmodel2.MainViewModel;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;

import br.com.velnodor.ajudaai.ui.MainActivity;

import java.io.InputStream;

public final class SharedImageHandler extends T6.j_2 implements a7.e_2 {
    public final Intent intent;
    public final MainActivity activity;

    public SharedImageHandler(Intent intent, MainActivity activity, R6.d_2 continuation) {
        super(2, continuation);
        this.intent = intent;
        this.activity = activity;
    }

    @Override
    public final R6.d_2 create(Object value, R6.d_2 continuation) {
        return new SharedImageHandler(this.intent, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SharedImageHandler) create((l7.E_2) scope, (R6.d_2) completion)).invokeSuspend(N6.A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Uri uri;
        S6.a_2 listener = S6.a_2.COROUTINE_SUSPENDED;
        I7.b_2.K(result);
        MainActivity mainActivity = this.activity;
        // On API 33 and newer the stream extra is read through u1.k.d. Older versions cast by hand
        // and treat any non-Uri value as absent.
        if (Build.VERSION.SDK_INT >= 33) {
            uri = (Uri) u1.k.d(this.intent);
        } else {
            Parcelable parcelableExtra = this.intent.getParcelableExtra("android.intent.extra.STREAM");
            uri = parcelableExtra instanceof Uri ? (Uri) parcelableExtra : null;
        }
        // Without a Uri nothing is added and no event is logged.
        if (uri != null) {
            // Any Exception or OutOfMemoryError from opening, decoding or closing the stream
            // silently ends the handler and skips the analytics event.
            try {
                InputStream inputStream = mainActivity.getContentResolver().openInputStream(uri);
                if (inputStream != null) {
                    try {
                        // A stream that cannot be decoded yields a null bitmap. Nothing is added,
                        // but shared_image_received is still logged, as it is for a null stream.
                        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                        if (bitmap != null) {
                            MainViewModel mainViewModel = mainActivity.getMainViewModel();
                            SharedContentItem sharedContentItem = new SharedContentItem(SharedContent.IMAGE, null, bitmap, 2);
                            // The add runs in its own launch, so logging does not wait for it.
                            l7.G_2.z(androidx.lifecycle.Y_2.j(mainViewModel), null, null, new AddSharedContent(mainViewModel, sharedContentItem, null), 3);
                        }
                        inputStream.close();
                    } catch (Throwable e) {
                        k4.a_2.h(inputStream, e);
                        throw e;
                    }
                    k4.a_2.h(inputStream, null);
                }
                mainActivity.getMainViewModel().getFirebaseAnalytics().logEvent("shared_image_received", null);
            } catch (Exception | OutOfMemoryError unused) {
            }
        }
        return N6.A_2.a;
    }
}
