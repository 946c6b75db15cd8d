package app.subscription

import kotlinx.coroutines.delay

/**
 * Waits briefly, then hands the first visible item's index and the layout value to the state.
 * Any failure is swallowed.
 */
internal suspend fun PageLoadCoroutine(pagerState: e0.K_2) {
    val visibleState = try {
        val item = O6.m_2.W((pagerState.h() as e0.D_2).j) as e0.n_2?
        delay(200)
        item
    } catch (_: Exception) {
        // A failure while reading the item or during the delay leaves the state untouched.
        return
    }
    try {
        // No item gives index 0.
        pagerState.f((visibleState as e0.E_2?)?.a ?: 0, (pagerState.h() as e0.D_2).l)
    } catch (_: Exception) {
        // ignore
    }
}
