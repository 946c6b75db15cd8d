package app.token

import C4.e_2
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.media.MediaMetadataRetriever
import android.text.Editable
import android.text.Selection
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.appcheck.appCheck
import com.google.firebase.auth.auth
import components.ComponentHolder
import editing.BatchEditor
import functions.ResultCallback
import functions.ValueFilter
import kotlinx.coroutines.delay
import kotlinx.coroutines.tasks.await
import media.ByteBufferDataSource
import media.ConfigSource
import sequences.WrappedSequence
import spans.LinkSpan
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Provider

class TokenRetriever(
    @JvmField val kind: Int
) : SetIntPreferenceDContinuation,
    ResultCallback,
    ValueFilter, ConfigSource {
    companion object {
        @JvmField
        var sharedInstance: TokenRetriever? = null

        /**
         * Deletes all the [LinkSpan] spans at the current cursor position.
         *
         *
         * This method operates on entire spans. It does not perform partial
         * string deletions within spans. Deleting any part of a span deletes the
         * entire span.
         *
         *
         * This method batches work by calling [BatchEditor.beginBatchEdit] and
         * [BatchEditor.endBatchEdit] on [cx].
         *
         * @param cx The editor that wraps the deletion in a batch edit.
         * @param span The text to delete from.
         * @param alignment The length to delete before the cursor.
         * @param geometry The length to delete after the cursor.
         * @param unit Whether the lengths count code points instead of chars.
         * @return `true` for success, `false` for failure. Failure may
         * occur because [span] is `null`, a length is negative, the selection
         * is not a cursor, a surrogate pair is broken, or if there
         * are no spans that intersect this range.
         */
        @JvmStatic
        fun deleteSpansAtCursor(
            cx: BatchEditor,
            span: Editable?,
            alignment: Int,
            geometry: Int,
            unit: Boolean
        ): Boolean {
            if (span == null || alignment < 0 || geometry < 0) {
                return false
            }
            var start = Selection.getSelectionStart(span)
            var end = Selection.getSelectionEnd(span)
            // Only a collapsed cursor qualifies; a range selection or no selection returns false.
            if (start == -1 || end == -1 || start != end) {
                return false
            }
            if (unit) {
                // Step back by code points; -1 marks a broken surrogate pair
                var remaining = Math.max(alignment, 0)
                val textLength = span.length
                if (start < 0 || textLength < start || remaining < 0) {
                    start = -1
                } else {
                    var clientRegion4 = false
                    while (remaining != 0) {
                        start -= 1
                        if (start < 0) {
                            // Running off the start is clamped to 0 unless a low surrogate is
                            // still waiting for its high half, which counts as broken.
                            start = if (clientRegion4) -1 else 0
                            break
                        }
                        val disposable = span[start]
                        if (clientRegion4) {
                            if (!Character.isHighSurrogate(disposable)) {
                                start = -1
                                break
                            }
                            remaining -= 1
                            clientRegion4 = false
                        } else if (!Character.isSurrogate(disposable)) {
                            remaining -= 1
                        } else if (Character.isHighSurrogate(disposable)) {
                            // A high surrogate met first while stepping back has no low half after
                            // it, so the pair is broken.
                            start = -1
                            break
                        } else {
                            clientRegion4 = true
                        }
                    }
                }
                // Step forward by code points; -1 marks a broken surrogate pair
                var remainingAfter = Math.max(geometry, 0)
                val endLimit = span.length
                if (end < 0 || endLimit < end || remainingAfter < 0) {
                    end = -1
                } else {
                    var clientRegion2 = false
                    while (remainingAfter != 0) {
                        // Reaching the end stops early without failing, unless it falls between
                        // the halves of a pair.
                        if (end >= endLimit) {
                            if (clientRegion2) {
                                end = -1
                            }
                            break
                        }
                        val disposable2 = span[end]
                        if (clientRegion2) {
                            if (!Character.isLowSurrogate(disposable2)) {
                                end = -1
                                break
                            }
                            remainingAfter--
                            end++
                            clientRegion2 = false
                        } else if (!Character.isSurrogate(disposable2)) {
                            remainingAfter--
                            end++
                        } else if (Character.isLowSurrogate(disposable2)) {
                            end = -1
                            break
                        } else {
                            clientRegion2 = true
                            // A high surrogate moves end but counts only once its low half
                            // follows.
                            end++
                        }
                    }
                }
                if (start == -1 || end == -1) {
                    return false
                }
            } else {
                // Char mode clamps to the text bounds instead of failing.
                start = Math.max(start - alignment, 0)
                end = Math.min(end + geometry, span.length)
            }
            val clientRegion1 = span.getSpans(start, end, LinkSpan::class.java)
            // If no LinkSpan touches the range, nothing is deleted, even when the lengths are
            // nonzero.
            if (clientRegion1 == null || clientRegion1.size <= 0) {
                return false
            }
            // Widens the range to whole spans, so more than the requested lengths can go. Cursor 5
            // with alignment 2 gives 3..5; a span over 1..8 makes it 1..8.
            for (i in clientRegion1) {
                val spanStart = span.getSpanStart(i)
                val spanEnd = span.getSpanEnd(i)
                start = Math.min(spanStart, start)
                end = Math.max(spanEnd, end)
            }
            val shutdownMode = Math.max(start, 0)
            // From here start holds the end bound clamped to the text length, so the delete below
            // covers [shutdownMode, start).
            start = Math.min(end, span.length)
            // The single delete sits inside a batch edit on cx.
            cx.beginBatchEdit()
            span.delete(shutdownMode, start)
            cx.endBatchEdit()
            return true
        }
    }

    override fun setRetrieverSource(mediaMetadataRetriever: MediaMetadataRetriever, obj: Any?) {
        // obj must be a ByteBuffer; any other type throws ClassCastException.
        mediaMetadataRetriever.setDataSource(ByteBufferDataSource(obj as ByteBuffer))
    }

    override fun accept(it: Any?) {}

    suspend fun fetchAppCheckToken(forceRefresh: Boolean = false, maxRetries: Int = 3, initialDelayMs: Long = 1500): String? {
        var currentDelay = initialDelayMs

        for (attempt in 0 until maxRetries) {
            try {
                // forceRefresh chỉ có hiệu lực ở lần đầu (attempt = 0)
                val token = if(forceRefresh || attempt > 0) {
                        Firebase.appCheck.getAppCheckToken(true).await().token
                }else{
                    Firebase.appCheck.getAppCheckToken(false).await().token
                }

                if (attempt > 0) {
                    // The attempt number goes into the event name, e.g.
                    // retry_success_get_token_app_check_1.
                    Firebase.analytics.logEvent("retry_success_get_token_app_check_$attempt", null)
                }
                return token
            } catch (e: Exception) {
                // Log lỗi

                val errorMsg = e.message?.take(100)?.lowercase() ?: e.javaClass.simpleName.lowercase()
                // The event name carries the error text, cut to 100 chars and lowercased; a null
                // message falls back to the class name.
                Firebase.analytics.logEvent("app_check_error_$errorMsg", null)

                // Nếu là lần retry cuối cùng thì break/return null
                if (attempt == maxRetries - 1) {
                    // The last failure returns at once without sleeping. With maxRetries of 0 or
                    // less the loop never runs and null is returned.
                    return null
                }

                // Exponential backoff: tăng delay mỗi lần retry
                delay(currentDelay)
                // With the defaults the waits are 1500 ms, then 3000 ms, about 4.5 s before the
                // last attempt.
                currentDelay *= 2  // Tăng gấp đôi (1500ms -> 3s -> 6s -> ...)
            }
        }

        // Nếu thoát vòng lặp mà không thành công (thực tế không xảy ra vì đã return null ở cuối cùng)
        return null
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getSigningSignatures(packageManager: PackageManager, packageName: String): Array<Signature>? {
        // Throws NameNotFoundException when the package is not installed.
        return packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
    }

    suspend fun fetchUserToken(forceRefresh: Boolean = false, maxRetries: Int = 3, initialDelayMs: Long = 1500): String? {
        var currentDelay = initialDelayMs

        for (attempt in 0 until maxRetries) {
            try {
                // forceRefresh chỉ có hiệu lực ở lần đầu (attempt = 0)
                val token = if(forceRefresh || attempt > 0) {
                    // With no signed-in user this yields null without throwing, so null is
                    // returned with no retry.
                    Firebase.auth.currentUser?.getIdToken(true)?.let { it.await().token }
                }else{
                    Firebase.auth.currentUser?.getIdToken(false)?.let { it.await().token }
                }

                if (attempt > 0) {
                    Firebase.analytics.logEvent("retry_success_get_token_user_$attempt", null)
                }
                return token
            } catch (e: Exception) {
                // Log lỗi
                val errorMsg = e.message?.take(100)?.lowercase() ?: e.javaClass.simpleName.lowercase()
                Firebase.analytics.logEvent("user_token_check_error_$errorMsg", null)

                // Nếu là lần retry cuối cùng thì break/return null
                if (attempt == maxRetries - 1) {
                    return null
                }

                // Exponential backoff: tăng delay mỗi lần retry
                delay(currentDelay)
                currentDelay *= 2  // Tăng gấp đôi (1500ms -> 3s -> 6s -> ...)
            }
        }

        // Nếu thoát vòng lặp mà không thành công (thực tế không xảy ra vì đã return null ở cuối cùng)
        return null
    }

    fun isWrapped(sequence: CharSequence): Boolean {
        return sequence is WrappedSequence
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun getSha512Digest(provider: Provider?): MessageDigest {
        return if(provider == null){
            // With a null provider, the first installed provider that offers SHA-512 is used.
            MessageDigest.getInstance("SHA-512")
        }else{
            MessageDigest.getInstance("SHA-512", provider)
        }
    }

    /**
     * Every input passes this filter.
     */
    override fun test(input: Any?): Boolean {
        return true
    }

    override fun toString(): String {
        return when (kind) {
            // Only kind 8 has its own name; other kinds use the default Object text.
            8 -> "EmptyConsumer"
            else -> super.toString()
        }
    }

    constructor(container: e_2) : this(11) {
        container.c(ComponentHolder::class.java) as ComponentHolder
    }
}
