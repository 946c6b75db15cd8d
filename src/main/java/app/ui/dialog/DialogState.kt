/*
 * An immutable holder of one flag that tells whether a dialog is visible.
 */
package app.ui.dialog

data class DialogState(val visible: Boolean)
