// Stand-in for Firebase In-App Messaging's stream manager internals: the success callback that R8 merged into the
// app's SuccessDispatcher, which hands the value on to the stream's listener.
package com.google.firebase.inappmessaging.internal

import p6.i_2

class InAppMessageStreamManager {
    companion object {
        @JvmStatic
        fun m(listener: i_2, value: Any?) = listener.a(value)
    }
}
