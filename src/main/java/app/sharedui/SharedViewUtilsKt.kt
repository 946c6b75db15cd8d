/*
 * Provides shared helpers for the UI layer. Two composables turn MainViewModel state flows into
 * Compose state and pass it, with the view model and a composition-bound coroutine scope, into ad
 * and premium-screen content. The rest are standalone utilities: a suspending bridge from a Play
 * services Task, a null-element check, nullable serialization, tolerant cursor column lookup,
 * reflective emoji data loading, primitive-to-wrapper class mapping, bundle reads by API level,
 * Lazy selection and view model creation.
 */
package app.sharedui

import app.ads.AdLoadingContent
import app.ads.AdMainContent
import app.ads.BannerContent
import app.camera.ComposeLambdaWrapper
import app.camera.NavigationAction
import app.subscription.PremiumScreenContent
import app.viewmodel2.MainViewModel
import android.database.Cursor
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.google.android.gms.tasks.Task
import java.util.Collections
import java.util.concurrent.CancellationException
import kotlin.jvm.Volatile
import kotlin.reflect.KClass
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.encoding.Encoder
import v0.e_2
import v0.i1_2
import v0.p_2
import v0.r_2
import br.com.velnodor.ajudaai.R

/**
 * Marked volatile so a write from one thread is seen by reads on other threads without extra
 * locking.
 */
@Volatile
var sharedInstance: SetIntPreferenceContinuation<Any>? = null

@Composable
fun SharedViewContent(
    sharedViewModel: MainViewModel,
    index: Int,
    showBanner: Boolean,
    showInterstitial: Boolean,
    showRewarded: Boolean
) {
    val context = LocalContext.current
    // The scope is cancelled when this composable leaves the composition, so work launched from
    // the ad content stops with it.
    val coroutineScope = rememberCoroutineScope()
    val firebaseAnalytics = sharedViewModel.firebaseAnalytics

    // collectAsState turns the read-only flow into Compose State, so a change in ad loading state
    // recomposes this function.
    val sharedUI = sharedViewModel.adLoadingState.asStateFlow().collectAsState()
    // Resolved during composition, because stringResource needs the composable context, and handed
    // on as a plain string.
    val errorMsg = stringResource(R.string.singlebanner)
    val adLoadingInfo = AdLoadingContent(context, sharedUI)

    p_2.b(
        BannerContent(showBanner),
        null,
        ComposeLambdaWrapper(sharedViewModel, 4),
        AdMainContent(
            showInterstitial, showBanner, sharedViewModel, coroutineScope,
            firebaseAnalytics, adLoadingInfo, errorMsg, showRewarded, index
        ),
        0.0f,
        null,
        null
    )
}

@Composable
fun SharedViewOverlay(
    sharedViewModel: MainViewModel
) {
    val coroutineScope = rememberCoroutineScope()
    val subscriptionCache = sharedViewModel.planStateFlow.collectAsState()
    // The State holders, not their values, go to PremiumScreenContent, so it reads the newest plan
    // fields even if it captured them earlier.
    val hasFreeTrialState = rememberUpdatedState(subscriptionCache.value.hasFreeTrial)
    val subscriptionState = rememberUpdatedState(subscriptionCache.value.subscriptionState)
    val customerInfoState = rememberUpdatedState(subscriptionCache.value.customerInfo)
    
    val shapes = r_2.a
    val colors = r_2.d(
        i1_2.a().c,
        i1_2.a().q
    )

    // Keyed on the view model and scope, so one NavigationAction is reused across recompositions
    // and rebuilt only when either key changes.
    val navigationAction = remember(sharedViewModel, coroutineScope) {
        NavigationAction(sharedViewModel, coroutineScope, 3)
    }
    e_2.a(
        navigationAction,
        null,
        null,
        PremiumScreenContent(
            sharedViewModel, customerInfoState, subscriptionState,
            coroutineScope, colors, hasFreeTrialState
        )
    )
}

/**
 * A task that is already complete is settled without suspending. Otherwise the coroutine suspends
 * and resumption is left to the listener built from the continuation.
 */
suspend fun <T> await(task: Task<T?>): T? {
    if (task.isComplete) {
        val exception = task.exception
        // The exception is checked before cancellation, so a failed task throws its own exception
        // rather than a cancellation.
        if (exception != null) {
            throw exception
        } else if (task.isCanceled) {
            // This is the java.util.concurrent type that kotlinx coroutines uses for cancellation,
            // so callers see a cancelled coroutine rather than a failure.
            throw CancellationException("Task $task was cancelled normally.")
        } else {
            return task.result
        }
    } else {
        return suspendCancellableCoroutine<T?> { cancellableContinuation: CancellableContinuation<T?> ->
            task.addOnCompleteListener(
                v7.a_2.a,
                v7.b_2(cancellableContinuation)
            )
        }
    }
}

/**
 * Checks only the first count slots and throws at the first null. For example, count 3 with os =
 * [a, null, c] throws for index 1.
 */
fun checkNotNullElements(count: Int, os: Array<Any?>) {
    var i = 0
    while (i < count) {
        if (os[i] == null) {
            throw NullPointerException(com.google.android.recaptcha.internal.a_2.g(i, "at index "))
        }
        i++
    }
}

/**
 * A nullable descriptor lets the serializer handle null itself, so the value is passed straight
 * through with no extra marker.
 */
@OptIn(ExperimentalSerializationApi::class)
fun <T : Any> encodeNullableSerializableValue(encoder: Encoder, serializer: SerializationStrategy<T>, value: T?) {
    if (serializer.descriptor.isNullable) {
        @Suppress("UNCHECKED_CAST")
        encoder.encodeSerializableValue(serializer as SerializationStrategy<T?>, value)
        return
    }
    
    // For non-nullable descriptor, null is written as an explicit null marker
    if (value == null) {
        encoder.encodeNull()
    } else {
        // The not-null mark comes before the value, so a decoder can tell it apart from the null
        // written on the other branch.
        encoder.encodeNotNullMark()
        encoder.encodeSerializableValue(serializer, value)
    }
}

/**
 * Tries three lookups in order: the exact name, the name wrapped in backquotes, and then, on older
 * API levels, a suffix scan.
 */
fun getColumnIndexOrThrow(s: String, c: Cursor): Int {
    var index = c.getColumnIndex(s)
    if (index < 0) {
        val strC = c.getColumnIndex("`$s`")
        // Reset so that an unmatched scan falls through to the exception below.
        index = -1
        if (strC < 0) {
            // On API 25 and below, match columns reported with a prefix before the name
            if (Build.VERSION.SDK_INT <= 25 && s.length != 0) {
                val str1 = ".$s"
                val str2 = k1.y_2.a('`', ".", s)
                var i = 0
                for (str in c.columnNames) {
                    val i2 = i + 1
                    val length = str.length
                    // Needs at least two characters more than the name, room for a prefix and the
                    // dot. With s = "id", the column "t.id" (length 4) passes and matches ".id".
                    if (length >= s.length + 2) {
                        if (str.endsWith(str1) || (str[0] == '`' && str.endsWith(str2))) {
                            index = i
                            break
                        }
                    }
                    i = i2
                }
            }
        } else {
            index = strC
        }
    }
    if (index >= 0) {
        return index
    }
    // Kept as the fallback so the error message can still be built if listing the column names
    // throws.
    var strJoinToString = "unknown"
    try {
        strJoinToString = c.columnNames.joinToString()
    } catch (e: Exception) {
    }
    throw IllegalArgumentException("column '$s' does not exist. Available columns: $strJoinToString")
}

/**
 * Uses reflection so the code runs where the platform class or method is absent. Any Throwable, a
 * missing class or a missing method included, yields an empty set.
 */
fun loadEmojiConsistencySet(): Set<IntArray> {
    return try {
        val method = Class.forName("android.text.EmojiConsistency")
            .getMethod("getEmojiConsistencySet")
        // The method is static, so it is invoked with a null receiver.
        val setInvoke = method.invoke(null) as Set<*>?
        if (setInvoke == null) {
            Collections.emptySet<IntArray>()
        } else {
            // The set is only used when every entry is an int array
            for (obj in setInvoke) {
                if (obj !is IntArray) {
                    return Collections.emptySet<IntArray>()
                }
            }
            @Suppress("UNCHECKED_CAST")
            setInvoke as Set<IntArray>
        }
    } catch (t: Throwable) {
        Collections.emptySet<IntArray>()
    }
}

fun <T : Any> getJavaClass(kClass: KClass<T>): Class<T> {
    return kClass.java
}

/**
 * Maps a primitive class to its boxed type and returns non-primitive classes unchanged. For
 * example, Int::class.java is the primitive "int" and maps to Integer.
 */
fun <T : Any> getJavaObjectType(c: KClass<T>): Class<*> {
    val clsJava = c.java
    if (!clsJava.isPrimitive) {
        return clsJava
    }
    val name = clsJava.name
    if (name != null) {
        when (name) {
            "boolean" -> return java.lang.Boolean::class.java
            "char" -> return Character::class.java
            "byte" -> return java.lang.Byte::class.java
            "short" -> return java.lang.Short::class.java
            "int" -> return Integer::class.java
            "float" -> return java.lang.Float::class.java
            "long" -> return java.lang.Long::class.java
            "double" -> return java.lang.Double::class.java
            "void" -> return Void::class.java
        }
    }
    return clsJava
}

/**
 * From API 34 the read is delegated to V1.b_2.a. Below that, the untyped getParcelable result is
 * kept only if it is an instance of g.a_2.
 */
fun Bundle.getParcelableCompat(str: String): Any? {
    return if (Build.VERSION.SDK_INT >= 34) {
        V1.b_2.a(this, str)
    } else {
        val parcelable = getParcelable<Parcelable>(str)
        // isInstance is false for null, so a missing key also returns null.
        if (g.a_2::class.java.isInstance(parcelable)) parcelable else null
    }
}

/**
 * Picks the Lazy implementation by mode. SYNCHRONIZED passes the initializer to a constructor,
 * while PUBLICATION and NONE set fields a and b after construction.
 */
fun <T> lazy(lazyThreadSafetyMode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> {
    return when (lazyThreadSafetyMode) {
        LazyThreadSafetyMode.SYNCHRONIZED -> N6.o_2<T>(initializer)
        LazyThreadSafetyMode.PUBLICATION -> N6.n_2<T>().apply {
            this.a = initializer
            this.b = N6.x_2.a
        }
        LazyThreadSafetyMode.NONE -> N6.B_2<T>().apply {
            this.a = initializer
            this.b = N6.x_2.a
        }
        else -> throw C5.u_2(false)
    }
}

/**
 * Runs only when a connection exists and the editor has no hint text. It then climbs parents while
 * they are Views and stops at the first parent that is not a View.
 */
fun findRootView(inputConnection: InputConnection?, editorInfo: EditorInfo, editText: TextView) {
    if (inputConnection != null && editorInfo.hintText == null) {
        var parent = editText.parent
        while (parent is View) {
            parent = parent.parent
        }
    }
}

/**
 * Null and a zero-length string both return true.
 */
fun String?.isNullOrEmpty(): Boolean {
    return this == null || this.isEmpty()
}

// Owners with a default factory use it together with the given extras
@Composable
fun <VM : ViewModel> createViewModel(
    modelClass: KClass<VM>,
    owner: ViewModelStoreOwner,
    defaultSet: CreationExtras
): VM {
    val provider = if (owner is HasDefaultViewModelProviderFactory) {
        Q5.d_2(
            owner.viewModelStore,
            (owner as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory,
            defaultSet
        )
    } else {
        // In this branch the owner has no default factory, so C2.b_2.a and CreationExtras.Empty
        // are used.
        val factory: ViewModelProvider.Factory = if (owner is HasDefaultViewModelProviderFactory) {
            (owner as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
        } else {
            C2.b_2.a
        }
        val extras = if (owner is HasDefaultViewModelProviderFactory) {
            (owner as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
        Q5.d_2(
            owner.viewModelStore,
            factory,
            extras
        )
    }

    return provider.p(modelClass)
}
