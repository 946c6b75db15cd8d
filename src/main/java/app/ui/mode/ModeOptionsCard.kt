/*
 * Shows a titled list of response modes, one radio button per ModeOption, and writes the chosen
 * config to MainViewModel on click. The card never changes selectedOption itself. A click updates
 * the view model's configResposta and saves it, and the buttons follow only once the caller passes
 * in a selectedOption that reflects the new config.
 */
package app.ui.mode

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import br.com.velnodor.ajudaai.R
import app.subscription.ModeOption
import app.viewmodel2.MainViewModel
import app.viewmodel2.saveConfigResposta

/**
 * Emits its title, rows and spacer straight into the caller's layout, so they stack only inside a
 * column-like parent. An empty modeOptions gives just the title and the spacer.
 */
@Composable
fun ModeOptionsCard(
    modeOptions: List<ModeOption>,
    sharedViewModel: MainViewModel,
    context: Context,
    selectedOption: MutableState<ModeOption>
) {
    Column(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.modos_de_resposta),
            style = MaterialTheme.typography.titleMedium,
        )
    }
    modeOptions.forEach { modeOption ->
        Column(
            modifier = Modifier
                .selectableGroup()
                .fillMaxWidth(),
            horizontalAlignment = Alignment.End
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = modeOption.label,
                    style = MaterialTheme.typography.bodyMedium
                )
                // Selection compares configs rather than whole options, so a row still shows as
                // selected when its config matches, even if its label differs from the selected
                // option's label.
                RadioButton(
                    selected = selectedOption.value.config == modeOption.config,
                    onClick = {
                        // Atualizar estado com o novo configResposta
                        sharedViewModel.updateStateGeneric { it.copy(configResposta = modeOption.config) }
                        sharedViewModel.saveConfigResposta(modeOption.config)
                    },
                    modifier = Modifier.semantics(mergeDescendants = false) {
                        // Reads the selected option's label, not this row's, so every button in
                        // the list announces the same current mode.
                        contentDescription = context.getString(R.string.modo_selecionado, selectedOption.value.label)
                    }
                )
            }
        }
    }
    Spacer(modifier = Modifier.height(8.dp))
}
