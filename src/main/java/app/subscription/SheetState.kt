package app.subscription

/**
 * The window's size class as the rail's shell (app.ads.MainScaffoldContent) lays the content out by it, in the order
 * of app.sheet.SheetState's Compact, Medium and Expanded: the content alone under the app bar, the rail beside it, or
 * the content beside the permanent drawer.
 */
enum class SheetState {
    OPEN,
    HALF,
    CLOSED
}
