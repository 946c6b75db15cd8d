// Stand-in for ML Kit's Text: the text recognised in an image, one line of the image a line.
package com.google.mlkit.vision.text

class Text internal constructor(val text: String)
