/*
 * Keeps HeapItem objects in an array-backed binary min-heap ordered by their compareTo. push
 * appends at the end and sifts up, and removeAt moves the last item into the freed slot and sifts
 * it up or down. swap is the only place items move, and it rewrites each moved item's index, so an
 * item's stored index can be passed to removeAt. The size lives in a volatile field read and
 * written through SIZE_UPDATER. Items join with their holder set to this heap and leave with
 * holder null and index -1.
 */
package app.queue

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import coroutines.HeapItem
import coroutines.HeapOwner

internal open class PriorityHeap {

    companion object {
        val SIZE_UPDATER: AtomicIntegerFieldUpdater<PriorityHeap> =
            AtomicIntegerFieldUpdater.newUpdater(PriorityHeap::class.java, "_size\$volatile")
    }

    private var items: Array<HeapItem?>? = null

    @Volatile
    private var `_size$volatile`: Int = 0

    fun push(item: HeapItem) {
        item.setHolder(this as HeapOwner)
        var array = items
        val sizeUpdater = SIZE_UPDATER
        // Grow the backing array (capacity 4, then doubling).
        if (array == null) {
            array = arrayOfNulls<HeapItem?>(4)
            items = array
        } else if (sizeUpdater.get(this) >= array.size) {
            val grown = arrayOfNulls<HeapItem?>(sizeUpdater.get(this) * 2)
            val n = array.size
            for (i in 0..<n) {
                grown[i] = array[i]
            }
            array = grown
            items = array
        }
        val ix = sizeUpdater.get(this)
        sizeUpdater.set(this, ix + 1)
        array[ix] = item
        item.index = ix
        siftUp(ix)
    }

    fun removeAt(index: Int): HeapItem {
        val array = items!!
        // The size drops first, so the old last index equals newSize and the branch below runs
        // only when index is not the last slot.
        val newSize = SIZE_UPDATER.get(this) - 1

        SIZE_UPDATER.set(this, newSize)

        var i = index
        if (i < SIZE_UPDATER.get(this)) {
            // Replace removed slot with the last element, then re-sift.
            swap(i, SIZE_UPDATER.get(this))
            val p = (i - 1) / 2
            var didSiftUp = false
            if (i > 0 && array[i]!!.compareTo(array[p]!!) < 0) {
                swap(i, p)
                siftUp(p)
                didSiftUp = true
            }
            if (!didSiftUp) {
                // Sift down towards the smaller child.
                val half = SIZE_UPDATER.get(this)
                while (true) {
                    val l = i * 2 + 1
                    if (l >= half) break
                    val arr = items!!
                    val r = l + 1
                    var c = l
                    if (r < SIZE_UPDATER.get(this) && arr[r]!!.compareTo(arr[l]!!) < 0) c = r
                    if (arr[i]!!.compareTo(arr[c]!!) <= 0) break
                    swap(i, c)
                    i = c
                }
            }
        }
        // After the swaps, the removed item sits at the old last index, which is cleared so the
        // array keeps no reference to it.
        val removed = array[SIZE_UPDATER.get(this)]!!
        removed.setHolder(null)
        removed.index = -1
        array[SIZE_UPDATER.get(this)] = null
        return removed
    }

    fun siftUp(index: Int) {
        var i = index
        while (i > 0) {
            val array = items!!
            val parent = (i - 1) / 2
            if (array[parent]!!.compareTo(array[i]!!) <= 0) break
            swap(i, parent)
            i = parent
        }
    }

    fun swap(first: Int, second: Int) {
        val array = items!!
        val tmp = array[second]!!
        array[second] = array[first]!!
        array[first] = tmp
        array[first]!!.index = first
        array[second]!!.index = second
    }
}
