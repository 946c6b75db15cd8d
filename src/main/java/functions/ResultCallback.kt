/*
 * Java's consumer and predicate over any nullable value, renamed.
 */
package functions

typealias ResultCallback = java.util.function.Consumer<Any?>

typealias ValueFilter = java.util.function.Predicate<Any?>
