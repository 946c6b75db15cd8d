/*
 * Shows an image-search body inside `androidx.compose.animation.H_2.c`, with `sheetVisible` as the
 * shown flag. It compares each argument with its earlier value and folds the results into `flag`,
 * using `minWidth` as the incoming change bits. When `composer.D()` allows a skip, only `T()`
 * runs. The function then stores an `ImageSearchItemDetails` that captures all arguments.
 */
package app.subscription

fun QuestionDialog(
    modifier: androidx.compose.ui.g_2?,
    imageCropped: List<*>,
    sheetVisible: Boolean,
    question: String,
    switchVisible: Boolean,
    prompt: String,
    setShowZoom: Function1<*, *>,
    setSelectedImage: Function1<*, *>,
    value: y0.l_2?,
    minWidth: Int
) {
    val composer = value as y0.m_2
    composer.a0(576563470)
    // Example: `minWidth` 0 with `composer.i(imageCropped)` false makes `flag` `6 or 16`, which is
    // 22.
    var flag = minWidth or 6
    if (minWidth and 48 == 0) {
        flag = flag or (if (composer.i(imageCropped)) 32 else 16)
    }
    if (minWidth and 384 == 0) {
        flag = flag or (if (composer.h(sheetVisible)) 256 else 128)
    }
    if (minWidth and 3072 == 0) {
        flag = flag or (if (composer.g(question)) 2048 else 1024)
    }
    if (minWidth and 24576 == 0) {
        flag = flag or (if (composer.h(switchVisible)) 16384 else 8192)
    }
    if (minWidth and 196608 == 0) {
        flag = flag or (if (composer.g(prompt)) 131072 else 65536)
    }
    if (minWidth and 1572864 == 0) {
        flag = flag or (if (composer.i(setShowZoom)) 1048576 else 524288)
    }
    if (minWidth and 12582912 == 0) {
        flag = flag or (if (composer.i(setSelectedImage)) 8388608 else 4194304)
    }
    val bits = if (flag and 4793491 == 4793490 && composer.D()) {
        composer.T()
        modifier
    } else {
        val saved = androidx.compose.ui.g_2.a_2.a
        // `flag shr 6 and 14` moves the `sheetVisible` bits into place. For example, 256 becomes 4
        // and 128 becomes 2, and the result is OR-ed with `0x30000`.
        androidx.compose.animation.H_2.c(
            sheetVisible,
            null,
            null,
            null,
            null,
            G0.g_2.b(-1637626058,
                ImageSearchItemBody(saved, imageCropped, setShowZoom, setSelectedImage, switchVisible, question, prompt),
                composer
            ),
            composer,
            0x30000 or (flag shr 6 and 14),
            30
        )
        // On the drawing path the result is the default modifier value; the `modifier` argument is
        // returned only on the skip path.
        saved
    }
    val body = composer.u()
    if (body != null) {
        // The original `minWidth` is stored, not `flag`, together with `bits` and every other
        // argument.
        body.d = ImageSearchItemDetails(bits, imageCropped, sheetVisible, question, switchVisible, prompt, setShowZoom, setSelectedImage, minWidth)
    }
}
