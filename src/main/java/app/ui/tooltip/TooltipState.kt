/*
 * Holds only whether the tooltip shows; the visible extension reads isVisible.
 */
package app.ui.tooltip

data class TooltipState(val isVisible: Boolean)
