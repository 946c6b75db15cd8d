/*
 * Hosts the Compose UI and ties it to connectivity, authentication, consent and rewarded ads.
 * onCreate checks the network once: online, it creates an AuthViewModel, shows
 * FirebaseAuthenticationView and collects events only while started; offline, it shows
 * OfflineModeView and leaves authenticationViewModel null. Consent fills canRequestAds, which
 * together with adsInitialized decides whether a rewarded ad loads now or consentInfo runs first,
 * and rewardedAdRequested lets a user's request wait for that load. Text and images shared to an
 * existing instance reach their handlers through onNewIntent.
 */
package br.com.velnodor.ajudaai.ui

import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.view.Window
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.main.CustomerInfoListener
import app.main.SharedImageHandler
import app.main.SharedTextHandler
import app.main.ShowRewardedAdCoroutine
import app.main.consentInfo
import app.main.welcomeShown
import app.main.CollectStateCoroutine
import app.viewmodel2.AuthViewModel
import app.viewmodel2.MainViewModel
import app.viewmodel2.ViewModelFactory
import br.com.velnodor.ajudaai.AjudaAiApplication
import br.com.velnodor.ajudaai.data.source.local.AppDatabase
import br.com.velnodor.ajudaai.R
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.gms.internal.consent_sdk.zzj
import di.AppComponent
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.ConnectionState
import network.NetworkStateHolder
import network.PreferencesHolder

class MainActivity : ComponentActivity() {
    /**
     * Both holders are built on first use, after the activity has a context, rather than while it
     * is being constructed.
     */
    private val preferences by lazy { PreferencesHolder(this) }
    private val networkState by lazy { NetworkStateHolder(this) }
    /**
     * The factory runs only when the activity's store holds no MainViewModel yet, so the instance
     * survives configuration changes.
     */
    val mainViewModel: MainViewModel by viewModels {
        ViewModelFactory(
            appContainer.salvosRepository,
            appContainer.promptsRepository,
            appContainer.gptRepository,
            appContainer.userDataStore,
            appContainer.connectivityManager,
            ajudaAiApplication
        )
    }
    /**
     * Stays null when onCreate found no network, which sends refreshConnectionState down the local
     * path.
     */
    var authenticationViewModel : AuthViewModel? = null

    val ajudaAiApplication: AjudaAiApplication
        get() = application as AjudaAiApplication

    val appContainer: AppComponent
        get() = ajudaAiApplication.appComponent

    companion object {
        const val defaultValue = 0

        suspend fun loadConsentAndAds(activity: MainActivity) {
            // With consentForm null the comparison is null == true, which is false, so ads stay
            // off until consent information exists; the write happens on the main thread whatever
            // dispatcher the caller uses.
            withContext(Dispatchers.Main) {
                activity.canRequestAds = activity.consentForm?.canRequestAds() == true
            }
        }

        /** The rewarded ad's unit; the app's own is not part of these sources. */
        const val REWARDED_AD_UNIT_ID = "ca-app-pub-REPLACE_WITH_REWARDED_AD_UNIT_ID"

        /**
         * Loads a rewarded ad once the ads are set up. When a user asked for one
         * (rewardedAdRequested), it is shown as soon as it is loaded.
         */
        fun initialize(activity: MainActivity) {
            RewardedAd.load(activity, REWARDED_AD_UNIT_ID, AdRequest.Builder().build(), object : RewardedAdLoadCallback() {
                override fun onAdLoaded(rewardedAd: RewardedAd) {
                    activity.rewardedAd = rewardedAd
                    // The flag is cleared before the show is launched, so a later load does not
                    // show a second ad for the same request.
                    if (activity.rewardedAdRequested) {
                        activity.rewardedAdRequested = false
                        activity.lifecycleScope.launch { ShowRewardedAdCoroutine(activity).execute() }
                    }
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    activity.rewardedAd = null
                    activity.mainViewModel.welcomeShown = false
                    // Only a waiting user sees the failure toast; a load nobody asked for fails
                    // silently, leaving rewardedAd null.
                    if (activity.rewardedAdRequested) {
                        activity.rewardedAdRequested = false
                        activity.mainViewModel.showToast(activity.getString(R.string.error_no_rewarded_ad))
                    }
                }
            })
        }
        fun refreshConnectionState(activity: MainActivity) {
            val networkManager = activity.networkState.connectivityManager.value
            val networkInfo = (networkManager as ConnectivityManager).activeNetwork
            // Unlike onCreate, which needs the state to be Available, any state other than
            // Unavailable counts as online here; either way a missing active network means
            // offline.
            val isOnline = networkInfo != null && activity.networkState.state.value != ConnectionState.Unavailable
            val authViewModel = activity.authenticationViewModel
            // Remote loading also needs the AuthViewModel, so while authenticationViewModel is
            // null loading stays local even after the network returns.
            if (isOnline && authViewModel != null) {
                // lifecycleScope cancels this load when the activity is destroyed, whereas the
                // local load on viewModelScope outlives a configuration change.
                activity.lifecycleScope.launch(Dispatchers.Main) {
                    activity.mainViewModel.loadFromRemote(authViewModel)
                }
            } else {
                // Offline: load from local storage on the view model's own scope
                val profileVM = activity.mainViewModel
                profileVM.viewModelScope.launch {
                    profileVM.loadFromLocal()
                }
            }
        }
    }
    private var consentForm : zzj? = null
    private var canRequestAds : Boolean = false
    private var adsShown : Boolean = false
    var rewardedAd : RewardedAd? = null
    private val initCalled = AtomicBoolean(false)
    /** The consent information, once consentInfo has asked for it. */
    var consentInformation: zzj
        get() = consentForm!!
        set(value) {
            consentForm = value
        }
    /** Whether a rewarded ad is on screen. */
    val isAdShowing: Boolean
        get() = adsShown
    /** Set once the ads' setup has started (AdsInitializer). */
    @JvmField val adsInitialized = initCalled
    /** A user asked for a rewarded ad that is still loading. */
    var rewardedAdRequested = false
    val adCallback = CustomerInfoListener(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        installSplashScreen()

        // Must come before setContent, because Android rejects window features requested after
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        WindowCompat.setDecorFitsSystemWindows(window, false)

        val networkManager = networkState.connectivityManager.value
        val networkInfo = (networkManager as ConnectivityManager).activeNetwork
        val isOnline = networkInfo != null && networkState.state.value == ConnectionState.Available
        if (isOnline) {
            authenticationViewModel = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)[AuthViewModel::class.java]
            setContent {
                FirebaseAuthenticationView(mainViewModel)
            }
            lifecycleScope.launch {
                // Collection stops when the Activity drops below STARTED and restarts on return.
                // CollectStateCoroutine hands the paywall's events to MainEventCollector; the other, empty, collector only keeps its flow active.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    CollectStateCoroutine(this@MainActivity).execute()
                }
            }
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    mainViewModel.uiEvents.collect { }
                }
            }
        } else {
            setContent {
                OfflineModeView(mainViewModel)
            }
        }
    }

    /**
     * Asks for consent, which sets up the ads (once) and loads a rewarded ad; once the ads are set
     * up and may be requested, the ad is loaded straight away.
     */
    suspend fun loadConsentAndAds() {
        // The companion version runs first because it sets canRequestAds, which the next check
        // reads.
        loadConsentAndAds(this)
        // For example, if consent allows ads and initCalled is already true, the ad loads at once;
        // if either is false, consentInfo runs instead.
        if (canRequestAds && adsInitialized.get()) {
            initialize(this)
        } else {
            consentInfo(this)
        }
    }

    /** Starts the app again from its launcher activity, as a new task. */
    fun restartApplication() {
        // makeRestartActivityTask sets FLAG_ACTIVITY_NEW_TASK and FLAG_ACTIVITY_CLEAR_TASK for
        // this component, which clears the old task; finish then closes this instance.
        startActivity(Intent.makeRestartActivityTask(componentName))
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Other actions are ignored; each handler runs in lifecycleScope and is cancelled if the
        // activity is destroyed first.
        if (intent.action == Intent.ACTION_SEND) {
            // The match is exact, so a type such as "text/plain; charset=utf-8" falls through to
            // the image check and is ignored.
            if (intent.type == "text/plain") {
                lifecycleScope.launch {
                    SharedTextHandler(intent, this@MainActivity).execute()
                }
            } else {
                val type = intent.type
                if (type != null && type.startsWith("image/")) {
                    lifecycleScope.launch {
                        SharedImageHandler(intent, this@MainActivity).execute()
                    }
                }
            }
        }
    }

}
