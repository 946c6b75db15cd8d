package br.com.velnodor.ajudaai.data.source.local.prompts

/** A row of the prompts table, under the name that the saved prompts' list gives it. */
typealias Prompts = app.database.PromptEntity
