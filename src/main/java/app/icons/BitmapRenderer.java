/*
 * Acts as a composable content function: when Compose calls it with a Composer and a change mask,
 * it calls ImageCropKt.CropScreen again with the bitmap, callbacks and flags captured at
 * construction. The stored fields do not follow the constructor's parameter names: onCanvas is
 * stored as onDrawStart, onStart as onDrawEnd, onDrawEnd as onPaint, addShadow as isClipped and
 * showGrid as isShadowed. Each field is passed to CropScreen in that same positional order.
 */
package app.icons;

import android.graphics.Bitmap;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import y0.R0_2;

public final class BitmapRenderer implements Function2
        {

    public final int switchId;
    public final Bitmap bitmap;
    public final Function1 onDrawStart;
    public final Function1 onDrawEnd;
    public final boolean isFilled;
    public final Function1 onPaint;
    public final boolean isClipped;
    public final boolean isShadowed;
    public final Function1 onShadow;
    public final Function1 onOverlay;
    public final Function0 onResult;
    /**
     * Change mask captured from the original call. invoke ORs in bit 1 and passes the result
     * through R0_2.a before handing it to CropScreen.
     */
    public final int flags;

    public BitmapRenderer(Bitmap bitmap, Function1 onCanvas, Function1 onStart, boolean flag,
                          Function1 onDrawEnd, boolean addShadow, boolean showGrid, Function1 gridDrawer,
                          Function1 gridShadowDrawer, Function0 onPointerUp, int changed, int switchId) {
        this.switchId = switchId;
        this.bitmap = bitmap;
        this.onDrawStart = onCanvas;
        this.onDrawEnd = onStart;
        this.isFilled = flag;
        this.onPaint = onDrawEnd;
        this.isClipped = addShadow;
        this.isShadowed = showGrid;
        this.onShadow = gridDrawer;
        this.onOverlay = gridShadowDrawer;
        this.onResult = onPointerUp;
        this.flags = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (switchId) {
            case 0: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int changed = R0_2.a(flags | 1);
                ImageCropKt.CropScreen(bitmap, onDrawStart, onDrawEnd, isFilled, onPaint, isClipped, isShadowed, onShadow, onOverlay, onResult, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int changed = R0_2.a(flags | 1);
                ImageCropKt.CropScreen(bitmap, onDrawStart, onDrawEnd, isFilled, onPaint, isClipped, isShadowed, onShadow, onOverlay, onResult, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
