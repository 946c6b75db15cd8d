package app.viewmodel2

import androidx.test.core.app.ApplicationProvider
import br.com.velnodor.ajudaai.AjudaAiApplication

/** The main view model, built as MainActivity builds it: by ViewModelFactory from the app's container. */
fun mainViewModel(): MainViewModel {
    val app = ApplicationProvider.getApplicationContext<AjudaAiApplication>()
    val container = app.appComponent
    return ViewModelFactory(
        container.salvosRepository, container.promptsRepository, container.gptRepository,
        container.userDataStore, container.connectivityManager, app
    ).create(MainViewModel::class.java) as MainViewModel
}
