// Stand-in for Firebase Performance's remote config manager internals: the fetch callback that R8 merged into the
// app's SuccessDispatcher, which records whether the config was activated.
package com.google.firebase.perf.config

class RemoteConfigManager {
    var isActivated = false
        private set

    companion object {
        @JvmStatic
        fun b(manager: RemoteConfigManager, activated: Boolean) {
            manager.isActivated = activated
        }
    }
}
