package app.common

import app.paywall.Oferta

/**
 * The key (kind 10) and the content type (kind 11) of the item at an index of a list of offers: an offer is keyed
 * by its description, and its class is its content type.
 */
class IndexedListLambda(private val items: List<*>, private val kind: Int) : (Int) -> Any {
    override fun invoke(index: Int): Any = when (kind) {
        10 -> (items[index] as Oferta).descricao
        else -> Oferta::class
    }
}
