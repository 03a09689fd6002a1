/*
 * Holds the fixed top-up tile amounts, in ascending order, stored as strings rather than numbers.
 */
package payments.zomato.paymentkit.topupwallet.util

object TopUpWalletConstants {
    // Top Up Tiles config
    const val firstTileAmount = "100"
    const val secondTileAmount = "500"
    const val thirdTileAmount = "1000"
    const val fourthTileAmount = "2000"
}
