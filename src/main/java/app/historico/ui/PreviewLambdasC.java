package app.historico.ui;

/**
 * A single G0.f_2 wrapper around ButtonContent.instance, created at class load.
 */
public abstract class PreviewLambdasC {
    public static final G0.f_2 lambda = new G0.f_2(1925944337, ButtonContent.instance, false);
}
