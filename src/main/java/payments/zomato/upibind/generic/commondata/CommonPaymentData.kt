package payments.zomato.upibind.generic.commondata

import java.io.Serializable

/**
 * The footer that the UPI pages' answers carry under "footer_data"; the pages that read its
 * fields still wait.
 */
class CommonPaymentData : Serializable
