/*
 * Draws a button's label row from string resources. It is called like a function through its
 * invoke operator, with the enclosing RowScope passed in.
 */
package app.subscription

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import br.com.velnodor.ajudaai.R

// Content of a button row: icon, gap, label
internal object ButtonLabelContent {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        // Accessibility services read the description string; the vector comes from t0.b_2.a().
        Icon(
            imageVector = t0.b_2.a(),
            contentDescription = stringResource(id = R.string.start_cadence)
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(stringResource(id = R.string.hint_ideal_choice_for))
    }
}
