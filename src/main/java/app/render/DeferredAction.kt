/*
 * Runs a deferred action picked by kind: kinds 0 to 8 call or navigate through source and return
 * Unit, kind 9 returns a value read from a holder, and any other kind decodes an image. The decode
 * first reads bounds and mime type, optionally reads EXIF orientation next, then picks config,
 * sample size and density scaling. It then decodes the pixels and mirrors or rotates them into a
 * new bitmap wrapped in a drawable.
 */
package app.render

import app.tabs.ScreenFactories
import app.tabs.TabNavigationAction
import app.subscription.ProfileSection
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import androidx.compose.ui.text.input.TextFieldValue
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * source must be the type its kind expects; a mismatch fails with ClassCastException only when
 * invoked, not when constructed.
 */
class DeferredAction(val source: Any, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                (source as v0.n3_2).a()
                return Unit
            }
            // Kinds 1 to 6 act alike, each invoking source as a TabNavigationAction.
            1 -> {
                (source as TabNavigationAction).invoke()
                return Unit
            }
            2 -> {
                (source as TabNavigationAction).invoke()
                return Unit
            }
            3 -> {
                (source as TabNavigationAction).invoke()
                return Unit
            }
            4 -> {
                (source as TabNavigationAction).invoke()
                return Unit
            }
            5 -> {
                (source as TabNavigationAction).invoke()
                return Unit
            }
            6 -> {
                (source as TabNavigationAction).invoke()
                return Unit
            }
            7 -> {
                // The callback gets a new empty value whose cursor sits at offset 0.
                val entry = TextFieldValue("")
                (source as (TextFieldValue) -> Unit).invoke(entry)
                return Unit
            }
            8 -> {
                (source as ScreenFactories).navigationHost(ProfileSection.SELECIONADO)
                return Unit
            }
            9 -> {
                val holder = source as W3.p_2
                // A null value is returned as is, since the last cast allows null.
                return (holder.h0 as y0.y1_2).value as f4.i_2?
            }
            else -> {
                val options = BitmapFactory.Options()
                val decoder = source as X3.e_2
                val imageSource = decoder.a
                val safeSource = X3.b_2(imageSource.c())
                val bufferedSource = G7.b_2.c(safeSource)

                // First pass reads only the bounds and the mime type.
                options.inJustDecodeBounds = true
                BitmapFactory.decodeStream(G7.h_2(G7.b_2.c(G7.C_2(bufferedSource)), 1), null, options)
                // A non-null safeSource.b is thrown before the bounds from this pass are used; the
                // same check follows each later read.
                safeSource.b?.let { throw it }
                options.inJustDecodeBounds = false

                val outMimeType = options.outMimeType
                // Ordinal 0 never reads EXIF, 1 reads it only for mime types in X3.k.a, so a null
                // mime type skips it, and 2 always reads it.
                val readExif = when (decoder.d.ordinal) {
                    0 -> false
                    1 -> outMimeType != null && X3.k.a.contains(outMimeType)
                    2 -> true
                    else -> throw NoWhenBranchMatchedException()
                }
                val exifData = if (readExif) {
                    val exif = u2.g_2(K4.a_2(G7.h_2(G7.b_2.c(G7.C_2(bufferedSource)), 1)))
                    val orientation = exif.d(1, "Orientation")
                    // EXIF orientations 2, 4, 5 and 7 are the mirrored ones, so with the rotation
                    // below, 7 gives a flip plus 90 degrees and 4 a flip plus 180.
                    val flipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
                    val rotationDegrees = when (exif.d(1, "Orientation")) {
                        3, 4 -> 180
                        5, 8 -> 270
                        6, 7 -> 90
                        else -> 0
                    }
                    X3.h_2(flipped, rotationDegrees)
                } else {
                    X3.h_2.c
                }
                safeSource.b?.let { throw it }

                options.inMutable = false
                val imageOptions = decoder.b
                if (Build.VERSION.SDK_INT >= 26) {
                    val colorSpace = imageOptions.c
                    if (colorSpace != null) {
                        options.inPreferredColorSpace = colorSpace
                    }
                }
                options.inPremultiplied = imageOptions.h

                val rotation = exifData.b
                val isFlipped = exifData.a
                var config = imageOptions.b
                // A flip or rotation is redrawn through Canvas later, so a null config, or one
                // that a.a_2.t accepts, becomes ARGB_8888.
                if ((isFlipped || rotation > 0) && (config == null || a.a_2.t(config))) {
                    config = Bitmap.Config.ARGB_8888
                }
                // With g set, an ARGB_8888 JPEG decode drops to RGB_565, since JPEG has no alpha,
                // halving memory per pixel.
                if (imageOptions.g && config == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
                    config = Bitmap.Config.RGB_565
                }
                // An RGBA_F16 source keeps that config unless HARDWARE was asked for; outConfig
                // exists only from API 26.
                options.inPreferredConfig =
                    if (Build.VERSION.SDK_INT >= 26 && options.outConfig == Bitmap.Config.RGBA_F16 &&
                        config != Bitmap.Config.HARDWARE
                    ) Bitmap.Config.RGBA_F16 else config

                val metadata = imageSource.a()
                val context = imageOptions.a
                val size = imageOptions.d
                if (metadata !is X3.n_2 || size != g4.g_2.c) {
                    val outWidth = options.outWidth
                    if (outWidth > 0 && options.outHeight > 0) {
                        val outHeight = options.outHeight
                        // A quarter turn swaps width and height, so the target is compared with
                        // the image as it will be shown.
                        val srcWidth = if (rotation != 90 && rotation != 270) outWidth else outHeight
                        val srcHeight = if (rotation != 90 && rotation != 270) outHeight else outWidth
                        val scale = imageOptions.e
                        val dstWidth = if (size == g4.g_2.c) srcWidth else i4.e_2.d(size.a, scale)
                        val dstHeight = if (size == g4.g_2.c) srcHeight else i4.e_2.d(size.b, scale)

                        // Ratios round down to powers of two, which sampling honours; a ratio
                        // below 1 gives 0, which is raised to 1 below. Example: 4000x3000 into
                        // 1000x1000 gives 4 and 2, so ordinal 0 picks 2 and ordinal 1 picks 4.
                        val widthRatio = Integer.highestOneBit(srcWidth / dstWidth)
                        val heightRatio = Integer.highestOneBit(srcHeight / dstHeight)
                        val sampleSize = when (scale.ordinal) {
                            0 -> min(widthRatio, heightRatio)
                            1 -> max(widthRatio, heightRatio)
                            else -> throw NoWhenBranchMatchedException()
                        }.coerceAtLeast(1)
                        options.inSampleSize = sampleSize

                        // The leftover factor is measured on the sampled size: sample 2 gives 0.5
                        // and 0.667, and ordinal 0 takes 0.667; sample 4 gives 1.0 and 1.333, and
                        // ordinal 1 takes 1.0, an exact fit.
                        val sample = sampleSize.toDouble()
                        val widthScale = dstWidth / (srcWidth / sample)
                        val heightScale = dstHeight / (srcHeight / sample)
                        var multiplier = when (scale.ordinal) {
                            0 -> max(widthScale, heightScale)
                            1 -> min(widthScale, heightScale)
                            else -> throw NoWhenBranchMatchedException()
                        }
                        // With f set, a factor above 1 is capped, so the decode never enlarges
                        // past the sampled size.
                        if (imageOptions.f && multiplier > 1.0) {
                            multiplier = 1.0
                        }

                        // The remaining scale is applied through the bitmap densities.
                        val isExact = multiplier == 1.0
                        options.inScaled = !isExact
                        if (!isExact) {
                            // The density ratio carries the factor, with Int.MAX_VALUE on one side
                            // for precision; a factor of 0.667 gives an inTargetDensity of about
                            // two thirds of Int.MAX_VALUE.
                            if (multiplier > 1.0) {
                                options.inDensity = (Int.MAX_VALUE / multiplier).roundToInt()
                                options.inTargetDensity = Int.MAX_VALUE
                            } else {
                                options.inDensity = Int.MAX_VALUE
                                options.inTargetDensity = (Int.MAX_VALUE * multiplier).roundToInt()
                            }
                        }
                    } else {
                        options.inSampleSize = 1
                        options.inScaled = false
                    }
                } else {
                    // Scaling goes from the density in metadata.a to the screen density; inScaled
                    // is set even when the two match, so the result is flagged as scaled.
                    options.inSampleSize = 1
                    options.inScaled = true
                    options.inDensity = metadata.a
                    options.inTargetDensity = context.resources.displayMetrics.densityDpi
                }

                // use closes the buffered source after this pass, even if decoding throws.
                var bitmap = bufferedSource.use { BitmapFactory.decodeStream(G7.h_2(it, 1), null, options) }
                safeSource.b?.let { throw it }
                if (bitmap == null) {
                    throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
                }
                // Stamping the display density keeps later drawing from scaling the bitmap a
                // second time.
                bitmap.density = context.resources.displayMetrics.densityDpi

                if (isFlipped || rotation > 0) {
                    // The mirror comes before the rotation, both about the centre; mapRect finds
                    // the turned bounds and the translate moves them to the origin. Example:
                    // 100x50 turned 90 degrees maps to left 25, top -25, so it shifts by -25 and
                    // 25.
                    val matrix = Matrix()
                    val centerX = bitmap.width / 2.0f
                    val centerY = bitmap.height / 2.0f
                    if (isFlipped) {
                        matrix.postScale(-1.0f, 1.0f, centerX, centerY)
                    }
                    if (rotation > 0) {
                        matrix.postRotate(rotation.toFloat(), centerX, centerY)
                    }
                    val rect = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                    matrix.mapRect(rect)
                    if (rect.left != 0.0f || rect.top != 0.0f) {
                        matrix.postTranslate(-rect.left, -rect.top)
                    }
                    val outBitmap = if (rotation != 90 && rotation != 270) {
                        Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    } else {
                        Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    }
                    Canvas(outBitmap).drawBitmap(bitmap, matrix, X3.j_2.a)
                    // The source bitmap is recycled once drawn, leaving only the transformed one.
                    bitmap.recycle()
                    bitmap = outBitmap
                }

                val drawable = BitmapDrawable(context.resources, bitmap)
                // The flag is true when the image was sampled down or density-scaled.
                return X3.g_2(drawable, options.inSampleSize > 1 || options.inScaled)
            }
        }
    }
}
