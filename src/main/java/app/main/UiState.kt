/*
 * Holds the app's whole screen state as one immutable data class and rebuilds it from positional
 * values through reflection. It also exposes a few of its flags as flows. The reflective copy
 * reads every field through the generated componentN getters in declaration order. It then
 * replaces the fields chosen by the masks and passes the full list back to the constructor. Field
 * position is therefore the only link between a value, its mask bit and its constructor parameter.
 */
package app.main

import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.ui.text.input.TextFieldValue
import app.camera.CameraTab
import app.content.SharedContent
import app.render.LoadingState
import app.salvos.SavedQuestion
import app.sheet.SheetState
import app.subscription.ProfileSection
import app.subscription.ResponseConfig
import app.tabs.DrawerSection
import app.ui.ToastDuration
import app.ui.state.UserType
import br.com.velnodor.ajudaai.data.Historico
import br.com.velnodor.ajudaai.data.source.network.Message
import com.revenuecat.purchases.CustomerInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Every one of the 148 fields has a default, so UiState() gives a complete starting state.
 * Declaration order matters to the reflective copy below, which addresses fields by zero-based
 * position. isPremium is 0 and showErrorAppCheckLogin is 69, the last field it can set. Adding,
 * removing or moving a field above index 70 shifts every later value and mask bit.
 */
data class UiState(
    val isPremium: Boolean = false,
    val isPortrait: Boolean = true,
    val windowSize: SheetState = SheetState.HIDDEN,
    val imageCaptured: Bitmap? = null,
    val imageCropped: List<Bitmap> = emptyList(),
    val isAddingPhoto: Boolean = false,
    val tickets: Int = 0,
    val hasTickets: Boolean = false,
    val isSnackbarShown: Boolean = false,
    val itemSelected: DrawerSection = DrawerSection.NONE,
    val permissionGranted: Boolean = false,
    val showPermissionButton: Boolean = false,
    val showLoadingPhoto: Boolean = false,
    val showRecognizingPhoto: Boolean = false,
    val isAddingMoreText: Boolean = false,
    val listSalvos: List<SavedQuestion> = emptyList(),
    val listExpandedSalvos: List<ItemSalvo> = emptyList(),
    val listHistorico: List<Historico> = emptyList(),
    val listExpandedHistory: List<ItemSalvo> = emptyList(),
    val itemSalvo: SavedQuestion? = null,
    val showLoadingResize: Boolean = false,
    val labelAddMoreText: String? = null,
    val origemConsulta: ProfileSection = ProfileSection.CAMERA,
    val firstOpenCamera: Boolean = false,
    val sharedContentType: SharedContent? = SharedContent.NONE,
    val isUserLoggedIn: Boolean = false,
    val isTicketsDBReady: Boolean = false,
    val showLoadingTickets: Boolean = false,
    val showTicketEnd: Boolean = false,
    val showAddTickets: Boolean = false,
    val ticketsBought: Int = 0,
    val showLoadingAd: Boolean = false,
    val curiosidade: String = "",
    val shouldShowCuriosidade: Boolean = false,
    val showCuriosidade: Boolean = false,
    val loadingSendingReport: Boolean = false,
    val showReportSend: Boolean = false,
    val showLoadingUserDelete: Boolean = false,
    val showUserDeleted: Boolean = false,
    val showDataDeleted: Boolean = false,
    val notAdding: Boolean = false,
    val isCountrySupported: Boolean = false,
    val showUnsupportedCountry: Boolean = false,
    val showImagensInput: Boolean = false,
    val showCardsFuncoes: Boolean = false,
    val showPremiumOffer: Boolean = false,
    val tabSelectedCam: CameraTab = CameraTab.MATH,
    val tabSelectedCamCrop: CameraTab = CameraTab.MATH,
    val sendEnter: Boolean = false,
    val flashMode: Int = 0,
    val temperature: Float = 1f,
    val listImagesUri: List<Uri>? = null,
    val naoSalvarHistorico: Boolean = false,
    val showZoom: Boolean = false,
    val selectedImageZoom: Bitmap? = null,
    val showCardFormula: Boolean = false,
    val showCardHistorico: Boolean = false,
    val showLoading: LoadingState = LoadingState.NONE,
    val lastVisibleHistorico: SavedQuestion? = null,
    val isLoadingHistorico: Boolean = false,
    val configResposta: ResponseConfig = ResponseConfig.PADRAO,
    val showDialogAd: Boolean = false,
    val openRestoreDialogOk: Boolean = false,
    val openRestoreDialogLoading: Boolean = false,
    val openRestoreDialogError: Boolean = false,
    val showTryRestore: Boolean = false,
    val showLoadingHistory: Boolean = false,
    val showLoadingSalvos: Boolean = false,
    val showErrorAppCheck: Boolean = false,
    val showErrorAppCheckLogin: Boolean = false,
    val isNetworkAvailable: Boolean = false,
    val toastMessage: String = "",
    val toastDuration: ToastDuration = ToastDuration.Short,
    val selectedItemIndex: Int = 0,
    val userName: String = "",
    val userEmail: String = "",
    val isSyncing: Boolean = false,
    val inputText: String = "",
    val isBillingReady: Boolean = false,
    val isLoading: Boolean = false,
    val isPremiumVisible: Boolean = false,
    val isSyncEnabled: Boolean = false,
    val isPaywallVisible: Boolean = false,
    val isTrialActive: Boolean = false,
    val showRestoreDialog: Boolean = false,
    val isNotificationsEnabled: Boolean = false,
    val isOfflineMode: Boolean = false,
    val isAdsEnabled: Boolean = false,
    val isDarkMode: Boolean = false,
    val showPaywall: Boolean = false,
    val showPurchaseSuccessDialog: Boolean = false,
    val showWelcomeDialog: Boolean = false,
    val showPurchaseError: Boolean = false,
    val showDeleteDialog: Boolean = false,
    val showLogoutDialog: Boolean = false,
    val purchaseErrorMessage: String = "",
    val showRatingDialog: Boolean = false,
    val showTutorial: Boolean = false,
    val showSettings: Boolean = false,
    val showHistory: Boolean = false,
    val showCamera: Boolean = false,
    val isAdsShown: Boolean = false,
    val isCloudSyncEnabled: Boolean = false,
    val isPremiumActive: Boolean = false,
    val isTrialEnded: Boolean = false,
    val scrollProgress: Float = 0f,
    val userId: String = "",
    val currentPrompt: TextFieldValue = TextFieldValue(),
    val isCameraOpen: Boolean = false,
    val isKeyboardVisible: Boolean = false,
    val customerInfo: CustomerInfo? = null,
    val entitlementId: String = "",
    val selectedTab: Int = 0,
    val paywallTrigger: String = "",
    val messages: List<Message> = emptyList(),
    val isTyping: Boolean = false,
    val historicoQuery: String = "",
    val isLoadingVisible: Boolean = false,
    val isSuccessShown: Boolean = false,
    val isErrorShown: Boolean = false,
    val isRestoreFailed: Boolean = false,
    val isPurchaseInProgress: Boolean = false,
    val userType: UserType = UserType.USER,
    val isCheckoutStarted: Boolean = false,
    val isFilterActive: Boolean = false,
    val isHeaderVisible: Boolean = false,
    val isMenuOpen: Boolean = false,
    val isReviewShown: Boolean = false,
    val isEmailVerified: Boolean = false,
    val isSubscriptionActive: Boolean = false,
    val isDeleting: Boolean = false,
    val isOfflineShown: Boolean = false,
    val topAppBarContent: String = "",
    val errorMessage: String? = null,
    val showPromptList: Boolean = false,
    val isInputEnabled: Boolean = true,
    val isFullScreen: Boolean = false,
    val showPromptDialog: Boolean = false,
    val initialPrompt: String = "",
    val showHelp: Boolean = false,
    val showNotice: Boolean = false,
    val showBottomBar: Boolean = false,
    val answers: List<String> = emptyList(),
    val isAnswering: Boolean = false,
    val keepUiState: Boolean = false,
    val isSubscriptionSheetShown: Boolean = false,
    val isOptionsSheetShown: Boolean = false,
    val isMessageShown: Boolean = false
) {
    // @JvmStatic makes both functions callable as static methods on UiState, taking the current
    // state as an explicit first argument.
    companion object {
        /**
         * The copy that the Java files call as a static method, as copy or copy$default: the state, 63 values, then
         * three masks. Each field whose bit is clear in the masks (bit n % 32 of the n / 32th mask for field n) takes
         * its value, every other field keeps the state's. The values skip three of the fields 15 to 19 and the fields
         * 41, 42, 58 and 59, which the masks always keep.
         */
        @JvmStatic
        fun `copy$default`(state: UiState, vararg values: Any?): UiState {
            // The masks are cast to Int, so a non-Int value in any of the last three slots throws
            // ClassCastException. Only mask bits for indices up to 69 are ever read.
            val masks = values.takeLast(3).map { it as Int }
            // The index list has 63 entries. Values 0 to 16 map to fields 0 to 16, value 17 maps
            // to field 20, and field 45 gets value 40 because five indices below it are skipped.
            // zip stops at the shorter list, so missing trailing values leave their fields out of
            // the map.
            val given = ((0..69) - setOf(17, 18, 19, 41, 42, 58, 59)).zip(values.dropLast(3)).toMap()
            // getMethods returns methods in no fixed order, and as text "component10" sorts before
            // "component2". The numeric sort puts component1 at list position 0, which makes each
            // position equal the zero-based field index.
            val components = UiState::class.java.methods.filter { it.name.matches(Regex("component\\d+")) }
                .sortedBy { it.name.removePrefix("component").toInt() }
            // A field is replaced only if it has a given value and its mask bit is clear. For
            // field 45, the code reads masks[1], shifts it right by 13 and tests bit 0. If that
            // bit is clear, the field takes value 40; otherwise it keeps the state's value. The
            // skipped indices 17 to 19, 41, 42, 58 and 59, and every index from 70 upward, fail
            // the first test, so they always keep the state's value and never index the masks.
            // Values go in unchecked, so a value of the wrong type makes the constructor call
            // throw.
            val arguments = components.mapIndexed { field, component ->
                if (field in given && (masks[field / 32] shr (field % 32)) and 1 == 0) given[field] else component.invoke(state)
            }
            // Choosing the constructor whose parameter count equals the number of component
            // methods lines the argument list up one-to-one with the fields. first() throws
            // NoSuchElementException if no constructor has that count.
            val constructor = UiState::class.java.constructors.first { it.parameterCount == components.size }
            return constructor.newInstance(*arguments.toTypedArray()) as UiState
        }

        /**
         * Forwards every argument unchanged, so copy and copy$default take the same layout and
         * apply the same mask rules.
         */
        @JvmStatic
        fun copy(state: UiState, vararg values: Any?): UiState = `copy$default`(state, *values)
    }
}

// MainScreen reads these overlay values of the collected state as flows.
val UiState.loadingMessage: StateFlow<String?> get() = MutableStateFlow(showLoading.message)
/**
 * Each read builds a new flow that holds the value from this particular state object. A collector
 * sees a changed value only after it reads the property again from a newer UiState.
 */
val UiState.showMessage: StateFlow<Boolean> get() = MutableStateFlow(isMessageShown)
val UiState.showSubscriptionSheet: StateFlow<Boolean> get() = MutableStateFlow(isSubscriptionSheetShown)
/**
 * Like the two flows above, this reflects only the state it was read from and never emits
 * afterwards.
 */
val UiState.showOptionsSheet: StateFlow<Boolean> get() = MutableStateFlow(isOptionsSheetShown)
