/*
 * Builds a mutable extras holder from a copy of initialExtras' entries.
 */
package app.viewmodel

class MutableCreationExtras(
    initialExtras: CreationExtras = Empty,
) : CreationExtras() {
    init {
        extras += initialExtras.extras
    }
}
