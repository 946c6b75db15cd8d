/*
 * A single class implements many callback, factory and config interfaces. The integer kind and the
 * object in target decide what it does. Each constructor sets both fields, and some create a
 * starting target such as a value holder, a state cell, a map, an insets controller or capture
 * options. Each interface method casts target to the type it needs, so a method only works on an
 * instance whose target has that type, and otherwise the cast throws ClassCastException.
 * Camera-capture building, preview surface handling, compare-and-set state updates, crypto
 * provider selection, loader factories and observer relaying all go through this one pair of
 * fields.
 */
package app.camera3

import ui.MainViewModel
import ui.StateRefreshTask

import android.content.ContentResolver
import android.content.res.AssetManager
import android.net.Uri
import android.os.Build
import android.util.Rational
import android.util.Size
import android.view.View

import androidx.lifecycle.viewModelScope

import camera.CaptureConfig
import camera.Config
import camera.ConfigBuilder
import camera.ConfigSource
import camera.ImageInputConfig
import camera.ImageOutputConfig
import camera.MutableConfig
import camera.MutableOptions
import camera.ObserverWrapper
import camera.OptionsBundle
import camera.StreamCallback
import camera.UseCaseConfig
import camera.UseCaseConfigBuilder
import camera.ValueHolder

import capture.CloseTask
import capture.DispatchTask
import capture.ObserverSwapTask
import capture.PreviewSurfaceRequest
import capture.StillCapture
import capture.SurfaceSupplier

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener

import config.IoOptions
import config.TargetOptions

import contexts.ContextHelper

import credentialerrors.CredentialError
import credentials.CredentialCallback
import credentials.CredentialResult

import crypto.EngineFactory
import crypto.ProviderAttempt

import datastore.Data
import datastore.Final
import datastore.ReadError
import datastore.State
import datastore.Store
import datastore.Uninitialized

import delegates.AppDelegate

import diskcache.CacheEditor

import disposable.Handle
import disposal.Handles

import events.Listener

import executors.CameraExecutors

import fetch.AssetReader
import fetch.ContentReader
import fetch.DataReader

import flow.StateCell
import flow.StateCells
import flow.Stream

import fragments.FragmentBound
import fragments.HostedFragment

import function.ValueMapper

import futures.AsyncMapper
import futures.FutureHelpers
import futures.FutureListener

import holder.Reference

import insets.InsetsAccess
import insetscompat.InsetsFallback

import java.io.InputStream
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.security.Security
import java.util.Collections
import java.util.EnumSet
import java.util.HashMap
import java.util.UUID
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference

import javax.crypto.NoSuchPaddingException

import json.ParseFailure
import json.StateException

import kotlin.coroutines.Continuation

import kotlinx.coroutines.launch

import loaders.AssetModelLoader
import loaders.AssetReaderFactory
import loaders.LoaderRegistry
import loaders.SourceLoader
import loaders.SourceLoaderFactory
import loaders.UriModelLoader
import loaders.UriReaderFactory

import lru.LruStore
import lru.StoreEntry
import lru.StoreSnapshot

import menu.MenuCallback
import menu.MenuTree

import observe.ResultObserver

import pending.PendingResult

import preview.CameraPreviewLayout
import preview.PreviewBackend
import preview.StreamStateWatcher
import preview.SurfaceBackend
import preview.TextureBackend

import processing.ImageItem
import processing.ImageProcessor

import reflect.InstanceFactory

import relay.RelayObserver

import state.MainUiState

import stream.SnapshotReader

import support.Diagnostics

import threads.Threads

open class TaggedWrapper : ConfigBuilder, UseCaseConfigBuilder, ResultObserver, ConfigSource, FragmentBound,
        InstanceFactory, AsyncMapper, FutureListener, SurfaceSupplier, ValueEventListener, MenuCallback, Listener,
        ProviderAttempt, Store, CredentialCallback, SourceLoaderFactory, AssetReaderFactory, UriReaderFactory {

    /**
     * Picks the branch in build, getConfig, onSuccess and toString. For example, 26 makes build
     * return an asset loader, 1 makes getConfig return target, and 5 changes toString.
     */
    @JvmField
    var kind = 0
    /**
     * The object that the interface methods delegate to. Its expected type depends on which method
     * is called, not on kind.
     */
    @JvmField
    var target: Any? = null

    constructor(value: Any?, kind: Int) {
        this.kind = kind
        this.target = value
    }

    /**
     * The Boolean is ignored. target starts as null, and getInstance fills it in afterwards.
     */
    constructor(kind: Int, two: Boolean) {
        this.kind = kind
        this.target = null
    }

    /**
     * Only 4, 19 and 27 build a dedicated target. Any other value goes to applyCaptureOptions,
     * which overwrites kind with 2. For example, TaggedWrapper(7) ends up with kind 2 and fresh
     * MutableOptions.
     */
    constructor(str: Int) {
        this.kind = str
        when (str) {
            4 -> this.target = ValueHolder(Any())
            // The cell starts as Uninitialized, so the first updateState call accepts whatever
            // state it is given.
            19 -> this.target = StateCells.of(Uninitialized)
            27 -> this.target = HashMap<Any?, Any?>()
            else -> applyCaptureOptions(MutableOptions.create())
        }
    }

    constructor(view: View) {
        kind = 12
        // On API 30 and above, the controller also gets the view as its hostView. Older levels use
        // the fallback controller instead.
        if (Build.VERSION.SDK_INT >= 30) {
            val controller = InsetsAccess(view, 11)
            controller.hostView = view
            this.target = controller
        } else {
            this.target = InsetsFallback(view, 11)
        }
    }

    constructor(options: MutableOptions) {
        // kind is not set here; applyCaptureOptions sets it to 2.
        applyCaptureOptions(options)
    }

    private fun applyCaptureOptions(options: MutableOptions) {
        this.kind = 2
        this.target = options
        // In case the options already contained a target class setting
        var targetClass: Class<*>? = null
        try {
            // A missing option is handled like an unset one: the caught IllegalArgumentException
            // leaves targetClass as null.
            targetClass = options.retrieve(TargetOptions.TARGET_CLASS) as Class<*>?
        } catch (e: IllegalArgumentException) {
        }
        // A preset class other than StillCapture is rejected. A preset StillCapture is simply
        // written again.
        if (targetClass != null && targetClass != StillCapture::class.java) {
            throw IllegalArgumentException(
                    "Invalid target class configuration for " + this + ": " + targetClass)
        }
        options.insert(TargetOptions.TARGET_CLASS,
                StillCapture::class.java)

        // Generate a unique target id into options
        var id: Any? = null
        try {
            id = options.retrieve(TargetOptions.TARGET_NAME)
        } catch (e: IllegalArgumentException) {
        }
        // An existing name is kept. Otherwise a name such as the StillCapture canonical name plus
        // "-" and a random UUID is stored, so each options instance gets a distinct id.
        if (id == null) {
            id = StillCapture::class.java.canonicalName + "-" + UUID.randomUUID()
            options.insert(TargetOptions.TARGET_NAME, id)
        }
    }

    /**
     * Reads and updates are forwarded unchanged to the Store held in target.
     */
    override val data: Stream
        get() = (target as Store).data

    override suspend fun updateData(transform: suspend (Any?) -> Any?): Any? {
        return (target as Store).updateData { transform(it) }
    }

    /**
     * Fills in the input format, validates the options, then builds the capture and applies the
     * crop ratio. It also checks the IO executor and flash mode; only a failed check throws, and
     * the checked values are not stored.
     */
    fun buildCapture(): StillCapture {
        val option = CaptureConfig.BUFFER_FORMAT
        val options = target as MutableOptions

        var bufferFormat: Any? = null
        try {
            bufferFormat = options.retrieve(option)
        } catch (e: IllegalArgumentException) {
        }
        // A stored buffer format is copied to INPUT_FORMAT. Otherwise the fixed default 256 is
        // written.
        val format = bufferFormat as Int?
        if (format != null) {
            options.insert(ImageInputConfig.INPUT_FORMAT, format)
        } else {
            options.insert(ImageInputConfig.INPUT_FORMAT, 256)
        }

        // Validate the option and configuration.
        val config = CaptureConfig(OptionsBundle.from(options))
        // Validation runs before the StillCapture is created, so an invalid configuration throws
        // and no builder is returned.
        ImageOutputConfig.validate(config)
        val builder = StillCapture(config)

        var sourceDimension: Any? = null
        try {
            sourceDimension = options.retrieve(ImageOutputConfig.TARGET_SIZE)
        } catch (e: IllegalArgumentException) {
        }
        val size = sourceDimension as Size?
        if (size != null) {
            // The crop ratio is width over height. A 1920x1080 target size gives 1920:1080.
            builder.cropAspectRatio = Rational(size.width, size.height)
        }

        // The default IO executor is fetched first and replaced by a configured one. The result is
        // only checked for null, not kept.
        var ioExecutor: Any? = CameraExecutors.ioExecutor()
        try {
            ioExecutor = options.retrieve(IoOptions.IO_EXECUTOR)
        } catch (e: IllegalArgumentException) {
        }
        Diagnostics.checkNotNull(ioExecutor as Executor?, "The IO executor can't be null")

        // Flash mode is checked only when the key is present. For example, 3 or null throws, while
        // 0, 1 and 2 pass.
        if (options.optionMap.containsKey(CaptureConfig.FLASH_MODE)) {
            val flashMode = options.retrieve(CaptureConfig.FLASH_MODE) as Int?
            if (flashMode == null || flashMode != 0 && flashMode != 1 && flashMode != 2) {
                throw IllegalArgumentException("The flash mode is not allowed to set: $flashMode")
            }
        }
        return builder
    }

    fun currentState(): State {
        return ((target as StateCell).value as State)
    }

    fun readSnapshot(): SnapshotReader? {
        // Finishing the edit and taking the snapshot happen under the store's lock, so no other
        // store operation can run between the two steps.
        val result = target as CacheEditor
        val store = result.store as LruStore
        val imageFileInfo: StoreSnapshot? = synchronized(store) {
            result.finish(true)
            store.getSnapshot((result.entry as StoreEntry).key)
        }
        // A missing snapshot yields null rather than a reader.
        return if (imageFileInfo != null) SnapshotReader(imageFileInfo) else null
    }

    /**
     * Hands the stream over once. Clearing target makes a second call return null.
     */
    fun takeStream(): InputStream? {
        val stream = target as InputStream?
        target = null
        return stream
    }

    /**
     * The loop retries whenever another writer changed the cell between the read and
     * compareAndSet.
     */
    fun updateState(newState: State) {
        var stateFlow: StateCell
        var previous: Any?
        var next: State
        do {
            stateFlow = target as StateCell
            previous = stateFlow.value
            val current = previous as State
            next = when {
                // Error and uninitialized states are always replaced.
                current is ReadError || current == Uninitialized -> newState
                // Only a newer version replaces the current data.
                current is Data -> if (newState.version > current.version) newState else current
                // A Final state is never replaced, and any unknown state type throws
                // StateException.
                current is Final -> current
                else -> throw StateException(false)
            }
        } while (!stateFlow.compareAndSet(previous, next))
    }

    override fun apply(input: Any?): PendingResult {
        // The value is mapped synchronously and wrapped in an already completed result.
        return FutureHelpers.immediate((target as ValueMapper).apply(input))
    }

    override fun onSurfaceRequested(surfaceRequest: PreviewSurfaceRequest) {
        // Calls made off the main thread are posted back to the main executor. The early return
        // prevents the work from also running on the calling thread.
        if (!Threads.isMainThread()) {
            ContextHelper.getMainExecutor((target as CameraPreviewLayout).context).execute(
                    DispatchTask(17, this, surfaceRequest)
            )
            return
        }
        Diagnostics.logDebug("PreviewView")
        val cameraInternal = surfaceRequest.camera
        (target as CameraPreviewLayout).currentCameraInfo = cameraInternal.info()
        // The request listener runs on the main executor with the camera and request attached.
        surfaceRequest.addListener(
                ContextHelper.getMainExecutor((target as CameraPreviewLayout).context),
                StreamCallback(this, cameraInternal, surfaceRequest, 2))

        // Replace the backend when the current one cannot serve this request
        val previewLayout = target as CameraPreviewLayout
        val currentBackend = previewLayout.implementation
        val mode = previewLayout.implementationMode
        // An existing SurfaceBackend is reused only when the request does not need a texture. Any
        // other backend, including a TextureBackend, is replaced by a new instance.
        if (currentBackend !is SurfaceBackend || CameraPreviewLayout.shouldUseTexture(surfaceRequest, mode)) {
            val layout = target as CameraPreviewLayout
            val backend: PreviewBackend
            if (CameraPreviewLayout.shouldUseTexture(surfaceRequest, layout.implementationMode)) {
                val owner = target as CameraPreviewLayout
                val textureBackend = TextureBackend(owner, owner.transformation)
                backend = textureBackend
                // A new texture backend starts as not ready, with an empty pending-result
                // reference.
                textureBackend.ready = false
                textureBackend.pendingResult = AtomicReference()
            } else {
                val owner = target as CameraPreviewLayout
                backend = SurfaceBackend(owner, owner.transformation)
            }
            layout.implementation = backend
        }

        val watcherOwner = target as CameraPreviewLayout
        // Built from the layout's current implementation, so this must come after the backend
        // replacement above.
        val watcher = StreamStateWatcher(
                cameraInternal.info(),
                watcherOwner.streamState,
                watcherOwner.implementation)
        (target as CameraPreviewLayout).activeWatcher.set(watcher)

        val stateObservable = cameraInternal.stateObservable()
        val mainExecutor = ContextHelper.getMainExecutor((target as CameraPreviewLayout).context)
        @Suppress("UNCHECKED_CAST")
        val observers = stateObservable.observers as HashMap<Any?, Any?>
        // Under the observers map lock, any earlier wrapper for the same watcher is deactivated
        // before the new wrapper takes its place. The actual observer swap is then dispatched on
        // the camera dispatch executor.
        synchronized(observers) {
            val previous = observers[watcher] as ObserverWrapper?
            if (previous != null) {
                previous.active.set(false)
            }
            val wrapper = ObserverWrapper(mainExecutor, watcher)
            observers[watcher] = wrapper
            CameraExecutors.dispatchExecutor().execute(ObserverSwapTask(stateObservable, previous, wrapper, 2))
        }

        (target as CameraPreviewLayout).implementation.attachSurface(
                surfaceRequest,
                StreamCallback(this, watcher, cameraInternal, 3))
    }

    override fun onSubscribe(handle: Handle) {
        // Stores the subscription handle in the relay observer held in target.
        Handles.replace(target as RelayObserver, handle)
    }

    /**
     * Tries the named providers in order, skipping any that are not installed, and returns the
     * first engine that builds. A failing provider only falls through to the next one. If none is
     * installed or every one fails, the default provider (null) is used, whose exceptions do
     * propagate.
     */
    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun create(): Any? {
        val mcryptoProviders = arrayOf("GmsCore_OpenSSL", "AndroidOpenSSL")

        val availableProviders = mutableListOf<Provider>()
        for (providerName in mcryptoProviders) {
            val provider = Security.getProvider(providerName)
            if (provider != null) availableProviders.add(provider)
        }

        var exception: Exception? = null

        for (p in availableProviders) {
            try {
                return (target as EngineFactory).forProvider(p)
            } catch (e: Exception) {
                if (exception == null) exception = e
            }
        }

        // If no algorithms found from any Provider, use the default one
        return (target as EngineFactory).forProvider(null)
    }

    override fun buildUriReader(uri: Uri): DataReader {
        // The content resolver comes from target, so this needs an instance whose target is a
        // ContentResolver.
        return ContentReader(1, uri, target as ContentResolver)
    }

    override fun buildAssetReader(assets: AssetManager, path: String): DataReader {
        return AssetReader(assets, path, 1)
    }

    override fun build(registry: LoaderRegistry): SourceLoader {
        // Passes this instance as the reader factory to the loader it builds.
        return when (kind) {
            26 -> {
                AssetModelLoader(0, target as AssetManager, this)
            }
            else -> {
                UriModelLoader(this)
            }
        }
    }

    override fun getConfig(): Config {
        return when (kind) {
            // Any kind other than 1 yields the empty options bundle.
            1 -> target as Config
            else -> OptionsBundle.EMPTY
        }
    }

    override fun getMutableConfig(): MutableConfig {
        return (target as MutableOptions)
    }

    override fun onOpenSubMenu(menu: MenuTree): Boolean {
        // Returns true even when the window has no callback to notify.
        val callback = (target as AppDelegate).window.callback
        if (callback != null) {
            callback.onMenuOpened(108, menu)
        }
        return true
    }

    /**
     * Expects target to be a parameterized EnumSet type whose first argument is a class. For
     * example, EnumSet<Color> yields an empty set of Color, while a raw EnumSet or a wildcard
     * argument throws ParseFailure.
     */
    override fun construct(): Any {
        val type = target as Type
        if (type !is ParameterizedType) {
            throw ParseFailure("Invalid EnumSet type: $type", 0)
        }
        val elementType = type.actualTypeArguments[0]
        if (elementType !is Class<*>) {
            throw ParseFailure("Invalid EnumSet type: $type", 0)
        }
        @Suppress("UNCHECKED_CAST")
        return EnumSet.noneOf(elementType as Class<Nothing>)
    }

    override fun onCloseMenu(menu: MenuTree, allMenusAreClosing: Boolean) {
        (target as AppDelegate).closePanel(menu)
    }

    override fun getUseCaseConfig(): UseCaseConfig {
        // Each call wraps the current options in a new CaptureConfig, so later option changes show
        // up in later calls.
        return CaptureConfig(OptionsBundle.from(target as MutableOptions))
    }

    override fun onFailure(t: Throwable) {
        // Only a warning tag is logged; the throwable itself is not passed on.
        Diagnostics.logWarning("SurfaceProcessorNode")
    }

    /**
     * Resumes the suspended caller with the credential error as a failure. A continuation can be
     * resumed only once, so onResult must not also fire for the same request.
     */
    override fun onError(e: Any?) {
        val error = e as CredentialError
        @Suppress("UNCHECKED_CAST")
        (target as Continuation<Any?>).resumeWith(Result.failure(error))
    }

    override fun onSuccess(imageProxy: Any?) {
        when (kind) {
            // Kind 3 forwards the value to the relay's downstream observer.
            3 -> ((target as RelayObserver).downstream as ResultObserver).onSuccess(imageProxy)
            else -> {
                val image = imageProxy as ImageItem
                val processor = (target as Reference).value as ImageProcessor
                // Once the processor is closed, the image is closed here. Otherwise it is
                // submitted together with a CloseTask for the same image.
                if (processor.closed.get()) {
                    image.close()
                } else {
                    processor.submit(DispatchTask(13, processor, image), CloseTask(image, 5))
                }
            }
        }
    }

    override fun onComplete() {
        ((target as RelayObserver).downstream as ResultObserver).onComplete()
    }

    override fun onError(cause: Throwable) {
        ((target as RelayObserver).downstream as ResultObserver).onError(cause)
    }

    override fun onCancelled(databaseError: DatabaseError) {
    }

    override fun onResult(value: Any?) {
        // Resumes the suspended caller with the credential result.
        val result = value as CredentialResult
        @Suppress("UNCHECKED_CAST")
        (target as Continuation<Any?>).resumeWith(Result.success(result))
    }

    override fun onDataChange(dataSnapshot: DataSnapshot) {
        // A missing value becomes 0. The value is read as a Long and narrowed to Int.
        val value: Int? = dataSnapshot.getValue(Long::class.javaPrimitiveType!!)?.toInt()
        val minutes = value ?: 0
        val vm = (target as MainViewModel)
        val stateFlow = vm.uiStateFlow()
        var previous: Any?
        do {
            previous = stateFlow.value
            val state = previous as MainUiState
        } while (!stateFlow.compareAndSet(previous, state.copy(remoteCount = minutes, hasRemoteCount = minutes > 0)))
        // The active flag is read after the update, and the state refresh is launched in the view
        // model's scope.
        if ((vm.uiStateFlow().value as MainUiState).isActive) {
            vm.setActive(false)
        }
        vm.viewModelScope.launch(block = StateRefreshTask(null, vm, true))
    }

    override fun toString(): String {
        return when (kind) {
            // Only kind 5 appends the hosted fragment.
            5 -> super.toString() + "{fragment=" + (target as HostedFragment) + "}"
            else -> super.toString()
        }
    }

    companion object {
        @JvmField
        var instance: TaggedWrapper? = null

        /**
         * Synchronized lazy creation: the first call builds an instance with kind 0 and an empty
         * list as target, and later calls return that same object.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(): TaggedWrapper? {
            if (instance == null) {
                val wrapper = TaggedWrapper(0, false)
                wrapper.target = Collections.emptyList<Any>()
                instance = wrapper
            }
            return instance
        }
    }
}
