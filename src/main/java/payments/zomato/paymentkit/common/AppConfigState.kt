package payments.zomato.paymentkit.common

/**
 * The host app's configuration as the kit's communicator hands it over; the kit reads none of it.
 */
interface AppConfigState
