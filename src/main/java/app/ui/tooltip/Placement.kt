package app.ui.tooltip

enum class Placement {
    TOP,
    BOTTOM,
    LEFT,
    RIGHT
}
