// Stand-in for Firebase's component container (obfuscated C4.e_2): hands out a registered component.
package C4

interface e_2 {
    fun c(type: Class<*>): Any?
}
