/*
 * Compares each current semantics node with the entry cached for the same id on the previous run.
 * It reports focus gains and losses to the platform autofill manager and, from API 27, visibility
 * flips as well, then refills the cache from the current nodes. Both passes walk the node map from
 * manager.a() in the same way: each Long of metadata holds eight one-byte slots, and the key for a
 * slot sits at group*8+slot. The comparison pass must run before the rebuild, because the rebuild
 * replaces the cached entries it reads.
 */
package app.accessibility

import B.s_2
import L0.c_2
import L0.i_2
import android.os.Build
import k1.Q0_2
import k1.R0_2
import q1.l_2
import q1.u_2

class SemanticsChangeRunnable(val owner: c_2) : Runnable {
    override fun run() {
        val manager = owner
        /** 遍历当前语义节点，与缓存的节点对比文本、焦点和可见性的变化 */
        val currentNodes = manager.a()
        val currentKeys = currentNodes.b
        val currentMetadata = currentNodes.a
        // The last group index is inclusive, so a metadata array of size 1 gives -1 and the whole
        // scan is skipped.
        val lastGroup = currentMetadata.size - 2
        val previousNodes = manager.c
        if (lastGroup >= 0) {
            var group = 0
            while (true) {
                var word = currentMetadata[group]
                // 每个字节对应一个槽位，小于 0x80 表示槽位已占用
                if ((word.inv() shl 7 and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    // This gives 8 for every group before the last and 7 for the last one. For
                    // group 2 with lastGroup 2, (0).inv() is -1, and its top bit shifted down is
                    // 1, so 8 - 1 = 7.
                    val slotCount = 8 - (group - lastGroup).inv().ushr(31)
                    for (slot in 0 until slotCount) {
                        if ((word and 0xffL) < 128L) {
                            val id = currentKeys[(group shl 3) + slot]
                            // This is null for an id that was not cached on the last run, so a new
                            // node gets no notification this time, only a cache entry below.
                            val previous = previousNodes.b(id) as Q0_2?
                            val node = (currentNodes.b(id) as R0_2?)?.a
                                ?: throw s_2.f("no value for specified key")
                            if (previous != null) {
                                val textKey = u_2.B_3
                                val previousConfig = previous.a
                                val previousText = (l_2.a(previousConfig, textKey) as t1.c_2?)?.b
                                val config = node.d
                                val currentText = (l_2.a(config, textKey) as t1.c_2?)?.b
                                if (previousText != currentText && currentText != null) {
                                    val updatedNode = (manager.a().b(id) as R0_2?)?.a
                                    if (updatedNode != null && l_2.a(updatedNode.d, u_2.p) != null) {
                                        throw ClassCastException()
                                    }
                                }
                                val focusKey = u_2.k_2
                                val wasFocused = l_2.a(previousConfig, focusKey) as Boolean?
                                val isFocused = l_2.a(config, focusKey) as Boolean?
                                val platformManager = manager.b
                                // Only a change from not true to true counts, so a node that stays
                                // focused is not reported again on every run.
                                if (wasFocused != true && isFocused == true) {
                                    val bounds = (manager.a().b(id) as R0_2?)?.b
                                    // Without bounds from the current map, the entered
                                    // notification is skipped; the exit branch below needs no
                                    // bounds.
                                    if (bounds != null) {
                                        val autofill = platformManager as i_2
                                        autofill.b.notifyViewEntered(autofill.a, id, bounds)
                                    }
                                }
                                if (wasFocused == true && isFocused != true) {
                                    val autofill = platformManager as i_2
                                    autofill.b.notifyViewExited(autofill.a, id)
                                }
                                val sdkInt = Build.VERSION.SDK_INT
                                // notifyViewVisibilityChanged exists only from API 27, so earlier
                                // releases get focus notifications but no visibility ones.
                                if (sdkInt >= 27) {
                                    val hidden = node.c()?.e1() ?: false
                                    // A null from c() counts as not hidden, and the platform
                                    // receives the inverse, visible = !hidden.
                                    if (previous.b != hidden) {
                                        val autofill = platformManager as i_2
                                        if (sdkInt >= 27) {
                                            autofill.b.notifyViewVisibilityChanged(autofill.a, id, !hidden)
                                        }
                                    }
                                }
                            }
                        }
                        // This shifts the next slot's byte into the low eight bits that are tested
                        // above.
                        word = word shr 8
                    }
                    // Only the last group has fewer than 8 slots, so this ends the scan once that
                    // group has been walked.
                    if (slotCount != 8) {
                        break
                    }
                }
                if (group == lastGroup) {
                    break
                }
                group++
            }
        }
        /** 用当前节点重建缓存 */
        previousNodes.c()
        val nodes = manager.a()
        val keys = nodes.b
        val values = nodes.c
        val metadata = nodes.a
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var group = 0
            while (true) {
                var word = metadata[group]
                if ((word.inv() shl 7 and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    val slotCount = 8 - (group - lastIndex).inv().ushr(31)
                    for (slot in 0 until slotCount) {
                        if ((word and 0xffL) < 128L) {
                            val index = (group shl 3) + slot
                            val id = keys[index]
                            val value = values[index] as R0_2
                            // Each current id gets a fresh entry built from its value's a and the
                            // current map, so the next run compares against this run's state.
                            previousNodes.h(id, Q0_2(value.a, manager.a()))
                        }
                        word = word shr 8
                    }
                    if (slotCount != 8) {
                        break
                    }
                }
                if (group == lastIndex) {
                    break
                }
                group++
            }
        }
        Q0_2(manager.a.getSemanticsOwner().a(), manager.a())
    }
}
