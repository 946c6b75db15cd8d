package app.main

import br.com.velnodor.ajudaai.ui.MainActivity

/**
 * Supplies the activity's ViewModelStore (kind 0) or its default creation extras (any other kind).
 */
internal class ViewModelStoreProvider(private val activity: MainActivity, private val kind: Int) : () -> Any {
    /**
     * Any kind other than 0, negatives included, yields the creation extras.
     */
    override fun invoke(): Any = when (kind) {
        0 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
