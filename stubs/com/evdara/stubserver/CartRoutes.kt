/*
 * The server stand-in's cart, checkout and order placing (StubServer): the cart kept per user and
 * outlet with its totals computed from prices and quantities, the checkout of that cart, the
 * payment options the data set and the orders leave (wallet, pay on delivery, credit), placing the
 * order, the payment kit's session and hash, and the payment's status. Online payment is a billing
 * stand-in: it stays unpaid.
 */
package com.evdara.stubserver

fun Routes.cartRoutes(store: Store) {
    val data = store.dataSet

    on("consumer/v3/cart") { call ->
        val session = call.user()
        val user = session.user
        val outlet = session.outlet
        var changed: Product? = null
        var message: String? = null
        when (call.method) {
            // Adding sets a product's packs.
            "PUT", "POST" -> {
                val product = call.int("ProductId")?.let { data.product(it) } ?: throw Refused(404, "No such product")
                store.setQuantity(user, outlet, product, call.int("Quantity") ?: 0)
                changed = product
            }
            // Removing takes products out, or clears the cart.
            "DELETE" -> if (call.param("ClearCart") == "true") {
                store.cart(user, outlet).clear()
                message = "Your cart is empty now"
            } else {
                val ids = call.body.getAsJsonArray("productIds")?.map { it.asInt }.orEmpty()
                ids.mapNotNull { data.product(it) }.forEach { store.setQuantity(user, outlet, it, 0) }
                changed = ids.firstOrNull()?.let { data.product(it) }
            }
            else -> return@on Reply.ok(obj("Cart" to cartJson(store, session)))
        }
        val count = store.cart(user, outlet).size
        Reply.ok(obj(
            "CartCount" to count, "CombinedCartCount" to count, "Message" to message,
            "Product" to changed?.let { productJson(store, session, it) },
            "CartSummary" to cartJson(store, session),
        ))
    }

    // The checkout of the outlet's cart: its lines as one delivery, and its bill; products short of
    // stock come back as the cart's issues.
    on("consumer/v3/checkout") { call ->
        val session = call.user()
        val cart = store.cart(session.user, session.outlet)
        if (cart.isEmpty()) throw Refused(400, "Your cart is empty")
        val short = cart.filter { it.quantity > it.product.stock }
        val slot = data.slotOf(session.outlet) ?: data.deliverySlots.first()
        val date = java.time.LocalDate.now().plusDays(1).format(Store.date)
        val bill = Bill(cart, data)
        Reply.ok(obj(
            "Cart" to cartJson(store, session) + obj(
                "CartIssues" to short.takeIf { it.isNotEmpty() }?.map { line ->
                    obj("Product" to productJson(store, session, line.product), "Heading" to "${line.product.name}: only ${line.product.stock} in stock")
                },
                "DataV2" to listOf(obj(
                    "Heading" to "1 delivery",
                    "Packages" to listOf(obj(
                        "Id" to session.outlet.id.toLong(), "ProductListHeading" to "${cart.size} items",
                        "Delivery" to obj("Title" to "Delivery on $date", "Date" to date, "IsSlotEditable" to true,
                            "Items" to "${cart.size} items", "ProductImages" to emptyList<String>(),
                            "SlotData" to obj("Id" to slot.id, "TimeSlot" to slot.text, "SlotType" to "Standard",
                                "DC" to obj("Label" to "Delivery charge", "Value" to if (bill.deliveryFee == 0.0) "FREE" else Store.rupees(bill.deliveryFee)))),
                        "Products" to cart.map { productJson(store, session, it.product) },
                    )),
                )),
            ),
            "User" to signedInUser(store, session)["user"],
        ))
    }

    // The checkout's nudge: what the cart lacks for free delivery, when it does.
    on("v1/nudge") { call ->
        val session = call.user()
        val bill = Bill(store.cart(session.user, session.outlet), data)
        Reply.ok(if (bill.deliveryFee == 0.0) obj() else obj("Nudge" to obj(
            "Title" to "Add ${Store.rupees(data.freeDeliveryAbove - bill.itemTotal)} more for free delivery",
            "Subtitle" to "Orders above ${Store.rupees(data.freeDeliveryAbove)} are delivered free", "IsDismissable" to true,
        )))
    }

    // What the outlet may pay with: the wallet's balance, pay on delivery, and the credit left.
    on("account/paymentoptions", "v1/payment/options") { call ->
        val user = call.user().user
        Reply.ok(paymentOptionsJson(store, user))
    }

    on("order/placeorder") { call ->
        val session = call.user()
        val order = store.placeOrder(session.user, session.outlet, call.param("IsWalletUsed") == "true", call.param("IsCod") == "true")
        StubServer.log("order ${order.number} placed: ${Store.rupees(order.bill.total)}, online part ${Store.rupees(order.payment.online)}")
        Reply.ok(obj(
            "PaymentGuid" to order.payment.id, "OnlineAmount" to order.payment.online, "WalletAmount" to order.payment.wallet,
            "CreditAmount" to order.payment.credit, "TotalOutstandingAmount" to order.payment.online,
            "Orders" to listOf(placedOrderJson(order)),
        ))
    }

    // The payment kit's session for the signed-in user: a token and the service type (the order
    // type asked for, "order" when none). The kit's server is the payment service's stand-in
    // (PaymentKitRoutes); what is paid online stays unpaid, and only a test's own call may mark a
    // payment made (Store.markPaymentMade).
    on("v1/payment/token") { call ->
        call.user()
        Reply.ok(obj("AccessToken" to java.util.UUID.randomUUID().toString(), "ServiceType" to (call.param("ordertype") ?: "order")))
    }

    // The hash that the kit's payment of an unpaid online payment (an order, a top-up, the credit
    // bill) of the user carries: its details as the kit gave them, signed.
    on("v1/payment/hash") { call ->
        val user = call.user().user
        val id = call.int("PaymentGuid")
        if (store.unpaid(id)?.first != user) throw Refused(404, "No payment $id waits for you")
        val params = call.param("PaymentHashParams") ?: throw Refused(400, "The payment's details are missing")
        Reply.ok(obj("PaymentHash" to store.signPayment(id!!, params)))
    }

    // A screen's pop-up: at home, the online payments that orders still wait for, once a session
    // for each order that waits. Home asks each time it loads, and it loads again each time it
    // comes back to the front (ElsavoActivity.onRestart), showing the due payment's screen as often
    // as it is answered: a reminder is given once, not on each return home.
    val reminded = HashMap<String, MutableSet<Int>>()
    on("consumer/popup") { call ->
        val session = call.user()
        val due = store.ordersOf(session.user).filter { it.status == "PAYMENT_PENDING" }
        if (call.param("source") != "HOME" || due.isEmpty()) return@on Reply.ok(obj())
        val unseen = synchronized(reminded) { reminded.getOrPut(session.token) { HashSet() }.let { seen -> due.filter { seen.add(it.id) } } }
        if (unseen.isEmpty()) return@on Reply.ok(obj())
        val total = due.sumOf { it.payment.online }
        Reply.ok(obj("PopupType" to "PAYMENT_DUE_POPUP", "PopupData" to obj(
            "TotalDueAmount" to Store.rupees(total), "DueString" to if (due.size == 1) "1 order waits for payment" else "${due.size} orders wait for payment",
            "ReasonString" to "Pay online to have them delivered",
            "Orders" to due.map { obj("OrderId" to it.id, "Amount" to it.payment.online) },
        )))
    }

    // A payment's status: success when nothing is left online, pending while the online part is unpaid.
    on("api/v3/payment/{id}/updatePaymentStatus") { call ->
        val id = call.pathParams["id"]?.toIntOrNull()
        topUpStatus(store, id)?.let { return@on Reply.ok(it) }
        val order = store.payment(id) ?: return@on creditPaymentStatus(store, id)
        val success = order.payment.status == "success"
        val v2 = obj(
            "TransactionStatus" to order.payment.status, "PaymentNumber" to order.payment.id.toString(),
            "OnlineAmount" to order.payment.online, "TotalOutstandingAmount" to if (success) 0.0 else order.payment.online,
            "Heading" to if (success) "Order placed" else "Payment pending",
            "Text" to if (success) "Order ${order.number} arrives on ${order.deliveryDate.format(Store.date)}" else "Order ${order.number} waits for its payment",
            "SubText" to if (success) "${order.deliverySlot.text}" else "Pay ${Store.rupees(order.payment.online)} online",
            // The status screen's button, which ZaltaVanStatusActivityV2 needs to show its status: home.
            "MainCTA" to obj("Text" to "Go to home", "Action" to obj("ActionType" to "HOME")),
            "Orders" to listOf(placedOrderJson(order)),
        )
        Reply.ok(obj("TransactionStatus" to order.payment.status, "ResponseV2" to v2))
    }
}

/** The outlet's cart as the app's Cart reads it: lines by category and the computed summary. */
fun cartJson(store: Store, session: Session): Map<String, Any?> {
    val data = store.dataSet
    val lines = store.cart(session.user, session.outlet).toList()
    val bill = Bill(lines, data)
    val byCategory = lines.groupBy { line -> data.categories.firstOrNull { it.id == line.product.categoryId }?.name ?: "Other" }
    return obj(
        "CartCount" to lines.size,
        "Data" to byCategory.map { (name, group) -> obj("CategoryName" to name, "Products" to group.map { productJson(store, session, it.product) }) },
        "CartSummary" to obj(
            "SubTotal" to Store.rupees(bill.itemTotal),
            "TotalSavings" to Store.rupees(bill.savings),
            "SavingPercentage" to if (bill.itemTotal > 0) "%.0f%%".format(100 * bill.savings / (bill.itemTotal + bill.savings)) else null,
            "TotalTax" to obj("Title" to "Taxes included", "Amount" to Store.rupees(bill.tax)),
            "DCInfo" to obj("DeliveryCharge" to if (bill.deliveryFee == 0.0) "FREE" else Store.rupees(bill.deliveryFee)),
            "Savings" to if (bill.savings > 0) obj("Text" to "You save ${Store.rupees(bill.savings)} on this order") else null,
            "Total" to obj(
                "ItemCount" to "${lines.size} items", "DeliveryCount" to "1 delivery", "PackageCount" to "1 package",
                "PriceBeforeSaving" to Store.rupees(bill.total + bill.savings), "PriceAfterSaving" to Store.rupees(bill.total),
                "PayableAmount" to bill.total, "EnableCheckout" to lines.isNotEmpty(),
                "CheckoutMessage" to if (bill.deliveryFee > 0) "Add ${Store.rupees(data.freeDeliveryAbove - bill.itemTotal)} more for free delivery" else null,
            ),
        ),
    )
}

fun paymentOptionsJson(store: Store, user: User): Map<String, Any?> {
    val creditLeft = store.creditLeft(user)
    return obj(
        "Wallet" to walletJson(store, user),
        "COD" to obj("IsEligible" to true, "MaxCodLimit" to store.dataSet.codLimit, "Heading" to "Pay on delivery",
            "SubHeading" to "Up to ${Store.rupees(store.dataSet.codLimit)} an order"),
        "Credit" to obj(
            "CreditAccountId" to user.accountId, "TotalAmount" to creditLeft, "UsedCreditLimit" to store.creditUsed(user),
            "TotalCreditLimit" to user.creditLimit, "DisplayCreditDetails" to true, "OnlinePaymentEnabled" to true,
            "CreditLeft" to Store.rupees(creditLeft),
        ),
        "Refund" to obj("RefundToWallet" to user.refundToWallet,
            "RefundHead" to if (user.refundToWallet) "Refunds go to the wallet" else "Refunds go back to the means of payment"),
        "IsAccountBlocked" to 0,
    )
}

fun placedOrderJson(order: Order) = obj(
    "OrderNo" to order.number, "OrderPrice" to order.bill.total, "OrderStatus" to order.status,
    "CreatedAt" to order.placedAt.format(Store.iso), "DeliveryTimeSlot" to order.deliverySlot.text,
    "TargetDeliveryDate" to order.deliveryTime.format(Store.iso), "ProductCount" to order.lines.size,
    "PaidAmount" to order.payment.wallet + if (order.payment.onlinePaid) order.payment.online else 0.0,
    "OutstandingAmount" to order.payment.cod + order.payment.credit + if (order.payment.onlinePaid) 0.0 else order.payment.online,
    "PaymentNumber" to order.payment.id.toString(), "PaymentStatus" to order.payment.status,
)
