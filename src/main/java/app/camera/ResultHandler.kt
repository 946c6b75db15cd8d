package app.camera

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.subscription.ProfileSection
import app.tabs.DrawerSection
import app.viewmodel2.MainViewModel
import kotlinx.coroutines.flow.update

/**
 * Two roles, chosen by constructor. With a NavHostController it opens the question screen, remembering where the
 * question comes from; a crop route on the way there is left behind (MultiActionLambda kind 0's options), so back
 * does not return to it. With a kind it ends the deletion of the whole history (3) or of the favourites (18): the
 * loading overlay hides, the confirm state closes and the deleted entries leave the list.
 */
class ResultHandler private constructor(
    private val kind: Int,
    private val navController: NavHostController?,
    private val viewModel: MainViewModel,
    private val confirmState: MutableState<Boolean>?,
) : (ProfileSection) -> Unit, () -> Unit {
    constructor(navController: NavHostController, viewModel: MainViewModel) : this(0, navController, viewModel, null)

    constructor(kind: Int, viewModel: MainViewModel, confirmState: MutableState<Boolean>) : this(kind, null, viewModel, confirmState)

    override fun invoke(origin: ProfileSection) {
        viewModel.setOrigemConsulta(origin)
        navController!!.navigate("digitar") {
            popUpTo("recortar") { inclusive = true }
            launchSingleTop = true
        }
    }

    /** The rail's question entry: the question screen, the user's own start (INICIO). */
    fun handle(section: DrawerSection) = invoke(ProfileSection.INICIO)

    override fun invoke() {
        viewModel.showLoading(null, false)
        confirmState!!.value = false
        viewModel.mutableHistoricoState.update { list -> if (kind == 3) emptyList() else list.filter { !it.favorite } }
    }
}
