/*
 * Declares an empty class with no fields or methods.
 */
package payments.zomato.paymentkit.retry.recyclerview

class GenericPaymentMethod
