/*
 * Persists the cache metadata of one HTTP response as newline-terminated text and rebuilds it. One
 * constructor parses the lines from a LineSource; the other copies the values from an OkHttp
 * Response. writeTo emits the same layout, so the parsing constructor must read the fields in
 * exactly the order writeTo writes them. cacheControl and contentType are derived from the stored
 * headers only when first read.
 */
package app.cache

import okhttp3.CacheControl
import okhttp3.Headers
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Response

import stream.LineSink
import stream.LineSource

/**
 * Cache-Metadaten einer Antwort, zeilenweise gespeichert in der Reihenfolge:
 *
 *  * Zeitstempel, zu dem die Anforderung gesendet wurde,
 *  * Zeitstempel, zu dem die Antwort empfangen wurde,
 *  * TLS-Kennzeichen (1 oder 0),
 *  * Anzahl der Antwort-Header, gefolgt von den Headern im Format "Name: Wert".
 */
class CacheEntry {
    /**
     * Parsed once, on first access, from the stored headers; LazyThreadSafetyMode.NONE means no
     * locking is used while computing it.
     */
    val cacheControl: CacheControl by lazy(LazyThreadSafetyMode.NONE) {
        CacheControl.parse(varyHeaders)
    }
    val contentType: MediaType? by lazy(LazyThreadSafetyMode.NONE) {
        varyHeaders["Content-Type"]?.toMediaTypeOrNull()
    }

    val varyHeaders: Headers
    val sentRequestMillis: Long
    val receivedResponseMillis: Long
    val isTls: Boolean

    constructor(source: LineSource) {
        // Each field is read as a whole line with no length limit; a non-numeric line makes toLong
        // throw NumberFormatException.
        sentRequestMillis = source.readLine(Long.MAX_VALUE).toLong()
        receivedResponseMillis = source.readLine(Long.MAX_VALUE).toLong()
        // Any positive value counts as TLS, although writeTo only ever writes 1 or 0.
        isTls = source.readLine(Long.MAX_VALUE).toInt() > 0

        val varyHeadersBuilder = Headers.Builder()
        // A count of zero gives empty headers, and a negative count runs the loop zero times.
        val varyRequestHeaderLineCount = source.readLine(Long.MAX_VALUE).toInt()
        for (i in 0 until varyRequestHeaderLineCount) {
            val line = source.readLine(Long.MAX_VALUE)
            // The line is split at the first colon only, so a value may itself contain colons.
            val index = line.indexOf(':')
            if (index == -1) {
                throw IllegalArgumentException("Unexpected header: $line")
            }
            val name = line.substring(0, index).trim()
            // Only the name is trimmed; the value keeps its leading space from the ": " separator
            // that writeTo writes.
            val value = line.substring(index + 1)
            varyHeadersBuilder.c(name, value)
        }
        varyHeaders = varyHeadersBuilder.d()
    }

    constructor(response: Response) {
        varyHeaders = response.f
        sentRequestMillis = response.Z
        receivedResponseMillis = response.a0
        isTls = response.e != null
    }

    fun writeTo(sink: LineSink) {
        with(sink) {
            writeDecimal(sentRequestMillis)
            // Byte 10 is the newline that ends each field, which matches the line-by-line reads in
            // the parsing constructor.
            writeByte(10)
            writeDecimal(receivedResponseMillis)
            writeByte(10)
            writeDecimal(if (isTls) 1L else 0L)
            writeByte(10)
            varyHeaders.let { varyHeaders ->
                val varyRequestHeaderLineCount = varyHeaders.size
                writeDecimal(varyRequestHeaderLineCount.toLong())
                writeByte(10)
                for (i in 0 until varyRequestHeaderLineCount) {
                    writeText(varyHeaders.e(i))
                    writeText(": ")
                    writeText(varyHeaders.i(i))
                    writeByte(10)
                }
            }
        }
    }
}
