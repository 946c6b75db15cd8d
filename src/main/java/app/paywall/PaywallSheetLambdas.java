package app.paywall;

public abstract class PaywallSheetLambdas {
    public static final G0.f_2 iconThreeSlot;
    public static final G0.f_2 retryButtonSlot;

    static {
        // Built once at class load. The second slot wraps the shared RetryButtonContent.
        ComposableLambdas iconThree = ComposableLambdas.IconThree;
        iconThreeSlot = new G0.f_2(-1747859864, iconThree, false);
        kotlin.jvm.functions.Function3 retryButton = RetryButtonContentKt.getRetryButtonContent();
        retryButtonSlot = new G0.f_2(1919869015, retryButton, false);
    }
}
