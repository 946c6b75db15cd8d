/*
 * Seven drawer sections, NONE first, as constants without data or behaviour.
 */
package app.tabs

enum class DrawerSection {
    NONE,
    DIGITAR,
    CAMERA,
    SALVOS,
    HISTORICO,
    AJUDA,
    SETTINGS
}
