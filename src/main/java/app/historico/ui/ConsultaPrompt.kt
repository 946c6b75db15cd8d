/*
 * Shows the empty-history message, with a plus icon embedded in the text between a prefix and a
 * suffix string resource, and below it a button that calls navigateToConsulta when pressed. The
 * text and the icon are joined through a shared placeholder key.
 */
package app.historico.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import br.com.velnodor.ajudaai.R

@Composable
fun ConsultaPrompt(navigateToConsulta: () -> Unit) {
    // The key passed to appendInlineContent must match the key in the inlineContent map. Text
    // replaces that key with the map entry's composable, so renaming only one side drops the icon
    // from the sentence.
    val label = buildAnnotatedString {
        append(stringResource(id = R.string.history_prompt_prefix))
        appendInlineContent("inlineContent")
        append(stringResource(id = R.string.history_prompt_suffix))
    }
    // The placeholder reserves a 20sp by 20sp box in the text run, so it scales with the font
    // size, and its bottom is aligned with the line's bottom. The Icon is drawn into that box.
    val inlineContent = mapOf(
        "inlineContent" to InlineTextContent(
            Placeholder(
                width = 20.sp,
                height = 20.sp,
                placeholderVerticalAlign = PlaceholderVerticalAlign.Bottom
            )
        ) {
            // A null contentDescription marks the icon as decorative, so accessibility services
            // read only the surrounding text.
            Icon(imageVector = Icons.Default.Add, contentDescription = null)
        }
    )

    Column(
        modifier = Modifier.padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = label,
            textAlign = TextAlign.Center,
            inlineContent = inlineContent
        )
        Spacer(modifier = Modifier.height(32.dp))
        // The button uses primaryContainer and onPrimaryContainer colours instead of Button's
        // default primary colours. The delete button in HistoryItemContent uses the same pair.
        Button(
            onClick = navigateToConsulta,
            colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.primaryContainer,
                contentColor = MaterialTheme.colorScheme.onPrimaryContainer
            )
        ) {
            Text(text = stringResource(id = R.string.history_prompt_link))
        }
    }
}
