/*
 * Returns PaymentTokenUtils.fetchToken(token) as its background result, with token defaulting to
 * null.
 */
package com.elsavo.payments.utils

import payments.zomato.paymentkit.common.TokenFetcher

class PaymentTokenFetcher(private val token:String? = null): TokenFetcher() {
	override fun doInBackground(): String {
		return PaymentTokenUtils.fetchToken(token)
	}
}
