package app.viewmodel2

/** The view model that the screens share, under the name the question field's files give it. */
typealias SharedViewModel = MainViewModel
