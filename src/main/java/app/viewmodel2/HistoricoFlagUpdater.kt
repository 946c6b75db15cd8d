/*
 * Sets naoSalvarHistorico in the main state, saves it on the IO dispatcher, then logs an analytics
 * event ending in true or false.
 */
package app.viewmodel2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

suspend fun MainViewModel.historicoFlagUpdater(salvar: Boolean) {
    mutableMainState.update {
        it.copy(naoSalvarHistorico = salvar)
    }
    withContext(Dispatchers.IO) { preferenceSaver(salvar) }
    logAnalyticsEvent("set_nao_salvar_historico_${salvar}")
}
