package payments.zomato.paymentkit.wallets.model

/**
 * Marks a row of the wallet pages' lists.
 */
interface WalletViewType
