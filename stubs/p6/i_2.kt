// Stand-in for Firebase In-App Messaging's internal stream listener (obfuscated name): it receives the values the
// message stream manager hands on.
package p6

fun interface i_2 {
    fun a(value: Any?)
}
