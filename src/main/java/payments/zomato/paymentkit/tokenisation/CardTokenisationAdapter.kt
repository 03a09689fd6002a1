package payments.zomato.paymentkit.tokenisation

/**
 * These names look like the retry ids, but the values differ, so keep the two sets apart.
 */
private const val ITEM_VIEW_INFO_SNIPPET = 1
private const val ITEM_VIEW_TYPE_TEXT_HEADER = 2
private const val ITEM_VIEW_TYPE_PAYMENT_OPTION = 3
