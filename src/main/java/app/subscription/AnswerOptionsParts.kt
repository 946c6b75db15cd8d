package app.subscription

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.unit.dp
import app.viewmodel2.MainViewModel
import app.viewmodel2.setConfigResposta
import br.com.velnodor.ajudaai.R
import kotlinx.coroutines.CoroutineScope

// A task card of the answer options, under the names that its click and its content give it.
typealias CardModel = Funcao
typealias FunctionItem = Funcao

val Funcao.description: String
    get() = descricao

val Funcao.icon
    get() = icone

/**
 * One task card: a click applies it (its text as the custom prompt, its temperature) or, for a premium-only card
 * without premium, opens the paywall. [kind] is the card's place in the grid.
 */
@Composable
fun FunctionCard(
    funcao: Funcao,
    kind: Int,
    viewModel: MainViewModel,
    isPremium: Boolean,
    setTxtPrompt: (String) -> Unit,
    coroutineScope: CoroutineScope
) {
    // Whether the user is premium: the premium cards open for a premium user, and their title hides.
    val premium = remember(isPremium) { mutableStateOf(isPremium) }
    val onClick = remember(viewModel, funcao, kind, setTxtPrompt, coroutineScope, premium) {
        CardClickAction(viewModel, funcao, kind, setTxtPrompt, coroutineScope, premium)
    }
    OutlinedCard(modifier = Modifier.padding(8.dp).size(160.dp).clickable(onClick = onClick)) {
        OutlinedCardContent(funcao, premium)()
    }
}

/** The answer style, one segment per option: a choice goes to the view model, which keeps it for the next start. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ModeSwitchButton(
    context: Context,
    viewModel: MainViewModel,
    selectedRawConfig: ModeOption,
    rawOptions: List<ModeOption>,
    onModeSelected: (ModeOption) -> Unit
) {
    SingleChoiceSegmentedButtonRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp)
            .semantics { stateDescription = context.getString(R.string.modo_selecionado, selectedRawConfig.label) }
    ) {
        rawOptions.forEachIndexed { index, option ->
            SegmentedButton(
                selected = option.config == selectedRawConfig.config,
                onClick = {
                    onModeSelected(option)
                    viewModel.setConfigResposta(option.config)
                },
                shape = SegmentedButtonDefaults.itemShape(index, rawOptions.size)
            ) {
                Text(option.label)
            }
        }
    }
}

/**
 * The custom prompt of the answer options: the prompt that a task card or a saved prompt puts in, which the user
 * edits, saves, or turns off.
 */
@Composable
fun SharedViewModelSection(sharedViewModel: MainViewModel) = PromptCard(sharedViewModel)

/**
 * The answer options' own dialogs: none. What they open, the paywall for a premium-only card, is the main
 * screen's (the view model's showPaywall).
 */
@Composable
fun SharedViewModelDialogs(sharedViewModel: MainViewModel) {
}
