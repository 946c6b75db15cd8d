package app.historico.ui;

/**
 * Two G0.f_2 wrappers, created at class load, around TextContent.instance and
 * ButtonLabelContent.instance.
 */
public abstract class PreviewLambdasD {
    public static final G0.f_2 firstLambdaD = new G0.f_2(1384016020, TextContent.instance, false);

    public static final G0.f_2 secondLambdaD = new G0.f_2(1962766166, ButtonLabelContent.instance, false);
}
