package payments.zomato.paymentkit.common

/**
 * The data of the snippet; the snippet hands it to its interaction handler.
 */
class ImageTextSnippetType46
