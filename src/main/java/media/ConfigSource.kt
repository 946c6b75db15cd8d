package media

import android.media.MediaDataSource
import android.media.MediaMetadataRetriever
import java.nio.ByteBuffer

/** Points a media metadata retriever at its data. */
interface ConfigSource {
    fun setRetrieverSource(mediaMetadataRetriever: MediaMetadataRetriever, obj: Any?)
}

/** Media data read from a byte buffer. */
class ByteBufferDataSource(private val buffer: ByteBuffer) : MediaDataSource() {
    override fun readAt(position: Long, bytes: ByteArray, offset: Int, size: Int): Int {
        if (position >= buffer.limit()) return -1
        val count = minOf(size, buffer.limit() - position.toInt())
        buffer.duplicate().apply { position(position.toInt()) }.get(bytes, offset, count)
        return count
    }

    override fun getSize(): Long = buffer.limit().toLong()

    override fun close() {}
}
