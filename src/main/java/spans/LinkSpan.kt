/*
 * Makes LinkSpan another name for the platform's ReplacementSpan, so either name refers to the
 * same class.
 */
package spans

typealias LinkSpan = android.text.style.ReplacementSpan
