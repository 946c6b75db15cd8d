/*
 * Shows, only when showActions is true, a centered column holding a four-card action grid, the
 * view model's shared section and dialogs, and a card for choosing the response mode. The main
 * state is collected from the view model, and its response config and premium flag are read
 * through rememberUpdatedState. Each card gets the same view model, prompt setter and coroutine
 * scope. The chosen mode is kept locally and reset from the stored config.
 */
package app.subscription

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.Article
import androidx.compose.material.icons.filled.Flight
import androidx.compose.material.icons.filled.PhotoCamera
import androidx.compose.material.icons.rounded.ImageSearch
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.viewmodel2.MainViewModel
import app.viewmodel2.getMainStateFlow
import br.com.velnodor.ajudaai.R

@Composable
fun showAnswerOptions(
    modifier: Modifier,
    showActions: Boolean,
    sharedViewModel: MainViewModel,
    setTxtPrompt: (String) -> Unit,
) {
    val context = LocalContext.current
    // Tied to this composition, so coroutines the cards launch in it are cancelled once this
    // content leaves composition.
    val coroutineScope = rememberCoroutineScope()

    // Collection runs only while the lifecycle is at least STARTED, so state changes made in the
    // background appear on return.
    val mainState by sharedViewModel.getMainStateFlow().collectAsStateWithLifecycle()
    val responseConfig by rememberUpdatedState(mainState.configResposta)
    val isPremium by rememberUpdatedState(mainState.isPremium)

    // Built anew on each recomposition because stringResource must be called from composable code;
    // the order here fixes each card's kind.
    val functionList = listOf(
        Funcao(
            descricao = stringResource(R.string.img_analyze_photo),
            icone = Icons.Filled.PhotoCamera,
            isPremium = false,
            temperature = 0.5f,
            openCamera = false
        ),
        Funcao(
            descricao = stringResource(R.string.resolve_with_camera),
            icone = Icons.Rounded.ImageSearch,
            isPremium = true,
            temperature = 0.3f,
            openCamera = false
        ),
        Funcao(
            descricao = stringResource(R.string.summarize_anytext),
            icone = Icons.AutoMirrored.Rounded.Article,
            isPremium = false,
            temperature = 0.3f,
            openCamera = true
        ),
        Funcao(
            descricao = stringResource(R.string.plan_vacation),
            icone = Icons.Filled.Flight,
            isPremium = true,
            temperature = 0.1f,
            openCamera = true,
        )

    )

    // This order is the one handed to ModeSwitchButton as rawOptions, and findMode searches this
    // same list.
    val modeOptions = listOf(
        ModeOption(stringResource(R.string.save_prompt_general), ResponseConfig.PADRAO),
        ModeOption(stringResource(R.string.only_result), ResponseConfig.SOMENTE_RESULTADO),
        ModeOption(stringResource(R.string.explain), ResponseConfig.EXPLICAR),
    )

    // When false nothing is composed, so the remembered mode selection below is dropped and
    // rebuilt the next time actions are shown.
    if (showActions) {
        Box(
            modifier = modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Column {
                // Adaptive(160.dp) fits as many columns of at least 160dp as the width allows: the
                // 720dp cap gives at most 4 (720/160 = 4.5), and 360dp gives 2 columns and 2 rows.
                // Scrolling is off, so cards past the visible height cannot be scrolled to.
                LazyVerticalGrid(
                    columns = GridCells.Adaptive(160.dp),
                    modifier = Modifier
                        .heightIn(max = 1200.dp)
                        .widthIn(max = 720.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalArrangement = Arrangement.Center,
                    userScrollEnabled = false
                ) {
                    items(functionList) { funcao ->
                        FunctionCard(
                            funcao = funcao,
                            // The card's kind is its place in the grid.
                            kind = functionList.indexOf(funcao),
                            viewModel = sharedViewModel,
                            isPremium = isPremium,
                            setTxtPrompt = setTxtPrompt,
                            coroutineScope = coroutineScope
                        )
                    }
                }
                // Both get the same view model as the grid cards and are composed under the grid
                // in this order.
                SharedViewModelSection(sharedViewModel)
                SharedViewModelDialogs(sharedViewModel)
                // Re-selected whenever the stored response config changes
                var selectedMode by remember(responseConfig) {
                    // findMode picks the option that matches the current config. A pick made
                    // through onModeSelected then lasts across recompositions until responseConfig
                    // itself changes.
                    mutableStateOf(findMode(responseConfig, modeOptions))
                }
                Card(
                    modifier = Modifier
                        .padding(horizontal = 8.dp, vertical = 16.dp)
                        .fillMaxWidth()
                ) {
                    // onModeSelected only writes the local selectedMode, which comes back in as
                    // selectedRawConfig on the next recomposition.
                    ModeSwitchButton(
                        context = context,
                        viewModel = sharedViewModel,
                        selectedRawConfig = selectedMode,
                        rawOptions = modeOptions,
                        onModeSelected = { mode -> selectedMode = mode }
                    )
                }
            }
        }
    }
}
