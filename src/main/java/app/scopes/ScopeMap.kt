/*
 * Keeps a multimap from keys to scopes inside one MutableScatterMap: a key holds a single scope
 * directly until a second, distinct scope turns its value into a MutableScatterSet. addScope
 * writes straight into the map's internal key and value arrays, which the suppressions make
 * reachable. removeIfEqual drops one scope from one key, while removeScope scans every occupied
 * slot and deletes keys whose set ends up empty.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.scopes

import androidx.collection.MutableScatterMap
import androidx.collection.MutableScatterSet

fun createMap(): MutableScatterMap<Any, Any> = MutableScatterMap()

fun addScope(map: MutableScatterMap<Any, Any>, key: Any, scope: Any) {
    // A negative index marks a free slot; its inverse is where the new key goes
    val index = map.findInsertIndex(key)
    var newValue: Any? = if (index >= 0) map.values[index] else null

    if (newValue == null) {
        newValue = scope
    } else if (newValue is MutableScatterSet<*>) {
        (newValue as MutableScatterSet<Any>).add(scope)
    } else if (newValue !== scope) {
        // Example: key K holding A, adding B stores the set {A, B}.
        val scopeSet = MutableScatterSet<Any>()
        scopeSet.add(newValue)
        scopeSet.add(scope)
        newValue = scopeSet
    }

    if (index >= 0) {
        map.values[index] = newValue
    } else {
        // Example: an index of -6 gives slot 5.
        val slot = index.inv()
        map.keys[slot] = key
        map.values[slot] = newValue
    }
}

fun removeIfEqual(map: MutableScatterMap<Any, Any>, key: Any, scope: Any): Boolean {
    val value = map[key] ?: return false
    return if (value is MutableScatterSet<*>) {
        val scopeSet = value as MutableScatterSet<Any>
        val removed = scopeSet.remove(scope)
        // The key goes only when its set empties; a set left with one scope stays a set.
        if (removed && scopeSet.isEmpty()) {
            map.remove(key)
        }
        removed
    } else if (value == scope) {
        map.remove(key)
        true
    } else {
        false
    }
}

fun removeScope(map: MutableScatterMap<Any, Any>, scope: Any) {
    val states = map.metadata
    val last = states.size - 2
    if (last < 0) return

    var cursor = 0
    while (true) {
        var metaWord = states[cursor]
        // True unless all eight bytes are empty or deleted markers, so words without a full slot
        // are skipped.
        if ((metaWord.inv() shl 7 and metaWord and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
            val maxIndex = cursor - last
            // On the last word maxIndex is 0, giving max 7; on earlier words it is negative,
            // giving 8, so the final byte of the last word is not read.
            val max = 8 - (maxIndex.inv() ushr 31)
            for (i in 0 until max) {
                if ((metaWord and 0xFF) < 128L) {
                    // Example: word 2, byte 3 gives entry 19.
                    val entryIndex = (cursor shl 3) + i
                    val keyObj = map.keys[entryIndex]
                    val valueObj = map.values[entryIndex]
                    var shouldRemove = false

                    if (valueObj is MutableScatterSet<*>) {
                        val scopeSet = valueObj as MutableScatterSet<Any>
                        scopeSet.remove(scope)
                        shouldRemove = scopeSet.isEmpty()
                    } else if (valueObj === scope) {
                        shouldRemove = true
                    }

                    if (shouldRemove) {
                        map.removeValueAt(entryIndex)
                    }
                }
                metaWord = metaWord shr 8
            }
            if (max != 8) return
        }
        if (cursor == last) return
        cursor++
    }
}
