/*
 * The server stand-in's account (StubServer): the account tab's menu, the user's outlets and
 * switching between them, the wallet (its balance and entries follow from the data set and the
 * orders; a top-up waits for an online payment that stays unpaid), the profile, outlet, password
 * and notification settings (each edit kept), the home's notification bell, the notifications
 * (each order's notice, read once tapped), the credit line (its limit, the orders on credit, their bill and
 * its payment, which waits online)
 * and the outlet's setup (its documents' numbers, each kept once entered), and the FAQ.
 */
package com.evdara.stubserver

import java.net.URLEncoder
import java.time.LocalDateTime

fun Routes.accountRoutes(store: Store) {
    val data = store.dataSet

    on("v1/designations") { Reply.raw(obj("response" to data.designations)) }

    // The account tab's menu: the user and outlet, then what the app can open from there.
    on("v1/drawer") { call ->
        val session = call.user()
        val sections = ArrayList<Map<String, Any?>>()
        sections.add(obj("Name" to "Profile", "Action" to obj("ActionType" to "PROFILE")))
        if (session.user.outlets.size > 1) sections.add(obj("Name" to "Switch outlet", "Action" to obj("ActionType" to "SWITCH_OUTLET")))
        sections.add(obj("Name" to "Wallet", "AmountStr" to Store.rupees(store.walletBalance(session.user)), "ShowAmount" to true,
            "Action" to obj("ActionType" to "ELSAVO_CREDITS")))
        sections.add(obj("Name" to "Business documents", "Action" to obj("ActionType" to "COMPLETE_ONBOARDING_SETUP",
            "ActionData" to obj("source" to "account"))))
        sections.add(obj("Name" to "Help and support", "Action" to obj("ActionType" to "CHATBOT")))
        sections.add(obj("Name" to "Log out", "Action" to obj("ActionType" to "LOGOUT")))
        Reply.ok(obj(
            "Header" to obj("Title" to session.user.name, "SubTitle" to session.outlet.name,
                "CTA" to obj("Text" to "Switch", "Action" to obj("ActionType" to "SWITCH_OUTLET"))),
            "Sections" to listOf(obj("Heading" to session.user.organizationName, "Data" to sections)),
        ))
    }

    on("consumer/accounts") { call ->
        val user = call.user().user
        // Deleting the account, confirmed by the OTP sent to the user's phone.
        if (call.method == "DELETE") {
            if (!store.checkOtp(user.phone, call.param("OTP"))) throw Refused(400, "The OTP is wrong", "INVALID_PHONE_OTP_ERROR")
            store.deleteAccount(user)
            return@on Reply.ok(obj("message" to "Your account is deleted"))
        }
        val keyword = call.param("outletKeyword").orEmpty().lowercase()
        Reply.ok(obj("Accounts" to listOf(obj(
            "Id" to user.accountId.toLong(), "OrganizationName" to user.organizationName,
            "Outlets" to user.outlets.filter { keyword.isBlank() || it.name.lowercase().contains(keyword) }.map { outlet ->
                obj("Id" to outlet.id.toLong(), "OutletName" to outlet.name, "Address" to "${outlet.address}, ${outlet.cityName}",
                    "FormattedOutletAddress" to "${outlet.address}, ${outlet.cityName}", "Status" to "ACTIVE",
                    "DeliveryTimeSlot" to data.slotOf(outlet)?.text)
            },
        ))))
    }

    // Switching outlet: later requests, the cart among them, are the new outlet's.
    on("consumer/switchOutlet", "v1/user/switch_outlet") { call ->
        val session = call.user()
        val id = call.int("outletId")
        session.outlet = session.user.outlets.firstOrNull { it.id == id } ?: throw Refused(404, "No such outlet")
        Reply.ok(obj("message" to "Switched to ${session.outlet.name}", "outlet" to outletJson(session.outlet, data)))
    }

    // The wallet's entries, newest first, a page of 20 at a time, all or only those added or used.
    on("account/wallet/transactions") { call ->
        val user = call.user().user
        Reply.ok(obj("EntriesHeading" to "Wallet entries", "WalletEntries" to walletEntries(store, user, call.param("filter"), call.int("page") ?: 1)))
    }

    on("accounts/walletrecharge") { call ->
        val user = call.user().user
        val topUp = store.topUp(user, call.param("Amount")?.toDoubleOrNull() ?: 0.0)
        Reply.ok(obj("PaymentGuid" to topUp.paymentId, "OnlineAmount" to topUp.amount, "WalletNumber" to "W${user.id}"))
    }

    on("consumer/refund_source") { call ->
        val user = call.user().user
        user.refundToWallet = call.param("RefundToWallet") == "true"
        Reply.ok(obj("RefundToWallet" to user.refundToWallet))
    }

    // The profile screen: the signed-in user's outlets.
    on("v1/user/outlets", "consumer/outlets") { call ->
        val user = call.user().user
        Reply.ok(obj("outlets" to user.outlets.map { outletJson(it, data) }))
    }

    // Name, phone (confirmed by the OTP sent to the new number) and email.
    on("v1/user/profile") { call ->
        val user = call.user().user
        val phone = call.param("PhoneNumber")?.takeIf { it.isNotBlank() }
        if (phone != null && phone != user.phone) {
            if (!store.checkOtp(phone, call.param("OTP"))) throw Refused(400, "The OTP is wrong")
            user.phone = phone
        }
        call.param("Name")?.takeIf { it.isNotBlank() }?.let { user.name = it }
        call.param("Email")?.takeIf { it.isNotBlank() }?.let { user.email = it }
        Reply.ok(obj("message" to "Profile saved"))
    }

    // The OTP for deleting the account goes to the user's phone.
    on("consumer/user/profile") { call ->
        val user = call.user().user
        if (call.param("Source") != "delete_account") throw Refused(400, "Nothing to send")
        store.sendOtp(user.phone)
        Reply.ok(obj("message" to "OTP sent to ${user.phone}"))
    }

    // A new phone number: the OTP goes to it, and comes back with it to confirm the change (the
    // deletion's resend sends the user's own phone).
    on("consumer/user/phonenumber/update") { call ->
        val user = call.user().user
        val phone = call.param("PhoneNumber")?.takeIf { it.isNotBlank() } ?: throw Refused(400, "Give a phone number")
        val otp = call.param("OTP")
        if (otp == null) {
            store.sendOtp(phone)
            return@on Reply.ok(obj("message" to "OTP sent to $phone"))
        }
        if (!store.checkOtp(phone, otp)) throw Refused(400, "The OTP is wrong", "INVALID_PHONE_OTP_ERROR")
        user.phone = phone
        Reply.ok(obj("message" to "Phone number saved"))
    }

    // An outlet's delivery slot, email and contacts.
    on("v1/outlet/update") { call ->
        val session = call.user()
        val outlet = session.user.outlets.firstOrNull { it.id == call.int("OutletId") } ?: session.outlet
        call.int("DeliverySlotId")?.let { id -> if (data.deliverySlots.any { it.id == id }) outlet.deliverySlotId = id }
        call.param("Email")?.takeIf { it.isNotBlank() }?.let { outlet.email = it }
        call.body.getAsJsonArray("PhoneNumbers")?.mapNotNull { it.takeIf { e -> e.isJsonObject }?.asJsonObject }
            ?.mapNotNull { c -> c.get("phoneNumber").textOrNull()?.takeIf { it.isNotBlank() }?.let { (c.get("contactPerson").textOrNull() ?: "") to it } }
            ?.takeIf { it.isNotEmpty() }
            ?.let { outlet.contacts = it; outlet.phone = it.first().second }
        Reply.ok(obj("message" to "Outlet saved", "outlet" to outletJson(outlet, data)))
    }

    on("v1/outlet/delivery_time") { call ->
        val session = call.user()
        val chosen = call.param("deliveryTime")
        session.outlet.deliverySlotId = data.deliverySlots.firstOrNull { it.id.toString() == chosen || it.text == chosen }?.id
            ?: throw Refused(400, "No such delivery slot")
        Reply.ok(obj("message" to "Delivery slot saved"))
    }

    on("v1/user/password") { call ->
        val user = call.user().user
        if (call.param("OldPassword") != user.password) throw Refused(400, "The old password is wrong")
        val password = call.param("NewPassword").orEmpty()
        if (password.length < 8 || password != call.param("ConfirmedPassword")) throw Refused(400, "The new passwords don't match or are too short")
        user.password = password
        Reply.ok(obj("message" to "Password changed"))
    }

    // WhatsApp updates and printed invoices, switched on or off.
    on("v1/user/notification", "consumer/preferences") { call ->
        val user = call.user().user
        call.param("WhatsappNotificationStatus")?.let { user.whatsappUpdates = it == "ON" }
        call.param("PrintHardInvoice")?.let { user.printedInvoice = it == "ON" }
        Reply.ok(obj("WhatsappNotificationStatus" to if (user.whatsappUpdates) "ON" else "OFF",
            "PrintHardInvoice" to if (user.printedInvoice) "ON" else "OFF"))
    }

    // The notification groups, each on unless the user switched it off.
    on("notifications/config") { call ->
        val user = call.user().user
        val muted = synchronized(store) { store.mutedGroups.getOrPut(user.id) { HashSet() } }
        if (call.method == "PUT" || call.method == "POST") {
            val changes = call.body.getAsJsonArray("Config")?.map { it.asJsonObject }.orEmpty()
            synchronized(store) {
                changes.forEach { c ->
                    val id = c.get("NotificationGroupId")?.asInt ?: return@forEach
                    if (c.get("Status")?.asInt == 0) muted.add(id) else muted.remove(id)
                }
            }
            return@on Reply.ok(obj("message" to "Notification settings saved"))
        }
        val groups = listOf(1 to "Orders" to "Order placed, on its way and delivered", 2 to "Payments" to "Payments due and refunds",
            3 to "Offers" to "Discounts on the products you buy")
        Reply.ok(obj("NotificationGroups" to groups.map { (group, description) ->
            obj("NotificationGroupId" to group.first, "GroupName" to group.second, "CategoryName" to "Updates",
                "Description" to description, "Status" to if (group.first in muted) 0 else 1)
        }))
    }

    // The home's bell: notices not yet seen; opening it marks them seen.
    on("v1/user/notification/status") { call ->
        val user = call.user().user
        Reply.ok(obj("UnseenCount" to synchronized(store) { store.notices[user.id].orEmpty().count { !it.seen } }))
    }

    // The notifications, newest first: each notice in the form of a push, whose tap opens its order.
    on("notifications") { call ->
        val user = call.user().user
        val notices = synchronized(store) { store.notices[user.id].orEmpty().toList() }
        Reply.ok(obj("TotalCount" to notices.size, "UserNotifications" to notices.drop(((call.int("pageNumber") ?: 1) - 1) * 20).take(20).mapIndexed { i, notice ->
            val payload = obj(
                "notification" to obj("title" to (notice.orderNumber?.let { "Order $it" } ?: "Evdara"), "body" to notice.text),
                "data" to obj("notificationId" to notice.id, "actionType" to notice.orderNumber?.let { "ORDER" },
                    "actionData" to notice.orderNumber?.let { Reply.gson.toJson(obj("OrderNumber" to it)) }),
            )
            obj("Id" to i + 1, "NotificationId" to notice.id, "IsRead" to notice.read, "UserId" to user.id,
                "CreatedAt" to notice.at.format(Store.iso), "Payload" to Reply.gson.toJson(payload), "OutletData" to obj())
        }))
    }

    on("notifications/markRead") { call ->
        val user = call.user().user
        val ids = call.body.getAsJsonArray("NotificationIds")?.map { it.asString }.orEmpty()
        synchronized(store) { store.notices[user.id].orEmpty().filter { it.id in ids }.forEach { it.read = true } }
        Reply.ok(obj("message" to "Marked read"))
    }

    // The credit line: its limit, what the orders on credit use of it and what is left; those
    // orders are the period's transactions (one period, all of them).
    on("account/creditTransactions") { call ->
        val user = call.user().user
        val orders = if ((call.int("PageNo") ?: 1) > 1) emptyList() else store.ordersOf(user).filter { !it.cancelled && it.payment.credit > 0 }
        Reply.ok(obj(
            "CreditInfo" to obj(
                "TotalCreditLimit" to Store.rupees(user.creditLimit), "TotalCreditLimitSubHeading" to "Credit limit",
                "CreditLeft" to Store.rupees(store.creditLeft(user)), "CreditLeftSubHeading" to "Credit left",
                "UsedCreditLimit" to Store.rupees(store.creditUsed(user)), "UsedCreditLimitSubHeading" to "Used",
            ),
            "CreditTransactions" to obj("Text" to "Orders on credit, to be paid in ${user.creditPeriodDays} days", "Transactions" to orders.map {
                obj("Heading" to "Order ${it.number}", "SubHeading" to it.placedAt.format(Store.dateTime),
                    "Value" to "- " + Store.rupees(it.payment.credit), "TransactionId" to it.id)
            }),
            "EmptyCycleInfo" to if (orders.isEmpty()) obj("Text" to "No orders on credit yet") else null,
            "BillingInfo" to if (store.creditUsed(user) > 0) obj("Heading" to "To pay", "SubHeading" to Store.rupees(store.creditUsed(user)),
                "CTA" to obj("Text" to "Pay now", "Action" to obj("ActionType" to "CREDIT_PAY"))) else null,
            "HasNextPage" to false,
        ))
    }

    // The credit bill: the whole credit in use, or (with more orders on credit) the oldest order's
    // part first; the option at the asked index (the first when none is asked) is picked, with its rows.
    on("account/creditPayments/details", "account/creditPayments/v2/details") { call ->
        val user = call.user().user
        val used = store.creditUsed(user)
        val onCredit = store.ordersOf(user).filter { !it.cancelled && it.payment.credit > 0 }
        val options = listOf("Total due" to used) + onCredit.drop(1).takeLast(1).map { "Order ${it.number}" to it.payment.credit }
        val picked = call.int("index")?.takeIf { it in options.indices } ?: 0
        fun rows(title: String, amount: Double) = obj("BottomContainer" to listOf(obj("Label" to "Credit used", "Value" to Store.rupees(used))) +
            listOf(obj("Label" to title, "Value" to Store.rupees(amount))).takeIf { amount != used }.orEmpty(),
            "Footer" to obj("Label" to "To pay", "Value" to Store.rupees(amount)))
        // The pop-up of a payment of it that the app finds still unpaid (creditPaymentStatus).
        val pending = obj("DescriptionText" to "Payment pending", "DismissCta" to "OK",
            "DescriptionSubText" to "${Store.rupees(options[picked].second)} of your credit bill stays due until the payment goes through")
        Reply.ok(rows(options[picked].first, options[picked].second) + obj("PendingPopup" to pending, "PopupData" to obj("Title" to "Pay your credit bill",
            "PaymentOptions" to options.mapIndexed { i, (title, amount) ->
                obj("Title" to title, "Amount" to amount, "IsSelected" to (i == picked), "PaymentDetails" to rows(title, amount))
            })))
    }

    // Paying the credit bill: the payment waits online (the billing stand-in leaves it unpaid).
    on("account/creditPayment") { call ->
        val payment = store.payCredit(call.user().user, call.param("Amount")?.toDoubleOrNull() ?: 0.0)
        Reply.ok(obj("PaymentGuid" to payment.paymentId.toString()))
    }

    // The outlet's setup: a step a document, done once its number is kept; a step's CTA asks for
    // the number in the input sheet, which posts it to consumer/outlet/document.
    on("consumer/onboardingSteps") { call ->
        val outlet = call.user().outlet
        val kept = synchronized(store) { store.documentsOf(outlet).toMap() }
        Reply.ok(obj(
            "Header" to obj("Heading" to "Set up ${outlet.name}", "SubHeading" to "${kept.size} of ${documentNames.size} documents added"),
            "Steps" to documentNames.map { (type, name) ->
                val number = kept[type]
                val sheet = obj("Heading" to name, "WidgetList" to listOf(obj("SectionType" to "HP_WIDGET_INPUT_TYPE_2", "SectionData" to obj(
                    "WidgetId" to "Number", "IsMandatory" to true, "HintText" to obj("text" to name), "ValueText" to obj("text" to number)))),
                    "PrimaryCTA" to obj("Text" to "Save", "Action" to obj("ActionType" to "ENDPOINT", "ActionData" to obj("Endpoint" to "consumer/outlet/document",
                        "Method" to "POST", "Body" to obj("DocumentType" to type), "Source" to "OUTLET_DOCUMENT"))))
                obj("Heading" to if (number == null) name else "$name: $number",
                    "CTA" to obj("Text" to if (number == null) "Add" else "Edit", "Action" to obj("ActionType" to "UNIVERSAL_INPUT_WIDGET_LIST", "ActionData" to sheet)))
            },
        ))
    }

    on("consumer/outlet/document") { call ->
        val outlet = call.user().outlet
        val type = call.param("DocumentType")?.takeIf { it in documentNames }
            ?: throw Refused(400, "Unknown document", "INVALID_DOCUMENT")
        val number = call.param("Number")?.trim().orEmpty()
        if (number.length < 5) throw Refused(400, "Enter the ${documentNames[type]}", "INVALID_DOCUMENT")
        synchronized(store) { store.documentsOf(outlet)[type] = number }
        // The setup screen again, which the app brings back from under the input sheet, its steps now with the number.
        Reply.ok(obj("Action" to obj("ActionType" to "COMPLETE_ONBOARDING_SETUP", "ActionData" to obj("source" to "account"))))
    }

    on("v1/user/notification/reset") { call ->
        val user = call.user().user
        val notices = synchronized(store) { store.notices[user.id].orEmpty().onEach { it.seen = true }.toList() }
        Reply.ok(obj("Notifications" to notices.map { obj("Title" to it.text, "CreatedAt" to it.at.format(Store.dateTime)) }))
    }

    // The FAQ: topics of questions whose answers follow from the data set and the user's terms,
    // each answer a page of its own (a data URL, as the stand-in serves JSON only).
    on("consumer/faqs") { call ->
        val session = call.user()
        val user = session.user
        fun question(query: String, answer: String) = obj("Query" to query, "Answer" to obj("WebViewURL" to
            "data:text/html;charset=utf-8," + URLEncoder.encode("<h3>$query</h3><p>$answer</p>", "UTF-8").replace("+", "%20")))
        Reply.ok(listOf(
            obj("Query" to "Orders and delivery", "Questions" to listOf(
                question("When is my order delivered?", "In the slot your outlet picks: " + data.deliverySlots.joinToString { it.text } +
                    ". ${session.outlet.name} has ${data.slotOf(session.outlet)?.text ?: "none"}."),
                question("Is delivery free?", "Orders of ${Store.rupees(data.freeDeliveryAbove)} and above are delivered free; " +
                    "smaller ones pay ${Store.rupees(data.deliveryFee)}."),
            )),
            obj("Query" to "Payments", "Questions" to listOfNotNull(
                question("Can I pay on delivery?", "Yes, for up to ${Store.rupees(data.codLimit)} of an order."),
                question("How much can I add to my wallet?", "From ${Store.rupees(data.topUpLimits.start)} to " +
                    "${Store.rupees(data.topUpLimits.endInclusive)} at a time. Your balance: ${Store.rupees(store.walletBalance(user))}."),
                question("How does my credit line work?", "Orders may use up to ${Store.rupees(user.creditLimit)} on credit, " +
                    "each paid within ${user.creditPeriodDays} days.").takeIf { user.creditLimit > 0 },
            )),
        ))
    }
}

/** The status of a credit bill's payment, which the app asks after the payment kit: pending while unpaid. */
fun creditPaymentStatus(store: Store, id: Int?): Reply {
    val payment = synchronized(store) { store.creditPayments.firstOrNull { it.paymentId == id } } ?: throw Refused(404, "No such payment")
    return Reply.ok(obj("TransactionStatus" to if (payment.paid) "success" else "pending"))
}

/** The documents of an outlet's setup, by type. */
private val documentNames = linkedMapOf("GST" to "GST number", "PAN" to "PAN", "FSSAI" to "FSSAI licence")

/** The filters of the wallet's entries, each the transactions route's filter. */
private val walletFilters = listOf("ALL" to "All", "CREDIT" to "Added", "DEBIT" to "Used")

/** A page of the wallet's entries, newest first, after the data set's opening balance, each with the balance it left. */
fun walletEntries(store: Store, user: User, filter: String?, page: Int): List<Map<String, Any?>> {
    val opening = Entry(user.walletBalance, "Opening balance", LocalDateTime.of(2024, 1, 15, 10, 0))
    var balance = 0.0
    return (listOf(opening) + synchronized(store) { store.walletEntries[user.id].orEmpty().toList() })
        .map { entry -> balance += entry.amount; entry to balance }
        .filter { (entry, _) -> when (filter) { "CREDIT" -> entry.amount > 0; "DEBIT" -> entry.amount < 0; else -> true } }
        .reversed().drop((page - 1) * 20).take(20).mapIndexed { i, (entry, closing) ->
            obj(
                "Id" to i + 1, "WalletHeading" to entry.title, "OrderNumber" to entry.orderNumber,
                "CreatedAtString" to entry.at.format(Store.dateTime), "AddedOn" to entry.at.format(Store.date),
                "AmountString" to (if (entry.amount >= 0) "+ " else "- ") + Store.rupees(kotlin.math.abs(entry.amount)),
                "AmountTextColor" to if (entry.amount >= 0) "#1BA672" else "#E23744",
                "ClosingBalanceString" to "Balance ${Store.rupees(closing)}",
                "WalletStatus" to if (entry.amount >= 0) "Added" else "Used",
                "StatusTextColor" to if (entry.amount >= 0) "#1BA672" else "#E23744", "StatusBgColor" to "#F4F4F4",
            )
        }
}

/**
 * A wallet top-up's payment status, as the payment status screen reads it: success once paid,
 * failed once the payment kit has tried it (each try stays unpaid), pending before; null when the
 * payment is no top-up.
 */
fun topUpStatus(store: Store, paymentId: Int?): Map<String, Any?>? {
    val (topUp, tried) = synchronized(store) {
        (store.topUps.firstOrNull { it.paymentId == paymentId } ?: return null) to store.kitPayments.values.any { it.paymentId == paymentId }
    }
    val status = if (topUp.paid) "success" else if (tried) "failed" else "pending"
    return obj("TransactionStatus" to status, "ResponseV2" to obj(
        "TransactionStatus" to status, "PaymentNumber" to topUp.paymentId.toString(), "OnlineAmount" to topUp.amount,
        "TotalOutstandingAmount" to if (topUp.paid) 0.0 else topUp.amount,
        "Heading" to mapOf("success" to "Money added", "failed" to "Payment failed", "pending" to "Payment pending")[status],
        "Text" to "${Store.rupees(topUp.amount)} for your wallet " + if (topUp.paid) "is added" else "is not paid",
        "SubText" to "Your wallet balance is ${Store.rupees(store.walletBalance(topUp.user))}",
        "MainCTA" to obj("Text" to "Back to wallet", "Action" to obj("ActionType" to "DISMISS")),
    ))
}

/** The wallet as the payment options carry it: its balance, first page of entries, filters and top-up. */
fun walletJson(store: Store, user: User): Map<String, Any?> = obj(
    "TotalAmount" to store.walletBalance(user),
    "WalletEntries" to walletEntries(store, user, null, 1),
    "WalletFilters" to walletFilters.map { (key, value) -> obj("Key" to key, "Value" to value) },
    "IsWalletTopupActive" to true, "WalletTopupHeading" to "Add money to your wallet",
    "MinTopupLimit" to store.dataSet.topUpLimits.start, "MaxTopupLimit" to store.dataSet.topUpLimits.endInclusive,
    "WalletTopUpRail" to store.dataSet.topUpAmounts.map { obj("Amount" to it, "DisplayText" to "+ ${Store.rupees(it)}") },
)
