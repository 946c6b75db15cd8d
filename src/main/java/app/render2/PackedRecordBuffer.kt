/*
 * Appends three-long records to keys, growing keys and values together to the larger of double the
 * size or the needed size. The third word packs a flag at bit 61, r's low 26 bits from bit 26 and
 * e's low 26 bits at the bottom.
 */
package app.render2

class PackedRecordBuffer {
    lateinit var keys: LongArray
    lateinit var values: LongArray
    @JvmField var cursor: Int = 0

    companion object {
        @JvmStatic
        fun append(b: PackedRecordBuffer, e: Int, s: Int, o: Int, n: Int, c: Int, r: Int) {
            val x = b.keys; val i = b.cursor; b.cursor += 3
            if (x.size <= b.cursor) { val nc = maxOf(x.size * 2, b.cursor); b.keys = x.copyOf(nc); b.values = b.values.copyOf(nc) }
            val xs = b.keys
            xs[i]     = (s.toLong() shl 32) or (o.toLong() and 0xFFFFFFFFL)
            xs[i + 1] = (c.toLong() and 0xFFFFFFFFL) or (n.toLong() shl 32)
            val h = r and 0x3FFFFFF
            xs[i + 2] = (0L shl 63) or (0L shl 62) or (1L shl 61) or (0L shl 52) or (h.toLong() shl 26) or (e and 0x3FFFFFF).toLong()
            if (r < 0) return
            // For r >= 0, walks back to the nearest earlier record whose e equals h and stores the
            // distance (e.g. 3) in its bits 52–60.
            var k = i - 3
            while (k >= 0) {
                val w = k + 2
                if (xs[w].toInt() and 0x3FFFFFF == h) {
                    xs[w] = (xs[w] and (0x1FFL shl 52).inv()) or ((((i - k) and 0x1FF).toLong()) shl 52)
                    return
                }
                k -= 3
            }
        }
    }
}
