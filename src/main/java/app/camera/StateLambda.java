/*
 * Acts as a zero-argument function whose behavior is picked by the stored kind, all working on one
 * shared Compose state holder. What that state must hold depends on the kind. Kind 0 needs an
 * integer and returns a flash icon. Kinds 1 to 3, 9 and 10 need a UiState and return a window-size
 * test. Kind 4 needs a Boolean and returns one of two numbers. Kinds 13 to 23 and 25 to 28 need a
 * possibly null CustomerInfo and return "premium" entitlement fields or formatted dates. The rest
 * write a Boolean and return Unit.
 */
package app.camera;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import app.main.UiState;

import sheet.SheetState;

import billing.SubscriptionStateCompanion;

import br.com.velnodor.ajudaai.data.SubscriptionState;

import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.EntitlementInfo;
import com.revenuecat.purchases.EntitlementInfos;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.Unit;

public final class StateLambda implements Function0 {
    /**
     * Its value type must match the kind in use; reading kinds throw ClassCastException on a
     * mismatch, while writing kinds overwrite any value.
     */
    public final MutableState state;
    /**
     * Values above 28 or below 0 fall through to the default, which writes FALSE.
     */
    public final int kind;

    public StateLambda(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // These act as fallbacks: z2 stays false unless a window-size test passes, and obj stays
        // null when any lookup in a chain is missing.
        boolean z2 = false;
        Unit unit = Unit.INSTANCE;
        Object obj = null;
        MutableState state = this.state;
        switch (kind) {
            case 0:
                // The integer selects the icon: 0 gives the auto variant, 1 gives the on variant,
                // and 2 or any other value comes from t0.w_2.a().
                int intValue = ((Number) state.getValue()).intValue();
                ImageVector icon;
                if (intValue != 0) {
                    if (intValue != 1) {
                        if (intValue != 2) {
                            icon = t0.w_2.a();
                        } else {
                            icon = t0.w_2.a();
                        }
                    } else {
                        // The on-icon is cached in a static field; it is built only when that
                        // field is null and then stored, so later calls reuse the same
                        // ImageVector.
                        icon = t0.x_2.a;
                        if (icon == null) {
                            // The builder is named "Rounded.FlashOn" with 24 by 24 size and
                            // viewport.
                            ImageVector.Builder imageVectorBuilder = new ImageVector.Builder("Rounded.FlashOn", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int fillType = X0.s_2.a;
                            R0.f0_2 colorFilterHolder = new R0.f0_2(R0.A_2.b);
                            PathBuilder pathBuilder = new PathBuilder();
                            pathBuilder.i(7.0F, 3.0F);
                            pathBuilder.n(9.0F);
                            pathBuilder.d(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                            pathBuilder.f(2.0F);
                            pathBuilder.n(7.15F);
                            pathBuilder.d(0.0F, 0.51F, 0.67F, 0.69F, 0.93F, 0.25F);
                            pathBuilder.h(5.19F, -8.9F);
                            pathBuilder.d(0.39F, -0.67F, -0.09F, -1.5F, -0.86F, -1.5F);
                            pathBuilder.e(13.0F);
                            pathBuilder.h(2.49F, -6.65F);
                            pathBuilder.d(0.25F, -0.65F, -0.23F, -1.35F, -0.93F, -1.35F);
                            pathBuilder.e(8.0F);
                            pathBuilder.d(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                            pathBuilder.b();
                            // The finished path is added to the builder with the color filter
                            // holder, and then the vector is built and published to the cache.
                            ImageVector.Builder.c(imageVectorBuilder, pathBuilder.a, colorFilterHolder);
                            icon = imageVectorBuilder.build();
                            t0.x_2.a = icon;
                        }
                    }
                } else {
                    // The auto-icon uses its own static cache in t0.v_2.a and follows the same
                    // lazy build-then-store pattern as the on-icon.
                    icon = t0.v_2.a;
                    if (icon == null) {
                        ImageVector.Builder imageVectorBuilder2 = new ImageVector.Builder("Rounded.FlashAuto", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = X0.s_2.a;
                        R0.f0_2 colorFilterHolder2 = new R0.f0_2(R0.A_2.b);
                        PathBuilder pathBuilder2 = new PathBuilder();
                        pathBuilder2.i(3.0F, 3.0F);
                        pathBuilder2.n(10.0F);
                        pathBuilder2.d(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                        pathBuilder2.f(2.0F);
                        pathBuilder2.n(7.15F);
                        pathBuilder2.d(0.0F, 0.51F, 0.67F, 0.69F, 0.93F, 0.25F);
                        pathBuilder2.h(5.19F, -8.9F);
                        pathBuilder2.d(0.39F, -0.67F, -0.09F, -1.5F, -0.86F, -1.5F);
                        pathBuilder2.g(9.0F, 11.0F);
                        pathBuilder2.h(3.38F, -7.59F);
                        pathBuilder2.d(0.29F, -0.67F, -0.2F, -1.41F, -0.92F, -1.41F);
                        pathBuilder2.g(4.0F, 2.0F);
                        pathBuilder2.d(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                        pathBuilder2.b();
                        pathBuilder2.i(18.0F, 2.0F);
                        pathBuilder2.d(-0.6F, 0.0F, -1.13F, 0.38F, -1.34F, 0.94F);
                        pathBuilder2.g(14.22F, 9.8F);
                        pathBuilder2.d(-0.2F, 0.59F, 0.23F, 1.2F, 0.85F, 1.2F);
                        pathBuilder2.d(0.38F, 0.0F, 0.72F, -0.24F, 0.84F, -0.6F);
                        pathBuilder2.g(16.4F, 9.0F);
                        pathBuilder2.f(3.2F);
                        pathBuilder2.h(0.49F, 1.4F);
                        pathBuilder2.d(0.13F, 0.36F, 0.46F, 0.6F, 0.84F, 0.6F);
                        pathBuilder2.d(0.62F, 0.0F, 1.05F, -0.61F, 0.84F, -1.19F);
                        pathBuilder2.h(-2.44F, -6.86F);
                        pathBuilder2.c(19.13F, 2.38F, 18.6F, 2.0F, 18.0F, 2.0F);
                        pathBuilder2.b();
                        pathBuilder2.i(16.85F, 7.65F);
                        pathBuilder2.g(18.0F, 4.0F);
                        pathBuilder2.h(1.15F, 3.65F);
                        pathBuilder2.f(-2.3F);
                        pathBuilder2.b();
                        // All the path segments built above go into one path entry before the
                        // vector is built and cached.
                        ImageVector.Builder.c(imageVectorBuilder2, pathBuilder2.a, colorFilterHolder2);
                        icon = imageVectorBuilder2.build();
                        t0.v_2.a = icon;
                    }
                }
                return icon;
            case 1:
                // Cases 1, 2, 3 and 10 run the same test and return true only when windowSize
                // equals SheetState.Expanded.
                if (((UiState) state.getValue()).windowSize == SheetState.Expanded)
                    z2 = true;
                return z2;
            case 2:
                if (((UiState) state.getValue()).windowSize == SheetState.Expanded)
                    z2 = true;
                return z2;
            case 3:
                if (((UiState) state.getValue()).windowSize == SheetState.Expanded)
                    z2 = true;
                return z2;
            case 4:
                // A true Boolean gives 16000 and a false one gives 2500, both returned boxed as
                // Integer.
                if (((Boolean) state.getValue()).booleanValue()) {
                    return 16000;
                }
                return 2500;
            case 5:
                // Cases 5, 6, 8, 11, 12 and 24 and the default all write FALSE; only case 7 writes
                // TRUE.
                state.setValue(Boolean.FALSE);
                return unit;
            case 6:
                state.setValue(Boolean.FALSE);
                return unit;
            case 7:
                state.setValue(Boolean.TRUE);
                return unit;
            case 8:
                state.setValue(Boolean.FALSE);
                return unit;
            case 9:
                // Unlike the other window-size cases, case 9 returns true only for
                // SheetState.Compact.
                if (((UiState) state.getValue()).windowSize == SheetState.Compact)
                    z2 = true;
                return z2;
            case 10:
                if (((UiState) state.getValue()).windowSize == SheetState.Expanded)
                    z2 = true;
                return z2;
            case 11:
                state.setValue(Boolean.FALSE);
                return unit;
            case 12:
                state.setValue(Boolean.FALSE);
                return unit;
            case 13:
                // The entitlement chain is null-safe at each step: a null CustomerInfo, null
                // entitlements or no "premium" entry makes the result null. Cases 13, 15 and 17
                // return the original purchase Date unformatted.
                CustomerInfo customerInfo = (CustomerInfo) state.getValue();
                if (customerInfo != null) {
                    EntitlementInfos entitlements = customerInfo.getEntitlements();
                    if (entitlements != null) {
                        EntitlementInfo entitlementInfo = entitlements.get("premium");
                        if (entitlementInfo != null)
                            obj = entitlementInfo.getOriginalPurchaseDate();
                    }
                }
                return obj;
            case 14:
                // Cases 14, 16, 18, 26 and 28 run the same chain but return the product plan
                // identifier instead of a date.
                CustomerInfo customerInfo2 = (CustomerInfo) state.getValue();
                if (customerInfo2 != null) {
                    EntitlementInfos entitlements2 = customerInfo2.getEntitlements();
                    if (entitlements2 != null) {
                        EntitlementInfo entitlementInfo2 = entitlements2.get("premium");
                        if (entitlementInfo2 != null)
                            obj = entitlementInfo2.getProductPlanIdentifier();
                    }
                }
                return obj;
            case 15:
                CustomerInfo customerInfo3 = (CustomerInfo) state.getValue();
                if (customerInfo3 != null) {
                    EntitlementInfos entitlements3 = customerInfo3.getEntitlements();
                    if (entitlements3 != null) {
                        EntitlementInfo entitlementInfo3 = entitlements3.get("premium");
                        if (entitlementInfo3 != null)
                            obj = entitlementInfo3.getOriginalPurchaseDate();
                    }
                }
                return obj;
            case 16:
                CustomerInfo customerInfo4 = (CustomerInfo) state.getValue();
                if (customerInfo4 != null) {
                    EntitlementInfos entitlements4 = customerInfo4.getEntitlements();
                    if (entitlements4 != null) {
                        EntitlementInfo entitlementInfo4 = entitlements4.get("premium");
                        if (entitlementInfo4 != null)
                            obj = entitlementInfo4.getProductPlanIdentifier();
                    }
                }
                return obj;
            case 17:
                CustomerInfo customerInfo5 = (CustomerInfo) state.getValue();
                if (customerInfo5 != null) {
                    EntitlementInfos entitlements5 = customerInfo5.getEntitlements();
                    if (entitlements5 != null) {
                        EntitlementInfo entitlementInfo5 = entitlements5.get("premium");
                        if (entitlementInfo5 != null)
                            obj = entitlementInfo5.getOriginalPurchaseDate();
                    }
                }
                return obj;
            case 18:
                CustomerInfo customerInfo6 = (CustomerInfo) state.getValue();
                if (customerInfo6 != null) {
                    EntitlementInfos entitlements6 = customerInfo6.getEntitlements();
                    if (entitlements6 != null) {
                        EntitlementInfo entitlementInfo6 = entitlements6.get("premium");
                        if (entitlementInfo6 != null)
                            obj = entitlementInfo6.getProductPlanIdentifier();
                    }
                }
                return obj;
            case 19:
                SubscriptionStateCompanion companion = SubscriptionState.Companion;
                CustomerInfo customerInfo7 = (CustomerInfo) state.getValue();
                // The getClass call throws NullPointerException if the companion is null; the
                // CustomerInfo itself may be null and is passed to stateFrom as is.
                companion.getClass();
                return SubscriptionStateCompanion.stateFrom(customerInfo7);
            case 20:
                CustomerInfo customerInfo8 = (CustomerInfo) state.getValue();
                Number valueOf = null;
                EntitlementInfos entitlements11;
                EntitlementInfo entitlementInfo11;
                // Gets the premium original purchase date through the same null-safe chain, but as
                // one conditional expression.
                Date originalPurchaseDate = (customerInfo8 == null || (entitlements11 = customerInfo8.getEntitlements()) == null || (entitlementInfo11 = entitlements11.get("premium")) == null) ? null : entitlementInfo11.getOriginalPurchaseDate();
                if (originalPurchaseDate != null)
                    valueOf = Long.valueOf(originalPurchaseDate.getTime());
                // The millisecond value is copied into a new Date, so the formatted result does
                // not depend on the entitlement's own Date object.
                Date date = valueOf != null ? new Date(valueOf.longValue()) : null;
                // Style 3 is DateFormat.SHORT for both date and time, in the device's current
                // default locale, so the text varies by locale.
                DateFormat dateTimeInstance = DateFormat.getDateTimeInstance(3, 3, Locale.getDefault());
                // Returns a formatted String, or null when any link in the chain is missing.
                return date != null ? dateTimeInstance.format(date) : obj;
            case 21:
                CustomerInfo customerInfo9 = (CustomerInfo) state.getValue();
                Number valueOf2 = null;
                EntitlementInfos entitlements12;
                EntitlementInfo entitlementInfo12;
                // Case 21 formats the premium expiration date the same way; a missing entitlement
                // or a null expiration both give null.
                Date expirationDate = (customerInfo9 == null || (entitlements12 = customerInfo9.getEntitlements()) == null || (entitlementInfo12 = entitlements12.get("premium")) == null) ? null : entitlementInfo12.getExpirationDate();
                if (expirationDate != null)
                    valueOf2 = Long.valueOf(expirationDate.getTime());
                Date date2 = valueOf2 != null ? new Date(valueOf2.longValue()) : null;
                DateFormat dateTimeInstance2 = DateFormat.getDateTimeInstance(3, 3, Locale.getDefault());
                return date2 != null ? dateTimeInstance2.format(date2) : obj;
            case 22:
                CustomerInfo customerInfo10 = (CustomerInfo) state.getValue();
                Number valueOf3 = null;
                EntitlementInfos entitlements13;
                EntitlementInfo entitlementInfo13;
                // Case 22 formats the billing-issue detection time, which is null unless such an
                // issue was recorded.
                Date billingIssueDetectedAt = (customerInfo10 == null || (entitlements13 = customerInfo10.getEntitlements()) == null || (entitlementInfo13 = entitlements13.get("premium")) == null) ? null : entitlementInfo13.getBillingIssueDetectedAt();
                if (billingIssueDetectedAt != null)
                    valueOf3 = Long.valueOf(billingIssueDetectedAt.getTime());
                Date date3 = valueOf3 != null ? new Date(valueOf3.longValue()) : null;
                DateFormat dateTimeInstance3 = DateFormat.getDateTimeInstance(3, 3, Locale.getDefault());
                return date3 != null ? dateTimeInstance3.format(date3) : obj;
            case 23:
                CustomerInfo customerInfo11 = (CustomerInfo) state.getValue();
                Number valueOf4 = null;
                // The request date comes straight from CustomerInfo, with no entitlement lookup,
                // so it is present even for users without "premium".
                Date requestDate = customerInfo11 != null ? customerInfo11.getRequestDate() : null;
                if (requestDate != null)
                    valueOf4 = Long.valueOf(requestDate.getTime());
                Date date4 = valueOf4 != null ? new Date(valueOf4.longValue()) : null;
                DateFormat dateTimeInstance4 = DateFormat.getDateTimeInstance(3, 3, Locale.getDefault());
                return date4 != null ? dateTimeInstance4.format(date4) : obj;
            case 24:
                state.setValue(Boolean.FALSE);
                return unit;
            case 25:
                CustomerInfo customerInfo12 = (CustomerInfo) state.getValue();
                if (customerInfo12 != null) {
                    EntitlementInfos entitlements7 = customerInfo12.getEntitlements();
                    if (entitlements7 != null) {
                        EntitlementInfo entitlementInfo7 = entitlements7.get("premium");
                        // Case 25 returns the billing-issue Date unformatted, unlike case 22.
                        if (entitlementInfo7 != null)
                            obj = entitlementInfo7.getBillingIssueDetectedAt();
                    }
                }
                return obj;
            case 26:
                CustomerInfo customerInfo13 = (CustomerInfo) state.getValue();
                if (customerInfo13 != null) {
                    EntitlementInfos entitlements8 = customerInfo13.getEntitlements();
                    if (entitlements8 != null) {
                        EntitlementInfo entitlementInfo8 = entitlements8.get("premium");
                        if (entitlementInfo8 != null)
                            obj = entitlementInfo8.getProductPlanIdentifier();
                    }
                }
                return obj;
            case 27:
                CustomerInfo customerInfo14 = (CustomerInfo) state.getValue();
                if (customerInfo14 != null) {
                    EntitlementInfos entitlements9 = customerInfo14.getEntitlements();
                    if (entitlements9 != null) {
                        EntitlementInfo entitlementInfo9 = entitlements9.get("premium");
                        // Case 27 returns the expiration Date unformatted, unlike case 21.
                        if (entitlementInfo9 != null)
                            obj = entitlementInfo9.getExpirationDate();
                    }
                }
                return obj;
            case 28:
                CustomerInfo customerInfo15 = (CustomerInfo) state.getValue();
                if (customerInfo15 != null) {
                    EntitlementInfos entitlements10 = customerInfo15.getEntitlements();
                    if (entitlements10 != null) {
                        EntitlementInfo entitlementInfo10 = entitlements10.get("premium");
                        if (entitlementInfo10 != null)
                            obj = entitlementInfo10.getProductPlanIdentifier();
                    }
                }
                return obj;
            default:
                state.setValue(Boolean.FALSE);
                return unit;
        }
    }
}
