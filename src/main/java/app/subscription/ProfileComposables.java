/*
 * Defines three shared ContentSlot constants, each wrapping one IconLambda icon with its own fixed
 * integer key and false.
 */
package app.subscription;

import app.slots.ContentSlot;

public abstract class ProfileComposables {
    public static final ContentSlot micSlot = new ContentSlot(947403004, IconLambda.MicIcon, false);
    public static final ContentSlot addSlot = new ContentSlot(-1975245805, IconLambda.AddIcon, false);
    public static final ContentSlot cameraSlot = new ContentSlot(210388502, IconLambda.CameraIcon, false);
}
