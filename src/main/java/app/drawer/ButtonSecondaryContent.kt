/*
 * A Material 3 Button content slot with the same layout as ButtonContent, down to the resources,
 * typography and spacing. It is a bold end-aligned label above a star icon and bold text. Because
 * the two are separate copies, a change to one does not carry over to the other.
 */
package app.drawer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The RowScope receiver lets it be passed directly where a Button expects its content lambda.
 */
val ButtonSecondaryContent: @Composable RowScope.() -> Unit = {
    Column(verticalArrangement = Arrangement.Center) {
        // Modifier.align(Alignment.End) works because this Text is inside Column, whose scope
        // provides horizontal alignment.
        Text(
            text = stringResource(2131689574),
            modifier = Modifier.align(Alignment.End),
            style = MaterialTheme.typography.labelMedium.copy(
                fontWeight = FontWeight.Bold,
                letterSpacing = 0.2.sp
            )
        )
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The surface colour is used as the tint, so the star stays visible only when the
            // container behind it is not surface-coloured.
            Icon(Icons.Filled.Star, contentDescription = null, tint = MaterialTheme.colorScheme.surface)
            // This fixed 8 dp gap separates the icon from the text.
            Spacer(Modifier.width(8.dp))
            Text(
                text = stringResource(2131689502),
                style = MaterialTheme.typography.bodyLarge.copy(
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 0.2.sp
                )
            )
        }
    }
}
