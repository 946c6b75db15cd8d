/*
 * Re-invokes one of two composables with arguments captured earlier, chosen by kind: 0 calls
 * AuthRoute.AuthScreen and any other value calls FaqSearchKt.SubscriptionBanner. The three Object
 * slots are untyped, so their meaning depends on kind and each one is cast at the point of use.
 */
package app.signin;

import app.help.FaqSearchKt;
import app.viewmodel2.AuthViewModel;
import app.viewmodel2.MainViewModel;
import br.com.velnodor.ajudaai.data.SubscriptionState;
import y0.R0_2;

public final class DualContentWrapper implements a7.e_2 {
   /**
    * Any value other than 0, negative numbers included, selects the banner path.
    */
   public final int kind;
   public final Object first;
   public final Object second;
   public final Object third;
   public final int changed;
   public final int defaults;

   public DualContentWrapper(Object first, Object second, Object third, int changed, int defaults, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // kind selects which composable this wrapper re-invokes
      switch(this.kind) {
      case 0:
         // For kind 0, first must be a MainViewModel, second an AuthViewModel and third an a7.a_2,
         // or the casts throw ClassCastException.
         y0.l_2 authComposer = (y0.l_2)composerArg;
         ((Integer)changedArg).intValue();
         // changedArg is only unboxed and discarded, which still throws if it is null or not an
         // Integer. The stored changed with its lowest bit set goes to R0_2.a instead, so 4
         // becomes 5 and 5 stays 5.
         int authChanged = R0_2.a(this.changed | 1);
         a7.a_2 authCallback = (a7.a_2)this.third;
         int authDefaults = this.defaults;
         AuthRoute.AuthScreen((MainViewModel)this.first, (AuthViewModel)this.second, authCallback, authComposer, authChanged, authDefaults);
         return N6.A_2.a;
      default:
         // For other kinds, first must be an androidx.compose.ui.g_2, second a SubscriptionState
         // and third a d0.D_2.
         y0.l_2 bannerComposer = (y0.l_2)composerArg;
         ((Integer)changedArg).intValue();
         int bannerChanged = R0_2.a(this.changed | 1);
         d0.D_2 bannerState = (d0.D_2)this.third;
         int bannerDefaults = this.defaults;
         FaqSearchKt.SubscriptionBanner((androidx.compose.ui.g_2)this.first, (SubscriptionState)this.second, bannerState, bannerComposer, bannerChanged, bannerDefaults);
         return N6.A_2.a;
      }
   }
}
