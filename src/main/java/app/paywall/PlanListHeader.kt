/*
 * Draws the heading of a plan list: a centered, padded row with the plan's title, then a
 * horizontal divider inset 8 dp on each side. The plan's type is read once and drives both the
 * title weight and the divider color, so only PREMIUM changes either one. Every other type gets
 * Medium weight and the default divider color.
 */
package app.paywall

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.paywall.OfferType as PlanType

/**
 * Title row of a plan, followed by a divider; the premium plan gets its own title weight
 * and divider color.
 */
@Composable
internal fun PlanListHeader(plan: OfferList) {
  val type = plan.type
  Row(
    modifier = Modifier.padding(16.dp).fillMaxWidth(),
    horizontalArrangement = Arrangement.Center,
  ) {
    Text(
      text = plan.title,
      style = MaterialTheme.typography.titleSmall.copy(
        fontWeight = if (type == PlanType.PREMIUM) FontWeight.Bold else FontWeight.Medium,
      ),
    )
  }
  val dividerColor =
    if (type == PlanType.PREMIUM) {
      // Same resource id as the premium card border in PlanCardRow.
      colorResource(2131034185)
    } else {
      DividerDefaults.color
    }
  HorizontalDivider(
    modifier = Modifier.padding(horizontal = 8.dp),
    color = dividerColor,
  )
}
