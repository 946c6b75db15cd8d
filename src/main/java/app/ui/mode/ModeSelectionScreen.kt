/*
 * Builds the mode screen: a top-centered lazy column up to 400dp wide that holds the mode card and
 * the history content. It asks the view model to refresh the plan once and collects the main and
 * plan state flows while the lifecycle is active. It wraps the values it passes down in State
 * holders so children read the latest ones, and it rebuilds the selected mode whenever
 * configResposta changes.
 */
package app.ui.mode

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import br.com.velnodor.ajudaai.R
import app.subscription.ModeOption
import app.subscription.ResponseConfig
import app.subscription.findMode
import app.viewmodel2.MainViewModel

@Composable
fun ModeSelector(sharedViewModel: MainViewModel) {
    val context = LocalContext.current
    // Keyed on Unit, so the refresh runs once when the selector enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        sharedViewModel.refreshPlanState()
    }
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopCenter
    ) {
        val state by sharedViewModel.mainStateFlow.collectAsStateWithLifecycle()
        val sendEnterState = rememberUpdatedState(state.sendEnter)
        val naoSalvarHistoricoState = rememberUpdatedState(state.naoSalvarHistorico)
        val configRespostaState = rememberUpdatedState(state.configResposta)
        // Rebuilt on each recomposition with localized labels. The order here is the order of the
        // radio rows.
        val modeOptions = listOf(
            ModeOption(stringResource(id = R.string.padrao), ResponseConfig.PADRAO),
            ModeOption(stringResource(id = R.string.somente_resultado), ResponseConfig.SOMENTE_RESULTADO),
            ModeOption(stringResource(id = R.string.explicar), ResponseConfig.EXPLICAR)
        )
        // Keyed on the config. After a radio click changes configResposta, a fresh MutableState is
        // made from findMode. While the config stays the same, the earlier state is kept.
        val selectedModeOption = remember(configRespostaState.value) {
            mutableStateOf(findMode(configRespostaState.value, modeOptions))
        }
        val activeSubsState by sharedViewModel.planStateFlow.collectAsStateWithLifecycle()
        val activeSubsRecomposeScope = rememberUpdatedState(activeSubsState.customerInfo)
        // Reads customerInfo through the updated state, so this derived value follows the latest
        // plan state. It is handed to HistoricoListContent as responseConfigState.
        val isActiveSubs = remember { derivedStateOf { activeSubsRecomposeScope.value } }
        // HistoricoListContent is called directly in the list scope rather than inside an item, so
        // it adds its own entries after the mode card.
        LazyColumn(
            modifier = Modifier.widthIn(max = 400.dp)
        ) {
            // BLOCO DE ESCOLHA DO MODO
            item {
                ModeOptionsItem(modeOptions, sharedViewModel, context, selectedModeOption)
            }
            // BLOCO DO HISTÓRICO (COMPONENTE GRANDE)
            HistoricoListContent(
                sharedViewModel = sharedViewModel,
                sendEnterState = sendEnterState,
                naoSalvarHistoricoState = naoSalvarHistoricoState,
                responseConfigState = isActiveSubs,
                activeSubsRecomposeScope = activeSubsRecomposeScope,
                modeOptions = modeOptions,
                context = context,
                selectedModeOption = selectedModeOption,
            )
        }
    }
}
