/*
 * Fills a lazy list scope. When `items` is non-empty, it registers `items.size` entries through
 * `e0.m_2.f`, each with a key lambda, a content-type lambda and a `PagerContent` body. It then
 * adds a single `ReminderItem` entry through `e0.I_2.b`. That entry is added even for an empty
 * list, so the reminder is the only entry in that case.
 */
package app.subscription

import app.main.MainViewModel
import com.google.firebase.analytics.FirebaseAnalytics

class LazyListContent(
    val items: List<*>,
    val scope: l7.E_2,
    val onClick: Function1<*, *>,
    val onSelect: Function1<*, *>,
    val onDismiss: Function1<*, *>,
    val dataSource: MainViewModel,
    val lazyListState: e0.K_2,
    val onRefresh: Function1<*, *>,
    val analytics: FirebaseAnalytics
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val listScope = value as e0.I_2
        if (!items.isEmpty()) {
            val key1 = ListLambda(1)
            val count = items.size
            // `key1` and `items` are passed to `CallbackLambda`, which produces the per-item key.
            val itemKey = CallbackLambda(1, key1, items)
            val contentType = ListItemLambda(items, 1)
            val current = onClick
            // `items` is passed twice, and `onClick` is passed through the local `current`.
            val content = PagerContent(
                items, items, scope, current, onSelect,
                onDismiss, dataSource, lazyListState, onRefresh
            )
            val slot = G0.f_2(-1091073711, content, true)
            (listScope as e0.m_2).f(count, itemKey, contentType, slot)
        }
        val slot = G0.f_2(509083779,
            ReminderItem(scope, onSelect, onRefresh, dataSource, analytics), true)
        e0.I_2.b(listScope, slot)
        return kotlin.Unit
    }
}
