/*
 * Wraps a File, a Bitmap or a byte array as a resource, with `kind` set by whichever constructor
 * is used. get returns the stored object and d its class. a reports a size: 1 for a file, the
 * value from n_2.c for a bitmap, and the array length for bytes. b performs no work for any kind.
 */
package app.glide.transform;

import B.e_2;

import K4.n_2;

import android.graphics.Bitmap;

import java.io.File;

import q4.y_2;

public final class ResourceWrapper implements y_2 {
    // 0 = file, 1 = bitmap, 2 = byte array
    public final int kind;
    public final Object value;

    private final void recycleFile() {
    }

    private final void recycleBitmap() {
    }

    private final void recycleBytes() {
    }

    @Override
    public final int a() {
        switch (this.kind) {
            case 0:
                return 1;
            case 1:
                return n_2.c((Bitmap) this.value);
            default:
                return ((byte[]) this.value).length;
        }
    }

    @Override
    public final void b() {
        switch (this.kind) {
            case 2:
                return;
        }
    }

    @Override
    public final Class d() {
        switch (this.kind) {
            case 0:
                return ((File) this.value).getClass();
            case 1:
                return Bitmap.class;
            default:
                return byte[].class;
        }
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return (File) this.value;
            case 1:
                return (Bitmap) this.value;
            default:
                return (byte[]) this.value;
        }
    }

    /**
     * The file and byte-array constructors pass their argument to e_2.j with the message "Argument
     * must not be null", while the Bitmap constructor stores its argument without that call.
     */
    public ResourceWrapper(File file) {
        this.kind = 0;
        e_2.j(file, "Argument must not be null");
        this.value = file;
    }

    public ResourceWrapper(Bitmap bitmap) {
        this.kind = 1;
        this.value = bitmap;
    }

    public ResourceWrapper(byte[] bytes) {
        this.kind = 2;
        e_2.j(bytes, "Argument must not be null");
        this.value = bytes;
    }
}
