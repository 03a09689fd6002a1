package initdata

/** The card account that the Visa single-click client works for: the card id and the payments user id. */
data class Account(val cardId: String, val userId: String?)
