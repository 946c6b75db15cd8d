package app.historico.ui;

/**
 * Three G0.f_2 wrappers built at class load, wrapping PreviewLambdas fourth, fifth and sixth.
 */
public abstract class PreviewLambdasB {
    public static final G0.f_2 fifthLambda = new G0.f_2(-1820840068, PreviewLambdas.fourth, false);
    public static final G0.f_2 sixthLambda = new G0.f_2(-1730524512, PreviewLambdas.fifth, false);
    public static final G0.f_2 seventhLambda = new G0.f_2(2098026121, PreviewLambdas.sixth, false);
}
