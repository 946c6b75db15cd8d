package app.subscription;

import app.slots.ContentSlot;

/**
 * These icon slots are built once at class load, each with a distinct fixed key.
 */
public abstract class SettingsComposables {
    public static final ContentSlot closeSlot = new ContentSlot(-857140304, IconLambda.CloseIcon, false);
    public static final ContentSlot saveSlot = new ContentSlot(-110254397, IconLambda.SaveIcon, false);
    public static final ContentSlot removeSlot = new ContentSlot(-517727845, IconLambda.RemoveIcon, false);
}
