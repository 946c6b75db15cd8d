/*
 * Turns a File, Bitmap or Drawable into a resource object, with `kind` fixing which one a given
 * instance handles. Files and bitmaps are wrapped in ResourceWrapper, while drawables go to d_2.
 * The requested width, height and options are ignored.
 */
package app.glide.transform;

import B4.d_2;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.io.File;

import n4.h_2;
import n4.j_2;

import q4.y_2;

public final class ResourceDecoderFactory implements j_2 {
    // 0 = file, 1 = bitmap, otherwise drawable
    public final int kind;

    public ResourceDecoderFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final y_2 a(Object source, int width, int height, h_2 options) {
        switch (this.kind) {
            case 0:
                return new ResourceWrapper((File) source);
            case 1:
                return new ResourceWrapper((Bitmap) source);
            default:
                Drawable drawable = (Drawable) source;
                if (drawable != null) {
                    return new d_2(drawable, 1);
                }
                return null;
        }
    }

    @Override
    public final boolean b(Object source, h_2 options) {
        switch (this.kind) {
            case 0:
                return true;
            case 1:
                return true;
            default:
                return true;
        }
    }
}
