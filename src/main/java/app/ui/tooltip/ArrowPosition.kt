package app.ui.tooltip

enum class ArrowPosition {
    START,
    END,
    CENTER,
    FIXED,
    SHIFT
}
