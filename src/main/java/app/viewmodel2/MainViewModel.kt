/*
 * Holds the app's screen state as flows: a UiState flow for the main screen, a PremiumState flow
 * for the paywall, an input flow, an answer flow and a local list of the cloud history. Most UI
 * actions arrive as small setters that launch on viewModelScope and copy one field of one of these
 * states; others build a coroutine object with this view model and either launch it or run its
 * invokeSuspend at once. Firebase Auth, Firestore, Storage and the Realtime Database back the
 * per-user history, ticket and account records. Customer info from the Purchases SDK becomes the
 * premium flag and subscription state in updateCustomerInfo. Three init blocks, run in source
 * order with the property initialisers, read the network, settings, welcome and tooltip
 * preferences and tickets once, at creation.
 */
package app.viewmodel2

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.camera.CameraTab
import app.camera.DefaultValueFactory
import app.camera.loadBitmapCoroutine
import app.content.SharedContent
import app.main.NavigationEvent
import app.main.UiState
import app.auth.SessionState
import app.paywall.FreeTrialChecker
import app.paywall.contactSupport
import app.welcome.WelcomeCardState
import app.paywall.PremiumState
import app.preferences.PreferenceKeys
import app.render.LoadingState
import app.repository.HistoricoRepository
import app.repository.PromptsRepository
import app.repository.SalvosRepository
import app.result.ImageResult
import app.session.SessionHandle
import app.sharedui.createUnsafeLazy
import app.sheet.SheetState
import app.subscription.DeleteImageCoroutine
import app.subscription.ProfileSection
import app.subscription.PromptActionTask
import app.tabs.DrawerSection
import app.ui.ToastDuration
import app.ui.state.AnswerState
import app.ui.state.InputState
import app.ui.state.PromptsState
import app.ui.state.ServerState
import app.ui.state.ServerStatus
import app.ui.state.UserType
import app.ui.tooltip.TooltipState
import br.com.velnodor.ajudaai.AjudaAiApplication
import br.com.velnodor.ajudaai.R
import br.com.velnodor.ajudaai.data.Historico
import br.com.velnodor.ajudaai.data.SubscriptionState
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import app.ui.dialog.DialogState
import com.google.firebase.auth.auth
import com.google.firebase.database.DatabaseReference
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.firestore
import com.google.firebase.storage.storage
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.awaitCustomerInfo
import com.revenuecat.purchases.logInWith
import com.revenuecat.purchases.models.StoreProduct
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

/**
 * Of its constructor values, this class reads userPreferences (preference flows, welcome and
 * tooltip collectors, persisted hints) and connectivityManager (the network flag set at start);
 * the three repositories are kept as public properties.
 */
class MainViewModel(
    val subscriptionRepository: SalvosRepository,
    val purchaseRepository: PromptsRepository,
    val historicoRepository: HistoricoRepository,
    val userPreferences: PreferenceKeys,
    val connectivityManager: ConnectivityManager,
    application: AjudaAiApplication
) : AndroidViewModel(application) {
    @JvmField
    var loadJob: Job? = null
    // Java's setRestoring is the paywall's (below), so this flag's setter goes by another name.
    @set:JvmName("setRestoringFlag") var isRestoring: Boolean = false
    var pendingCount: Int = 0
    @JvmField
    var emailVerified: Boolean = false
    var shouldRefreshAfterBilling: Boolean = false
    var session: SessionHandle? = null
    var showReviewMessage: Boolean = false
    /**
     * Holds the job that startAutoSync launches, so a caller can cancel it; each call replaces the
     * reference without cancelling the previous job.
     */
    var tickets: Job? = null
    /**
     * Each state below is built from its factory only on first read. The cast fixes the element
     * type, and being unchecked it cannot fail here: a factory result of another type would only
     * throw once a value is read as that type.
     */
    @Suppress("UNCHECKED_CAST")
    val mainState by createUnsafeLazy(DefaultValueFactory(5)) as Lazy<MutableStateFlow<UiState>>
    @Suppress("UNCHECKED_CAST")
    val planState by createUnsafeLazy(DefaultValueFactory(7)) as Lazy<MutableStateFlow<PremiumState>>
    /**
     * Kept as a raw Lazy; purchaseStateFlow casts its value to the InputState flow on each read.
     */
    val purchaseState = createUnsafeLazy(DefaultValueFactory(10))
    @Suppress("UNCHECKED_CAST")
    val historicoState by createUnsafeLazy(DefaultValueFactory(13)) as Lazy<MutableStateFlow<AnswerState>>
    @Suppress("UNCHECKED_CAST")
    val pendingState by createUnsafeLazy(DefaultValueFactory(14)) as Lazy<MutableStateFlow<PromptsState>>
    /**
     * Read through mutableSettingsState, and uiState through mutableUiState, both star-projected.
     */
    val settingsState = createUnsafeLazy(DefaultValueFactory(15))
    val uiState = createUnsafeLazy(DefaultValueFactory(16))
    @Suppress("UNCHECKED_CAST")
    val loadingState by createUnsafeLazy(DefaultValueFactory(17)) as Lazy<MutableStateFlow<LoadingState>>
    /**
     * mutableErrorState casts this value to a DialogState flow.
     */
    val errorState = createUnsafeLazy(DefaultValueFactory(18))
    /**
     * The image load's result, LOADING until setLoadState emits another value.
     */
    val resultsState = MutableStateFlow(ImageResult.LOADING)
    @Suppress("UNCHECKED_CAST")
    val paywallState by createUnsafeLazy(DefaultValueFactory(19)) as Lazy<MutableSharedFlow<Any>>
    /**
     * Its value is the navigation event flow that uiEvents casts; the camera permission and drawer
     * events are emitted there.
     */
    val sessionState = createUnsafeLazy(DefaultValueFactory(6))
    /**
     * Each of these six fields holds the userPreferences property named in its lambda, read once
     * on first access and then kept.
     */
    val restoreAction = createUnsafeLazy { userPreferences.voice }
    val priceTable = createUnsafeLazy { userPreferences.language }
    val trialState = createUnsafeLazy { userPreferences.speechRate }
    val offlineState = createUnsafeLazy { userPreferences.fontSize }
    val syncState = createUnsafeLazy { userPreferences.history }
    val cameraState = createUnsafeLazy { userPreferences.autoSpeak }
    /**
     * Both callbacks start as no-ops and are meant to be replaced by the screen that starts a
     * purchase.
     */
    var onPurchaseCompleted: () -> Unit = {}
    var onPurchaseCancelled: () -> Unit = {}
    /**
     * firebaseDatabase casts this value to a DatabaseReference on every read.
     */
    val firestoreLazy = createUnsafeLazy(DefaultValueFactory(8))
    val databaseReferenceLazy = createUnsafeLazy(DefaultValueFactory(9))
    @Suppress("UNCHECKED_CAST")
    val firebaseAuth by createUnsafeLazy(DefaultValueFactory(11)) as Lazy<FirebaseAuth>
    @Suppress("UNCHECKED_CAST")
    val firebaseAnalytics by createUnsafeLazy(DefaultValueFactory(12)) as Lazy<FirebaseAnalytics>

    /**
     * Property initialisers and init blocks run in source order, so code reached from here sees
     * the fields declared below this block (mutableHistoricoState, tooltipStateFlow,
     * welcomeCardState and more) not yet set; viewModelScope runs on Dispatchers.Main.immediate,
     * so a launch made here on the main thread starts its body at once.
     */
    init {
        viewModelScope.launch {
            // The network flag is read once here; later changes reach the state only through
            // setNetworkAvailable or loadFromLocal.
            mutableMainState.update { it.copy(isNetworkAvailable = connectivityManager.activeNetwork != null) }
        }
        loadSettings()
        // This collection lasts as long as viewModelScope; null maps to true so a card never
        // dismissed counts as shown, and distinctUntilChanged keeps an equal value emitted again
        // from starting another fetch.
        viewModelScope.launch {
            // show_welcome (unset until the welcome card is first dismissed) becomes the welcome
            // dialog state; each change starts a remote config fetch, and a shown welcome grants
            // the first tickets.
            userPreferences.showWelcomeFlow.map { it ?: true }.distinctUntilChanged().collect(RemoteConfigCollector(this@MainViewModel))
        }
    }

    val analytics: FirebaseAnalytics
        get() = firebaseAnalytics

    val auth: FirebaseAuth
        get() = firebaseAuth

    /**
     * databaseReference is a second name for this same reference.
     */
    val firebaseDatabase: DatabaseReference
        get() = databaseReferenceLazy.value as DatabaseReference

    val databaseReference: DatabaseReference
        get() = firebaseDatabase

    // Failed ticket writes retried so far (RetryWithBackoff).
    var retryCount = 0

    /**
     * Each read wraps the one plan flow in a new read-only view; collectors see the same values
     * whichever view they hold.
     */
    val planStateFlow: StateFlow<PremiumState>
        get() = mutablePlanState.asStateFlow()

    val mainStateFlow: StateFlow<UiState>
        get() = mutableMainState.asStateFlow()

    /**
     * Star-projected, so callers can read these flows but must cast before writing to them.
     */
    val mutableUiState: MutableStateFlow<*>
        get() = uiState.value as MutableStateFlow<*>

    /**
     * The local copy of the cloud history; loadHistorico replaces it, the save, favourite, update
     * and delete methods edit it in place.
     */
    val mutableHistoricoState = MutableStateFlow<List<Historico>>(emptyList())

    val mutablePurchaseState: MutableStateFlow<*>
        get() = purchaseState.value as MutableStateFlow<*>

    @Suppress("UNCHECKED_CAST")
    val mutablePlanState: MutableStateFlow<PremiumState>
        get() = planState

    val mutablePendingState: MutableStateFlow<*>
        get() = pendingState

    val mutableSettingsState: MutableStateFlow<*>
        get() = settingsState.value as MutableStateFlow<*>

    /**
     * The paywall's one-shot events, with the same instance as paywallState.
     */
    val paywallEvents: MutableSharedFlow<*>
        get() = paywallState

    @Suppress("UNCHECKED_CAST")
    val mutableMainState: MutableStateFlow<UiState>
        get() = mainState

    @Suppress("UNCHECKED_CAST")
    val mutableErrorState: MutableStateFlow<DialogState>
        get() = errorState.value as MutableStateFlow<DialogState>

    /**
     * UiState is copied, so setting the message and duration it already holds leaves an equal
     * state, which a StateFlow does not deliver again; a repeated toast shows only if the field
     * has changed in between.
     */
    fun showToast(message: String, duration: ToastDuration = ToastDuration.Short) {
        viewModelScope.launch {
            mutableMainState.update { it.copy(toastMessage = message, toastDuration = duration) }
        }
    }

    /**
     * Only records the selected index; the companion's refreshItem forwards to this for Java
     * callers.
     */
    fun refreshItem(index: Int) {
        viewModelScope.launch {
            mutableMainState.update { it.copy(selectedItemIndex = index) }
        }
    }

    /** Once the purchases account is the signed-in user's: the user's name and e-mail show. */
    fun onPurchasesLoggedIn(firebaseUser: FirebaseUser) = onUserSignedIn(firebaseUser)

    /**
     * Whitespace runs collapse before the first word is taken: a display name "  First   Middle
     * Last " becomes "First Middle Last" and then "First". A null name gives "", a null e-mail
     * also "".
     */
    private fun onUserSignedIn(firebaseUser: FirebaseUser) {
        viewModelScope.launch {
            val normalizedName = firebaseUser.displayName?.replace("\\s+".toRegex(), " ")?.trim() ?: ""
            val firstName = normalizedName.takeWhile { char: Char -> char != ' ' }
            mutableMainState.update { it.copy(userName = firstName, userEmail = firebaseUser.email ?: "") }
        }
    }

    /**
     * Only raises isSyncing; startAutoSync raises the same flag but keeps its job.
     */
    fun syncSubscription() {
        viewModelScope.launch {
            mutableMainState.update { it.copy(isSyncing = true) }
        }
    }

    // Types the text one character at a time on the main thread
    suspend fun typeOutText(text: String) {
        // Each character costs at least 5 ms of delay, so a 400-character answer takes at least 2
        // s; the caller stays suspended meanwhile, and cancelling it stops the typing at the
        // character reached.
        val dispatcher = Dispatchers.Main

        // Each step appends to whatever answer the answer state holds at that moment. Text already
        // present is kept.
        for (char in text) {
            // withContext switches to Main for each step, so the answer state is written on the
            // main thread even when the caller runs elsewhere.
            withContext(dispatcher, AppendCharToInput(this, char, null) as suspend CoroutineScope.() -> Unit)
            delay(5L)
        }
    }

    /**
     * The typing runs in its own launch, so the caller does not wait; two calls close together
     * interleave their characters in the answer, since each step appends to whatever is there.
     */
    private fun sendMessage(text: String) {
        viewModelScope.launch {
            typeOutText(text)
        }
    }

    /**
     * Reads whether the Purchases SDK has been configured at the moment of the call; it configures
     * nothing itself.
     */
    fun initBilling(activityContext: Context) {
        viewModelScope.launch {
            mutableMainState.update { it.copy(isBillingReady = Purchases.isConfigured) }
        }
    }

    /**
     * Private, so Java reaches it through the companion's setLoadingFlag.
     */
    private fun setLoadingFlag(value: Boolean) {
        viewModelScope.launch {
            mutableMainState.update { it.copy(isLoading = value) }
        }
    }

    fun setPremiumVisible(value: Boolean) {
        viewModelScope.launch {
            mutableMainState.update { it.copy(isPremiumVisible = value) }
        }
    }

    fun setSyncEnabled(value: Boolean) {
        viewModelScope.launch {
            mutableMainState.update { it.copy(isSyncEnabled = value) }
        }
    }

    fun setPaywallVisible(value: Boolean) {
        viewModelScope.launch {
            mutableMainState.update { it.copy(isPaywallVisible = value) }
        }
    }

    fun setTrialActive(value: Boolean) {
        viewModelScope.launch {
            mutableMainState.update { it.copy(isTrialActive = value) }
        }
    }

    private fun showRestoreDialog(context: Context) {
        viewModelScope.launch {
            mutableMainState.update { it.copy(showRestoreDialog = true) }
        }
    }

    fun setNotificationsEnabled(value: Boolean) {
        viewModelScope.launch {
            mutableMainState.update { it.copy(isNotificationsEnabled = value) }
        }
    }

    fun setOfflineMode(value: Boolean) {
        viewModelScope.launch {
            mutableMainState.update { it.copy(isOfflineMode = value) }
        }
    }

    fun setAdsEnabled(value: Boolean) {
        viewModelScope.launch {
            mutableMainState.update { it.copy(isAdsEnabled = value) }
        }
    }

    private fun setDarkMode(value: Boolean) {
        viewModelScope.launch {
            mutableMainState.update { it.copy(isDarkMode = value) }
        }
    }

    /**
     * The prompt goes in as the event's "prompt" parameter; the one-argument logEvent logs with no
     * parameters.
     */
    fun logEvent(eventName: String, prompt: String) {
        viewModelScope.launch {
            analytics.logEvent(eventName, Bundle().apply { putString("prompt", prompt) })
        }
    }

    /**
     * The job ends as soon as the flag is set; keeping it in tickets only lets a caller cancel it
     * before that.
     */
    fun startAutoSync() {
        tickets = viewModelScope.launch {
            mutableMainState.update { it.copy(isSyncing = true) }
        }
    }

    /**
     * Changes only the local list, with no Firestore write (updateFavorite writes first); an id
     * not in the list leaves it unchanged.
     */
    fun setHistoricoFavorite(historicoId: String, isFavorite: Boolean) {
        viewModelScope.launch {
            mutableHistoricoState.update { list ->
                list.map { if (it.id == historicoId) it.copy(favorite = isFavorite) else it }
            }
        }
    }

    /**
     * The paywall's visibility; setRestoring, openPlans and showPremium all come here.
     */
    fun setShowPaywall(value: Boolean) {
        viewModelScope.launch {
            mutableMainState.update { it.copy(showPaywall = value) }
        }
    }

    /** Opens (true) or closes the paywall: every "see plans" sets it, the paywall's close clears it. */
    fun setRestoring(value: Boolean) {
        setShowPaywall(value)
    }

    /** Keeps where the paywall was opened from ("gatilho" of the plan state) and logs it. */
    fun trackTrigger(source: String) {
        @Suppress("UNCHECKED_CAST")
        viewModelScope.launch(block = OpenPaywall(null, this, source) as suspend CoroutineScope.() -> Unit)
    }

    /** The paywall's start: the store's plans (three tries) and whether its user has signed in. */
    fun fetchProducts() {
        // A null user gives null, and null == false is false, so both a missing and an anonymous
        // user count as not signed in.
        setSignedIn(auth.currentUser?.isAnonymous == false)
        // execute() is awaited inside its own launch, so fetchProducts returns before the plans
        // arrive.
        viewModelScope.launch { OfferingsRetryContinuation(this@MainViewModel, 1000L).execute() }
    }

    /** A purchase is under way (true) until the store answers, or its start fails. */
    fun setLoggedIn(isLoggedIn: Boolean) {
        // Runs the update on the caller's thread and returns when it does, unlike the setters that
        // launch.
        ApplyBooleanStateUpdateB(null, this, isLoggedIn).invokeSuspend(Unit)
    }

    /**
     * The notices of a purchase's end and of the subscription (MainScreenContent2 shows them): pending payment,
     * purchase completed, purchase error (with the store's [error]).
     */
    fun showSubscriptionNotice(pending: Boolean = false, completed: Boolean = false, purchaseError: Boolean = false, error: PurchasesError? = null) {
        // Each notice is raised through the first commit's setter that DismissDialogAction closes it with.
        if (pending) {
            // The three flags are independent: one call may raise several notices, applied in the
            // order pending, completed, error.
            SetFlagUpdate(null, this, true).invokeSuspend(Unit)
            // A pending purchase also marks the subscription pending and closes the paywall.
            mutablePlanState.update { it.copy(subscriptionState = SubscriptionState.SUBSCRIPTION_STATE_PENDING) }
            setRestoring(false)
        }
        if (completed) SetHiddenFlagJob(null, this, true).invokeSuspend(Unit)
        if (purchaseError) ApplyErrorUpdate(this, true, error, null).invokeSuspend(Unit)
    }

    /** The free trial of the plan with the chosen product's period, as "7 dias grátis"; "" without one. */
    fun getFreeTrialText(product: StoreProduct?, products: List<StoreProduct>): String {
        // Both states start null and FreeTrialChecker writes them during check(), so a product
        // with no trial, or a null one, leaves hasFreeTrial null and the text empty.
        val hasFreeTrial = mutableStateOf<Boolean?>(null)
        val trialPeriod = mutableStateOf<String?>(null)
        FreeTrialChecker(products, this, mutableStateOf(product), hasFreeTrial, trialPeriod).check()
        return if (hasFreeTrial.value == true) {
            // The trial period is the string the checker stored, put into the localised "free
            // days" text.
            getApplication<AjudaAiApplication>().getString(R.string.paywall_free_trial_text, trialPeriod.value)
        } else {
            ""
        }
    }

    /** The purchase button's label: the chosen plan's price and period, or the plain call to subscribe. */
    fun getButtonText(product: StoreProduct?): String {
        // The period is formatted as for a premium plan, so its label starts with "/": a monthly
        // product shows its price with "/ " and the monthly word.
        val appContext = getApplication<AjudaAiApplication>()
        return if (product == null) {
            appContext.getString(R.string.paywall_button_subscribe_now)
        } else {
            appContext.getString(
                R.string.paywall_button_subscribe_price,
                product.price.formatted,
                formatPeriod(product.period?.iso8601 ?: "", true)
            )
        }
    }

    /** The paywall's account link for a user without an account: the Google sign-in, then the user's purchases. */
    fun login(context: Context) {
        viewModelScope.launch {
            // A non-null data means the Google sign-in succeeded; only then is the paywall told so
            // and the user's purchases fetched under the new account.
            if (SessionState().signInWithAppCheck(context).data != null) {
                setSignedIn(true)
                restorePurchases()
            } else {
                showToast(context.getString(R.string.google_sign_in_failed))
            }
        }
    }

    /** The paywall's account link, once confirmed: signs the account out, as the profile's sign-out does. */
    fun logout(context: Context) {
        viewModelScope.launch {
            // Signs out before clearing the flag, so the paywall's account link updates only once
            // the session is gone.
            SessionState().signOut()
            setSignedIn(false)
            showToast(context.getString(R.string.toast_signed_out))
        }
    }

    /** The paywall's support link where the store sells nothing: an e-mail to support naming the chosen plan. */
    fun contactSupport(context: Context, product: StoreProduct?) {
        // The e-mail body is the "country not supported" text, a newline, then the chosen
        // product's id, or nothing when no product is chosen.
        contactSupport(context, context.getString(R.string.paywall_country_not_supported) + "\n" + (product?.id ?: ""))
    }

    /**
     * The customer as the store reports it: isPremium follows the "premium" entitlement, and the
     * subscription's state is read from it (a billing issue puts it in grace while active and on hold
     * after; an inactive one that will renew is paused, else expired). A paused or on-hold subscription
     * of a user without premium raises its notice, and closes the paywall.
     */
    fun updateCustomerInfo(customerInfo: CustomerInfo) {
        val premium = customerInfo.entitlements["premium"]
        val isPremium = premium?.isActive == true
        // Branch order decides the state: a billing issue is tested before willRenew, so an
        // inactive entitlement with a billing issue that would still renew is on hold, not paused;
        // with no "premium" entitlement at all the state is unspecified rather than expired.
        val state = when {
            premium == null -> SubscriptionState.SUBSCRIPTION_STATE_UNSPECIFIED
            isPremium && premium.billingIssueDetectedAt != null -> SubscriptionState.SUBSCRIPTION_STATE_IN_GRACE_PERIOD
            isPremium -> if (premium.willRenew) SubscriptionState.SUBSCRIPTION_STATE_ACTIVE else SubscriptionState.SUBSCRIPTION_STATE_CANCELED
            premium.billingIssueDetectedAt != null -> SubscriptionState.SUBSCRIPTION_STATE_ON_HOLD
            premium.willRenew -> SubscriptionState.SUBSCRIPTION_STATE_PAUSED
            else -> SubscriptionState.SUBSCRIPTION_STATE_EXPIRED
        }
        // Both flows get the same customer info; the plan flow also takes the state and the two
        // notice flags derived from it.
        mutableMainState.update { it.copy(isPremium = isPremium, customerInfo = customerInfo) }
        mutablePlanState.update {
            it.copy(
                customerInfo = customerInfo,
                subscriptionState = state,
                isPremium = isPremium,
                showSubsPaused = state == SubscriptionState.SUBSCRIPTION_STATE_PAUSED,
                showSubsOnHold = state == SubscriptionState.SUBSCRIPTION_STATE_ON_HOLD
            )
        }
        if (state == SubscriptionState.SUBSCRIPTION_STATE_PAUSED || state == SubscriptionState.SUBSCRIPTION_STATE_ON_HOLD) {
            setRestoring(false)
        }
    }

    fun setPurchaseSuccessDialog(value: Boolean) {
        viewModelScope.launch {
            mutableMainState.update { it.copy(showPurchaseSuccessDialog = value) }
        }
    }

    fun setShowWelcomeDialog(value: Boolean) {
        viewModelScope.launch {
            mutableMainState.update { it.copy(showWelcomeDialog = value) }
        }
    }

    fun setPurchaseError(value: Boolean) {
        viewModelScope.launch {
            mutableMainState.update { it.copy(showPurchaseError = value) }
        }
    }

    fun setShowDeleteDialog(value: Boolean) {
        viewModelScope.launch {
            mutableMainState.update { it.copy(showDeleteDialog = value) }
        }
    }

    fun setShowLogoutDialog(value: Boolean) {
        viewModelScope.launch {
            mutableMainState.update { it.copy(showLogoutDialog = value) }
        }
    }

    /**
     * A cancelled purchase clears the message instead of showing the store's error.
     */
    fun handlePurchaseError(error: PurchasesError, userCancelled: Boolean) {
        viewModelScope.launch {
            mutableMainState.update {
                it.copy(purchaseErrorMessage = if (userCancelled) "" else error.message)
            }
        }
    }

    fun setShowRatingDialog(value: Boolean) {
        viewModelScope.launch {
            mutableMainState.update { it.copy(showRatingDialog = value) }
        }
    }

    fun setShowTutorial(value: Boolean) {
        viewModelScope.launch {
            mutableMainState.update { it.copy(showTutorial = value) }
        }
    }

    fun setShowSettings(value: Boolean) {
        viewModelScope.launch {
            mutableMainState.update { it.copy(showSettings = value) }
        }
    }

    fun setShowHistory(value: Boolean) {
        viewModelScope.launch {
            mutableMainState.update { it.copy(showHistory = value) }
        }
    }

    fun setShowCamera(value: Boolean) {
        viewModelScope.launch {
            mutableMainState.update { it.copy(showCamera = value) }
        }
    }

    fun setAdsShown(isAdsShown: Boolean) {
        viewModelScope.launch {
            mutableMainState.update { it.copy(isAdsShown = isAdsShown) }
        }
    }

    /**
     * MutableStateFlow.update retries its compare-and-set, so an update from the IO pool while
     * others run on Main loses no change.
     */
    fun setCloudSync(isCloudSyncEnabled: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            mutableMainState.update { it.copy(isCloudSyncEnabled = isCloudSyncEnabled) }
        }
    }

    /**
     * Writes the value into the plan state's productsUnavailable flag.
     */
    fun setPremiumActive(isPremiumActive: Boolean) {
        viewModelScope.launch {
            mutablePlanState.update { it.copy(productsUnavailable = isPremiumActive) }
        }
    }

    /**
     * With no signed-in user it returns at once: nothing is saved and nothing is reported.
     */
    fun saveHistorico(historico: Historico) {
        val firestore = Firebase.firestore
        val user = Firebase.auth.currentUser ?: return

        try {

            // Written at users/<uid>/historico/<id>; set() replaces a document already at that id.
            firestore
                .collection("users")
                .document(user.uid)
                .collection("historico")
                .document(historico.id)
                .set(historico)
                .addOnSuccessListener {
                    // Atualiza a lista da tela com o novo item
                    mutableHistoricoState.update { listOf(historico) + it }
                }
                .addOnFailureListener {
                    // Only the asynchronous failure of the write reaches here; a throw while
                    // starting it goes to the catch below.
                    setErrorShown(true)
                }

        } catch (e: Exception) {

            // The event name takes the first ten characters of the message in lower case: a
            // message beginning "PERMISSION_DENIED" gives "error_insert_historico_permission", and
            // a null message gives "error_insert_historico_null".
            val errorName = e.message
                ?.take(10)
                ?.lowercase()

            logAnalyticsEvent("error_insert_historico_$errorName")
        }
    }

    fun setTrialEnded(isTrialEnded: Boolean) {
        viewModelScope.launch {
            // invokeSuspend runs inside the launch, so the update happens on the main thread after
            // this method returns.
            SetSubscriptionFlag(null, this@MainViewModel, isTrialEnded).invokeSuspend(Unit)
        }
    }

    fun logAnalyticsEvent(event: String) {
        viewModelScope.launch {
            analytics.logEvent(event, null)
        }
    }

    fun setScrollProgress(progress: Float) {
        viewModelScope.launch(block = SetFontScale(this, progress, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Only records the user id in the main state; the companion's sendMessage(viewModel, userId)
     * comes here.
     */
    fun startTicketsSync(userId: String) {
        viewModelScope.launch {
            mutableMainState.update { it.copy(userId = userId) }
        }
    }

    @JvmOverloads fun showPrompt(prompt: TextFieldValue = TextFieldValue()) {
        viewModelScope.launch {
            SetSelectedEntry(this@MainViewModel, prompt, null).invokeSuspend(Unit)
        }
    }

    fun updateHistorico(
        item: Historico,
        onComplete: () -> Unit
    ) {
        // The list is updated on the IO pool, and onComplete runs there too, so a callback that
        // touches the UI must switch to the main thread itself; nothing is written to Firestore.
        viewModelScope.launch(Dispatchers.IO) {
            mutableHistoricoState.update { list ->
                list.map { if (it.id == item.id) item else it }
            }
            onComplete()
        }
    }

    fun showStoreDialog(section: ProfileSection) {
        viewModelScope.launch(block = SetScreenUpdate(this, section, null) as suspend CoroutineScope.() -> Unit)
    }

    fun scanImage(imageCaptured: Bitmap) {
        viewModelScope.launch {
            // Both steps run in order in one coroutine: the bitmap is stored before the crop route
            // is toggled.
            SetBitmapState(this@MainViewModel, imageCaptured, null).invokeSuspend(Unit)
            // The crop route opens for the captured image (an image turned there is already on it).
            ToggleStateEmitter(this@MainViewModel, false).execute()
        }
    }

    /**
     * Same as initBilling: only mirrors whether Purchases is configured at this moment.
     */
    fun initPurchases(context: Context) {
        viewModelScope.launch {
            mutableMainState.update { it.copy(isBillingReady = Purchases.isConfigured) }
        }
    }

    fun openHistoricoItem(item: DrawerSection) {
        viewModelScope.launch(block = ApplyConfigUpdate(this, item, null) as suspend CoroutineScope.() -> Unit)
    }

    fun setCameraOpen(isCameraOpen: Boolean) {
        viewModelScope.launch {
            mutableMainState.update { it.copy(isCameraOpen = isCameraOpen) }
        }
    }

    fun setNetworkAvailable(isNetworkAvailable: Boolean) {
        viewModelScope.launch {
            mutableMainState.update { it.copy(isNetworkAvailable = isNetworkAvailable) }
        }
    }

    fun setKeyboardVisible(isKeyboardVisible: Boolean) {
        viewModelScope.launch {
            mutableMainState.update { it.copy(isKeyboardVisible = isKeyboardVisible) }
        }
    }

    /** The welcome dialog's report of the keyboard. */
    fun setImeVisible(imeVisible: Boolean) = setKeyboardVisible(imeVisible)

    fun loadCurrentUser() {
        viewModelScope.launch(Dispatchers.IO) {
            // The flag reflects the Firebase user at the moment of the read on the IO pool; a
            // later sign-in or sign-out is not followed.
            val user = Firebase.auth.currentUser
            mutableMainState.update { it.copy(isUserLoggedIn = user != null) }
        }
    }

    fun saveUserProfile(displayName: String, email: String) {
        viewModelScope.launch {
            mutableMainState.update { it.copy(userName = displayName, userEmail = email) }
        }
    }

    fun applyCustomerInfo(customerInfo: CustomerInfo) {
        viewModelScope.launch {
            mutableMainState.update { it.copy(customerInfo = customerInfo) }
        }
    }

    fun checkEntitlement(entitlementId: String?) {
        viewModelScope.launch {
            // A null id is stored as "", while the manager below still receives the null and opens
            // the plain subscriptions page; it opens at once, not after the launch.
            mutableMainState.update { it.copy(entitlementId = entitlementId.orEmpty()) }
        }
        // The manager's buttons pass the product of the "premium" entitlement, or null for the
        // plain subscriptions page.
        openSubscriptionManager(entitlementId)
    }

    fun setSelectedTab(index: Int) {
        viewModelScope.launch {
            mutableMainState.update { it.copy(selectedTab = index) }
        }
    }

    fun getPlanName(plan: String?): String {
        val appContext = getApplication<AjudaAiApplication>()
        // Any other plan name, or null, gives "".
        return when (plan) {
            "mensal" -> appContext.getString(R.string.plan_mensal)
            "semestral" -> appContext.getString(R.string.plan_semestral)
            "anual" -> appContext.getString(R.string.plan_anual)
            else -> ""
        }
    }

    fun refreshSubscription() {
        viewModelScope.launch {
            // Unlike refreshPlanState, this does not check Purchases.isConfigured and writes only
            // the main state's customerInfo, leaving isPremium and the plan state as they were.
            applyCustomerInfo(Purchases.sharedInstance.awaitCustomerInfo())
        }
    }

    fun restorePurchases() {
        val currentUser = Firebase.auth.currentUser

        // A missing or anonymous user does nothing: the store account is only tied to a signed-in
        // Firebase uid.
        if (currentUser != null && !currentUser.isAnonymous) {
            try {
                // Progress and scrim are raised before the call, since its answer arrives later
                // through the callbacks.
                setPurchaseInProgress(true)
                setLoadingVisible(true)

                Purchases.sharedInstance.logInWith(
                    currentUser.uid,
                    { error -> handlePurchaseError(error, false) },
                    { customerInfo, _ ->
                        setPurchaseInProgress(false)
                        setLoadingVisible(false)
                        applyCustomerInfo(customerInfo)
                        onUserSignedIn(currentUser)
                    }
                )
            } catch (e: Exception) {
                // Only a throw while starting logInWith reaches here; the store's own errors come
                // through the error callback above.
                setPurchaseInProgress(false)
                setRestoreFailed(true)
                setLoadingVisible(false)
                logAnalyticsEvent("restore_subscription_failed")
            }
        }
    }

    fun setBillingReady(isBillingReady: Boolean) {
        viewModelScope.launch {
            mutableMainState.update { it.copy(isBillingReady = isBillingReady) }
        }
    }

    fun handleAction(action: CameraTab) {
        viewModelScope.launch {
            // Stores the camera tab in the main state; selectTab maps an index to a tab first.
            mutableMainState.update { it.copy(tabSelectedCam = action) }
        }
    }

    fun updateFavorite(
        historicoId: String,
        isFavorite: Boolean,
        onComplete: () -> Unit) {

        val firestore = Firebase.firestore
        val auth = Firebase.auth
        val user = auth.currentUser

        // With no user it returns without calling onComplete, so a caller waiting on it to end a
        // spinner is never released.
        if (user == null) return

        try {
            firestore
                .collection("users")
                .document(user.uid)
                .collection("historico")
                .document(historicoId)
                .update("favorite", isFavorite)
                .addOnSuccessListener {
                    // Só atualiza a lista local APÓS confirmação do Firestore
                    mutableHistoricoState.update { list ->
                        list.map {

                            // The local list changes only after Firestore confirms, so the screen
                            // never shows a favourite the server lacks.
                            if (it.id == historicoId)
                                it.copy(favorite = isFavorite)
                            else
                                it

                        }
                    }

                    // onComplete runs on every path past the user check: success, failure, or a
                    // throw while starting the write.
                    onComplete()
                }
                .addOnFailureListener {
                    // Rollback visual
                    mutableHistoricoState.update { list ->
                        list.map {

                            // On failure each entry with this id is set to the opposite of the
                            // value asked for.
                            if (it.id == historicoId)
                                it.copy(favorite = !isFavorite)
                            else
                                it

                        }
                    }
                    onComplete()
                }

        } catch (e: Exception) {

            onComplete()

        }

    }

    fun showSnackbar(gatilho: String) {
        viewModelScope.launch {
            // Stores the trigger as the main state's paywallTrigger.
            mutableMainState.update { it.copy(paywallTrigger = gatilho) }
        }
    }

    /** Shows or hides the offer of a rewarded ad (LogDialogAdShow: never shown to a premium user). */
    fun setAdRequested(value: Boolean) {
        viewModelScope.launch(block = LogDialogAdShow(null, this, value) as suspend CoroutineScope.() -> Unit)
    }

    fun clearMessages() {
        // Runs on the caller's thread, clearing the messages and the typing flag in one update.
        mutableMainState.update { it.copy(messages = emptyList(), isTyping = false) }
    }

    fun searchHistorico(input: String) {
        viewModelScope.launch {
            // Only stores the query; filtering is done by whoever reads historicoQuery.
            mutableMainState.update { it.copy(historicoQuery = input) }
        }
    }

    /** Puts a question in the prompt state, where the job that sends it reads it. */
    fun updatePrompt(input: String) {
        // A synchronous update, so the job that reads the input right after this call sees the new
        // question.
        purchaseStateFlow.update { it.copy(input = input) }
    }

    fun setSuggestionVisible(showSugestao: Boolean) {
        viewModelScope.launch(block = SetMessageFlagUpdate(null, this, showSugestao) as suspend CoroutineScope.() -> Unit)
    }

    fun updateSuggestion(sugestao: String) {
        // Run directly on the caller's thread, as are the curiosity setters below that call
        // invokeSuspend.
        SetTextValue(null, this, sugestao).invokeSuspend(Unit)
    }

    fun setCuriosityLoading(shouldShowCuriosidade: Boolean) {
        SetBooleanFlag(null, this, shouldShowCuriosidade).invokeSuspend(Unit)
    }

    fun setCuriosityVisible(showCuriosidade: Boolean) {
        viewModelScope.launch(block = SetBusyCoroutine(null, this, showCuriosidade) as suspend CoroutineScope.() -> Unit)
    }

    fun updateCuriosity(curiosidade: String) {
        ClearStateCoroutine(null, this, curiosidade).invokeSuspend(Unit)
    }

    // The question typed on the typing screen goes to the input state's input.
    fun setInputText(text: String) {
        SetTextState(null, this, text).invokeSuspend(Unit)
    }

    /** The Java callers' form: [notify] is not read, the text goes to the input as above. */
    fun setInputText(text: String, @Suppress("UNUSED_PARAMETER") notify: Boolean) {
        setInputText(text)
    }

    fun setLoadingVisible(isLoadingVisible: Boolean) {
        viewModelScope.launch {
            mutableMainState.update { it.copy(isLoadingVisible = isLoadingVisible) }
        }
    }

    fun setSuccessShown(isSuccessShown: Boolean) {
        viewModelScope.launch {
            mutableMainState.update { it.copy(isSuccessShown = isSuccessShown) }
        }
    }

    fun setErrorShown(isErrorShown: Boolean) {
        viewModelScope.launch {
            mutableMainState.update { it.copy(isErrorShown = isErrorShown) }
        }
    }

    fun setRestoreFailed(isRestoreFailed: Boolean) {
        viewModelScope.launch {
            mutableMainState.update { it.copy(isRestoreFailed = isRestoreFailed) }
        }
    }

    fun setPurchaseInProgress(isPurchaseInProgress: Boolean) {
        viewModelScope.launch {
            mutableMainState.update { it.copy(isPurchaseInProgress = isPurchaseInProgress) }
        }
    }

    /**
     * Sets the user type to USER regardless of any plan.
     */
    fun loadUserPlans() {
        val userType = UserType.USER
        viewModelScope.launch {
            mutableMainState.update { it.copy(userType = userType) }
        }
    }

    fun setLoadState(state: ImageResult) {
        viewModelScope.launch {
            // Emitting into a MutableStateFlow works like setting its value: a result equal to the
            // current one is not delivered again.
            resultsState.emit(state)
        }
    }

    fun startCheckout() {
        viewModelScope.launch {
            mutableMainState.update { it.copy(isCheckoutStarted = true) }
        }
    }

    fun setFilterActive(isFilterActive: Boolean) {
        viewModelScope.launch {
            mutableMainState.update { it.copy(isFilterActive = isFilterActive) }
        }
    }

    fun setHeaderVisible(isHeaderVisible: Boolean) {
        viewModelScope.launch {
            mutableMainState.update { it.copy(isHeaderVisible = isHeaderVisible) }
        }
    }

    fun setMenuOpen(isMenuOpen: Boolean) {
        viewModelScope.launch {
            mutableMainState.update { it.copy(isMenuOpen = isMenuOpen) }
        }
    }

    fun setReviewShown(showReviewMessage: Boolean) {
        viewModelScope.launch {
            mutableMainState.update { it.copy(isReviewShown = showReviewMessage) }
        }
    }

    /**
     * The label is "/" for premium prices and the localised "per" word otherwise, so "P1M" gives
     * "/ " plus the monthly word.
     */
    fun formatPeriod(period: String, isPremium: Boolean): String {
        val appContext = getApplication<AjudaAiApplication>()
        val label = if (isPremium) "/" else appContext.getString(R.string.per)

        return when (period) {
            "P1W" -> "$label ${appContext.getString(R.string.msg_semanal)}"
            "P1M" -> "$label ${appContext.getString(R.string.msg_mensal)}"
            "P3M" -> "$label ${appContext.getString(R.string.msg_trimestral)}"
            "P6M" -> "$label ${appContext.getString(R.string.msg_semestral)}"
            "P1Y" -> "$label ${appContext.getString(R.string.msg_anual)}"
            else -> {
                // fallback inteligente via ISO 8601
                if (period.startsWith("P") && period.length >= 3) {
                    // The fallback reads a single digit and a unit with no label: "P3D" gives "3"
                    // and the days word, "P2W" gives "2" and the weekly word, while "P12W" reads
                    // '2' as the unit, finds no match and returns "".
                    val amount = period[1].toString()
                    val unit = when (period[2]) {
                        'D' -> appContext.getString(R.string.msg_dias)
                        'W' -> appContext.getString(R.string.msg_semanal)
                        'M' -> appContext.getString(R.string.msg_mensal)
                        'Y' -> appContext.getString(R.string.msg_anual)
                        else -> ""
                    }
                    if (unit.isNotEmpty()) "$amount $unit" else ""
                } else {
                    ""
                }
            }
        }
    }

    fun setEmailVerified(isEmailVerified: Boolean) {
        viewModelScope.launch {
            mutableMainState.update { it.copy(isEmailVerified = isEmailVerified) }
        }
    }

    fun signOut() {
        viewModelScope.launch {
            // Signs out of Firebase before clearing isUserLoggedIn, so an observer that sees false
            // finds currentUser already null.
            Firebase.auth.signOut()
            mutableMainState.update { it.copy(isUserLoggedIn = false) }
        }
    }

    fun setSubscriptionActive(isSubscriptionActive: Boolean) {
        viewModelScope.launch {
            mutableMainState.update { it.copy(isSubscriptionActive = isSubscriptionActive) }
        }
    }

    /**
     * Only raises isDeleting; the records themselves are removed by deleteUserData.
     */
    fun deleteAccount() {
        viewModelScope.launch {
            mutableMainState.update { it.copy(isDeleting = true) }
        }
    }

    fun setOfflineShown(isOfflineShown: Boolean) {
        viewModelScope.launch {
            mutableMainState.update { it.copy(isOfflineShown = isOfflineShown) }
        }
    }

    /**
     * The Firestore entry goes first; only after it is gone are the list entry and then each image
     * under historico_images/ removed, and onComplete runs once every image delete has answered.
     */
    fun deleteHistorico(
        historicoId: String,
        imageFilenames: List<String>,
        onComplete: () -> Unit
    ) {
        val firestore = Firebase.firestore
        val auth = Firebase.auth
        val storage = Firebase.storage

        // With no user it returns without calling onComplete.
        val user = auth.currentUser ?: return

        try {
            imageFilenames.toString()

            firestore
                .collection("users")
                .document(user.uid)
                .collection("historico")
                .document(historicoId)
                .delete()
                .addOnSuccessListener {

                    // Remove da UI instantaneamente
                    mutableHistoricoState.update { list ->
                        list.filter { it.id != historicoId }
                    }

                    // With no images onComplete runs right after the entry is removed.
                    val total = imageFilenames.size

                    // Se não houver imagens → finaliza
                    if (total == 0) {
                        onComplete()
                        return@addOnSuccessListener
                    }

                    // The counter lives in this success callback, one per deletion, and counts
                    // successes and failures alike, so one failed image still lets onComplete run;
                    // Firebase task listeners run on the main thread, so the increments do not
                    // race.
                    var processed = 0

                    fun checkFinished() {
                        processed++
                        if (processed >= total) {
                            onComplete()
                        }
                    }

                    imageFilenames.forEach { image ->

                        storage.reference
                            .child("historico_images/$image")
                            .delete()
                            .addOnSuccessListener {
                                checkFinished()
                            }
                            .addOnFailureListener {
                                checkFinished()
                            }
                    }
                }
                .addOnFailureListener {
                    // If the entry itself cannot be deleted, the list and the images are left as
                    // they were.
                    onComplete()
                }

        } catch (e: Exception) {}
    }

    fun setDeleting(isDeleting: Boolean) {
        viewModelScope.launch {
            mutableMainState.update { it.copy(isDeleting = isDeleting) }
        }
    }

    suspend fun loadHistorico() {
        // With no user the list keeps whatever it held.
        val user = Firebase.auth.currentUser ?: return
        TransferHistoryToDatabase(this)
        try {
            // Newest date first; the whole local list is replaced by the result, so local-only
            // edits are lost.
            val snapshot = Firebase.firestore
                .collection("users")
                .document(user.uid)
                .collection("historico")
                .orderBy("date", Query.Direction.DESCENDING)
                .get()
                .await()
            // On any exception the list keeps its previous contents and nothing is reported.
            mutableHistoricoState.value = snapshot.toObjects(Historico::class.java)
        } catch (e: Exception) {
        }
    }

    fun deleteAllHistorico() {
        val user = Firebase.auth.currentUser
        if (user != null) {
            // Unlike deleteHistorico, this removes only the Firestore documents, not their Storage
            // images; the deletes are not awaited, and the local list is emptied once the read
            // succeeds.
            Firebase.firestore
                .collection("users")
                .document(user.uid)
                .collection("historico")
                .get()
                .addOnSuccessListener { snapshot ->
                    snapshot.documents.forEach { it.reference.delete() }
                    mutableHistoricoState.value = emptyList()
                }
        }
        // Logged whether or not a user is signed in.
        logAnalyticsEvent("delete_all_history")
    }

    // Reloads the history, once the saved answers have moved to it.
    suspend fun refreshHistorico() = loadHistorico()

    /**
     * Logs with no parameters; logEvent(eventName, prompt) adds the prompt.
     */
    fun logEvent(eventName: String) = logAnalyticsEvent(eventName)

    fun navigateToConsulta() {
        // The same route as opening the typing section from the drawer.
        openHistoricoItem(DrawerSection.DIGITAR)
    }

    fun setSharedContentType(sharedContentType: SharedContent) {
        viewModelScope.launch {
            mutableMainState.update { it.copy(sharedContentType = sharedContentType) }
        }
    }

    /** Online: refreshes the signed-in user, and the state that follows from it. */
    fun loadFromRemote(authViewModel: AuthViewModel) {
        authViewModel.refreshAuthUser()
        loadCurrentUser()
    }

    /** Offline: nothing remote can be read, so the state says the network is gone. */
    fun loadFromLocal() {
        setNetworkAvailable(false)
    }

    /**
     * With no replay and no buffer, an emission with no collector is dropped, and with collectors
     * emit suspends until each has taken it; scrollToTopEvents below behaves the same.
     */
    val touchCallSignal = MutableSharedFlow<Unit>()

    /**
     * Unlike refreshSubscription, this checks the SDK is configured and goes through
     * updateCustomerInfo, so the premium flag and subscription state follow too.
     */
    fun refreshPlanState() {
        viewModelScope.launch {
            if (Purchases.isConfigured) {
                updateCustomerInfo(Purchases.sharedInstance.awaitCustomerInfo())
            }
        }
    }

    fun updateStateGeneric(transform: (UiState) -> UiState) {
        viewModelScope.launch {
            // update may call the transform more than once when another update races it, so a
            // transform should only compute the new state.
            mutableMainState.update(transform)
        }
    }

    fun setSendEnter(enabled: Boolean) {
        viewModelScope.launch {
            SetEnterSendState(this@MainViewModel, enabled)
        }
    }

    fun setNaoSalvarHistorico(salvar: Boolean) {
        viewModelScope.launch {
            historicoFlagUpdater(salvar)
        }
    }
    fun dismissHint() = hideBallonsConsulta()

    // With the permission the camera shows; without it, SettingFlow checks it and offers the button
    // that asks for it.
    fun onCameraPermissionChecked(permissionGranted: Boolean) {
        viewModelScope.launch {
            // The camera shows exactly when permission is granted.
            mutableMainState.update { it.copy(permissionGranted = permissionGranted, showCamera = permissionGranted) }
            if (!permissionGranted) uiEvents.emit(NavigationEvent.CheckCameraPermission)
        }
    }

    // Asks for the camera permission through MainScreen's launcher; its answer comes back as
    // permissionGranted, and the camera screen checks the permission again.
    fun enableCamera() {
        viewModelScope.launch { uiEvents.emit(NavigationEvent.RequestCameraPermission) }
    }

    fun setFlashMode(flashMode: Int) {
        viewModelScope.launch {
            mutableMainState.update { it.copy(flashMode = flashMode) }
        }
    }

    // Picks the camera tab whose ordinal is index, falling back to TEXT.
    fun selectTab(index: Int) {
        handleAction(CameraTab.entries.firstOrNull { it.ordinal == index } ?: CameraTab.TEXT)
        // The raw index is logged even on fallback: an index matching no tab selects TEXT but logs
        // set_cam_tab with that index.
        logAnalyticsEvent("set_cam_tab_$index")
    }

    suspend fun processImage(context: Context, uri: Uri) {
        loadBitmapCoroutine(this, context, uri)
    }

    // A photo taken goes to the crop route, as a picked image does.
    fun onImageCaptured(bitmap: Bitmap) {
        // Three launches in call order: the bitmap goes to the crop route, the keyboard flag
        // rises, the camera closes.
        scanImage(bitmap)
        setKeyboardVisible(true)
        setCameraOpen(false)
    }

    fun clearResult() {
        viewModelScope.launch {
            mutableMainState.update { it.copy(imageCaptured = null) }
        }
    }

    fun logEvent(analytics: FirebaseAnalytics) {
        // Logs through the instance passed in, not this view model's analytics.
        analytics.logEvent("upload_photo", null)
    }

    // The crop screen's result: its text read into the question, or the image attached to it.
    fun onImageCropped(bitmap: Bitmap) {
        viewModelScope.launch(block = ScanImageTask(this, bitmap, null))
    }

    // Takes one image off the question.
    fun removeImage(bitmap: Bitmap) {
        // Compared by identity (===), so only that same Bitmap object leaves the list; an equal
        // copy stays. The list change is synchronous, the follow-up work is launched.
        mutableMainState.update { state -> state.copy(imageCropped = state.imageCropped.filterNot { it === bitmap }) }
        viewModelScope.launch(block = DeleteImageCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }

    fun setShowLoadingResize(showLoadingResize: Boolean) {
        viewModelScope.launch(block = SetFlagSettings(null, this, showLoadingResize) as suspend CoroutineScope.() -> Unit)
    }

    fun hideBallonsRecortar() {
        // Persisted in the preferences, so the hint stays hidden on later starts.
        viewModelScope.launch { userPreferences.hideBallonsRecortar() }
    }

    // The tooltip of the typing and camera screens shows until it is first tapped or dismissed.
    fun hideBallonsConsulta() {
        viewModelScope.launch { userPreferences.hideBallonsConsulta() }
    }

    /**
     * Exposes the writable main state flow itself, the same one as mutableMainState.
     */
    val uiStateFlow: MutableStateFlow<UiState>
        get() = mutableMainState

    /**
     * Starts hidden; the preference collector in the later init sets it, and dismissTooltip's
     * in-memory change lasts until that collector emits again.
     */
    val tooltipStateFlow = MutableStateFlow(TooltipState(false))

    val scrollToTopEvents = MutableSharedFlow<Unit>()

    fun onPromptScreenStarted(context: Context, initialPrompt: String) {
        // An empty prompt changes nothing; otherwise the state's initialPrompt is cleared and the
        // text copied into the input.
        if (initialPrompt.isNotEmpty()) {
            viewModelScope.launch {
                mutableMainState.update { it.copy(initialPrompt = "") }
            }
            setInputText(initialPrompt)
        }
    }

    fun onLoadingStateChanged(context: Context, scope: CoroutineScope, loadingState: LoadingState, analytics: FirebaseAnalytics) {
        val message = loadingState.message
        // A toast shows only for an enabled loading state that carries a message.
        if (loadingState.isEnabled && message != null) {
            showToast(message)
        }
    }

    fun dismissNotice() {
        viewModelScope.launch {
            mutableMainState.update { it.copy(showNotice = false) }
        }
    }

    fun onBottomBarAction() {
        viewModelScope.launch {
            mutableMainState.update { it.copy(showBottomBar = false) }
        }
    }

    fun onPromptTooltipClick() {
        // Hides the tooltip for good (persisted), then opens the camera.
        hideBallonsConsulta()
        setShowCamera(true)
    }

    fun dismissPromptTooltip() = hideBallonsConsulta()

    fun openHistoryDetails() {
        setShowHistory(true)
    }

    fun dismissTooltip() {
        tooltipStateFlow.update { it.copy(isVisible = false) }
    }

    fun onSearchFocusChanged(focusState: FocusState) {
        setKeyboardVisible(focusState.isFocused)
    }

    fun startConsulta(context: Context) {
        viewModelScope.launch { SubmitQuestionJob(this@MainViewModel, context) }
    }

    // The input state: the question, the field's label, the custom prompt sent and the question
    // card of the answer.
    @Suppress("UNCHECKED_CAST")
    val purchaseStateFlow: MutableStateFlow<InputState>
        get() = purchaseState.value as MutableStateFlow<InputState>

    // The answer server's status; questions wait while it is not ready.
    val logState = createUnsafeLazy { MutableStateFlow(ServerState(ServerStatus.READY)) }

    // The ticket-end notice.
    fun setNotified(showTicketEnd: Boolean) {
        viewModelScope.launch(block = ApplyLoadingUpdate(null, this, showTicketEnd) as suspend CoroutineScope.() -> Unit)
    }

    fun setTicketEndVisible(showTicketEnd: Boolean) = setNotified(showTicketEnd)

    // The label of the question field.
    fun setUserName(label: String) {
        SetTextOverlay(null, this, label).invokeSuspend(Unit)
    }

    // Shows the answer of the question just sent.
    fun setPlanLoading(isAnswering: Boolean) {
        viewModelScope.launch {
            mutableMainState.update { it.copy(isAnswering = isAnswering) }
        }
    }

    // Whether the custom prompt goes with the next question.
    fun setOnboardingDone(showPrompts: Boolean) {
        viewModelScope.launch {
            pendingState.update { it.copy(showPrompts = showPrompts) }
        }
    }

    // A new question: the answer of the last one is hidden (ResetQueryCoroutine).
    fun resetH() = setPlanLoading(false)

    /**
     * Only the text goes on; the field's selection and composition are dropped.
     */
    fun setQueryText(text: TextFieldValue) = setInputText(text.text)

    // Shows (or hides) the card of the question sent.
    fun refreshResults(showQuestionCard: Boolean) {
        ApplyBooleanStateUpdateE(null, this, showQuestionCard).invokeSuspend(Unit)
    }

    // The images of the last question are let go, so the new question starts without them.
    fun scanImage() {
        // A synchronous update, so the next question sees no images from the previous one.
        mutableMainState.update { it.copy(imageCaptured = null, imageCropped = emptyList()) }
    }

    /** Saves the answer on screen: its entry of the cloud history becomes a favourite, listed with the saved answers. */
    fun onSaveSalvo() {
        // isSaved is set at once, without waiting for Firestore to confirm the favourite.
        updateFavorite(historicoState.value.idHistorico, true) {}
        historicoState.update { it.copy(isSaved = true) }
    }

    /** Removes the answer on screen from the saved answers. */
    fun removeSalvo() {
        updateFavorite(historicoState.value.idHistorico, false) {}
        ResetFormUpdate(this, null).invokeSuspend(Unit)
    }

    /** Deletes the answer on screen: its entry of the history, with its images, and the answer itself. */
    fun clearResposta() {
        val id = historicoState.value.idHistorico
        // A blank id skips the delete; the images come from the local history entry with that id,
        // none if it is not in the list.
        if (id.isNotBlank()) deleteHistorico(id, mutableHistoricoState.value.find { it.id == id }?.imagens.orEmpty()) {}
        resetUiState()
        resetH()
    }

    // Clears the last answer before a new one.
    fun resetUiState() {
        // The answer is replaced outright rather than copied, so every field takes the value given
        // here.
        historicoState.value = AnswerState("", "", false, false, false, false, "")
    }

    // The loading dots' cancel: stops the answer being streamed.
    fun cancelarResposta() {
        viewModelScope.launch(block = StopResponseContinuation(this, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * The application context, not an activity.
     */
    fun getContext(): Context = getApplication()

    /**
     * The JVM name keeps this getter from clashing with AndroidViewModel's own getApplication().
     */
    @get:JvmName("getAjudaAiApplication")
    val application: AjudaAiApplication
        get() = getApplication()

    /**
     * Static entry points for Java callers; most forward to the instance methods.
     */
    companion object {
        @JvmStatic
        fun refreshItem(index: Int, viewModel: MainViewModel) = viewModel.refreshItem(index)

        /** A signed-in user earned a rewarded ad's tickets: UpdateCounterAndNotify adds them. */
        @JvmStatic
        fun onUserSignedIn(viewModel: MainViewModel, user: FirebaseUser) {
            // Not the instance's private onUserSignedIn, which only fills the shown name and
            // e-mail.
            viewModel.viewModelScope.launch(block = UpdateCounterAndNotify(viewModel, user, null) as suspend CoroutineScope.() -> Unit)
        }

        /** Stores a signed-in user's ticket count, retrying when the write fails. */
        @JvmStatic
        fun writeTicketToDatabase(viewModel: MainViewModel, user: FirebaseUser, tickets: Long) {
            viewModel.viewModelScope.launch(block = WriteTicketToDatabase(viewModel, user, tickets, null) as suspend CoroutineScope.() -> Unit)
        }

        /** The user's record is in place: sendMessage starts the sync of its tickets. */
        @JvmStatic
        fun sendMessage(viewModel: MainViewModel, userId: String) {
            // Not the instance's private sendMessage(text), which types an answer out.
            viewModel.startTicketsSync(userId)
        }

        /** A message for the user, shown as a toast. */
        @JvmStatic
        fun showMessage(viewModel: MainViewModel, message: String) {
            viewModel.showToast(message)
        }

        // Ends the answer's loading state when the answer is stopped.
        @JvmStatic
        fun syncSubscriptionState(viewModel: MainViewModel) {
            UpdateSubscriptionFlag(null, viewModel, false).invokeSuspend(Unit)
        }

        // Java reaches these setters of the history and report flows the way Kotlin's accessors do.
        @JvmStatic
        fun setLoadingFlag(viewModel: MainViewModel, value: Boolean) = viewModel.setLoadingFlag(value)

        @JvmStatic
        fun setTrialFlag(viewModel: MainViewModel, value: Boolean) = viewModel.setTrialActive(value)

        @JvmStatic
        fun setPremiumVisible(viewModel: MainViewModel, value: Boolean) = viewModel.setPremiumVisible(value)
    }

    fun setShowPromptDialog(value: Boolean) {
        viewModelScope.launch {
            mutableMainState.update { it.copy(showPromptDialog = value) }
        }
    }

    /**
     * A single shared flow carries the navigation events: OpenDrawer, CheckCameraPermission and
     * RequestCameraPermission are emitted here.
     */
    @Suppress("UNCHECKED_CAST")
    val uiEvents: MutableSharedFlow<NavigationEvent>
        get() = sessionState.value as MutableSharedFlow<NavigationEvent>

    /** Visible until the card is first dismissed: show_welcome is null until then. */
    val welcomeCardState = MutableStateFlow(WelcomeCardState(false))

    /**
     * Sits after the fields it writes (tooltipStateFlow and welcomeCardState), since in the first
     * init they would not yet be set.
     */
    init {
        viewModelScope.launch {
            // null or true shows the card, only false hides it; this collector and the first
            // init's both follow showWelcomeFlow.
            userPreferences.showWelcomeFlow.collect { welcomeCardState.value = WelcomeCardState(it != false) }
        }
        viewModelScope.launch {
            userPreferences.showBallonsConsultaFlow.collect { tooltipStateFlow.value = TooltipState(it != false) }
        }
    }

    init {
        // Started last, once every property of the class is set.
        viewModelScope.launch { loadUserTickets() }
    }

    fun dimissWelcomeCard() {
        // The card state is not changed here; it follows when showWelcomeFlow emits the new value.
        viewModelScope.launch { userPreferences.hideWelcome() }
    }

    /** The answer of the launcher that MainScreen registers: the camera permission. */
    fun onActivityResult(permissionGranted: Boolean) {
        setCameraPermissionGranted(permissionGranted)
    }

    fun dismissMessage() {
        // Clears the main screen's message dialog flag.
        setAlertVisible(false)
    }

    fun showSubscriptionSheet() {
        viewModelScope.launch {
            mutableMainState.update { it.copy(isSubscriptionSheetShown = true) }
        }
    }

    fun dismissSubscriptionSheet() {
        viewModelScope.launch {
            mutableMainState.update { it.copy(isSubscriptionSheetShown = false) }
        }
    }

    fun dismissOptionsSheet() {
        viewModelScope.launch {
            mutableMainState.update { it.copy(isOptionsSheetShown = false) }
        }
    }

    /** The shell's menu button: the drawer collector opens the drawer on this event. */
    fun openDrawer() {
        viewModelScope.launch { uiEvents.emit(NavigationEvent.OpenDrawer) }
    }

    /** The rail's ticket button: offers a rewarded ad for more tickets, logged as watch_ad_nav_rail. */
    fun openTicketStore(analytics: FirebaseAnalytics) {
        PromptActionTask(this, viewModelScope, analytics, 2).invoke()
    }

    /** Turns the rail's ticket button into a close button while set; nothing sets it yet. */
    val isVisibleFAB = MutableStateFlow(false)

    fun showPremium() {
        openPlans()
    }

    fun loadSubscription() {
        refreshPlanState()
    }

    /** Shows or hides the loading scrim with its message; the prompt screen follows loadingState. */
    fun showLoading(message: String?, isEnabled: Boolean) {
        val loading = LoadingState(isEnabled, message)
        // Set synchronously before the launch, so a read right after this call sees the new
        // loading state.
        loadingState.value = loading
        viewModelScope.launch(block = UpdateSettingsMessage(this, isEnabled, message, null) as suspend CoroutineScope.() -> Unit)
    }

    fun dismissPremiumOffer() {
        viewModelScope.launch(block = SyncSubscriptionStateContinuation(null, this, false) as suspend CoroutineScope.() -> Unit)
    }

    fun dismissReportSend() {
        viewModelScope.launch(block = SetSearchActiveJob(null, this, false) as suspend CoroutineScope.() -> Unit)
    }

    fun dismissDataDeleted() {
        viewModelScope.launch(block = UpdateUserStateFlag(null, this, false) as suspend CoroutineScope.() -> Unit)
    }

    /** Shows (true) or hides the "data deleted" notice. */
    fun updateUserStateFlag(showDataDeleted: Boolean) {
        UpdateUserStateFlag(null, this, showDataDeleted).invokeSuspend(Unit)
    }

    /** The alert is the main screen's message dialog ("something went wrong"). */
    fun setAlertVisible(isAlertVisible: Boolean) {
        viewModelScope.launch {
            mutableMainState.update { it.copy(isMessageShown = isAlertVisible) }
        }
    }

    /** Deletes the user's records: Realtime Database users/<uid> and Firestore users/<uid>, with its history and the history's images. */
    fun deleteUserData(uid: String) {
        // The three deletes are started together and none is awaited; deleting users/<uid> in
        // Firestore leaves its historico subcollection, which is why that history is read and each
        // entry removed through deleteHistorico.
        firebaseDatabase.child("users").child(uid).removeValue()
        Firebase.firestore.collection("users").document(uid).delete()
        Firebase.firestore.collection("users").document(uid).collection("historico").get()
            .addOnSuccessListener { it.toObjects(Historico::class.java).forEach { h -> deleteHistorico(h.id, h.imagens.orEmpty()) {} } }
    }

    fun setCameraPermissionGranted(permissionGranted: Boolean) {
        viewModelScope.launch(block = ApplyBooleanStateUpdateD(null, this, permissionGranted) as suspend CoroutineScope.() -> Unit)
    }

    fun setShowCameraPermissionDialog(showPermissionButton: Boolean) {
        viewModelScope.launch(block = SetUiFlagFourthContinuation(null, this, showPermissionButton) as suspend CoroutineScope.() -> Unit)
    }

    fun setPortrait(isPortrait: Boolean) {
        viewModelScope.launch(block = SetUiFlagThirdContinuation(null, this, isPortrait) as suspend CoroutineScope.() -> Unit)
    }

    fun setWindowSize(windowSize: SheetState) {
        viewModelScope.launch(block = SetFilterValue(this, windowSize, null) as suspend CoroutineScope.() -> Unit)
    }

    fun shareApp(context: Context) {
        // The link is the app's store page built from the package name; the chooser is started
        // without FLAG_ACTIVITY_NEW_TASK, so context must be an activity.
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + context.packageName)
        try {
            context.startActivity(Intent.createChooser(intent, context.getString(R.string.menu_share)))
        } catch (e: ActivityNotFoundException) {
            showToast(context.getString(R.string.err_activity_not_found))
        }
    }

    fun setOrigemConsulta(origemConsulta: ProfileSection) {
        // The same update as showStoreDialog.
        viewModelScope.launch(block = SetScreenUpdate(this, origemConsulta, null) as suspend CoroutineScope.() -> Unit)
    }

    var currentUid: String = ""

    fun setSignedIn(isSignedIn: Boolean) {
        // The main state changes through the launched update, while the plan state's flag is set
        // synchronously.
        viewModelScope.launch(block = ApplyBooleanStateUpdateC(null, this, isSignedIn) as suspend CoroutineScope.() -> Unit)
        // The paywall's account link follows it too.
        mutablePlanState.update { it.copy(isLoggedIn = isSignedIn) }
    }

    fun setShowErrorAppCheckLogin(showErrorAppCheckLogin: Boolean) {
        viewModelScope.launch(block = SyncPurchasesCoroutine(null, this, showErrorAppCheckLogin) as suspend CoroutineScope.() -> Unit)
    }

    fun setTickets(tickets: Int) {
        viewModelScope.launch(block = ApplyPageCountUpdate(tickets, null, this) as suspend CoroutineScope.() -> Unit)
    }

    fun openPlans() {
        setShowPaywall(true)
    }

    fun manageSubscription(loading: MutableState<Boolean>) {
        // The flag rises at once and drops after the refresh; the analytics event is logged right
        // away, before the refresh ends.
        loading.value = true
        viewModelScope.launch {
            if (Purchases.isConfigured) {
                applyCustomerInfo(Purchases.sharedInstance.awaitCustomerInfo())
            }
            loading.value = false
        }
        logAnalyticsEvent("manager_refresh")
    }

    /** The paused notice's "manage": the store's page of the premium subscription (openSubscriptionManagement). */
    fun manageSubscription(customerInfo: CustomerInfo?) = openSubscriptionManagement(customerInfo)

    /** The store's subscriptions page for the product of the customer's premium entitlement. */
    fun openSubscriptionManagement(customerInfo: CustomerInfo?) =
        openSubscriptionManager(customerInfo?.entitlements?.get("premium")?.productIdentifier)

    /** The store's subscriptions page for the plan (base plan) of the subscription. */
    fun openPlanManager(plan: String?): Any = openSubscriptionManager(plan)

    fun openSubscriptionManager(product: String?) {
        val app = getApplication<AjudaAiApplication>()
        // A null product opens the general subscriptions page; otherwise the page for that product
        // in this app's package.
        val url = if (product != null) {
            "https://play.google.com/store/account/subscriptions?sku=$product&package=${app.packageName}"
        } else {
            "https://play.google.com/store/account/subscriptions"
        }
        // Started from the application context, which needs FLAG_ACTIVITY_NEW_TASK.
        app.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun formatPrice(customerInfo: CustomerInfo?): String? {
        // With no customer info or no "premium" entitlement the id is null, no product matches it,
        // and the price is null; the same happens while the plan state has no products loaded.
        val product = customerInfo?.entitlements?.get("premium")?.productIdentifier
        return planStateFlow.value.listProducts.find { it.id == product }?.price?.formatted
    }
}

/** Kotlin's form of MainViewModel.sendMessage(viewModel, userId). */
fun MainViewModel.sendMessage(userId: String) = MainViewModel.sendMessage(this, userId)
