/*
 * Names which content is held: none, text or an image.
 */
package app.content

enum class SharedContent {
    NONE,
    TEXT,
    IMAGE
}
