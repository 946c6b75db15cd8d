package app.subscription

data class ModeOption(val label: String, val config: ResponseConfig)

// Falls back to the first option when no option has the given config
fun findMode(value: ResponseConfig, list: List<ModeOption>): ModeOption {
    // Throws IndexOutOfBoundsException if the list is empty. Callers must pass at least one
    // option.
    return list.firstOrNull { it.config == value } ?: list[0]
}
