/*
 * Maps a list index to a value, with kind selecting the rule. Kinds 4 and 6 check that the element
 * is a Bitmap and return the index itself. Kind 10 returns SupportLambda.itemKey applied to the
 * index and element. Every other kind only reads the element and returns null. An index outside
 * items throws IndexOutOfBoundsException for every kind.
 */
package app.subscription

import android.graphics.Bitmap
import app.paywall.SupportLambda

class ListItemLambda(
    val items: List<*>,
    val kind: Int
) : (Int) -> Any? {
    /**
     * The owner argument is dropped; only items and kind are kept.
     */
    constructor(owner: ListItemOwner, items: List<*>, kind: Int) : this(items, kind)

    override fun invoke(p1: Int): Any? {
        when (kind) {
            0 -> {
                items[p1]
            }

            1 -> {
                items[p1]
            }

            2 -> {
                items[p1]
            }

            3 -> {
                items[p1]
            }

            4 -> {
                // Example: for items [bitmap, bitmap] and p1 = 1, this returns 1. A non-Bitmap or
                // null element throws instead.
                items[p1] as Bitmap
                return p1
            }

            5 -> {
                items[p1]
            }

            6 -> {
                items[p1] as Bitmap
                return p1
            }

            7 -> {
                items[p1]
            }

            8 -> {
                items[p1]
            }

            9 -> {
                items[p1]
            }

            10 -> return SupportLambda.itemKey.invoke(
                p1, items[p1]
            )

            11 -> {
                items[p1]
            }

            12 -> {
                items[p1]
            }

            13 -> {
                items[p1]
            }

            14 -> {
                items[p1]
            }

            15 -> items[p1]
            else -> items[p1]
        }
        return null
    }

}
