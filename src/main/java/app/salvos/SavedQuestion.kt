/*
 * Holds one saved question with its answer, id and timestamp, with custom hashing and text output.
 */
package app.salvos

data class SavedQuestion(
    val id: Long,
    val timestamp: Long,
    val question: String,
    val answer: String
) {
    // Hashes the fields in the order id, question, answer, timestamp.
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = result * 31 + question.hashCode()
        result = result * 31 + answer.hashCode()
        result = result * 31 + timestamp.hashCode()
        return result
    }

    /**
     * Uses the label Salvos and field names pergunta, resposta and data rather than the property
     * names.
     */
    override fun toString(): String =
        "Salvos(id=$id, pergunta=$question, resposta=$answer, data=$timestamp)"
}
