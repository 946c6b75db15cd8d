/*
 * Four sheet states, from HIDDEN through Compact and Medium to Expanded.
 */
package app.sheet

enum class SheetState {
    HIDDEN,
    Compact,
    Medium,
    Expanded
}
