package app.subscription

/** The history grid's listener of a deleted entry (onHistoryDeleted), as SuccessDispatcher kind 3 calls it. */
class PromptListLambda(private val onDeleted: (Void?) -> Unit) : (Any?) -> Unit {
    override fun invoke(result: Any?) = onDeleted(result as Void?)
}
