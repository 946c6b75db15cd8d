/*
 * Holds one static slot built once when the class loads, wrapping the shared ScheduleIcon instance
 * under a fixed key.
 */
package app.paywall;

public abstract class PaywallComposables {
    public static final G0.f_2 scheduleIconSlot;

    static {
        ComposableLambdas scheduleIcon = ComposableLambdas.ScheduleIcon;
        scheduleIconSlot = new G0.f_2(-1681541556, scheduleIcon, false);
    }
}
