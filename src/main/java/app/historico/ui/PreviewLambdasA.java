package app.historico.ui;

/**
 * Holds four G0.f_2 wrappers built at class load. Each pairs a fixed integer with
 * CardTitleContent.instance or with PreviewLambdas first through third.
 */
public abstract class PreviewLambdasA {
    public static final G0.f_2 firstLambda = new G0.f_2(-1135372067, CardTitleContent.instance, false);

    public static final G0.f_2 secondLambda = new G0.f_2(460203767, PreviewLambdas.first, false);

    public static final G0.f_2 thirdLambda = new G0.f_2(730035995, PreviewLambdas.second, false);

    public static final G0.f_2 fourthLambda = new G0.f_2(946600004, PreviewLambdas.third, false);
}
