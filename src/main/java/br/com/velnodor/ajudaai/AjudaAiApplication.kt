/*
 * Sets up the app process. It creates the dependency component, starts Firebase with Play
 * Integrity App Check and offline database persistence, then links the purchases SDK to a Firebase
 * user id, signing in anonymously first when no user exists. Exceptions thrown synchronously
 * become analytics events named from the exception message. The class also serves as Coil's image
 * loader factory, whose caches come from appComponent, so onCreate must set that component before
 * any image loads.
 */
package br.com.velnodor.ajudaai

import android.app.Application
import app.viewmodel2.TaskCompletionHandler
import com.google.android.gms.tasks.Task
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.appcheck.appCheck
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory
import com.google.firebase.auth.auth
import com.google.firebase.database.database
import com.google.firebase.initialize
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import di.AppComponent
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.request.CachePolicy

class AjudaAiApplication : Application(), ImageLoaderFactory {

    @JvmField
    val maxRetries = 3
    @JvmField
    var attempts = DEFAULT_CODE

    lateinit var appComponent: AppComponent

    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun onCreate() {
        super.onCreate()
        val factory = AppComponent(this)
        appComponent = factory
        Firebase.initialize(this)
        // The true argument turns on automatic App Check token refresh.
        Firebase.appCheck.installAppCheckProviderFactory(
            PlayIntegrityAppCheckProviderFactory.getInstance(),
            true
        )
        // Persistence must be enabled before any other use of the database instance, so it comes
        // right after initialization.
        Firebase.database.setPersistenceEnabled(true)
        try {
            val auth = Firebase.auth.currentUser
            if (auth != null) {
                val userId = auth.uid
                configurePurchases(userId)
            } else {
                signInAnonymously2()
            }
        } catch (e: Exception) {
            // The event name appends the first ten characters of the message, lowercased. For
            // example, "Network Error X" becomes "network er". A null message appends "null".
            val message = e.message
            Firebase.analytics.logEvent(
                "error_login_anonymous_on_create_${
                    message?.let { it.take(10) }?.lowercase()
                }",
                null
            )
        }
    }

    fun configurePurchases(userId: String) {
        try {
            Purchases.configure(
                PurchasesConfiguration.Builder(this, "goog_REPLACE_WITH_REVENUECAT_API_KEY")
                    .appUserID(userId)
                    .build()
            )
            // This is registered only after configure returns, because sharedInstance needs a
            // configured SDK. The instance id arrives asynchronously.
            Firebase.analytics.appInstanceId.addOnSuccessListener { instanceId ->
                Purchases.sharedInstance.setFirebaseAppInstanceID(instanceId)
            }
        } catch (e: Exception) {
            val message = e.message
            val logMessage =
                "error_configure_revenue_cat_${message?.let { it.take(10) }?.lowercase()}"
            Firebase.analytics.logEvent(logMessage, null)
        }
    }

    fun signInAnonymously2() {
        // Only exceptions thrown while starting the request reach this catch. A task that
        // completes unsuccessfully just skips configuring purchases.
        try {
            Firebase.auth.signInAnonymously()
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        val uid = task.result?.user?.uid
                        configurePurchases(uid.orEmpty())
                    }
                }
        } catch (error: Exception) {
            val logMessage =
                "error_login_anonymous_on_create_${error.message?.let { it.take(10) }?.lowercase()}"
            Firebase.analytics.logEvent(logMessage, null)
        }
    }

    // Anonymous sign-in that TaskCompletionHandler kind 2 retries, waiting longer after each failure.
    @Suppress("UNCHECKED_CAST")
    fun tryAnonymousLogin() {
        (Firebase.auth.signInAnonymously() as Task<Any>).addOnCompleteListener(TaskCompletionHandler(this, 2))
    }

    override fun newImageLoader(): ImageLoader {
        val imageLoader = ImageLoader.Builder(this).build()
        // newBuilder copies the default loader's settings, so the cache options below override
        // them.
        val builder = imageLoader.newBuilder()
        val policy = CachePolicy.ENABLED
        // Enable the memory cache, then the disk cache, each backed by a lazily created cache
        builder.memoryCachePolicy(policy)
        builder.memoryCache { appComponent.provideImageMemoryCache() }
        builder.diskCachePolicy(policy)
        builder.diskCache { appComponent.provideImageDiskCache() }
        // Cache-Control headers of the responses are ignored.
        builder.respectCacheHeaders(false)
        val optionsDisabled = builder.build()
        return optionsDisabled
    }
}
