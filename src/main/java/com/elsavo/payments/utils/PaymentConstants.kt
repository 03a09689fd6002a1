/*
 * Declares an empty class whose companion object holds no members.
 */
package com.elsavo.payments.utils

class PaymentConstants {
	companion object
}
