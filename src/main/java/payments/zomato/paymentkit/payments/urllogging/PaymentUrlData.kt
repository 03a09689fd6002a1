package payments.zomato.paymentkit.payments.urllogging

/**
 * The pages a payment's web page went through: where it started (the checkout URL), where it is
 * to end (the response URL), for which transaction, and each URL it loaded, in order.
 */
class PaymentUrlData {
    var checkoutUrl: String? = null
    var responseUrl: String? = null
    var transactionId: String? = null

    private val urls = mutableListOf<String>()

    fun addUrl(url: String?) {
        url?.let { urls.add(it) }
    }
}
