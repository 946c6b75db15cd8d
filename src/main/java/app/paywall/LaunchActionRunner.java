/*
 * A no-argument callback that, each time it is invoked, builds one action object from the stored
 * context, view model and two P1_2 values. It passes that object with the stored scope to
 * l7.G_2.z, then returns N6.A_2.a. The kind fixed at construction picks the action: 0 builds
 * SendSupportEmail2, 1 builds ApprovedSubscriptionEmailSender, and any other value builds
 * ContactSupportEmailSender.
 */
package app.paywall;

import app.viewmodel2.MainViewModel;

import android.content.Context;

import y0.P1_2;

public final class LaunchActionRunner implements a7.a_2 {
    /**
     * Selects the branch in invoke; every value other than 0 and 1, such as 2 or -1, takes the
     * default branch.
     */
    public final int kind;
    public final l7.E_2 scope;
    public final Context context;
    public final MainViewModel tracker;
    public final P1_2 titleStyle;
    public final P1_2 bodyStyle;

    public LaunchActionRunner(l7.E_2 scope, Context context, MainViewModel tracker, P1_2 titleStyle, P1_2 bodyStyle, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.context = context;
        this.tracker = tracker;
        this.titleStyle = titleStyle;
        this.bodyStyle = bodyStyle;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                P1_2 titleStyle = this.titleStyle;
                P1_2 bodyStyle = this.bodyStyle;
                Context context = this.context;
                MainViewModel tracker = this.tracker;
                SendSupportEmail2 action = new SendSupportEmail2(context, tracker, titleStyle, bodyStyle, null);
                // The two nulls and the trailing 3 are identical in all three branches; only the
                // action object passed differs, and a new one is made per call.
                l7.G_2.z(scope, null, null, action, 3);
                return N6.A_2.a;
            }
            case 1: {
                P1_2 titleStyle = this.titleStyle;
                P1_2 bodyStyle = this.bodyStyle;
                Context context = this.context;
                MainViewModel tracker = this.tracker;
                ApprovedSubscriptionEmailSender approvedEmailSender = new ApprovedSubscriptionEmailSender(context, tracker, titleStyle, bodyStyle, null);
                l7.G_2.z(scope, null, null, approvedEmailSender, 3);
                return N6.A_2.a;
            }
            // Reached for any kind not 0 or 1.
            default: {
                P1_2 titleStyle = this.titleStyle;
                P1_2 bodyStyle = this.bodyStyle;
                Context context = this.context;
                MainViewModel tracker = this.tracker;
                ContactSupportEmailSender contactEmailSender = new ContactSupportEmailSender(context, tracker, titleStyle, bodyStyle, null);
                l7.G_2.z(scope, null, null, contactEmailSender, 3);
                return N6.A_2.a;
            }
        }
    }
}
