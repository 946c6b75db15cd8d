/*
 * Placement is the tooltip's side; ArrowPosition is passed as its arrow position.
 */
package app.ui.tooltip

enum class Placement { TOP, BOTTOM, LEFT, RIGHT }

enum class ArrowPosition { START, END, CENTER, FIXED, SHIFT }
