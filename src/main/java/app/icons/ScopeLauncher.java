/*
 * When invoked, starts a ScopeLaunchCoroutine in the captured scope through G_2.z and returns Unit
 * without waiting for it. The enabled flag, callback, bitmap, state holders and Context captured
 * at construction are handed to the coroutine unchanged. Holding these values in fields lets a
 * click or similar callback start the work later from a plain Function0.
 */
package app.icons;

import android.content.Context;
import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

import l7.G_2;

import y0.p0_2;
import y0.s0_2;

public final class ScopeLauncher implements Function0 {
    public final boolean isEnabled;
    public final Function1 onLaunch;
    public final CoroutineScope scope;
    public final Bitmap bitmap;
    public final s0_2 dataStore;
    public final p0_2 scaleOffset;
    public final p0_2 yOffset;
    public final p0_2 zOffset;
    public final p0_2 rotationOffset;
    public final Context context;

    public ScopeLauncher(CoroutineScope scope, boolean isEnabled,
                         Function1 onLaunch, Bitmap bitmap,
                         s0_2 dataStore,
                         p0_2 scaleOffset,
                         p0_2 yOffset,
                         p0_2 zOffset,
                         p0_2 rotationOffset,
                         Context context) {
        this.scope = scope;
        this.isEnabled = isEnabled;
        this.onLaunch = onLaunch;
        this.bitmap = bitmap;
        this.dataStore = dataStore;
        this.scaleOffset = scaleOffset;
        this.yOffset = yOffset;
        this.zOffset = zOffset;
        this.rotationOffset = rotationOffset;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // The two null arguments and the trailing 3 are passed as they stand, and each invoke
        // creates a new ScopeLaunchCoroutine instance.
        G_2.z(
                scope,
                null,
                null,
                new ScopeLaunchCoroutine(isEnabled, onLaunch, bitmap,
                        dataStore, scaleOffset, yOffset, zOffset,
                        rotationOffset, context, null),
                3
        );
        return Unit.INSTANCE;
    }
}
