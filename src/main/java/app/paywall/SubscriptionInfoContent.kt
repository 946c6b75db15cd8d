/*
 * Lays out plan details as a padded column of three label-value rows separated by 8.dp spacers. It
 * also supplies PlanInfoRow, which the subscription options card reuses. Each label is a string
 * resource shown semibold, and its value follows after a 16.dp gap.
 */
package app.paywall

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import br.com.velnodor.ajudaai.R

/**
 * Card content: a padded column of three rows, each a styled label followed by a value.
 */
@Composable
fun SubscriptionInfoContent(
    planPriceText: String?,
    planNameText: String?,
    cancellationPolicyText: String?
) {
    Column(modifier = Modifier.padding(16.dp)) {
        PlanInfoRow(R.string.plan_price_label, planPriceText)
        Spacer(Modifier.height(8.dp))
        PlanInfoRow(R.string.plan_name_label, planNameText.toString())
        Spacer(Modifier.height(8.dp))
        PlanInfoRow(R.string.subscription_cancellation_label, cancellationPolicyText.toString())
    }
}

/**
 * Takes the label as a string resource id and resolves it during composition. A null value renders
 * as empty text.
 */
@Composable
internal fun PlanInfoRow(label: Int, value: String?) {
    Row {
        Text(
            stringResource(label),
            style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.SemiBold)
        )
        Spacer(Modifier.width(16.dp))
        Text(value ?: "")
    }
}
