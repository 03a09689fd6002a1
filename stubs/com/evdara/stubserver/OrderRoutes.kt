/*
 * The server stand-in's orders (StubServer): the order list and an order's details, read from the
 * orders placed on it; the issues reported with an order's items; the home's bar of orders on their
 * way; ordering again (the order's products back in the cart); and paying an order's due amount, which stays unpaid (the billing stand-in).
 */
package com.evdara.stubserver

import java.time.LocalDateTime

fun Routes.orderRoutes(store: Store) {
    val data = store.dataSet

    // The outlet's orders, newest first, a page at a time; the filter keys are the order states.
    on("consumer/order/history") { call ->
        val session = call.user()
        val filter = call.param("filter").orEmpty()
        val orders = store.ordersOf(session.user).filter { it.outlet == call.outlet() }.filter { filter.isBlank() || it.status == filter }
        val size = call.int("pageSize") ?: 20
        val page = call.int("pageNumber") ?: 1
        Reply.ok(obj(
            "ListOfOrderDetail" to orders.drop((page - 1) * size).take(size).map { orderJson(it) },
            "ListOfOrderType" to listOf("" to "All orders", "PLACED" to "Placed", "PAYMENT_PENDING" to "Payment pending", "CANCELLED" to "Cancelled")
                .map { (key, value) -> obj("Key" to key, "Value" to value) },
        ))
    }

    on("consumer/order/history/details") { call ->
        val user = call.user().user
        val order = store.order(user, call.param("orderNumber") ?: call.param("orderId")) ?: throw Refused(404, "No such order")
        val outlet = order.outlet
        val paid = order.payment
        Reply.ok(orderJson(order) + obj(
            "AddressName" to outlet.name, "AddressLine1" to outlet.address, "City" to outlet.cityName,
            "ZipCode" to outlet.zipcode,
            // The items at MRP, less the supplier's discount, make the items' total; tax is included.
            "SubTotal" to order.bill.itemTotal + order.bill.savings, "TotalTax" to order.bill.tax, "Discount" to order.bill.savings,
            "ReportIssueEnable" to !order.cancelled,
            "ProductDetailsForOrderList" to order.lines.map { line ->
                val category = data.categories.firstOrNull { it.id == line.product.categoryId }
                obj(
                    "ProductId" to line.product.id, "ProductNumber" to line.product.id, "ProductName" to line.product.name,
                    "CategoryName" to category?.name,
                    // Fruits, vegetables and dairy spoil; what the order holds may be reported.
                    "IssueTypeEnum" to if (category?.parentId in setOf(1, 2)) "PERISHABLE" else "NON_PERISHABLE",
                    "DetailsV2" to obj(
                        "Ordered" to obj("Quantity" to line.quantity.toDouble(), "Price" to line.amount, "PriceCTA" to obj("Text" to Store.rupees(line.amount))),
                        "Eligible" to obj("Quantity" to (line.quantity - order.reported(line.product)), "Price" to line.amount),
                        "Unit" to "pack of ${"%.0f".format(line.product.packSize)} ${line.product.unit}", "PricePerUnit" to line.product.price,
                    ),
                )
            },
            "PaymentDetails" to obj("WalletAmount" to paid.wallet, "OnlineAmount" to paid.online,
                "OfflineAmount" to paid.cod + paid.credit),
            "PaymentDetailsV2" to obj("Wallet" to paid.wallet, "Online" to paid.online, "PayOnDelivery" to paid.cod, "Credit" to paid.credit,
                "TotalAndDues" to obj("Total" to order.bill.total, "ToPay" to if (paid.status == "pending") paid.online else 0.0)),
            "PaymentDetailsV3" to obj("Modes" to listOf("Wallet" to paid.wallet, "Online" to paid.online, "Pay on delivery" to paid.cod, "Credit" to paid.credit)
                .filter { it.second > 0 }.map { (mode, amount) -> obj("Text" to mode, "Value" to Store.rupees(amount)) }),
            "Header" to obj("ArrivalTimeStr" to "Arrives ${order.deliveryDate.format(Store.date)}, ${order.deliverySlot.text}",
                "Info" to obj("Title" to "To ${outlet.name}, ${outlet.address}, ${outlet.cityName} ${outlet.zipcode}")),
            "OrderStatusHistory" to listOf(
                obj("Status" to "Placed", "IsComplete" to true, "Timestamp" to order.placedAt.format(Store.dateTime)),
                obj("Status" to "Out for delivery", "IsComplete" to false),
                obj("Status" to "Delivered", "IsComplete" to false, "Timestamp" to "${order.deliveryDate.format(Store.date)}, ${order.deliverySlot.text}"),
            ),
            "ChatDetails" to obj("Heading" to "Need help with this order?", "CTA" to obj("Text" to SUPPORT_PHONE)),
            "IssueHistory" to obj("TotalIssueCount" to order.issues.size, "IssueDetails" to order.issues.map { issue ->
                obj(
                    "TicketId" to issue.ticket, "TicketNumber" to "Ticket ${issue.ticket}",
                    "CardTitle" to obj("TitleTag" to obj("Text" to "Under review"), "Date" to obj("Text" to "Raised on ${issue.at.format(Store.dateTime)}")),
                    "ItemCount" to "${issue.lines.size} item${if (issue.lines.size > 1) "s" else ""}",
                    "RefundNote" to issue.lines.joinToString(postfix = ". We will call you within a day.") {
                        "${"%.0f".format(it.quantity)} pack of ${it.product.name}: ${it.reason}"
                    },
                    "TotalCardPrice" to obj("Text" to "Reported", "Value" to Store.rupees(issue.lines.sumOf { it.quantity * it.product.price })),
                )
            }),
        ))
    }

    // An issue with an order's items: each item's quantity (no more than it holds), reason and
    // comment; the order keeps it, and its details show it as a ticket.
    on("consumer/ticket/productIssues") { call ->
        val user = call.user().user
        val order = store.order(user, call.param("OrderNumber")) ?: throw Refused(404, "No such order")
        val lines = call.body.getAsJsonArray("Issues")?.map { it.asJsonObject }.orEmpty().map { issue ->
            val line = order.lines.firstOrNull { it.product.id == issue.get("ProductNumber")?.asInt }
                ?: throw Refused(400, "The order holds no such item")
            val product = line.product
            val reason = ISSUE_REASONS.firstOrNull { it.first == issue.get("ReasonId")?.asInt } ?: throw Refused(400, "Choose a reason")
            val quantity = issue.get("IssueInQuantity")?.asDouble ?: 0.0
            val left = line.quantity - order.reported(product)
            if (quantity <= 0 || quantity > left) throw Refused(400, "Report up to $left of ${product.name}")
            ReportedLine(product, quantity, reason.second, issue.get("Comment").textOrNull())
        }
        if (lines.isEmpty()) throw Refused(400, "Choose an item")
        val ticket = "TKT${5001 + store.orders.sumOf { it.issues.size }}"
        synchronized(store) { order.issues.add(OrderIssue(ticket, lines, LocalDateTime.now())) }
        StubServer.log("issue $ticket on ${order.number}: ${lines.joinToString { "${it.quantity} ${it.product.name}, ${it.reason}" }}")
        Reply.ok(obj("TicketNumber" to ticket, "Message" to "Issue $ticket raised"))
    }

    // The home's bar: the outlet's orders on their way.
    on("consumer/aerobars") { call ->
        val session = call.user()
        val coming = store.ordersOf(session.user).filter { it.outlet == session.outlet && !it.cancelled }
        Reply.ok(obj("Aerobars" to coming.take(3).map { order ->
            obj(
                "Heading" to "Order ${order.number}",
                "Description" to if (order.status == "PAYMENT_PENDING") "Waiting for payment of ${Store.rupees(order.payment.online)}"
                    else "Arrives ${order.deliveryDate.format(Store.date)}, ${order.deliverySlot.text}",
                "RightCTA" to obj("Text" to "View", "Action" to obj("ActionType" to "ORDER", "ActionData" to obj("OrderId" to order.id.toString(), "OrderNumber" to order.number))),
            )
        }))
    }

    // What the outlet bought before and hasn't in its cart now, most bought first.
    on("consumer/recentBuys") { call ->
        val session = call.user()
        val inCart = store.cart(session.user, session.outlet).map { it.product }.toSet()
        val bought = store.ordersOf(session.user).filter { it.outlet == session.outlet && !it.cancelled }.flatMap { it.lines }
            .groupBy { it.product }.entries.sortedByDescending { (_, lines) -> lines.sumOf { it.quantity } }
            .map { it.key }.filter { it !in inCart && it.stock > 0 }
        Reply.ok(obj("Rails" to if (bought.isEmpty()) emptyList() else listOf(obj(
            "Source" to call.param("source"), "Heading" to "Bought before",
            "Products" to bought.map { productJson(store, session, it) },
        ))))
    }

    // A screen's notice: the online payments that the outlet's orders still wait for.
    on("consumer/outlet/status") { call ->
        val session = call.user()
        val due = store.ordersOf(session.user).filter { it.outlet == session.outlet && it.status == "PAYMENT_PENDING" }
        Reply.ok(if (due.isEmpty()) obj() else obj(
            "title" to "Payment due", "bgColor" to "#FFF4E5",
            "message" to "${due.size} orders wait for ${Store.rupees(due.sumOf { it.payment.online })} online",
        ))
    }

    // Ordering again: the order's products go back into the outlet's cart, as much as stock allows.
    on("consumer/orders/reorder") { call ->
        val session = call.user()
        val order = store.order(session.user, call.param("orderId")) ?: throw Refused(404, "No such order")
        val added = order.lines.filter { it.product.stock > 0 }
        added.forEach { store.setQuantity(session.user, session.outlet, it.product, minOf(it.quantity, it.product.stock)) }
        Reply.ok(obj("Message" to "${added.size} of ${order.lines.size} products added to the cart",
            "CartCount" to store.cart(session.user, session.outlet).size))
    }

    // Paying what orders still owe goes online, and online payment stays unpaid here.
    on("payment/makependingpayment") { call ->
        val session = call.user()
        val due = store.ordersOf(session.user).filter { it.payment.status == "pending" && !it.cancelled }
        if (due.isEmpty()) throw Refused(400, "Nothing is due")
        val online = due.sumOf { it.payment.online }
        Reply.ok(obj("PaymentGuid" to due.first().payment.id, "OnlineAmount" to online, "TotalOutstandingAmount" to online,
            "Orders" to due.map { placedOrderJson(it) }))
    }
}

/** The supplier's helpline and mail, which an order's support and the FAQ's header (the config's ContactUs) offer. */
const val SUPPORT_PHONE = "1800 120 4455"
const val SUPPORT_EMAIL = "support@evdara.example"

/** The reasons an item may be reported for (Id, Text, CommentRequired): the config's ReportIssueMeta. */
val ISSUE_REASONS = listOf(Triple(1, "Damaged", false), Triple(2, "Quality not as expected", false),
    Triple(3, "Less quantity received", false), Triple(4, "Something else", true))

fun reportIssueMeta() = obj("MaxMediaCount" to 3, "Reasons" to ISSUE_REASONS.map { (id, text, comment) ->
    obj("Id" to id, "Text" to text, "CommentRequired" to comment, "MediaRequired" to false)
})

/** The packs of a product that the order's issues have reported. */
fun Order.reported(product: Product) = issues.sumOf { issue -> issue.lines.filter { it.product == product }.sumOf { it.quantity } }

/** An order as the order list's OrderedItem reads it. */
fun orderJson(order: Order) = obj(
    "OrderId" to order.id, "OrderNo" to order.number, "OrderedBy" to order.user.name,
    "CreationDatetime" to order.placedAt.format(Store.iso), "TargetDeliveryDate" to order.deliveryTime.format(Store.iso),
    "TotalPrice" to order.bill.total, "DeliveryCharges" to order.bill.deliveryFee, "ProductCount" to order.lines.size,
    "PayableAmount" to if (order.payment.status == "pending") order.payment.online else 0.0,
    "PaymentNo" to order.payment.id.toString(), "PaymentStatus" to order.payment.status.uppercase(),
    "PaymentEnabled" to if (order.payment.status == "pending" && !order.cancelled) 1 else 0,
    "Status" to order.status, "IsCod" to (order.payment.cod > 0),
    "DeliveryStatusTag" to obj("Text" to order.status.replace('_', ' ').lowercase().replaceFirstChar { it.uppercase() }),
    "Action" to obj("ActionType" to "ORDER", "ActionData" to obj("OrderId" to order.id.toString(), "OrderNumber" to order.number)),
)
