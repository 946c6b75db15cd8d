/*
 * Builds fifteen shared G0.f_2 wrappers once, when the class is first initialized, so every read
 * of a field returns the same instance. The first wraps the Function3 from ButtonContentKt. The
 * rest come in pairs: a TextResourceContent constant, then an icon singleton, with BottomBarLambda
 * filling the icon place in the fourth pair. Each wrapper takes its own integer as the first
 * argument and false as the third.
 */
package app.drawer;

public abstract class ComposableSingletons {
    /**
     * Fields are declared in string-sort order (1, 10 to 15, 2 to 9). The static block assigns
     * them in numeric order, and declaration order has no effect on that.
     */
    public static final G0.f_2 lambda1;
    public static final G0.f_2 lambda10;
    public static final G0.f_2 lambda11;
    public static final G0.f_2 lambda12;
    public static final G0.f_2 lambda13;
    public static final G0.f_2 lambda14;
    public static final G0.f_2 lambda15;
    public static final G0.f_2 lambda2;
    public static final G0.f_2 lambda3;
    public static final G0.f_2 lambda4;
    public static final G0.f_2 lambda5;
    public static final G0.f_2 lambda6;
    public static final G0.f_2 lambda7;
    public static final G0.f_2 lambda8;
    public static final G0.f_2 lambda9;

    static {
        kotlin.jvm.functions.Function3 buttonContent = ButtonContentKt.getButtonContent();
        // The fifteen integer first arguments in this class all differ from one another.
        lambda1 = new G0.f_2(-1738616159, buttonContent, false);
        TextResourceContent textResourceContent1 = TextResourceContent.TEXT_3;
        lambda2 = new G0.f_2(1474563847, textResourceContent1, false);

        IconSlotD iconSlotD = IconSlotD.INSTANCE;
        lambda3 = new G0.f_2(-1958297981, iconSlotD, false);

        // Text constants are not in sequence here: TEXT_3 to TEXT_6 pair with IconSlotD,
        // IconSlotE, IconSlotF and BottomBarLambda, then TEXT_0 to TEXT_2 pair with IconSlotA,
        // IconSlotB and IconSlotC.
        TextResourceContent textResourceContent2 = TextResourceContent.TEXT_4;
        lambda4 = new G0.f_2(266818352, textResourceContent2, false);

        IconSlotE iconSlotE = IconSlotE.INSTANCE;
        lambda5 = new G0.f_2(-178515028, iconSlotE, false);

        TextResourceContent textResourceContent3 = TextResourceContent.TEXT_5;
        lambda6 = new G0.f_2(838047695, textResourceContent3, false);

        IconSlotF iconSlotF = IconSlotF.INSTANCE;
        lambda7 = new G0.f_2(392714315, iconSlotF, false);

        TextResourceContent textResourceContent4 = TextResourceContent.TEXT_6;
        lambda8 = new G0.f_2(1409277038, textResourceContent4, false);

        BottomBarLambda bottomBarLambda = BottomBarLambda.INSTANCE;
        lambda9 = new G0.f_2(963943658, bottomBarLambda, false);

        TextResourceContent textResourceContent5 = TextResourceContent.TEXT_0;
        lambda10 = new G0.f_2(1980506381, textResourceContent5, false);

        IconSlotA iconSlotA = IconSlotA.INSTANCE;
        lambda11 = new G0.f_2(1535173001, iconSlotA, false);

        TextResourceContent textResourceContent6 = TextResourceContent.TEXT_1;
        lambda12 = new G0.f_2(-1743231572, textResourceContent6, false);

        IconSlotB iconSlotB = IconSlotB.INSTANCE;
        lambda13 = new G0.f_2(2106402344, iconSlotB, false);

        TextResourceContent textResourceContent7 = TextResourceContent.TEXT_2;
        lambda14 = new G0.f_2(-1172002229, textResourceContent7, false);

        IconSlotC iconSlotC = IconSlotC.INSTANCE;
        lambda15 = new G0.f_2(-1617335609, iconSlotC, false);
    }
}
