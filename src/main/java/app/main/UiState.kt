package app.main

import android.graphics.Bitmap
import android.net.Uri
import app.camera.CameraTab
import app.content.SharedContent
import app.render.LoadingState
import app.salvos.SavedQuestion
import app.sheet.SheetState
import app.subscription.ProfileSection
import app.subscription.ResponseConfig
import app.tabs.DrawerSection

/**
 * Every field has a default, so UiState() is the starting screen state: portrait, sheet hidden, no
 * image, zero tickets, camera as the query origin, MATH selected for both camera and crop,
 * temperature 1f and flashMode 0. Being a data class with only vals, it is changed through copy(),
 * and equality compares every field; Bitmap fields compare by reference, lists by content. Nothing
 * here ties tickets to hasTickets, so each copy() must set both. listImagesUri keeps null apart
 * from an empty list, and sharedContentType can be null as well as NONE, so readers must handle
 * both.
 */
data class UiState(
    val isPremium: Boolean = false,
    val isPortrait: Boolean = true,
    val windowSize: SheetState = SheetState.HIDDEN,
    val imageCaptured: Bitmap? = null,
    val imageCropped: List<ImageCropped> = emptyList(),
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
    val listSalvos: List<Salvos> = emptyList(),
    val listExpandedSalvos: List<ItemSalvo> = emptyList(),
    val listHistorico: List<Salvos> = emptyList(),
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
    val configResposta: ResponseConfig = ResponseConfig(),
    val showDialogAd: Boolean = false,
    val openRestoreDialogOk: Boolean = false,
    val openRestoreDialogLoading: Boolean = false,
    val openRestoreDialogError: Boolean = false,
    val showTryRestore: Boolean = false,
    val showLoadingHistory: Boolean = false,
    val showLoadingSalvos: Boolean = false,
    val showErrorAppCheck: Boolean = false,
    val showErrorAppCheckLogin: Boolean = false
)
