/*
 * One class implements many single-method callback interfaces, with an int type fixed at
 * construction. Methods whose interface serves several uses switch on type to choose the call, and
 * the rest ignore it. It covers channel transfer curves, library version extraction, Task
 * continuations for app check, Firestore and functions, a surface provider for image requests, and
 * small pass-through callbacks. Callers must construct it with the type that matches the method
 * they invoke; unlisted types fall to each switch's default.
 */
package app.camera2;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;

import app.animation.Easing;
import app.animation.EasingCurve;
import app.animation.Easings;
import app.camera.capture.ReleaseCallback;
import app.camera.executors.CameraExecutors;
import app.color.ColorSpaces;
import app.color.TransferFunction;
import app.common.callbacks.FailureListener;
import app.common.callbacks.ValueConsumer;
import app.function.UnaryFunction;
import app.reactive.EventAction;
import app.reactive.EventConsumer;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.appcheck.internal.AppCheckTokenResponse;
import com.google.firebase.appcheck.internal.DefaultFirebaseAppCheck;
import com.google.firebase.appcheck.playintegrity.internal.PlayIntegrityAppCheckProvider;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.google.firebase.database.collection.ImmutableSortedMap;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.auth.FirebaseAppCheckTokenProvider;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.core.Transaction;
import com.google.firebase.firestore.util.Listener;
import com.google.firebase.firestore.util.Util;
import com.google.firebase.functions.FirebaseContextProvider;
import com.google.firebase.inappmessaging.internal.DisplayCallbacksImpl;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import java.util.List;

public final class MultiCallback implements UnaryFunction, SurfaceSupplier, ValueConsumer, TransferFunction, Easing, LibraryVersionComponent.VersionExtractor, Continuation, SuccessContinuation, FailureListener, ImmutableSortedMap.Builder.KeyTranslator, Listener, EventConsumer, EventAction {
    public final int type;

    public MultiCallback(int type) {
        this.type = type;
    }

    /**
     * Returns its input unchanged for every type, for example 0.3 gives 0.3.
     */
    @Override
    public float identity(float value) {
        EasingCurve curve = Easings.DEFAULT;
        return value;
    }

    @Override
    public void accept(Object obj) {
        DisplayCallbacksImpl.b((Throwable) obj);
    }

    /**
     * Type 0 returns null for any list; every other type treats the argument as a
     * CrashlyticsReport.
     */
    @Override
    public Object apply(Object obj) {
        switch (this.type) {
            case 0:
                List list = (List) obj;
                ImageCaptureDefaults configs = BottomSheetController.DEFAULTS;
                return null;
            default:
                return DataTransportCrashlyticsReportSender.a((CrashlyticsReport) obj);
        }
    }

    @Override
    public void onFailure(Exception e) {
    }

    /**
     * Types 3 and 4 are a pair of inverse piecewise curves, types 5 to 8 delegate to ColorSpaces
     * with one of two parameter sets, and any other type, such as 0, returns d unchanged.
     */
    @Override
    public double convertChannel(double d) {
        int type = this.type;
        if (type != 3) {
            if (type != 4) {
                switch (type) {
                    case 5: {
                        float[] primaries = ColorSpaces.PRIMARIES;
                        return ColorSpaces.encodeFirst(ColorSpaces.FIRST_PARAMS, d);
                    }
                    case 6: {
                        float[] primaries = ColorSpaces.PRIMARIES;
                        return ColorSpaces.decodeFirst(ColorSpaces.FIRST_PARAMS, d);
                    }
                    case 7: {
                        float[] primaries = ColorSpaces.PRIMARIES;
                        return ColorSpaces.encodeSecond(ColorSpaces.SECOND_PARAMS, d);
                    }
                    case 8: {
                        float[] primaries = ColorSpaces.PRIMARIES;
                        return ColorSpaces.decodeSecond(ColorSpaces.SECOND_PARAMS, d);
                    }
                    default:
                        return d;
                }
            }
            float[] primaries = ColorSpaces.PRIMARIES;
            // Type 4 uses a linear segment below 0.04045 and a 2.4 power curve above it. For
            // example 0.5 gives 0.9478672985781991*0.5+0.05213270142180095 = 0.52607, and raising
            // that to 2.4 gives about 0.214. copySign mirrors the result, so -0.5 gives about
            // -0.214.
            double dAbs = Math.abs(d);
            return Math.copySign(dAbs >= 0.04045d ? Math.pow((0.9478672985781991d * dAbs) + 0.05213270142180095d, 2.4d) : 0.07739938080495357d * dAbs, d);
        }
        float[] primaries = ColorSpaces.PRIMARIES;
        // Type 3 inverts type 4: its threshold 0.0031308 is 0.04045 times 0.0774, where the linear
        // segments meet. For example 0.214 raised to 1/2.4 is 0.52602; subtracting 0.05213 and
        // dividing by 0.94787 gives back about 0.5.
        double dAbs2 = Math.abs(d);
        return Math.copySign(dAbs2 >= 0.0031308049535603718d ? (Math.pow(dAbs2, 0.4166666666666667d) - 0.05213270142180095d) / 0.9478672985781991d : dAbs2 / 0.07739938080495357d, d);
    }

    /**
     * Types 13, 14 and 15 each select their own extractor, and every other type uses the default
     * one; the argument must be a Context.
     */
    @Override
    public String extract(Object object) {
        int type = this.type;
        Context context = (Context) object;
        switch (type) {
            case 13:
                return FirebaseCommonRegistrar.c(context);
            case 14:
                return FirebaseCommonRegistrar.b(context);
            case 15:
                return FirebaseCommonRegistrar.d(context);
            default:
                return FirebaseCommonRegistrar.a(context);
        }
    }

    @Override
    public void onValue(Object obj) {
        FirestoreClient.m((String) obj);
    }

    @Override
    public void run() {
        DisplayCallbacksImpl.a();
    }

    @Override
    public Task then(Object obj) {
        AppCheckTokenResponse tokenResponse = (AppCheckTokenResponse) obj;
        return PlayIntegrityAppCheckProvider.b(tokenResponse);
    }

    @Override
    public Object translate(Object object) {
        return ImmutableSortedMap.Builder.a(object);
    }

    @Override
    public void onImageReady(OutputSurfaceRequest request) {
        // A SurfaceTexture is sized to the requested resolution and detached from the GL context
        // it was created with. It is then wrapped in a Surface and handed to the request on the
        // default camera executor. The release callback receives both the surface and the texture.
        SurfaceTexture surfaceTexture = new SurfaceTexture(0);
        surfaceTexture.setDefaultBufferSize(request.resolution.getWidth(), request.resolution.getHeight());
        surfaceTexture.detachFromGLContext();
        Surface surface = new Surface(surfaceTexture);
        request.provideSurface(surface, CameraExecutors.defaultExecutor(), new ReleaseCallback(1, surface, surfaceTexture));
    }

    @Override
    public Object then(Task task) throws FirebaseFirestoreException {
        // Types 17 and 18 go to app check, and 22, 23, 25 and 26 have their own calls. Type 24 and
        // any other type, for example 0 or 19, reach FirebaseContextProvider.e.
        int type = this.type;
        switch (type) {
            case 17:
                return DefaultFirebaseAppCheck.b(task);
            case 18:
                return DefaultFirebaseAppCheck.f(task);
            default:
                switch (type) {
                    case 22:
                        return FirebaseAppCheckTokenProvider.c(task);
                    case 23:
                        return FirestoreClient.h(task);
                    case 24:
                    default:
                        return FirebaseContextProvider.e(task);
                    case 25:
                        return Transaction.b(task);
                    case 26:
                        return Util.e(task);
                }
        }
    }
}
