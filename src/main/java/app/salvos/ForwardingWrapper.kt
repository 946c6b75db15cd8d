/*
 * Holds two untyped slots, tag and tag1, whose contents and meaning depend on the integer type
 * chosen at construction; every callback and helper casts the slots to the objects its mode
 * expects. Constructors fill the slots for one mode, and each callback (b, onComplete, onError,
 * onSuccess, onFailure) switches on type to pick a branch. A wrapper must only receive calls that
 * match the mode it was built with, or the casts throw ClassCastException. The image-reader
 * delegates need the reader constructor, getBackendFactory needs the Context constructor,
 * getOrCreateList and findHandlers need mode 18, getAllValues and addCameras need mode 11, and
 * postState needs mode 27.
 */
package app.salvos

import A.f_2
import A3.F_2
import B.I_2
import androidx.camera.core.ImageProxy
import B.Z_2
import B.g0_2
import B.t_2
import B.w_2
import C.m_2
import C.o_2
import D.M_2
import D.N_2
import D.n0_2
import E.p_2
import G.c_2
import G.e_2
import K4.g_2
import Q.u_2
import U3.e4_2
import U3.k0_2
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.SurfaceTexture
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.ArrayMap
import android.util.Pair
import android.util.Size
import android.view.Surface
import android.view.WindowInsetsAnimation
import androidx.concurrent.futures.k
import androidx.concurrent.futures.n_2
import androidx.lifecycle.Y_2
import androidx.work.s_2
import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager
import java.lang.reflect.InvocationTargetException
import java.util.Collections
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicReference
import l7.G_2
import n.u1_2
import p6.j_2
import p6.r_2

class ForwardingWrapper : c_2<Any?>, j_2<Any?>, N_2, r_2<Any?>, ValueEventListener, s_2 {

    /**
     * Selects how tag and tag1 are read and which branch each callback takes; callbacks fall
     * through to their else branch for any unlisted value.
     */
    @JvmField
    var type: Int = 0

    @JvmField
    var tag: Any? = null

    @JvmField
    var tag1: Any? = null

    /**
     * Allocates fresh containers only for modes 18, 11, 13, 17 and 27; any other mode leaves both
     * slots null.
     */
    constructor(mode: Int) {
        this.type = mode
        when (mode) {
            18 -> {
                this.tag = ArrayList<Any>()
                this.tag1 = HashMap<Any, Any>()
            }

            // The plain object in tag serves as the lock that getAllValues and addCameras hold
            // while touching the map in tag1.
            11 -> {
                this.tag = Any()
                this.tag1 = LinkedHashMap<Any, Any>()
                HashSet<Any>()
            }

            13 -> {
                this.tag = androidx.lifecycle.F_2<Any?>()
                this.tag1 = HashMap<Any, Any>()
            }

            17 -> {
                this.tag = AtomicReference<Any>()
                this.tag1 = U.f_2(0)
            }

            27 -> {
                this.tag = androidx.lifecycle.F_2<Any?>()
                this.tag1 = m3.j_2<Any?>()
                // Runs only after both slots are assigned, because postState casts tag and tag1;
                // calling it earlier would fail those casts.
                postState(s_2.N)
            }

        }
    }

    constructor(mode: Int, first: Any?, second: Any?) {
        this.type = mode
        this.tag = first
        this.tag1 = second
    }

    // Stores the two values in the opposite slots; the flag only selects this overload.
    constructor(mode: Int, first: Any?, second: Any?, reversed: Boolean) {
        this.type = mode
        this.tag1 = first
        this.tag = second
    }

    constructor(playCoreInfo: c5.g_2) {
        this.type = 28
        // The main-looper Handler is later handed to the result receiver that launchPlayCoreDialog
        // builds.
        this.tag1 = Handler(Looper.getMainLooper())
        this.tag = playCoreInfo
    }

    constructor(reader: B.d_2) {
        this.type = 7
        this.tag = reader
    }

    constructor(context: Context) {
        this.type = 23
        // A null tag1 means the backend map has not been loaded yet; getBackendFactory fills it on
        // first use.
        this.tag1 = null
        this.tag = context
    }

    constructor(tables: Array<String>, observer: n7.c_2) {
        this.type = 20
        this.tag1 = observer
        this.type = 20
        this.tag = tables
    }

    constructor(arrayList: ArrayList<Int>, arrayList2: ArrayList<Float>) {
        this.type = 22
        // Both arrays are sized by the first list, so the second list must be at least as long or
        // the loop throws IndexOutOfBoundsException.
        val n = arrayList.size
        val data = IntArray(n)
        this.tag = data
        val data2 = FloatArray(n)
        this.tag1 = data2
        for (i in 0 until n) {
            data[i] = arrayList[i].toInt()
            data2[i] = arrayList2[i].toFloat()
        }
    }

    /**
     * Pairs the two ints with fixed positions 0 and 1.
     */
    constructor(id: Int, priority: Int) {
        this.type = 22
        this.tag = intArrayOf(id, priority)
        this.tag1 = floatArrayOf(0.0f, 1.0f)
    }

    constructor(params: WindowInsetsAnimation.Bounds) {
        this.type = 26
        this.tag = S1.c_2.c(params.lowerBound)
        this.tag1 = S1.c_2.c(params.upperBound)
    }

    /**
     * Pairs the three ints with evenly spaced positions 0, 0.5 and 1.
     */
    constructor(id: Int, priority: Int, reason: Int) {
        this.type = 22
        this.tag = intArrayOf(id, priority, reason)
        this.tag1 = floatArrayOf(0.0f, 0.5f, 1.0f)
    }

    /**
     * A null image returns null without touching the pending request. Otherwise the request in
     * tag1 becomes a one-entry map from request.f to the first element of request.g, and tag1 is
     * cleared so that request is attached to one image only.
     */
    fun wrapImage(image: ImageProxy?): Z_2? {
        if (image == null) return null
        p_2.L((this.tag1 as m_2?) != null, "Pending request should not be null")
        val request = this.tag1 as m_2
        val pair = Pair(request.f, request.g[0])
        val arrayMap = ArrayMap<String, Any?>()
        arrayMap[pair.first as String] = pair.second
        val n0 = n0_2(arrayMap)
        this.tag1 = null
        return Z_2(
            image, Size(image.getWidth(), image.getHeight()), H.b_2(
                N.d_2(
                    null, n0,
                    image.A().c()
                )
            )
        )
    }

    /**
     * Modes 4 and 5 hand the disposable to v6.a_2.f with tag1; every other mode forwards it to the
     * observer held in tag.
     */
    override fun b(disposable: r6.b_2) {
        when (this.type) {
            4 -> v6.a_2.f(this.tag1 as B6.s_2, disposable)
            5 -> v6.a_2.f(this.tag1 as B6.i_2, disposable)
            14 -> (this.tag as r_2<Any?>).b(disposable)
            else -> (this.tag as r_2<Any?>).b(disposable)
        }
    }

    override fun c(): ImageProxy? {
        // This and the following delegates require tag to hold the reader from the B.d_2
        // constructor; c and i also consume the pending request through wrapImage.
        return wrapImage((this.tag as B.d_2).c())
    }

    override fun close() {
        (this.tag as B.d_2).close()
    }

    override fun d(): Int {
        return (this.tag as B.d_2).d()
    }

    override fun e() {
        (this.tag as B.d_2).e()
    }

    override fun f(): Surface? {
        return (this.tag as B.d_2).f()
    }

    override fun g(): Int {
        return (this.tag as B.d_2).g()
    }

    override fun getHeight(): Int {
        return (this.tag as B.d_2).getHeight()
    }

    override fun getWidth(): Int {
        return (this.tag as B.d_2).getWidth()
    }

    override fun h(listener: M_2, executor: Executor) {
        // The listener is wrapped together with this wrapper before it is registered on the
        // reader.
        val wrapped = f_2(4, this, listener)
        (this.tag as B.d_2).h(wrapped, executor)
    }

    override fun i(): ImageProxy? {
        return wrapImage((this.tag as B.d_2).i())
    }

    /**
     * Builds a cache on first call that maps backend names to class names, then instantiates the
     * named class. Example: a metadata key "backend:Foo" with value "a, b" maps both a and b to
     * Foo.
     */
    fun getBackendFactory(string: String): CctBackendFactory? {
        if (this.tag1 == null) {
            val context = this.tag as Context
            var metaData: Bundle? = null
            try {
                val packageManager: PackageManager? = context.getPackageManager()
                if (packageManager != null) {
                    // Flag 128 is PackageManager.GET_META_DATA; without it the service info
                    // carries no metadata bundle.
                    metaData = packageManager.getServiceInfo(
                        ComponentName(
                            context, TransportBackendDiscovery::class.java
                        ), 128
                    )?.metaData
                }
            } catch (ignored: PackageManager.NameNotFoundException) {
                metaData = null
            }
            if (metaData == null) {
                // Caching an empty map means a missing service is not looked up again on later
                // calls.
                this.tag1 = emptyMap<String, String>()
            } else {
                val hashMap: HashMap<String, String> = HashMap<String, String>()
                for (str in metaData.keySet()) {
                    val obj = metaData[str]
                    if ((obj is String) && str.startsWith("backend:")) {
                        for (part in (obj as String).split(",".toRegex()).toTypedArray()) {
                            // Trimming drops every character up to space, and blank parts left by
                            // stray commas are skipped.
                            val trim: String = part.trim { it <= ' ' }
                            if (trim.isNotEmpty()) {
                                // substring(8) removes the eight-character "backend:" prefix,
                                // leaving the class name.
                                hashMap[trim] = str.substring(8)
                            }
                        }
                    }
                }
                this.tag1 = hashMap
            }
        }
        val str2: String? = (this.tag1 as Map<*, *>)[string] as String?
        if (str2 == null) {
            return null
        }
        // Every reflective failure returns null, the same result as a name that is absent from the
        // map.
        return try {
            Class.forName(str2).asSubclass(CctBackendFactory::class.java)
                .getDeclaredConstructor()
                .newInstance() as CctBackendFactory
        } catch (e: ClassNotFoundException) {
            null
        } catch (e: IllegalAccessException) {
            null
        } catch (e: InstantiationException) {
            null
        } catch (e: NoSuchMethodException) {
            null
        } catch (e: InvocationTargetException) {
            null
        }
    }

    fun getAllValues(): LinkedHashSet<Any?> {
        synchronized(this.tag as Any) {
            // Copies the values while holding the lock, so callers iterate a snapshot in insertion
            // order.
            return LinkedHashSet((this.tag1 as LinkedHashMap<*, Any?>).values)
        }
    }

    @Synchronized
    fun getOrCreateList(id: String): MutableList<Any?> {
        // tag keeps ids in first-seen order for findHandlers; repeated calls with the same id
        // return the same list.
        val ids = this.tag as ArrayList<String>
        if (!ids.contains(id)) {
            ids.add(id)
        }
        val void = this.tag1 as HashMap<Any, Any>
        val elementos = void[id] as MutableList<Any?>?
        if (elementos == null) {
            val newList = ArrayList<Any?>()
            void[id] = newList
            return newList
        }
        return elementos
    }

    @Synchronized
    fun findHandlers(class1: Class<*>, class2: Class<*>): ArrayList<Class<*>> {
        val arrayList: ArrayList<Class<*>> = ArrayList<Class<*>>()
        for (key in this.tag as ArrayList<String>) {
            val entries: MutableList<F4.d_2>? = (this.tag1 as HashMap<String, MutableList<F4.d_2>>)[key]
            if (entries != null) {
                val iterator: MutableIterator<F4.d_2> = entries.iterator()
                while (iterator.hasNext()) {
                    val next: F4.d_2 = iterator.next()
                    if (next.a.isAssignableFrom(class1) && class2.isAssignableFrom(next.b) && !arrayList.contains(next.b)) {
                        arrayList.add(next.b)
                    }
                }
            }
        }
        return arrayList
    }

    @Throws(B.M_2::class)
    fun addCameras(factory: u1_2) {
        synchronized(this.tag as Any) {
            try {
                // The LinkedHashSet removes duplicate ids but keeps their order. An existing entry
                // for the same id is replaced, and entries stored before a failure stay in the
                // map.
                for (cameraId in LinkedHashSet(factory.e as ArrayList<String>)) {
                    p_2.O("CameraRepository")
                    (this.tag1 as LinkedHashMap<Any, Any?>)[cameraId] = factory.a(cameraId)
                }
            } catch (e: t_2) {
                // Wraps the t_2 failure in the declared B.M_2.
                throw B.M_2(e)
            }
        }
    }

    fun launchPlayCoreDialog(activity: Activity, playCoreDialogInfoPendingIntent: c5.b_2): Task<Void> {
        val dialogInfo = playCoreDialogInfoPendingIntent as c5.c_2
        // When dialogInfo.b is set, returns an already-finished task and starts no activity.
        if (dialogInfo.b) {
            return Tasks.forResult(null)
        }
        val intent = Intent(activity, PlayCoreDialogWrapperActivity::class.java)
        intent.putExtra("confirmation_intent", dialogInfo.a)
        // Passes the activity's current system UI visibility flags to the wrapper activity.
        intent.putExtra("window_flags", activity.window.decorView.windowSystemUiVisibility)
        val taskCompletionSource = TaskCompletionSource<Void>()
        val handler = this.tag1 as Handler?
        intent.putExtra("result_receiver", c5.d_2(handler, taskCompletionSource, 0))
        activity.startActivity(intent)
        // The task completes only when the result receiver built above is triggered on the handler
        // from tag1.
        return taskCompletionSource.task
    }

    override fun onCancelled(error: DatabaseError) {
        // Passes the string in tag1 to e4_2.i without reading the error.
        val enderecos = this.tag1 as String
        e4_2.i(this.tag as e4_2, enderecos)
    }

    override fun onComplete() {
        when (this.type) {
            4 -> (this.tag as j_2<Any?>).onComplete()
            else -> (this.tag as j_2<Any?>).onComplete()
        }
    }

    override fun onDataChange(snapshot: DataSnapshot) {
        val exists = snapshot.exists()
        val viewModel = this.tag as e4_2
        if (exists) {
            // A missing or null "tickets" value counts as 0.
            val totalData = snapshot.child("tickets").getValue(Long::class.java) ?: 0L
            val parentScope = Y_2.j(viewModel)
            G_2.z(parentScope, null, null, k0_2(viewModel, totalData, null), 3)
        }
        // Runs whether or not the snapshot exists, after the ticket count has been handed off.
        e4_2.i(viewModel, this.tag1 as String)
    }

    override fun onError(e: Throwable) {
        when (this.type) {
            4 -> (this.tag as j_2<Any?>).onError(e)
            5 -> (this.tag as j_2<Any?>).onError(e)
            // Runs InAppMessageStreamManager.t on the error before forwarding it; if that call
            // throws, the observer receives an error combining both throwables.
            14 -> {
                var error = e
                try {
                    (this.tag1 as D6.a_2).c
                    InAppMessageStreamManager.t(e)
                } catch (e1: Throwable) {
                    U5.c_2.C(e1)
                    error = s6.b_2(e, e1)
                }
                (this.tag as r_2<Any?>).onError(error)
            }
            else -> (this.tag as r_2<Any?>).onError(e)
        }
    }

    override fun onFailure(e: Throwable) {
        when (this.type) {
            // A g0_2 failure cancels the future in tag1; any other failure completes tag with null
            // instead.
            1 -> if (e is g0_2) {
                p_2.L((this.tag1 as n_2).cancel(false), null)
            } else {
                p_2.L((this.tag as k).a(null), null)
            }

            2 -> {
                p_2.L(
                    e is g0_2,
                    "Camera surface session should only fail with request cancellation. Instead failed due to:\n"
                            + e
                )
                // Code 1 reports the failure for the surface in tag1, where onSuccess reports code
                // 0.
                val result = B.j_2(1, this.tag1 as Surface)
                (this.tag as Z1.a_2<Any?>).accept(result)
            }

            6 -> {
                U5.c_2.e()
                val owner = this.tag1 as F_2
                val pending = owner.b as m_2?
                if ((this.tag as m_2?) === pending) {
                    owner.b = null
                }
            }

            8 -> {
                U5.c_2.e()
                val owner = this.tag1 as ForwardingWrapper
                val pending = owner.tag as m_2?
                if ((this.tag as m_2?) === pending) {
                    owner.tag = null
                }
            }

            // Skipped entirely once o_2.g is set. Non-I_2 errors are wrapped with a message, and
            // request.b.I runs in both cases.
            10 -> if (!((this.tag as Q5.d_2).b as o_2).g) {
                val request = this.tag1 as C.r_2
                if (e is I_2) {
                    val controller = request.c
                    U5.c_2.e()
                    (controller.f as C.a_2).h.accept(e)
                } else {
                    val controller = request.c
                    val error = I_2("Failed to submit capture request", e)
                    U5.c_2.e()
                    (controller.f as C.a_2).h.accept(error)
                }
                request.b.I()
            }

            12 -> {
                // On failure the consumer still receives a result, an empty list, before the
                // scheduled future is cancelled.
                val list = Collections.unmodifiableList(Collections.emptyList<Any?>())
                (this.tag as k).a(list)
                (this.tag1 as ScheduledFuture<*>).cancel(true)
            }

            19 -> (this.tag as k).b(e)

            else -> throw IllegalStateException("SurfaceReleaseFuture did not complete nicely.", e)
        }
    }

    override fun onSuccess(o: Any?) {
        when (this.type) {
            1 -> p_2.L((this.tag as k).a(null), null)

            2 -> {
                val result = B.j_2(0, this.tag1 as Surface)
                (this.tag as Z1.a_2<Any?>).accept(result)
            }

            4 -> (this.tag as j_2<Any?>).onSuccess(o)

            5 -> (this.tag as j_2<Any?>).onSuccess(o)

            6 -> {
            }

            8 -> {
            }

            // On success mode 10 only runs request.b.I, the same step its failure path ends with.
            10 -> (this.tag1 as C.r_2).b.I()

            12 -> {
                // Copies the incoming list before handing it on.
                val list = ArrayList(o as List<*>)
                (this.tag as k).a(list)
                (this.tag1 as ScheduledFuture<*>).cancel(true)
            }

            14 -> (this.tag as r_2<Any?>).onSuccess(o)

            15 -> {
                val observer = this.tag as r_2<Any?>
                // The accept step must finish before success is forwarded; if it throws, the
                // observer gets onError and never onSuccess.
                try {
                    ((this.tag1 as D6.a_2).c as u6.b_2<Any?>).accept(o)
                } catch (e: Throwable) {
                    U5.c_2.C(e)
                    observer.onError(e)
                    return
                }
                observer.onSuccess(o)
            }

            19 -> (this.tag as k).a(this.tag1 as w_2)

            else -> {
                // Result code 3 means the surface was provided twice. In this branch the
                // SurfaceTexture in tag is released and impl.j is cleared.
                p_2.L((o as B.j_2).a != 3, "Unexpected result from SurfaceRequest. Surface was provided twice.")
                p_2.O("TextureViewImpl")
                (this.tag as SurfaceTexture).release()
                val impl = (this.tag1 as u_2).a
                if (impl.j != null) {
                    impl.j = null
                }
            }
        }
    }

    /**
     * Code 0 runs an e_2 task with result.a on the executor in tag1; any other code runs a W1.a_2
     * task carrying that code.
     */
    fun dispatchResult(result: W1.f_2) {
        val code = result.b
        val executor = this.tag1 as g_2
        val callback = this.tag as Q5.d_2
        if (code == 0) {
            executor.execute(e_2(12, callback, result.a))
        } else {
            executor.execute(W1.a_2(code, 0, callback))
        }
    }

    fun postState(state: c7.a_2?) {
        (this.tag as androidx.lifecycle.F_2<Any?>).k(state)
        // The holder in tag always receives the state. The future in tag1 gets the state through i
        // for r_2, or only state.j through j for p_2; any other state leaves it unchanged.
        if (state is androidx.work.r_2) {
            (this.tag1 as m3.j_2<Any?>).i(state)
        } else if (state is androidx.work.p_2) {
            (this.tag1 as m3.j_2<Any?>).j(state.j)
        }
    }

    override fun toString(): String {
        return when (this.type) {
            // Only mode 26, built from WindowInsetsAnimation.Bounds, prints its two stored bounds.
            26 -> "Bounds{lower=" + (this.tag as S1.c_2) + " upper=" + (this.tag1 as S1.c_2) + "}"
            else -> super.toString()
        }
    }
}
