/*
 * Builds the app's dependencies lazily from one context. The Room database is fetched once through
 * AppDatabase's singleton and feeds the two table repositories, while the other members and the
 * image caches stand apart from it.
 */
package di

import android.content.Context
import android.net.ConnectivityManager
import app.preferences.PreferenceKeys
import app.repository.HistoricoRepository
import app.repository.PromptsRepository
import app.repository.SalvosRepository
import br.com.velnodor.ajudaai.AjudaAiApplication
import br.com.velnodor.ajudaai.data.source.local.AppDatabase
import coil.disk.DiskCache
import coil.memory.MemoryCache

/** The application's container: the image loader's caches and what the main view model is built from. */
class AppComponent(private val context: Context) {

    private val database by lazy { AppDatabase.getDatabase(context) }

    val salvosRepository by lazy { SalvosRepository(database.salvoDao()) }

    val promptsRepository by lazy { PromptsRepository(database.promptDao()) }

    val gptRepository by lazy { HistoricoRepository() }

    /**
     * The cast requires the context to be the AjudaAiApplication itself; any other Context throws
     * ClassCastException on first access.
     */
    val userDataStore by lazy { PreferenceKeys(context as AjudaAiApplication) }

    val connectivityManager by lazy { context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager }

    fun provideImageMemoryCache(): MemoryCache = MemoryCache.Builder(context).build()

    /**
     * Each call builds a new cache, kept under image_cache in the app's cache directory.
     */
    fun provideImageDiskCache(): DiskCache =
        DiskCache.Builder().directory(context.cacheDir.resolve("image_cache")).build()
}
