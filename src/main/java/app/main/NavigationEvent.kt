/*
 * Navigation requests as singleton objects compared by identity. Because the class is abstract
 * rather than sealed, other files can add events.
 */
package app.main

abstract class NavigationEvent {
    object OpenDrawer : NavigationEvent()
    object CloseDrawer : NavigationEvent()
    object CheckCameraPermission : NavigationEvent()
    object RequestCameraPermission : NavigationEvent()
    object Prompt : NavigationEvent()
    object Math : NavigationEvent()
}
