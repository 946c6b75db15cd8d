// Stand-in for ML Kit's TextRecognizerOptions for Latin scripts: the languages the recogniser reads.
package com.google.mlkit.vision.text.latin

class TextRecognizerOptions private constructor(internal val languages: String) {
    companion object {
        /** Portuguese and English, the languages of the app's questions. */
        @JvmField
        val DEFAULT_OPTIONS = TextRecognizerOptions("por+eng")
    }
}
