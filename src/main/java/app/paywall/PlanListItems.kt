/*
 * Composables for single entries of a plan list, each given a list and an index rather than the
 * element itself. PlanListItem draws an offer as a 70 dp row of icon and description with a
 * divider below. PlanCardRow wraps a plan's ElevatedCardContent in a card that takes the row's
 * width by weight. Its styling branches on the plan type: PREMIUM gets a 1 dp border and an
 * elevated card, and FREE gets a trailing 8 dp spacer.
 */
package app.paywall

import app.paywall.OfferType as PlanType
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** One offer of a plan: icon and description in a row, followed by a divider. */
@Composable
internal fun PlanListItem(items: List<Offer>, index: Int) {
  // The index must lie within items, or this lookup throws.
  val item = items[index]
  Row(
    modifier = Modifier.height(70.dp),
    horizontalArrangement = Arrangement.SpaceBetween,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // With a null content description, accessibility services treat the icon as decorative.
    Icon(
      item.icon,
      null,
      Modifier.padding(
        start = 16.dp,
        end = 12.dp,
      ),
    )
    Text(
      text = item.description,
      modifier = Modifier.padding(end = 6.dp),
      style = MaterialTheme.typography.labelLarge.copy(letterSpacing = 0.2.sp),
    )
  }
  HorizontalDivider(Modifier.padding(horizontal = 8.dp))
}

/**
 * Card of one plan inside a row; the premium plan gets a border and a raised card,
 * the free plan a trailing spacer.
 */
@Composable
internal fun PlanCardRow(plans: List<OfferList>, index: Int) {
  val plan = plans[index]
  Row {
    // Non-premium plans get a zero-width transparent border, so no border shows.
    val borderWidth = if (plan.type == PlanType.PREMIUM) 1.dp else 0.dp
    val type = plan.type
    val borderColor =
      if (type == PlanType.PREMIUM) colorResource(2131034185) else Color.Transparent
    Card(
      modifier = Modifier
        .weight(1f)
        .border(borderWidth, borderColor, CardDefaults.shape),
      elevation =
        if (type == PlanType.PREMIUM) {
          CardDefaults.elevatedCardElevation()
        } else {
          CardDefaults.cardElevation(defaultElevation = 0.dp)
        },
    ) {
      ElevatedCardContent(plan)
    }
    if (type == PlanType.FREE) {
      Spacer(Modifier.width(8.dp))
    }
  }
}
