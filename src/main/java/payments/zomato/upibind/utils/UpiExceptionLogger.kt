package payments.zomato.upibind.utils

/**
 * Logs a fault that a UPI class caught, through the UPI screens' log.
 */
fun logException(throwable: Throwable) = UpiLogger.log(throwable)
