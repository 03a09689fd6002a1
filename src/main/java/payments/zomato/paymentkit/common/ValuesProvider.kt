package payments.zomato.paymentkit.common

/**
 * The states a payment snippet is drawn in, and the diff ids that name a snippet in one of them.
 */
object ValuesProvider {
    const val STATE_NORMAL = "normal"

    /** The id that tells a snippet's list which snippet to redraw, and in which state. */
    fun getSnippetDiffId(id: String?, state: String): String? = id?.let { "${it}_$state" }
}
