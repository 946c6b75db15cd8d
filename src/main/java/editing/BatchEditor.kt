/*
 * The platform's input connection, under the name this code uses.
 */
package editing

typealias BatchEditor = android.view.inputmethod.InputConnection
