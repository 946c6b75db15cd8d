// Stand-in for the UMP consent SDK's public types under the names the files use (obfuscated
// package g5, com.google.android.ump): the request parameters, the listener told when the consent
// information is updated and the one told when the consent form is dismissed.
package g5

/** ConsentRequestParameters. */
class g_2

/** OnConsentInfoUpdateSuccessListener. */
fun interface e_2 {
    fun onConsentInfoUpdateSuccess()
}

/** OnConsentFormDismissedListener: after the form, ads may be set up. */
fun interface b_2 {
    fun showAd()
}
