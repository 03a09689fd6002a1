package payments.zomato.paymentkit.common

/**
 * Listens to a video snippet's control indicator; a handler is given one to hold.
 */
interface ControlIndicatorListener
