/*
 * Holds fifteen G0.f_2 wrappers built once in the static initializer, so each read returns the
 * same instance. The first wraps the Function3 from ButtonSecondaryContentKt. The remaining
 * fourteen alternate a TextResourceContent constant with one of this package's icon singletons:
 * FabLambda, SnackbarLambda, DialogLambda, MenuLambda, TopBarLambda, NavIconLambda and
 * DrawerLambda. Every wrapper gets a distinct integer first argument and false as the third.
 */
package app.drawer;

public abstract class MenuComposableSingletons {
    /**
     * As in ComposableSingletons, fields are declared in string-sort order; only the order in the
     * static block decides when each one is set.
     */
    public static final G0.f_2 menuLambda1;
    public static final G0.f_2 menuLambda10;
    public static final G0.f_2 menuLambda11;
    public static final G0.f_2 menuLambda12;
    public static final G0.f_2 menuLambda13;
    public static final G0.f_2 menuLambda14;
    public static final G0.f_2 menuLambda15;
    public static final G0.f_2 menuLambda2;
    public static final G0.f_2 menuLambda3;
    public static final G0.f_2 menuLambda4;
    public static final G0.f_2 menuLambda5;
    public static final G0.f_2 menuLambda6;
    public static final G0.f_2 menuLambda7;
    public static final G0.f_2 menuLambda8;
    public static final G0.f_2 menuLambda9;

    static {
        kotlin.jvm.functions.Function3 buttonSecondaryContent = ButtonSecondaryContentKt.getButtonSecondaryContent();
        menuLambda1 = new G0.f_2(1239849559, buttonSecondaryContent, false);
        TextResourceContent textResourceContent1 = TextResourceContent.TEXT_10;
        menuLambda2 = new G0.f_2(-1492233708, textResourceContent1, false);

        FabLambda fabLambda = FabLambda.INSTANCE;
        menuLambda3 = new G0.f_2(202583440, fabLambda, false);

        TextResourceContent textResourceContent2 = TextResourceContent.TEXT_11;
        menuLambda4 = new G0.f_2(1310700349, textResourceContent2, false);

        SnackbarLambda snackbarLambda = SnackbarLambda.INSTANCE;
        menuLambda5 = new G0.f_2(-2057592903, snackbarLambda, false);

        TextResourceContent textResourceContent3 = TextResourceContent.TEXT_12;
        menuLambda6 = new G0.f_2(-1322623650, textResourceContent3, false);

        DialogLambda dialogLambda = DialogLambda.INSTANCE;
        menuLambda7 = new G0.f_2(-92949798, dialogLambda, false);

        TextResourceContent textResourceContent4 = TextResourceContent.TEXT_13;
        menuLambda8 = new G0.f_2(2103684103, textResourceContent4, false);

        // This local variable only shares a prefix with the fields. It holds MenuLambda.INSTANCE
        // and does not refer to any menuLambdaN field.
        MenuLambda menuLambda = MenuLambda.INSTANCE;
        menuLambda9 = new G0.f_2(-1590717821, menuLambda, false);

        // Text constants run from TEXT_10 to TEXT_13 for menuLambda2 to menuLambda8, then go back
        // to TEXT_7 to TEXT_9 for menuLambda10 to menuLambda14.
        TextResourceContent textResourceContent5 = TextResourceContent.TEXT_7;
        menuLambda10 = new G0.f_2(-561317338, textResourceContent5, false);

        TopBarLambda topBarLambda = TopBarLambda.INSTANCE;
        menuLambda11 = new G0.f_2(39248034, topBarLambda, false);

        TextResourceContent textResourceContent6 = TextResourceContent.TEXT_8;
        menuLambda12 = new G0.f_2(1068648517, textResourceContent6, false);

        NavIconLambda navIconLambda = NavIconLambda.INSTANCE;
        menuLambda13 = new G0.f_2(1669213889, navIconLambda, false);

        TextResourceContent textResourceContent7 = TextResourceContent.TEXT_9;
        menuLambda14 = new G0.f_2(-1596352924, textResourceContent7, false);

        DrawerLambda drawerLambda = DrawerLambda.INSTANCE;
        menuLambda15 = new G0.f_2(-995787552, drawerLambda, false);
    }
}
