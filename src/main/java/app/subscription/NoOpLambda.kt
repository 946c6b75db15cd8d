package app.subscription

/**
 * Two-argument lambda that returns its first argument, the Int index, for every kind.
 * The kind only tells which item type the second argument has.
 */
class NoOpLambda(private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Every branch returns the same value. A non-Int first argument throws whatever the kind,
        // and the second argument is never read.
        return when (kind) {
            0 -> p1 as Int
            1 -> p1 as Int
            2 -> p1 as Int
            3 -> p1 as Int
            4 -> p1 as Int
            5 -> p1 as Int
            6 -> p1 as Int
            7 -> p1 as Int
            8 -> p1 as Int
            9 -> p1 as Int
            else -> p1 as Int
        }
    }
}
