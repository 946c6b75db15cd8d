// Stand-in for the Play Integrity provider factory of Firebase App Check.
package com.google.firebase.appcheck.playintegrity

import com.google.firebase.appcheck.AppCheckProviderFactory

class PlayIntegrityAppCheckProviderFactory private constructor() : AppCheckProviderFactory {
    companion object {
        private val instance = PlayIntegrityAppCheckProviderFactory()

        fun getInstance(): PlayIntegrityAppCheckProviderFactory = instance
    }
}
