// Stand-in for Firebase Realtime Database's IgnoreExtraProperties class annotation.
package com.google.firebase.database

annotation class IgnoreExtraProperties
