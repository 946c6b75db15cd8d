/*
 * Most methods cast target to the one type they work with and forward the call, so the adapter
 * holds no state of its own beyond target and kind. The secondary constructors set both values. A
 * header builder gives a flat string array with kind 15. An entry source gives a list with kind
 * 12. ClipData gives a content builder with kind 7. The Int constructor creates a deque, a loader
 * cache or a counter and reuses its argument as kind. A method whose cast does not match the
 * target fails at that cast, so each adapter must only be used through the methods its kind
 * supports. Mutable state lives in the targets, such as the popup handler queue, the work database
 * and the session registries.
 */
package app.platform.bridge

import android.content.ClipData
import android.content.Intent
import android.content.res.AssetFileDescriptor
import android.content.res.Resources
import android.media.Image
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.os.SystemClock
import android.util.Log
import android.view.ContentInfo
import android.view.MenuItem
import android.view.Window
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.T_2
import androidx.work.impl.WorkDatabase
import appdelegate.AppDelegate
import appdelegate.PanelState
import capture.SessionEntry
import checks.ObjectChecks
import collections.CollectionFunctions
import com.android.billingclient.api.ProxyBillingActivityV2
import com.google.android.gms.internal.play_billing.zze
import common.ArrayFunction
import common.KeyProvider
import common.PlatformServiceGovernor
import compat.ContentInfoHelper
import construct.Allocators
import construct.PlatformServiceCustodian
import continuation.PendingContinuation
import credentials.PlatformServiceAuthority
import encoder.EncodeOptions
import encoder.PlatformServiceFairy
import errors.RequestError
import fetch.FetchTask
import functions.PlatformServiceGraduate
import futures.PlatformServiceThrower
import headers.HeadersBuilder
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.nio.ByteBuffer
import java.security.NoSuchAlgorithmException
import java.util.ArrayDeque
import java.util.EnumMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong
import javax.crypto.NoSuchPaddingException
import json.JsonIoError
import keys.PlatformServiceConductor
import loader.CachedLoader
import loader.LoaderCache
import loader.ModelLoader
import loader.MultiLoaderFactory
import loader.PlatformServiceEntourage
import loader.ResourceLoader
import menu.CascadingPopup
import menu.MenuData
import menu.MenuEntry
import menu.MultiPlatformAdapterPlatformEnumService
import menu.PlatformServiceJanitor
import menu.PopupMenuInfo
import menu.SubMenuData
import menuwidget.MenuPresenter
import menuwidget.MultiPlatformAdapterPlatformEnumServiceWithInstanceId
import model.EntrySource
import options.RequestOptions
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import platformcontent.PlatformContent
import pool.ArrayPool
import provider.PlatformServiceFoundry
import request.RequestHolder
import result.ActivityResultData
import result.MultiPlatformAdapterPlatformEnumServiceWithConfig
import source.DataSource
import support.BoundaryHelpers
import viewcompat.ContentDescriptor
import viewcompat.DeferredTask
import viewcompat.MenuProviderEntry
import viewcompat.PlatformServiceConcierge
import webview.PlatformServiceLibrarian
import workmodel.PreferenceEntry
import zip.ZipCoordinator

/**
 * Implements many small interfaces at once; [kind] selects the behaviour where
 * several kinds share a method, and [target] holds the wrapped object.
 */
class MultiPlatformAdapter(
	val target: Any?,
	val kind: Int,
) : PlatformServiceGraduate, PlatformServiceCustodian, PlatformServiceThrower, PlatformServiceConcierge,
	PlatformServiceFoundry, PlatformServiceAuthority, MultiPlatformAdapterPlatformEnumService,
	MultiPlatformAdapterPlatformEnumServiceWithConfig, MultiPlatformAdapterPlatformEnumServiceWithInstanceId,
	PlatformServiceJanitor, PlatformServiceGovernor, PlatformServiceConductor, PlatformServiceLibrarian,
	PlatformServiceEntourage, PlatformServiceFairy {

	// Keeps the names and values as a flat array: name, value, name, value, ...
	constructor(builder: HeadersBuilder) : this(
		builder.namesAndValues.toTypedArray(),
		15,
	)

	/**
	 * Kind 12 keeps the entries in the list form that CollectionFunctions.toList returns.
	 */
	constructor(entrySource: EntrySource) : this(
		CollectionFunctions.toList(entrySource.entries),
		12,
	)

	/**
	 * Kind 7 holds the content builder that setLinkUri, setFlags, setExtras and build all act on,
	 * so the setters must run before build for their values to appear in its result.
	 */
	constructor(clipData: ClipData, i: Int) : this(ContentInfoHelper.createBuilder(clipData, i), 7)

	/**
	 * Kind 23 gets an empty deque and kind 27 gets a LoaderCache that createFileLoader wraps; any
	 * other value, such as 5, gets an AtomicLong starting at zero.
	 */
	constructor(i: Int) : this(
		when (i) {
			23 -> ArrayDeque<Any>()
			27 -> LoaderCache(7)
			else -> AtomicLong()
		},
		i,
	)

	override fun setLinkUri(uri: Uri) {
		ContentInfoHelper.setLinkUri(target as ContentInfo.Builder, uri)
	}

	override fun apply(o1: Any?): Any? {
		// The zipper is called with a one-element array holding the single argument, and its
		// result goes through the null check before it is returned.
		val applied = ((target as ZipCoordinator).zipper as ArrayFunction).apply(arrayOf<Any?>(o1))
		ObjectChecks.requireNonNull(applied, "The zipper returned a null value")
		return applied
	}

	override fun setFlags(i: Int) {
		ContentInfoHelper.setFlags(target as ContentInfo.Builder, i)
	}

	override fun build(): ContentDescriptor {
		// Builds the platform ContentInfo from everything set so far, then wraps it first in
		// PlatformContent and then in ContentDescriptor.
		return ContentDescriptor(PlatformContent((target as ContentInfo.Builder).build()))
	}

	override fun dispatchMenuState(menu: MenuData, allowAction: Boolean) {
		when (kind) {
			// Kind 16 closes a panel of an AppDelegate; every other kind forwards to a menu
			// presenter.
			16 -> {
				// If the menu is a sub-menu, the panel is looked up by its root menu.
				var rootMenu = menu
				val rootResult = menu.rootMenu()
				val isSubMenu = rootResult !== menu
				if (isSubMenu) {
					rootMenu = rootResult
				}

				val delegate = target as AppDelegate
				val panels = delegate.panels

				// Panels are matched by identity against the root menu and null entries are
				// skipped; if nothing matches, the call does nothing.
				var panel: PanelState? = null
				if (panels != null) {
					for (candidate in panels) {
						if (candidate != null && candidate.menu === rootMenu) {
							panel = candidate
							break
						}
					}
				}
				if (panel != null) {
					// For a sub-menu, the delegate is told the panel closed with the root menu,
					// and the panel is then closed with true whatever allowAction was; a root menu
					// uses the caller's allowAction.
					if (isSubMenu) {
						delegate.notifyPanelClosed(panel.featureId, panel, rootResult)
						delegate.closePanel(panel, true)
					} else {
						delegate.closePanel(panel, allowAction)
					}
				}
			}
			else -> {
				// A sub-menu first closes the whole tree through its parent's root, passing false,
				// and only then is the presenter's callback, if any, told.
				if (menu is SubMenuData) {
					menu.parent.rootMenu().close(false)
				}
				val presenter = target as MenuPresenter
				presenter.callback?.dispatchMenuState(menu, allowAction)
			}
		}
	}

	override fun createWebView(webview: WebView): WebViewProviderBoundaryInterface {
		val provider = target as WebViewProviderFactoryBoundaryInterface
		return BoundaryHelpers.castTo(
			WebViewProviderBoundaryInterface::class.java,
			provider.createWebView(webview),
		) as WebViewProviderBoundaryInterface
	}

	override fun createRequest(): Any {
		val holder = target as RequestHolder
		val request = holder.source as DataSource
		val options = holder.options as RequestOptions
		return FetchTask(request, options)
	}

	override fun scheduleSubmenuOpen(root: MenuData, item: MenuEntry) {
		val popup = target as CascadingPopup
		val handler: Handler = popup.handler
		// Clearing every pending callback and message first drops any delayed open posted earlier,
		// before the new one is scheduled.
		handler.removeCallbacksAndMessages(null)
		val shownMenus = popup.shownMenus
		val size = shownMenus.size
		var index = 0
		// Searches the shown menus by identity for the root; index ends at -1 when it is absent.
		// Example: with the root at position 1 of three shown menus, index becomes 2 after the
		// increment, and next is the menu at position 2.
		while (true) {
			if (index >= size) {
				index = -1
				break
			}
			if (root === (shownMenus[index] as PopupMenuInfo).menu) {
				break
			}
			index++
		}
		// If the root is not shown, nothing is scheduled, although the pending callbacks were
		// already cleared above.
		if (index == -1) {
			return
		}
		index++
		// The menu shown after the root one, if any.
		val next = if (index < shownMenus.size) shownMenus[index] as PopupMenuInfo else null
		val task = DeferredTask(this, next, item, root, 6)
		// The task is posted 200 ms ahead on the uptime clock with root as its token, so
		// cancelPendingCallbacks for that menu removes it before it runs.
		val uptimeMillis = SystemClock.uptimeMillis() + 200L
		popup.handler.postAtTime(task, root, uptimeMillis)
	}

	override fun getSupportedFeatures2(): Array<String> {
		return (target as WebViewProviderFactoryBoundaryInterface).supportedFeatures
	}

	override fun finishAlternativeBilling(receiver: Any?) {
		val result = receiver as ActivityResultData
		val proxy = target as ProxyBillingActivityV2
		val intent: Intent? = result.data
		val responseCode = zze.zzf(intent, "ProxyBillingActivityV2").a
		// The response code and the intent's extras, if any, go to the receiver held in proxy.d
		// only when one is set.
		val resultReceiver: ResultReceiver? = proxy.d
		if (resultReceiver != null) {
			resultReceiver.send(responseCode, intent?.extras)
		}
		val resultCode = result.resultCode
		// -1 is Activity.RESULT_OK. A message is logged unless the result is OK and the response
		// code is 0, and the proxy activity finishes in either case.
		if (resultCode != -1 || responseCode != 0) {
			zze.zzl(
				"ProxyBillingActivityV2",
				"Alternative billing only dialog finished with resultCode " +
					resultCode +
					" and billing's responseCode: " +
					responseCode,
			)
		}
		proxy.finish()
	}

	override fun getStatics(): StaticsBoundaryInterface {
		val factory = target as WebViewProviderFactoryBoundaryInterface
		return BoundaryHelpers.castTo(StaticsBoundaryInterface::class.java, factory.statics) as StaticsBoundaryInterface
	}

	override fun dispatchToolbarMenu(menu: MenuData) {
		val toolbar = target as Toolbar
		val presenter: MenuPresenter? = toolbar.a.l0
		// Entries are notified only when there is no presenter or its overflow is not showing;
		// each entry in the copy-on-write list gets the menu in iteration order.
		if (presenter == null || !presenter.isOverflowShowing()) {
			val rawList = toolbar.y0.b
			for (handle in rawList as CopyOnWriteArrayList<MenuProviderEntry>) {
				(handle as T_2).a.s(menu)
			}
		}
	}

	override fun writeStreamToFile(data: Any?, file: File, options: EncodeOptions): Boolean {
		val inputStream = data as InputStream
		val arrayPool = target as ArrayPool
		// A 64 KiB byte buffer is borrowed from the pool and handed back in finally, on success
		// and on failure alike.
		val buffer = arrayPool.get(ByteArray::class.java, 65536) as ByteArray
		var success = false
		var outputStream: OutputStream? = null
		try {
			outputStream = FileOutputStream(file)
			// Copies until read returns -1 at the end of the stream, writing only count bytes each
			// time. For example, a 100000-byte stream could arrive as one full 65536-byte chunk
			// and then 34464 bytes.
			while (true) {
				val count = inputStream.read(buffer)
				if (count == -1) {
					break
				}
				outputStream.write(buffer, 0, count)
			}
			outputStream.close()
			// success turns true only after close succeeds, so an IOException from opening,
			// reading, writing or closing makes the method return false.
			success = true
		} catch (_: IOException) {
			Log.isLoggable("StreamEncoder", 3)
		} finally {
			// Closing in finally covers the failure path; an error from this close is swallowed so
			// that it cannot replace the result.
			if (outputStream != null) {
				try {
					outputStream.close()
				} catch (_: IOException) {
				}
			}
			arrayPool.put(buffer)
		}
		return success
	}

	override fun createFileLoader(config: MultiLoaderFactory): ModelLoader {
		return when (kind) {
			// Kind 27 wraps the LoaderCache made by the Int constructor and ignores config. Other
			// kinds take a Uri to AssetFileDescriptor loader from config and pair it with the
			// target Resources.
			27 -> {
				val cache = target as LoaderCache
				CachedLoader(cache, 1)
			}
			else -> {
				val loader: ModelLoader = config.build(Uri::class.java, AssetFileDescriptor::class.java)
				val resource = target as Resources
				ResourceLoader(resource, loader)
			}
		}
	}

	override fun onMenuItemAction(root: MenuData, item: MenuItem): Boolean {
		// Only checks that target is a Toolbar; the action is never consumed, since false is
		// always returned.
		target as Toolbar
		return false
	}

	override fun cancelPendingCallbacks(menu: MenuData, item: MenuEntry) {
		val popup = target as CascadingPopup
		// Removes only callbacks posted with menu as their token, which matches the root token
		// used by scheduleSubmenuOpen.
		popup.handler.removeCallbacksAndMessages(menu)
	}

	override fun onErrorResult(t: Any?) {
		val result = t as RequestError
		val pending = target as PendingContinuation
		// Resumes only while the continuation is active, so a result that arrives after it has
		// resumed or been cancelled is dropped.
		if (pending.isActive()) {
			pending.resumeWith(BoundaryHelpers.failureOf(result))
		}
	}

	override fun onResult(i: Any?) {
		val pending = target as PendingContinuation
		// Uses the same guard as onErrorResult; success resumes with Unit and ignores the
		// argument.
		if (pending.isActive()) {
			pending.resumeWith(Unit)
		}
	}

	override fun onSuccess(result: Any?) {
		when (kind) {
			// Kind 5 passes the result to the completer's a, and if that throws, the throwable
			// goes to b instead.
			5 -> {
				val completer = target as androidx.concurrent.futures.k
				try {
					completer.a(result)
				} catch (t: Throwable) {
					completer.b(t)
				}
			}
			else -> result as Void?
		}
	}

	override fun onSubMenuSelected(menu: MenuData): Boolean {
		return when (kind) {
			16 -> {
				// Kind 16 reacts only to root menus, and then only when the delegate has an action
				// bar and a window callback and is not destroyed; it returns true in every case.
				if (menu === menu.rootMenu()) {
					val delegate = target as AppDelegate
					if (delegate.hasActionBar) {
						val cb: Window.Callback? = delegate.window.callback
						if (cb != null && !delegate.destroyed) {
							cb.onMenuOpened(108, menu)
						}
					}
				}
				true
			}
			else -> {
				val presenter = target as MenuPresenter
				var handled = false
				// The presenter's own menu is never forwarded and yields false. A sub-menu must
				// have a non-null item or the !! throws, and without a callback the result is also
				// false.
				if (menu !== presenter.menu) {
					(menu as SubMenuData).item!!
					val callback = presenter.callback
					if (callback != null) {
						handled = callback.onSubMenuSelected(menu)
					}
				}
				handled
			}
		}
	}

	/**
	 * getPixelStride2, getRowStride2 and getPlaneBuffer read straight from the wrapped Image.Plane
	 * on every call.
	 */
	fun getPixelStride2(): Int {
		return (target as Image.Plane).pixelStride
	}

	@Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
	override fun generateKey(): Any? {
		// create receives null as its only argument; the declared exceptions come from that call.
		return (target as KeyProvider).create(null)
	}

	fun getRowStride2(): Int {
		return (target as Image.Plane).rowStride
	}

	override fun setExtras(extras: Bundle?) {
		ContentInfoHelper.setExtras(target as ContentInfo.Builder, extras)
	}

	fun nextJobSchedulerId(idInputCount: Int): Int {
		// Locking on the class object serializes the read and update of the stored id across all
		// adapters, not just this one.
		synchronized(MultiPlatformAdapter::class.java) {
			val workDatabase = target as WorkDatabase
			// The read and the write run after c() and before n(), and j() runs in finally even if
			// either of them throws.
			workDatabase.c()
			val id: Int
			try {
				val selector = workDatabase.q().m("next_job_scheduler_id")
				// A missing entry counts as 0, and the stored next value wraps from Int.MAX_VALUE
				// to 0 instead of overflowing.
				id = selector?.toInt() ?: 0
				val nextId = if (id == Int.MAX_VALUE) 0 else id + 1
				workDatabase.q().r(PreferenceEntry("next_job_scheduler_id", nextId))
				workDatabase.n()
			} finally {
				workDatabase.j()
			}
			// Example: stored 5 with idInputCount 10 returns 5 and leaves 6 stored. Stored 12 with
			// idInputCount 10 returns 0 and overwrites the stored 13 with 1, so the next call
			// returns 1.
			return if (id in 0..idInputCount) {
				id
			} else {
				val trueDatabase = target as WorkDatabase
				trueDatabase.q().r(PreferenceEntry("next_job_scheduler_id", 1))
				0
			}
		}
	}

	override fun toString(): String {
		when (kind) {
			// Example: ["Host", "a", "Accept", "b"] gives "Host: a\nAccept: b\n". With an odd
			// length the last name is left out, since only size / 2 pairs are printed.
			15 -> {
				// One "name: value" line per pair.
				val values = target as Array<String>
				var index = 0
				val fragment = StringBuilder()
				val halfLength = values.size / 2
				while (index < halfLength) {
					var position = 2 * index
					fragment.append(if (position >= 0 && position < values.size) values[position] else null)
					fragment.append(": ")
					position += 1
					fragment.append(if (position >= 0 && position < values.size) values[position] else null)
					fragment.append("\n")
					index += 1
				}
				return fragment.toString()
			}
			else -> return super.toString()
		}
	}

	fun getPlaneBuffer(): ByteBuffer {
		return (target as Image.Plane).buffer
	}

	override fun createInstance(): Any? {
		when (kind) {
			// Kind 3 allocates an instance of the target class through Allocators.DEFAULT; any
			// Exception is rethrown as a RuntimeException that names the type and keeps the cause.
			3 -> {
				val type = target as Class<*>
				try {
					return Allocators.DEFAULT.newInstance(type)
				} catch (e: Exception) {
					throw RuntimeException(
						"Unable to create instance of " +
							type +
							". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
						e,
					)
				}
			}
			else -> {
				// Other kinds expect a parameterized type whose first argument is a plain class.
				// For example, EnumMap<Color, String> yields an empty EnumMap keyed by Color,
				// while a raw type, a wildcard or a type-variable key throws JsonIoError.
				val type = target as Type
				if (type !is ParameterizedType) {
					throw JsonIoError("Invalid EnumMap type: " + type.toString(), 0)
				}
				val keyType = type.actualTypeArguments[0]
				if (keyType !is Class<*>) {
					throw JsonIoError("Invalid EnumMap type: " + type.toString(), 0)
				}
				@Suppress("UNCHECKED_CAST")
				return EnumMap<Nothing, Any?>(keyType as Class<Nothing>)
			}
		}
	}

	override fun onFailure(t: Throwable) {
		when (kind) {
			// Kind 5 hands the throwable to the completer's b; other kinds treat target as a
			// session entry.
			5 -> {
				(target as androidx.concurrent.futures.k).b(t)
			}
			else -> {
				// Releases this entry and every entry registered before it, then unregisters it.
				val entry = target as SessionEntry
				entry.release()
				val registry = entry.registry
				// The walk stops at the entry itself, so entries after it in the snapshot are left
				// alone; if the entry is absent from the snapshot, every entry in it is released.
				for (other in registry.snapshot() as ArrayList<SessionEntry>) {
					if (other === entry) break
					other.release()
				}
				// Removal happens under registry.lock after the releases, so the entry stays
				// registered while they run.
				synchronized(registry.lock) {
					(registry.sessions as LinkedHashSet<Any?>).remove(entry)
				}
			}
		}
	}
}
