/*
 * Provides one holder type whose constructor-chosen kind decides what data and counter mean and
 * which methods apply. Kind 1 is a growable char buffer with counter as its length, kind 5 is a
 * key-to-list cache of weakly referenced bitmaps whose counter counts operations until the next
 * prune, kind 6 is dialog setup, kind 8 is a ten-slot int table with counter as a bitmask, and the
 * fallback kind compresses bitmaps. The XML gradient parser produces kind 3 holders carrying a
 * shader or a default color. Every method casts data to the type its kind stores, so calling it on
 * another kind throws ClassCastException.
 */
package app.resources

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.graphics.Bitmap
import android.graphics.LinearGradient
import android.graphics.RadialGradient
import android.graphics.Shader
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.util.Xml
import android.view.ContextThemeWrapper
import android.widget.ListAdapter
import androidx.appcompat.app.`AlertController$RecycleListView`
import d4.h_2
import d4.j_2
import j4.k
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.Arrays
import java.util.Collections
import org.xmlpull.v1.XmlPullParserException
import q4.y_2

/**
 * Multi-purpose holder: [kind] selects which operations the instance serves
 * and how [counter] and [data] are interpreted.
 */
class PooledResource private constructor(
    val kind: Int,
    var counter: Int,
    var data: Any?
) : PreferencesHolder, j_2 {

    /**
     * Kind 3 keeps the shader in data and the given value in counter; the ColorStateList argument
     * itself is not stored.
     */
    constructor(shader: Shader?, list: ColorStateList?, counter: Int) : this(3, counter, shader)

    /**
     * counter receives the value from j.f_2.f(context, 0), which is used again for the wrapping
     * context here and later passed to j.f_2 in createDialog.
     */
    constructor(context: Context?) : this(6, 0, null) {
        val style = j.f_2.f(context, 0)
        counter = style
        val wrapped = ContextThemeWrapper(context, j.f_2.f(context, style))
        data = j.c_2(wrapped)
    }

    constructor(kind: Int) : this(kind, 0, null) {
        when (kind) {
            // Starts empty, so the first append goes through ensureCapacity to allocate.
            1 -> data = CharArray(0)
            2 -> data = arrayOfNulls<Any>(256)
            // Unlike the list constructor, this kind 4 setup starts with counter 1 and a
            // one-element list holding null.
            4 -> {
                counter = 1
                data = Collections.singletonList(null)
            }
            5 -> data = LinkedHashMap<Any?, ArrayList<h_2>>()
            // setIntValue ignores ids of 10 and above, so the bitmask in counter only uses bits 0
            // to 9.
            8 -> data = IntArray(10)
            else -> {
                // Every kind not matched above ends up here, with JPEG format and quality 100 used
                // by release.
                data = Bitmap.CompressFormat.JPEG
                counter = 100
            }
        }
    }

    constructor(k: k, tipo7: Int) : this(7, tipo7, k)

    /**
     * Kind 4 with the caller's list and counter 0.
     */
    constructor(list: ArrayList<*>?) : this(4, 0, list)

    @Synchronized
    override fun a(level: Int) {
        // Prunes for levels 10 and above except exactly 20; for example 5 and 20 do nothing, while
        // 15 and 40 prune.
        if (level >= 10 && level != 20) {
            trimCache()
        }
    }

    @Synchronized
    override fun b(key: d4.b_2): d4.c_2? {
        // A missing key returns null at once and does not advance the prune counter.
        val list = (data as LinkedHashMap<Any?, ArrayList<h_2>>)[key] ?: return null
        var value: d4.c_2? = null
        val size = list.size
        // Entries are stored by descending size, so the first one whose bitmap is still reachable
        // wins and is returned together with its c value.
        for (idx in 0 until size) {
            val entry = list[idx]
            val bitmap = entry.b.get() as Bitmap?
            val candidate = if (bitmap != null) d4.c_2(bitmap, entry.c) else null
            if (candidate != null) {
                value = candidate
                break
            }
        }
        // The post-increment compares the old value, so after a reset to 0 the eleventh counted
        // call triggers the prune.
        if (counter++ >= 10) trimCache()
        return value
    }

    // Drops entries whose bitmaps have been garbage collected.
    fun trimCache() {
        // Resetting here restarts the count for the next automatic prune.
        counter = 0
        val map = data as LinkedHashMap<Any?, ArrayList<h_2>>
        val iterator = map.values.iterator()
        while (iterator.hasNext()) {
            val bucket = iterator.next()
            // Each removal shifts later entries left, so i - removedOffset points at the original
            // element i; with three entries where the first two are dead, both checks after the
            // first removal read index 0.
            if (bucket.size > 1) {
                val bucketSize = bucket.size
                var removedOffset = 0
                for (i in 0 until bucketSize) {
                    if (bucket[i - removedOffset].b.get() == null) {
                        bucket.removeAt(i - removedOffset)
                        removedOffset++
                    }
                }
                // A bucket emptied by pruning loses its key so lookups return null instead of
                // scanning an empty list.
                if (bucket.isEmpty()) iterator.remove()
            } else {
                // A one-entry or empty bucket is dropped when no live bitmap is found; firstOrNull
                // makes the empty case remove the key too.
                val ref = bucket.firstOrNull()?.b?.get() as Bitmap?
                if (ref == null) iterator.remove()
            }
        }
    }

    /**
     * Requires kind 6: data must be the j.c_2 from the context constructor and counter the value
     * stored there.
     */
    fun createDialog(): j.f_2 {
        val params = data as j.c_2
        val dialog = j.f_2(params.a, counter)
        val customView = params.e
        val alert = dialog.f

        // When params.e is set it goes to alert.n and neither the text in params.d nor the
        // drawable in params.c is applied.
        if (customView != null) {
            alert.n = customView
        } else {
            params.d?.let { msg ->
                alert.d = msg
                // alert.l may be null, in which case only the stored field is updated.
                alert.l?.text = msg
            }
            params.c?.let { icon ->
                alert.j = icon
                alert.k?.apply {
                    visibility = 0
                    setImageDrawable(icon)
                }
            }
        }

        if (params.g != null) {
            val listView = params.b.inflate(alert.r, null) as `AlertController$RecycleListView`
            // params.i picks layout s over t here and also switches the list to single choice mode
            // below.
            val spinnerLayout = if (params.i) alert.s else alert.t
            alert.o = (params.g as ListAdapter?) ?: j.d_2(params.a, spinnerLayout, android.R.id.text1, null)
            alert.p = params.j
            if (params.h != null) {
                // The item click listener is attached only when params.h is set.
                listView.onItemClickListener = j.b_2(params, alert)
            }
            if (params.i) {
                listView.choiceMode = 1
            }
            alert.e = listView
        }

        // The dialog is always cancelable and cancelable on outside touch, with cancel and dismiss
        // listeners cleared; a key listener is added only when params.f exists.
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setOnCancelListener(null)
        dialog.setOnDismissListener(null)
        params.f?.let { dialog.setOnKeyListener(it) }
        return dialog
    }

    /**
     * Grows when capacity is at most size + extra, to the larger of size * 2 and size + extra;
     * from capacity 0 with size 0 and extra 5 it becomes 5, then size 5 and extra 3 gives 10.
     */
    fun ensureCapacity(size: Int, extra: Int) {
        val chars = data as CharArray
        val minCapacity = extra + size
        if (chars.size <= minCapacity) {
            val newSize = size * 2
            data = Arrays.copyOf(chars, if (minCapacity < newSize) newSize else minCapacity)
        }
    }

    /**
     * Reads a bit recorded by setIntValue; with counter 0b101, bit 2 is set and bit 1 is not.
     */
    fun isFlagSet(bit: Int): Boolean {
        return ((1 shl bit) and counter) != 0
    }

    /**
     * Compresses with the stored format and counter as quality, calling resource.b() only after
     * the bytes are written, then wraps the byte array with A4.b_2.
     */
    override fun release(resource: y_2, options: n4.h_2?): y_2 {
        val stream = ByteArrayOutputStream()
        val format = data as Bitmap.CompressFormat
        (resource.get() as Bitmap).compress(format, counter, stream)
        resource.b()
        return A4.b_2(stream.toByteArray())
    }

    // Hands the buffer back to the shared char array pool if the pool still has room.
    fun releaseUnused() {
        // pool.a is the running char total; the buffer is queued only if that total plus its
        // length stays strictly below C7.c_2.a, otherwise nothing is added.
        val pool = C7.d_2.c
        val chars = data as CharArray
        synchronized(pool) {
            val total = pool.a
            if (chars.size + total < C7.c_2.a) {
                pool.a = total + chars.size
                (pool.b as ArrayDeque<CharArray>).addLast(chars)
            }
        }
    }

    /**
     * Each new entry pairs the bitmap's identity hash with a weak reference so the bitmap can
     * still be collected while cached.
     */
    @Synchronized
    override fun j(key: d4.b_2, bitmap: Bitmap?, map: Map<*, *>?, size: Int) {
        val table = data as LinkedHashMap<Any?, ArrayList<h_2>>
        val list = table.getOrPut(key) { ArrayList() }

        val hashCode = System.identityHashCode(bitmap)
        val newItem = h_2(hashCode, WeakReference(bitmap), map, size)

        // Entries stay ordered by descending size.
        val count = list.size
        for (idx in 0 until count) {
            val item = list[idx]
            // Entries larger than the new one are skipped; inserting size 200 into sizes 300 and
            // 100 lands at index 1, and an equal size goes before the existing entry.
            if (size < item.d) continue

            // Both the identity hash and the referenced object must match for an in-place
            // replacement; a match on hash alone inserts a new entry instead.
            if (item.a == hashCode && item.b.get() === bitmap) {
                list[idx] = newItem
            } else {
                list.add(idx, newItem)
            }
            if (counter++ >= 10) trimCache()
            return
        }

        // The new size is smaller than every stored one, so it goes at the end.
        list.add(newItem)
        if (counter++ >= 10) trimCache()
    }

    fun setIntValue(id: Int, value: Int) {
        val ints = data as IntArray
        if (id >= ints.size) return
        // The bit is set before the write, so isFlagSet reports which slots have received a value.
        counter = counter or (1 shl id)
        ints[id] = value
    }

    /**
     * counter is the used length; appending "ab" to "xyz" writes at offset 3 and leaves counter at
     * 5.
     */
    fun append(text: String) {
        val len = text.length
        if (len == 0) return
        ensureCapacity(counter, len)
        val chars = data as CharArray
        text.toCharArray(chars, counter, 0, text.length)
        counter += len
    }

    override fun toString(): String {
        // Only kind 1 renders as text, using the first counter chars of the buffer.
        return when (kind) {
            1 -> {
                val chars = data as CharArray
                String(chars, 0, counter)
            }
            else -> super.toString()
        }
    }

    companion object {
        @Throws(IOException::class, XmlPullParserException::class)
        fun parseGradientColor(resources: Resources, resId: Int, theme: Resources.Theme?): PooledResource {
            val parser = resources.getXml(resId)
            val attrs = Xml.asAttributeSet(parser)
            var event: Int
            do {
                // Skips ahead until the first start tag (2) or the end of the document (1).
                event = parser.next()
            } while (event != 2 && event != 1)

            // Reaching the end of the document means the file has no element at all.
            if (event != 2) {
                throw XmlPullParserException("No start tag found")
            }
            val tagName = parser.name
            return when (tagName) {
                "gradient" -> {
                    parseGradient(resources, parser, attrs, theme)
                }
                "selector" -> {
                    val colorStateList = R1.c_2.b(resources, parser, attrs, theme)
                    // A selector yields a holder with no shader and the list's default color in
                    // counter.
                    PooledResource(null as? Shader, colorStateList, colorStateList.defaultColor)
                }
                else -> throw XmlPullParserException("${parser.positionDescription}: unsupported complex color tag $tagName")
            }
        }

        private fun parseGradient(
            resources: Resources,
            parser: XmlResourceParser,
            attrs: AttributeSet,
            theme: Resources.Theme?
        ): PooledResource {
            val name = parser.name
            if (name != "gradient") {
                throw XmlPullParserException("${parser.positionDescription}: invalid gradient color tag $name")
            }
            val typedArray = R1.b_2.f(resources, theme, attrs, N1.a_2.d)
            // Each value is read from its fixed typed-array index only when R1.b_2.c reports the
            // named attribute, otherwise it stays 0.
            val startX = if (R1.b_2.c(parser, "startX")) typedArray.getFloat(8, 0f) else 0f
            val startY = if (R1.b_2.c(parser, "startY")) typedArray.getFloat(9, 0f) else 0f
            val endX = if (R1.b_2.c(parser, "endX")) typedArray.getFloat(10, 0f) else 0f
            val endY = if (R1.b_2.c(parser, "endY")) typedArray.getFloat(11, 0f) else 0f
            val centerX = if (R1.b_2.c(parser, "centerX")) typedArray.getFloat(3, 0f) else 0f
            val centerY = if (R1.b_2.c(parser, "centerY")) typedArray.getFloat(4, 0f) else 0f
            val type = if (R1.b_2.c(parser, "type")) typedArray.getInt(2, 0) else 0
            val startColor = if (R1.b_2.c(parser, "startColor")) typedArray.getColor(0, 0) else 0
            val endColor = if (R1.b_2.c(parser, "endColor")) typedArray.getColor(1, 0) else 0
            val tileMode = if (R1.b_2.c(parser, "tileMode")) typedArray.getInt(6, 0) else 0
            val gradientRadius = if (R1.b_2.c(parser, "gradientRadius")) typedArray.getFloat(5, 0f) else 0f
            val hasCenterColor = R1.b_2.c(parser, "centerColor")
            val centerColor = if (R1.b_2.c(parser, "centerColor")) typedArray.getColor(7, 0) else 0

            // Recycled before the child loop, which obtains its own typed arrays per item.
            typedArray.recycle()

            val offsetValues = ArrayList<Float>(20)
            val colorValues = ArrayList<Int>(20)
            // Children sit one level below the gradient tag, so the loop stops at the gradient's
            // own end tag (3) or at the end of the document.
            val depth = parser.depth + 1
            while (true) {
                val evt = parser.next()
                if (evt == 1 || (parser.depth < depth && evt == 3)) break

                // Only item start tags at child depth are read; items nested deeper are ignored.
                if (evt == 2 && parser.depth <= depth && parser.name == "item") {
                    val attr = R1.b_2.f(resources, theme, attrs, N1.a_2.e)
                    val item = attr.hasValue(0)
                    val offset = attr.hasValue(1)
                    if (item && offset) {
                        colorValues.add(attr.getColor(0, 0))
                        offsetValues.add(attr.getFloat(1, 0f))
                    } else {
                        throw XmlPullParserException("${parser.positionDescription}: <item> tag requires a 'color' attribute and a 'offset' attribute!")
                    }
                    attr.recycle()
                }
            }

            // Item colors and offsets take precedence over the start, center and end color
            // attributes.
            val colors = if (colorValues.size > 0) {
                v3.b_2(colorValues, offsetValues)
            } else null
            val centerColors = colors ?: run {
                if (hasCenterColor) v3.b_2(startColor, centerColor, endColor)
                else v3.b_2(startColor, endColor)
            }

            // tileMode 1 is REPEAT and 2 is MIRROR; any other value, including 0, is CLAMP.
            val mode = when (tileMode) {
                1 -> Shader.TileMode.REPEAT
                2 -> Shader.TileMode.MIRROR
                else -> Shader.TileMode.CLAMP
            }

            val shader = when (type) {
                1 -> {
                    // Radial gradients need a positive radius; 0 from a missing attribute throws
                    // here.
                    if (gradientRadius <= 0f) throw XmlPullParserException("<gradient> tag requires 'gradientRadius' attribute with radial type")
                    RadialGradient(centerX, centerY, gradientRadius, centerColors.b as IntArray, centerColors.c as FloatArray, mode)
                }
                // Sweep gradients take no tile mode, so mode is unused for type 2.
                2 -> SweepGradient(centerX, centerY, centerColors.b as IntArray, centerColors.c as FloatArray)
                else -> LinearGradient(startX, startY, endX, endY, centerColors.b as IntArray, centerColors.c as FloatArray, mode)
            }

            // Gradient holders always carry counter 0 rather than a color.
            return PooledResource(shader, null, 0)
        }
    }
}
