package util

import com.google.gson.Gson

/** One line of a streamed answer is one JSON string: the next piece of the answer, newlines kept. */
fun String.parseChunk(): String = Gson().fromJson(this, String::class.java)
