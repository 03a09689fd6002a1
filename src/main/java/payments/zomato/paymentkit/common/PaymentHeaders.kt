package payments.zomato.paymentkit.common

//Apps list Header
const val APP_LIST = "X-PAYMENTS-APPS"
// UPI apps list Header
const val UPI_APP_LIST = "X-PAYMENTS-UPI-APPS"

/**
 * UPI SDK apps list Header, separate from the UPI_APP_LIST header.
 */
const val UPI_APP_UPI_LIST = "X-PAYMENTS-UPI-SDK-APPS"
