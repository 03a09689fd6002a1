/*
 * Stand-in for the payment service behind the app's payment kit (README, "Stand-ins"): a billing
 * service, which is not rebuilt. It answers the kit's calls along checkout, an order's pending
 * payment, a wallet top-up and the credit bill, under PAYMENT_KIT_PATH of the server stand-in
 * (the "network_info" setting's paymentsURL points the kit here), computed from each request and
 * the data set: the kit's start, its methods (UPI, net banking with the data set's banks, the card
 * entry, the wallets to link, a linked prepaid wallet with its balance), the user's last method as
 * the default, and a payment of an online
 * payment that the app's server signed (v1/payment/hash). No money moves: a payment waits on the
 * kit's polling page, stays pending for a few polls and then fails; adding a card, linking a
 * wallet or a UPI ID is refused with a message that the kit shows. Nothing here marks a payment
 * made; only a test's own call does (Store.markPaymentMade).
 */
package com.evdara.stubserver

/** Where the kit's server stands on the server stand-in. */
const val PAYMENT_KIT_PATH = "payments/v2/sdk/"

/** How often the kit's polling page asks for a payment's status before it fails, and the seconds between. */
private const val POLLS = 3
private const val POLL_SECONDS = 2

fun Routes.paymentKitRoutes(store: Store) {
    val data = store.dataSet
    fun kit(vararg names: String, handler: (Call) -> Reply) = on(*names.map { PAYMENT_KIT_PATH + it }.toTypedArray(), handler = handler)

    // The kit's start: its settings (none kept) and the country that the request names.
    kit("init", "configure") { call -> Reply.ok(obj("status" to "success", "country_data" to country(call))) }
    kit("get_country_details") { call -> Reply.ok(country(call)) }

    // The methods for the amount asked for, in the sections that the kit's picker lists.
    kit("get_payment_methods_v3") { call ->
        val user = call.user().user
        val amount = call.param("amount")?.toDoubleOrNull()
        Reply.ok(obj(
            "header" to amount?.let { obj("title" to "Pay ${Store.rupees(it)}", "subtitle" to "Choose how to pay") },
            "sections" to listOf(
                obj("section_title" to "UPI", "data" to listOf(
                    obj("action" to "select", "upi_option" to upiOption(data, amount)),
                    obj("action" to "add_vpa", "payment_method_object" to obj("id" to 2, "type" to "upi_collect",
                        "display_text" to "Add a UPI ID", "payment_category" to "upi", "status" to 1,
                        "upi_collect_linking_data" to obj("description" to "Pay from your UPI ID", "submit_text" to "Verify",
                            "vpa_regex" to "^[\\w.-]+@[\\w]+$", "vpa_input_hint" to "name@bank", "error_message" to "Enter a UPI ID such as name@bank"))),
                )),
                obj("section_title" to "Net banking", "data" to listOf(obj("action" to "show_banks", "payment_method_object" to obj(
                    "id" to 3, "type" to "netbanking", "display_text" to "Net banking", "status" to 1,
                    "subtitle" to data.banks.take(3).joinToString(", ") + " and more")))),
                obj("section_title" to "Cards", "data" to listOf(obj("action" to "add_card", "payment_method_object" to obj(
                    "id" to 4, "type" to "card", "display_text" to "Add a credit or debit card", "subtitle" to "Visa, Mastercard, RuPay", "status" to 1)))),
                obj("section_title" to "Wallets", "data" to linkedWallets(data, user).map { obj("action" to "select", "wallet" to it) } +
                    data.wallets.mapIndexedNotNull { i, name -> if (name in user.linkedWallets) null else
                    obj("action" to "link_wallet", "payment_method_object" to obj("id" to 10 + i, "type" to walletType(name),
                        "display_text" to name, "payment_category" to "wallet", "status" to 1,
                        "wallet_linking_data" to obj("description" to "Link $name with its phone number", "submit_text" to "Link",
                            "mobile_input_hint" to "Phone number", "mobile_regex" to "^[0-9]{10}$", "error_message" to "Enter a 10-digit phone number")))
                }),
            ),
        ))
    }
    // The linked wallets, with their balances, which the picker refreshes.
    kit("get_all_wallets") { call -> Reply.ok(obj("wallets" to linkedWallets(data, call.user().user).map { obj("wallet" to it) })) }
    kit("get_banks") { Reply.ok(obj("banks" to data.banks.indices.map { bank(data, it + 1) })) }

    // The default method: the one of the user's last payment, if any.
    kit("get_user_default_payment") { call ->
        val user = call.user().user
        val last = synchronized(store) { store.kitPayments.values.lastOrNull { it.user == user } }
        val bankId = last?.methodId?.toIntOrNull() ?: 0
        Reply.ok(obj("user_preferred_payment" to when {
            last?.methodType == "upi" -> obj("payment_method_type" to "upi", "payment_method_id" to 1, "display_text" to "UPI apps",
                "default_payment_object" to obj("upi_option" to upiOption(data, null)))
            last?.methodType == "netbanking" && bankId in 1..data.banks.size -> obj("payment_method_type" to "netbanking",
                "payment_method_id" to bankId, "display_text" to data.banks[bankId - 1], "default_payment_object" to obj("bank" to bank(data, bankId)))
            else -> null
        }))
    }

    // A payment of an online payment that the app's server signed: it waits on the kit's polling
    // page, where it stays unpaid.
    kit("make_payment") { call ->
        val id = call.int("order_id")
        val amount = call.param("amount")?.toDoubleOrNull() ?: 0.0
        val (user, purpose) = store.unpaid(id) ?: return@kit Reply.ok(obj("status" to "failed", "message" to "No payment $id waits to be paid"))
        if (!store.isSigned(id, call.param("payments_hash"))) return@kit Reply.ok(obj("status" to "failed", "message" to "The payment's details were changed"))
        val type = call.param("payment_method_type") ?: "upi"
        val methodId = call.param("payment_method_id")
        val method = when (type) {
            "netbanking" -> data.banks.getOrNull((methodId?.toIntOrNull() ?: 0) - 1) ?: "your bank"
            "ppi_wallet" -> data.wallets.getOrNull((methodId?.toIntOrNull() ?: 0) - 10) ?: "your wallet"
            else -> "your UPI app"
        }
        val payment = synchronized(store) {
            KitPayment("TRK$id-${store.kitPayments.size + 1}", id!!, user, amount, type, methodId, purpose).also { store.kitPayments[it.trackId] = it }
        }
        StubServer.log("payment kit: ${Store.rupees(amount)} for $purpose with $method (${payment.trackId}) waits and stays unpaid")
        Reply.ok(obj("status" to "pending", "transaction" to obj("flow_type" to "direct_polling", "track_id" to payment.trackId, "status" to "pending",
            "poll_page_data" to obj("title" to "Complete your payment", "header" to "Approve ${Store.rupees(amount)} for $purpose",
                "message" to "Waiting for $method: XXXXX left", "description1" to "Keep this page open until $method confirms",
                "instructions" to listOf("Open $method", "Approve the payment of ${Store.rupees(amount)}"), "polling_interval" to POLLS * POLL_SECONDS))))
    }

    // A payment's status, asked by the polling page: pending for a few polls, then failed.
    kit("verify_payment_status") { call ->
        val payment = store.kitPayments[call.param("track_id")] ?: throw Refused(404, "No such payment")
        val polls = (call.int("retry_count") ?: 0) + 1
        val failed = polls >= POLLS
        Reply.ok(obj("status" to if (failed) "failed" else "pending", "track_id" to payment.trackId, "retry_count" to polls, "poll_interval" to POLL_SECONDS,
            "message" to if (failed) "No money moved: ${Store.rupees(payment.amount)} for ${payment.purpose} is still unpaid" else "Waiting for the payment"))
    }

    // The card entry's rules, and adding a card, a wallet or a UPI ID: refused.
    kit("get_card_validation_data") {
        Reply.ok(obj("show_retain_card" to 0, "card_info_payments_page" to "Visa, Mastercard and RuPay cards", "valid_card_types_data" to listOf(
            cardType("Visa", "^4", 16), cardType("Mastercard", "^5[1-5]", 16), cardType("RuPay", "^6", 16))))
    }
    kit("add_card") { call -> Reply.ok(refusal("The card ending ${call.param("pan")?.takeLast(4).orEmpty()} can't be added: this payment service takes no cards")) }
    kit("add_wallet", "link_wallet") { call -> Reply.ok(refusal("${data.wallets.firstOrNull { walletType(it) == call.param("type") } ?: "The wallet"} can't be linked: this payment service links no wallets")) }
    kit("verify_and_save_vpa") { call -> Reply.ok(refusal("${call.param("vpa") ?: "The UPI ID"} can't be saved: this payment service saves no UPI IDs")) }
}

private fun refusal(message: String) = obj("status" to "failed", "message" to message)

/** The country of the kit's country id: the data set's outlets are all in India (id 1). */
private fun country(call: Call): Map<String, Any?> {
    if ((call.param("country_id") ?: "1") != "1") throw Refused(400, "No payments in country ${call.param("country_id")}")
    return obj("country_id" to 1, "country_name_en" to "India", "country_alpha2_code" to "IN", "country_alpha3_code" to "IND", "country_isd_code" to "+91")
}

/** Paying from the phone's UPI apps, up to the data set's UPI limit. */
private fun upiOption(data: DataSet, amount: Double?) = (amount != null && amount > data.upiLimit).let { over ->
    obj("upi_id" to 1, "display_name" to "UPI apps", "status" to if (over) 0 else 1,
        "subtitle" to if (over) "Up to ${Store.rupees(data.upiLimit)} a payment" else "Pay from any UPI app on this phone")
}

/**
 * The user's linked wallets: prepaid (ppi), their balance refreshed by get_all_wallets, recharge
 * available, so that the kit sends a payment above the balance to its host's FAQ.
 */
private fun linkedWallets(data: DataSet, user: User) = user.linkedWallets.map { (name, balance) ->
    obj("wallet_id" to 10 + data.wallets.indexOf(name), "type" to "ppi_wallet", "wallet_type" to walletType(name), "display_text" to name,
        "display_text_with_balance" to "$name (${Store.rupees(balance)})", "balance" to balance, "balance_display" to Store.rupees(balance),
        "status" to 1, "recharge_available" to 1, "refresh_wallet" to 1)
}

private fun bank(data: DataSet, id: Int) = obj("bank_id" to id, "bank_name" to data.banks[id - 1], "status" to 1)

private fun walletType(name: String) = name.lowercase().replace(' ', '_')

private fun cardType(name: String, regex: String, length: Int) =
    obj("display_name" to name, "regex" to regex, "lengths" to listOf(length), "cvv_length" to 3, "expiry" to 1, "luhn" to 1)
