/*
 * Wraps another ImageFrame and forwards the image, format, width, height, planes and frame info
 * queries to it. On close it closes the wrapped frame, then tells each registered listener that
 * this wrapper closed. Listeners sit in a shared set guarded by lock. Subclasses may override the
 * non-final accessors, such as getImageInfo, to report something else.
 */
package app.camera2;

import android.media.Image;

import app.platform.bridge.MultiPlatformAdapter;

import java.util.HashSet;
import java.util.Iterator;

public abstract class CameraWrapper implements ImageFrame {

    public final ImageFrame delegate;

    public CameraWrapper(ImageFrame delegate) {
        this.delegate = delegate;
    }

    @Override
    public FrameInfo getImageInfo() {
        return this.delegate.getImageInfo();
    }

    @Override
    public final Image getImage() {
        return this.delegate.getImage();
    }

    @Override
    public final int getFormat() {
        return this.delegate.getFormat();
    }

    @Override
    public void close() {
        this.delegate.close();
        // The delegate is closed first, so listeners run after the wrapped image is released, and
        // each one receives this wrapper rather than the delegate.
        HashSet<SetBooleanPreferenceLContinuation> snapshot = null;
        // Copy the listeners under the lock so they are notified outside of it.
        synchronized (this.lock) {
            snapshot = new HashSet<SetBooleanPreferenceLContinuation>(this.listeners);
        }
        Iterator<SetBooleanPreferenceLContinuation> it = snapshot.iterator();
        while (it.hasNext()) {
            it.next().onImageClosed(this);
        }
    }

    @Override
    public int getHeight() {
        return this.delegate.getHeight();
    }

    @Override
    public int getWidth() {
        return this.delegate.getWidth();
    }

    @Override
    public final MultiPlatformAdapter[] getPlanes() {
        return this.delegate.getPlanes();
    }

    public final Object lock = new Object();
    public final HashSet listeners = new HashSet();
}
