package json

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/** Builds the Gson that writes request bodies; mode 1 leaves HTML characters unescaped. */
class JsonBuilder {
    var mode = 0

    fun create(): Gson = GsonBuilder().apply { if (mode == 1) disableHtmlEscaping() }.create()
}
