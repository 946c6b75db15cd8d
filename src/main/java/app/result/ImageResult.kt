/*
 * Declares an enum with one constant, LOADING, its only possible value.
 */
package app.result

enum class ImageResult {
    LOADING
}
