/*
 * Four named profile sections, plain constants with no data or behaviour.
 */
package app.subscription

enum class ProfileSection {
    CAMERA,
    INICIO,
    SHARE,
    SELECIONADO
}
