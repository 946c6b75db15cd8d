package app.main

/** Navigation event on which AuthStateCollector (kind 0) raises its flag. */
object StartEvent : NavigationEvent()
