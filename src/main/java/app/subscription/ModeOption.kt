package app.subscription

data class ModeOption(val label: String, val config: ResponseConfig)
