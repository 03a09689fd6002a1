package payments.zomato.paymentkit.retry.recyclerview

/**
 * Each row kind needs its own id, because a reused value would merge two kinds.
 */
private const val RETRY_VIEW_TYPE_PAYMENT_OPTION: Int = 1
private const val RETRY_VIEW_TYPE_DIVIDER: Int = 2
private const val RETRY_VIEW_TYPE_TEXT_HEADER: Int = 3
