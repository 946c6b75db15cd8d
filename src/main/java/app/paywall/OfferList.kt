/*
 * Holds a titled list of offers of one type and gives it value equality, so two lists with the
 * same type, title and offers compare equal and hash alike.
 */
package app.paywall

class OfferList(
    val type: OfferType,
    val titulo: String,

    val offers: List<Oferta>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OfferList) return false
        if (type != other.type) return false
        if (titulo != other.titulo) return false
        // List equality compares elements one by one in order, so the same offers in a different
        // order are not equal.
        if (offers != other.offers) return false
        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + titulo.hashCode()
        result = 31 * result + offers.hashCode()
        return result
    }

    override fun toString(): String {
        return "ListOfertas(tipo=$type, titulo=$titulo, ofertas=$offers)"
    }
}
