package app.prompt

/** A row of the prompts table, under the name that choosing a saved prompt gives it. */
typealias SavedPrompt = app.database.PromptEntity
