/*
 * Lets one object serve a dozen callback, cache and factory interfaces by pairing a kind code with
 * an untyped target. The constructor picks both values, and each member casts target to the single
 * type it needs. Calling a member on a holder built for a different kind therefore fails at that
 * cast. Some pairings: kind 6 holds an id-keyed register of AttachRecord that the attach-state
 * methods read and update, kind 13 wraps a ModelProviderCore, kind 12 wraps a platform
 * ContentInfo, and kind 3 routes future success to a PendingTask. Members never reassign kind, and
 * all working state sits in target.
 */
package app.holder

import android.content.ClipData
import android.content.ClipDescription
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.view.ContentInfo
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.profileinstaller.ProfileInstallReceiver
import assembly.Assembly
import assembly.Part
import async.SuspendSource
import bitmaps.BitmapSizes
import checks.Checks
import codec.ResourceHandler
import com.android.billingclient.api.ProxyBillingActivityV2
import com.google.android.gms.internal.play_billing.zze
import compat.ContentInfoSource
import compat.InsetsBuilder
import compat.InsetsBuilderApi29
import compat.InsetsBuilderApi30
import compat.InsetsBuilderLegacy
import compat.InsetsDispatch
import compat.InsetsListener
import compat.RootInsets
import compat.WindowInsetsHolder
import config.AttachRecord
import config.MutableConfig
import config.SessionSetup
import config.SetupBuilder
import config.UseCaseSetup
import core.HeaderSet
import core.OwnerRef
import coroutine.Resumption
import crypto.EngineSource
import crypto.ProviderEngine
import datastore.CorruptedDataException
import datastore.RecoveryHandler
import delegate.WindowDelegate
import descriptor.TypeDescriptor
import diagnostics.ResultListener
import encoding.BaseCodec
import flow.FlowOps
import function.Transform
import futures.CombinedFuture
import futures.ResultCallback
import geometry.EdgeInsets
import inject.InstanceFactory
import inputcontent.PlatformInputContent
import java.io.Serializable
import java.security.GeneralSecurityException
import java.security.Provider
import java.security.Security
import java.util.Collections
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.e_2
import memory.CacheKey
import memory.CachedValue
import memory.EditTextBinding
import memory.StrongCache
import memory.WeakCache
import menu.MenuCallback
import menu.MenuModel
import registry.TypeEntry
import resources.ColorLookup
import result.ActivityOutcome
import result.OutcomeCallback
import schema.SchemaKey
import session.CameraSession
import session.SessionOpener
import session.SessionStates
import state.FlowSource
import state.StateOwner
import supply.Supplier
import targeting.TargetKeys
import task.PendingTask
import trace.Tracing
import transport.ClientStream
import transport.StreamState
import usecase.TargetUseCase
import viewmodel.EmptyExtras
import viewmodel.Extras
import viewmodel.ModelProviderCore
import widget.ValueBundle
import widget.ViewReflection

/**
 * Holds one [target] whose meaning depends on [kind]; each member casts the target
 * to the type it expects for that kind.
 */
class TaggedHolder :
    ResultCallback,
    CallbackToFutureAdapter.Resolver<Any?>,
    ResultListener,
    InstanceFactory,
    ContentInfoSource,
    StrongCache,
    InsetsListener,
    OutcomeCallback,
    MenuCallback,
    RecoveryHandler,
    EngineSource,
    SuspendSource {

    /**
     * Set by the constructor. Only onFailure, onSuccess and toString branch on it; every other
     * member casts target without checking kind.
     */
    @JvmField
    var kind: Int = 0

    /**
     * The object this holder wraps. Its runtime type comes from the constructor and must match the
     * cast in whichever member is called.
     */
    @JvmField
    var target: Any? = null

    /**
     * Sets only kind and leaves target null, so members that cast target need it assigned from
     * outside first.
     */
    constructor(kind: Int, unused: Boolean) {
        this.kind = kind
    }

    /**
     * Goes through the three-argument overload, which substitutes EmptyExtras.INSTANCE, so the
     * result is kind 13.
     */
    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory) : this(store, factory, 0)

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Kind 0 with a fresh HashMap target. Every entry's value is written under the one key
     * EntryKey::class.java, so with several entries only the last value remains, and an empty set
     * leaves the map empty. Each element must be a KeyedEntry.
     */
    constructor(entries: Set<*>) {
        kind = 0
        target = HashMap<Any, Any?>()
        for (entry in entries) {
            @Suppress("UNCHECKED_CAST")
            val map = target as HashMap<Any, Any?>
            map[EntryKey::class.java] = (entry as KeyedEntry).value
        }
    }

    /**
     * Kind 25: handleCorruption passes the corruption error to this transform and returns whatever
     * it produces.
     */
    constructor(produceNewData: Transform) {
        kind = 25
        target = produceNewData
    }

    /**
     * Kind 4 keeps the stage as target.
     */
    constructor(list: ArrayList<*>, stage: pipeline.Stage) {
        kind = 4
        target = stage
    }

    /**
     * Kind 6: target starts as an empty insertion-ordered map from use-case id to AttachRecord,
     * which the attach-state methods below iterate.
     */
    constructor(id: String) {
        kind = 6
        target = LinkedHashMap<String, AttachRecord>()
    }

    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory, unused: Int) :
        this(store, factory, EmptyExtras.INSTANCE)

    /**
     * Kind 13: store, factory and default extras go into one ModelProviderCore, which
     * get(modelClass) queries with a key derived from the class name.
     */
    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory, defaultCreationExtras: Extras) {
        kind = 13
        target = ModelProviderCore(store, factory, defaultCreationExtras)
    }

    constructor(context: EditText) {
        kind = 28
        target = EditTextBinding(context)
    }

    /**
     * Kind 14: on API 25 and newer the platform-backed input content wrapper is used; below that,
     * the same three values go into a ModelProviderCore built with tag 14.
     */
    constructor(contentUri: Uri?, description: ClipDescription?, linkUri: Uri?) {
        kind = 14
        target =
            if (Build.VERSION.SDK_INT >= 25) {
                PlatformInputContent(contentUri, description, linkUri)
            } else {
                ModelProviderCore(contentUri, description, linkUri, 14)
            }
    }

    /**
     * Kind 5 gets a concurrent map with initial capacity 16, which cachedValue reads. Kind 7 gets
     * a list, which findByClass scans. Every other kind gets a fresh MutableConfig seeded with a
     * target class and a target name.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            5 -> target = ConcurrentHashMap<Any, Any>(16)
            7 -> {
                target = ArrayList<Any>()
            }
            else -> {
                val options = MutableConfig.create()
                target = options
                var configuredValue: Any? = null
                var tagValue: Any? = null
                // An IllegalArgumentException from retrieve is treated like an absent option, so
                // configuredValue stays null.
                try {
                    configuredValue = options.retrieve(TargetKeys.TARGET_CLASS)
                } catch (e: IllegalArgumentException) {
                }
                val typeInfo = configuredValue as Class<*>?
                if (typeInfo != null && typeInfo != TargetUseCase::class.java) {
                    throw IllegalArgumentException("Invalid target class configuration for $this: $typeInfo")
                }
                val bundle = target as MutableConfig
                bundle.insert(TargetKeys.TARGET_CLASS, TargetUseCase::class.java)
                // The name is defaulted only when none is present, so a name already in the config
                // survives.
                try {
                    tagValue = bundle.retrieve(TargetKeys.TARGET_NAME)
                } catch (e: IllegalArgumentException) {
                }
                if (tagValue == null) {
                    // Default target name: the use case's class name plus a random suffix.
                    val defaultTag = "${TargetUseCase::class.java.canonicalName}-${UUID.randomUUID()}"
                    bundle.insert(TargetKeys.TARGET_NAME, defaultTag)
                }
            }
        }
    }

    /**
     * Kind 12: getClip, getSource, getFlags, getWrapped and toString all read this ContentInfo.
     */
    constructor(info: ContentInfo) {
        kind = 12
        target = info
    }

    private fun ignoreError(error: Throwable) {}

    override fun trimMemory(level: Int) {}

    /**
     * Lookups through this view always miss, because no key maps to a value here.
     */
    override fun token(key: CacheKey): CachedValue? = null

    /**
     * Works out the bitmap's allocation size first, so the weak cache stores each entry together
     * with its size.
     */
    override fun set(key: CacheKey, bitmap: Bitmap, extras: Map<*, *>) {
        val size = BitmapSizes.allocationSize(bitmap)
        (target as WeakCache).set(key, bitmap, extras, size)
    }

    /**
     * Casts the seven bundle slots to their expected types and builds a new Assembly on each call.
     * The suppliers fill the first four parameters in order first to fourth, then come the two
     * parts and the provider core.
     */
    override fun get(): Any {
        val bundle = target as ValueBundle
        val first = bundle.first as Supplier
        val fifth = bundle.fifth as Part
        val sixth = bundle.sixth as Part
        val second = bundle.second as Supplier
        val third = bundle.third as Supplier
        val fourth = bundle.fourth as Supplier
        val seventh = bundle.seventh as ModelProviderCore
        return Assembly(first, second, third, fourth, fifth, sixth, seventh)
    }

    override fun getClip(): ClipData {
        return (target as ContentInfo).clip
    }

    override fun onResultReceived(code: Int, data: Serializable?) {
        // Codes 6, 7 and 8 carry a Throwable in data; every code, including these, is then passed
        // to the receiver's setResultCode.
        if (code == 6 || code == 7 || code == 8) {
            val error = data as Throwable?
        }
        (target as ProfileInstallReceiver).setResultCode(code)
    }

    /**
     * Reads billing's response code from the result intent and forwards it, with the intent
     * extras, to the activity's e receiver when that is set. It logs when resultCode is not -1
     * (RESULT_OK) or the response code is not 0, and finishes the activity in every case. Example:
     * resultCode -1 with response 0 logs nothing, while resultCode 0 with response 0 logs.
     */
    override fun onActivityResult(result: Any?) {
        val outcome = result as ActivityOutcome
        val activity = target as ProxyBillingActivityV2
        val data = outcome.data
        val responseCode = zze.zzf(data, "ProxyBillingActivityV2").responseCode
        val receiver = activity.e
        if (receiver != null) {
            receiver.send(responseCode, data?.extras)
        }
        val resultCode = outcome.resultCode
        if (resultCode != -1 || responseCode != 0) {
            zze.zzl(
                "ProxyBillingActivityV2",
                "External offer dialog finished with resultCode: $resultCode and billing's responseCode: $responseCode"
            )
        }
        activity.finish()
    }

    override fun getSource(): Int {
        return (target as ContentInfo).source
    }

    /**
     * Forwards only when the menu view's m0 is non-null; otherwise the mode change is dropped.
     */
    override fun onMenuModeChange(menu: MenuModel) {
        val callback = (target as ActionMenuView).m0
        if (callback != null) {
            callback.onMenuModeChange(menu)
        }
    }

    /**
     * Each CombinedFuture accepts one completer, so a second attach fails checkState. The returned
     * string serves as the future's debug tag.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val future = target as CombinedFuture
        Checks.checkState(future.completer == null, "The result can only set once!")
        future.completer = completer
        return "ListFuture[$this]"
    }

    override fun getFlags(): Int {
        return (target as ContentInfo).flags
    }

    /**
     * Suspends until the owner's state flow yields its first value and returns that value.
     */
    override fun awaitValue(continuation: Resumption): Any? {
        val stateFlow = (target as StateOwner).stateFlow
        return FlowOps.first(FlowSource(stateFlow, 0), continuation)
    }

    /**
     * Returns false when r0 is unset. Otherwise the owner of r0 must be a Toolbar, and the result
     * of its y0 handler is returned.
     */
    override fun onMenuItemSelected(menu: MenuModel, item: MenuItem): Boolean {
        val listener = (target as ActionMenuView).r0
        return listener != null && ((listener as OwnerRef).owner as Toolbar).y0.onMenuItemSelected(item)
    }

    override fun getWrapped(): ContentInfo {
        return target as ContentInfo
    }

    /**
     * Aligns the action mode bar's margins with the system window insets and shows a status guard
     * view over the top inset when needed. It then dispatches the insets to the view, with the top
     * inset set to 0 whenever the guard covers it.
     */
    override fun send(view: View, insets: WindowInsetsHolder): WindowInsetsHolder {
        var result = insets
        val impl = insets.impl
        // The incoming top inset. It is compared with newTop at the end to decide whether
        // replacement insets must be built.
        val originalTop = impl.systemWindowInsets().top
        val delegate = target as WindowDelegate
        var newTop = impl.systemWindowInsets().top
        val actionModeView = delegate.actionModeView
        val showStatusGuard: Boolean
        // Only an action mode view with margin params is adjusted; without one, the guard is
        // hidden further down.
        if (actionModeView != null && actionModeView.layoutParams is ViewGroup.MarginLayoutParams) {
            val layoutParams = delegate.actionModeView.layoutParams as ViewGroup.MarginLayoutParams
            val layoutChanged: Boolean
            if (delegate.actionModeView.isShown) {
                // The scratch rects are created once and reused on later passes.
                if (delegate.tempRect == null) {
                    delegate.tempRect = Rect()
                    delegate.tempInsetsRect = Rect()
                }
                val rect = delegate.tempRect
                val insetsRect = delegate.tempInsetsRect
                rect.set(
                    impl.systemWindowInsets().left,
                    impl.systemWindowInsets().top,
                    impl.systemWindowInsets().right,
                    impl.systemWindowInsets().bottom
                )
                val subDecor = delegate.subDecor
                // When the reflective fit method exists, it lets the sub-decor adjust rect in
                // place. If the call throws, rect keeps the raw system insets.
                val fitMethod = ViewReflection.computeFitSystemWindows
                if (fitMethod != null) {
                    try {
                        fitMethod.invoke(subDecor, rect, insetsRect)
                    } catch (e: Exception) {
                    }
                }
                val top = rect.top
                val left = rect.left
                val right = rect.right
                val rootInsets = RootInsets.get(delegate.subDecor)
                // The sub-decor's root insets supply the guard's side margins; with no root
                // insets, both margins are 0.
                val leftInset = if (rootInsets == null) 0 else rootInsets.impl.systemWindowInsets().left
                val rightInset = if (rootInsets == null) 0 else rootInsets.impl.systemWindowInsets().right
                // The margins are rewritten only when one of them differs, and layoutChanged
                // records whether the params must be reapplied.
                if (layoutParams.topMargin == top && layoutParams.leftMargin == left &&
                    layoutParams.rightMargin == right
                ) {
                    layoutChanged = false
                } else {
                    layoutParams.topMargin = top
                    layoutParams.leftMargin = left
                    layoutParams.rightMargin = right
                    layoutChanged = true
                }
                val context = delegate.context
                // The guard is created the first time the top margin is positive. It gets width -1
                // (MATCH_PARENT) and a height equal to the top margin, starts GONE, and is
                // appended as the last child of the sub-decor.
                if (top > 0 && delegate.statusGuard == null) {
                    val newGuard = View(context)
                    delegate.statusGuard = newGuard
                    newGuard.visibility = View.GONE
                    val guardParams = FrameLayout.LayoutParams(-1, layoutParams.topMargin, 51)
                    guardParams.leftMargin = leftInset
                    guardParams.rightMargin = rightInset
                    delegate.subDecor.addView(delegate.statusGuard, -1, guardParams)
                } else {
                    // Otherwise an existing guard is updated only when its height or side margins
                    // differ, which avoids needless relayouts.
                    val existingGuard = delegate.statusGuard
                    if (existingGuard != null) {
                        val guardParams = existingGuard.layoutParams as ViewGroup.MarginLayoutParams
                        val topMargin = layoutParams.topMargin
                        if (guardParams.height != topMargin || guardParams.leftMargin != leftInset ||
                            guardParams.rightMargin != rightInset
                        ) {
                            guardParams.height = topMargin
                            guardParams.leftMargin = leftInset
                            guardParams.rightMargin = rightInset
                            delegate.statusGuard.layoutParams = guardParams
                        }
                    }
                }
                val guard = delegate.statusGuard
                showStatusGuard = guard != null
                // The color is picked only while the guard is not yet visible, so it is chosen
                // once per transition to shown.
                if (guard != null && guard.visibility != View.VISIBLE) {
                    val statusGuard = delegate.statusGuard
                    // 0x2000: light status bar flag picks the light guard color.
                    statusGuard.setBackgroundColor(
                        if ((statusGuard.windowSystemUiVisibility and 0x2000) != 0) {
                            ColorLookup.getColor(context, 2131034118)
                        } else {
                            ColorLookup.getColor(context, 2131034117)
                        }
                    )
                }
                // Unless the action mode overlays content, a shown guard sets the forwarded top to
                // 0. Example: top 63 with a guard and no overlay makes newTop 0, so the insets
                // passed on differ from the incoming ones.
                if (!delegate.overlayActionMode && showStatusGuard) {
                    newTop = 0
                }
            } else if (layoutParams.topMargin != 0) {
                layoutParams.topMargin = 0
                showStatusGuard = false
                layoutChanged = true
            } else {
                showStatusGuard = false
                layoutChanged = false
            }
            if (layoutChanged) {
                delegate.actionModeView.layoutParams = layoutParams
            }
        } else {
            showStatusGuard = false
        }
        val guard = delegate.statusGuard
        if (guard != null) {
            guard.visibility = if (showStatusGuard) View.VISIBLE else View.GONE
        }
        // Replacement insets are built only when the top changed; left, right and bottom keep
        // their incoming values. The builder for the current API level starts from the incoming
        // insets.
        if (originalTop != newTop) {
            val left = impl.systemWindowInsets().left
            val right = impl.systemWindowInsets().right
            val bottom = impl.systemWindowInsets().bottom
            val sdk = Build.VERSION.SDK_INT
            val builder: InsetsBuilder = if (sdk >= 30) {
                InsetsBuilderApi30(insets)
            } else if (sdk >= 29) {
                InsetsBuilderApi29(insets)
            } else {
                InsetsBuilderLegacy(insets)
            }
            builder.setSystemWindowInsets(EdgeInsets.of(left, newTop, right, bottom))
            result = builder.build()
        }
        // If the view returns different platform insets after dispatch, those become the result;
        // otherwise the holder built above is returned.
        val platformInsets = result.toWindowInsets()
        if (platformInsets != null) {
            val dispatched = InsetsDispatch.dispatchApplyWindowInsets(view, platformInsets)
            if (dispatched != platformInsets) {
                result = WindowInsetsHolder.fromWindowInsets(view, dispatched)
            }
        }
        return result
    }

    override fun handleCorruption(error: CorruptedDataException): Any? {
        return (target as Transform).invoke(error)
    }

    /**
     * Kind 3 ignores failures. Any other kind treats target as a CameraSession and, under its
     * lock, stops the opener. When the session's state index is 3, 5 or 6 and the failure is not a
     * cancellation, it logs a warning and finishes the close.
     */
    override fun onFailure(t: Throwable) {
        when (kind) {
            3 -> return
            else -> {
                val session = target as CameraSession
                synchronized(session.lock) {
                    (session.opener.delegate as SessionOpener).stop()
                    val stateIndex = SessionStates.indexOf(session.state)
                    if ((stateIndex == 3 || stateIndex == 5 || stateIndex == 6) && t !is CancellationException) {
                        val state = session.state
                        Checks.logWarning("CaptureSession")
                        session.finishClose()
                    }
                }
                return
            }
        }
    }

    /**
     * Only kind 3 reacts: it runs the PendingTask target. Other kinds ignore success.
     */
    override fun onSuccess(result: Any?) {
        when (kind) {
            3 -> {
                (target as PendingTask).run()
                return
            }
            else -> return
        }
    }

    /**
     * Builds the default key from a Kotlin-style class name. Non-array classes use their table
     * entry from fqNames, or the canonical name when that entry is missing. A primitive array
     * whose component has an entry P becomes P + "Array"; any other array becomes "kotlin.Array".
     * Example: a class a.Foo with no table entry gives the key
     * "androidx.lifecycle.ViewModelProvider.DefaultKey:a.Foo". Local and anonymous classes, or a
     * null canonical name, end in the exception.
     */
    fun get(modelClass: e_2): ViewModel {
        val jClass = modelClass.a
        var name: String? = null
        if (!jClass.isAnonymousClass && !jClass.isLocalClass) {
            val isArray = jClass.isArray
            val fqNames = e_2.c
            if (isArray) {
                val componentType = jClass.componentType
                if (componentType.isPrimitive) {
                    val primitiveName = fqNames[componentType.name] as String?
                    if (primitiveName != null) {
                        name = primitiveName + "Array"
                    }
                }
                if (name == null) {
                    name = "kotlin.Array"
                }
            } else {
                name = fqNames[jClass.name] as String?
                if (name == null) {
                    name = jClass.canonicalName
                }
            }
        }
        if (name == null) {
            throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        }
        val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:$name"
        return (target as ModelProviderCore).getViewModel(modelClass, key)
    }

    /**
     * A two-level lookup: descriptor selects an inner map, and key selects the value inside it. A
     * missing descriptor or a missing key yields null.
     */
    fun cachedValue(descriptor: TypeDescriptor, key: SchemaKey?): Any? {
        val map = (target as ConcurrentHashMap<*, *>)[descriptor] as Map<*, *>?
        return map?.get(key)
    }

    /**
     * Tries the three named providers in that order, skipping any that are not installed, and
     * returns the first engine that is created without throwing. The first failure becomes the
     * cause; if no provider is installed, the exception is thrown with a null cause.
     */
    @Throws(GeneralSecurityException::class)
    override fun obtain(): Any? {
        val providerNames = arrayOf("GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt")
        val providers = ArrayList<Provider>()
        for (i in 0 until 3) {
            val provider = Security.getProvider(providerNames[i])
            if (provider != null) {
                providers.add(provider)
            }
        }
        var cause: Exception? = null
        for (provider in providers) {
            try {
                return (target as ProviderEngine).create(provider)
            } catch (e: Exception) {
                if (cause == null) {
                    cause = e
                }
            }
        }
        throw GeneralSecurityException("No good Provider found.", cause)
    }

    /**
     * Holds this holder's monitor while scanning. It returns the handler of the first entry whose
     * type equals clazz or is a supertype of it, so list order decides between overlapping
     * entries. Example: entries [Object, String] queried with String return Object's handler.
     */
    @Synchronized
    fun findByClass(clazz: Class<*>): ResourceHandler? {
        val size = (target as ArrayList<*>).size
        for (i in 0 until size) {
            val entry = (target as ArrayList<*>)[i] as TypeEntry
            if (entry.type.isAssignableFrom(clazz)) {
                return entry.handler
            }
        }
        return null
    }

    /**
     * Builds a session setup from all use cases in attached state.
     */
    fun buildAttachState(): SetupBuilder {
        val children = SetupBuilder()
        val attachedIds = ArrayList<String>()
        @Suppress("UNCHECKED_CAST")
        val register = target as LinkedHashMap<String, AttachRecord>
        // Follows the register's insertion order, so setups come out in the order the ids were
        // first added.
        for ((key, value) in register) {
            if (value.attached) {
                children.add(value.sessionSetup)
                attachedIds.add(key)
            }
        }
        attachedIds.toString()
        Checks.logDebug("UseCaseAttachState")
        return children
    }

    override fun toString(): String {
        return when (kind) {
            // Only kind 12 gets the ContentInfoCompat wrapper text; every other kind uses the
            // default object string.
            12 -> "ContentInfoCompat{" + (target as ContentInfo) + "}"
            else -> super.toString()
        }
    }

    /**
     * Returns a fresh read-only list; later changes to the register do not show up in it.
     */
    fun attachedSessionSetups(): Collection<SessionSetup> {
        val list = ArrayList<SessionSetup>()
        @Suppress("UNCHECKED_CAST")
        val register = target as LinkedHashMap<String, AttachRecord>
        for (entry in register.entries) {
            if (entry.value.attached) {
                list.add(entry.value.sessionSetup)
            }
        }
        return Collections.unmodifiableCollection(list)
    }

    fun attachedUseCaseSetups(): Collection<UseCaseSetup> {
        val list = ArrayList<UseCaseSetup>()
        @Suppress("UNCHECKED_CAST")
        val register = target as LinkedHashMap<String, AttachRecord>
        for (entry in register.entries) {
            if (entry.value.attached) {
                list.add(entry.value.useCaseSetup)
            }
        }
        return Collections.unmodifiableCollection(list)
    }

    fun isAttached(id: String): Boolean {
        @Suppress("UNCHECKED_CAST")
        val register = target as LinkedHashMap<String, AttachRecord>
        // An unknown id reports false instead of failing on the lookup.
        if (id !in register) {
            return false
        }
        return register[id]!!.attached
    }

    fun addEntry(name: String, handler: SessionSetup, instance: UseCaseSetup) {
        @Suppress("UNCHECKED_CAST")
        val register = target as LinkedHashMap<String, AttachRecord>
        // Only ids already in the register are updated; unknown names are ignored.
        if (name !in register) {
            return
        }
        // The new record inherits the attached and active flags, so replacing setups never changes
        // attach state. Reassigning an existing key also keeps its place in the map's order.
        val updated = AttachRecord(handler, instance)
        val previous = register[name]!!
        updated.attached = previous.attached
        updated.active = previous.active
        register[name] = updated
    }

    fun writeHeaders(headers: HeaderSet, payload: ByteArray?) {
        Tracing.begin()
        val stream = target as ClientStream
        // Example: a method with full name a/b gives the path "/a/b".
        var path = "/" + stream.method.fullName
        if (payload != null) {
            // The payload travels in the query string of a GET request.
            stream.useGet = true
            path = path + "?" + BaseCodec.BASE64.encode(payload)
        }
        // The stream is started while holding its state lock, with the headers and the final path.
        synchronized(stream.state.lock) {
            StreamState.start(stream.state, headers, path)
        }
    }
}
