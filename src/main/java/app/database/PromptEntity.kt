package app.database

/** A row of the prompts table: text is the descricao column, timestamp data_ultimo_uso. */
data class PromptEntity(
    val id: Long,
    val text: String,
    val timestamp: Long
)
