/*
 * Stores the naoSalvarHistorico flag in userPreferences. historicoFlagUpdater calls it on IO.
 */
package app.viewmodel2

suspend fun MainViewModel.preferenceSaver(salvar: Boolean) {
    userPreferences.setNaoSalvarHistorico(salvar)
}
