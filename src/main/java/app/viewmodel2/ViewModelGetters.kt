package app.viewmodel2

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.flow.MutableStateFlow
import app.main.UiState
import app.preferences.PreferenceKeys

// The view model's states and services in the getter form that some Kotlin callers use.

fun MainViewModel.getMainState(): MutableStateFlow<UiState> = mainState

fun MainViewModel.getFirebaseAuth(): FirebaseAuth = firebaseAuth

fun MainViewModel.getFirebaseAnalytics(): FirebaseAnalytics = firebaseAnalytics

fun MainViewModel.getUserPreferences(): PreferenceKeys = userPreferences
