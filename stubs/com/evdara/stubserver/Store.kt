/*
 * The state of the server stand-in (StubServer): its data set and what the requests change in it:
 * sign-in sessions and OTPs, each user's cart per outlet, placed orders, wallet and credit entries,
 * payments, and the support chat's issues. Kept in memory for as long as the stand-in runs.
 */
package com.evdara.stubserver

import com.google.gson.JsonObject
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID
import kotlin.random.Random

class Session(val token: String, val user: User, var outlet: Outlet)

/** A line of a cart or an order: the product and its number of packs. */
class Line(val product: Product, var quantity: Int) {
    val amount get() = product.price * quantity
    val savings get() = (product.mrp - product.price) * quantity
    val tax get() = amount * product.taxPercent / (100 + product.taxPercent)
}

/** What a cart or an order comes to. */
class Bill(lines: List<Line>, dataSet: DataSet) {
    val itemTotal = lines.sumOf { it.amount }
    val savings = lines.sumOf { it.savings }
    val tax = lines.sumOf { it.tax }
    val deliveryFee = if (lines.isEmpty() || itemTotal >= dataSet.freeDeliveryAbove) 0.0 else dataSet.deliveryFee
    val total = itemTotal + deliveryFee
}

/**
 * How an order's total is met, in the checkout's order: the wallet when chosen, pay on delivery
 * when chosen (up to its limit), the credit left, and what remains online.
 */
class Payment(val id: Int, val wallet: Double, val cod: Double, val credit: Double, val online: Double) {
    /** The online part is paid only when a test marks it (the billing stand-in). */
    var onlinePaid = false
    val status get() = if (online > 0 && !onlinePaid) "pending" else "success"
}

class Order(
    val id: Int,
    val number: String,
    val user: User,
    val outlet: Outlet,
    val lines: List<Line>,
    val bill: Bill,
    val payment: Payment,
    val placedAt: LocalDateTime,
    val deliverySlot: DeliverySlot,
) {
    /** PAYMENT_PENDING while an online part is unpaid, then PLACED; CANCELLED when cancelled. */
    var cancelled = false
    val status get() = when {
        cancelled -> "CANCELLED"
        payment.status == "pending" -> "PAYMENT_PENDING"
        else -> "PLACED"
    }
    /** The issues reported with its items. */
    val issues = ArrayList<OrderIssue>()
    val deliveryDate get() = placedAt.toLocalDate().plusDays(1)
    val deliveryTime get() = deliveryDate.atTime(deliverySlot.startHour, 0)
}

/** An issue reported with an order's items: its ticket and, per item, the packs, reason and comment. */
class OrderIssue(val ticket: String, val lines: List<ReportedLine>, val at: LocalDateTime)
class ReportedLine(val product: Product, val quantity: Double, val reason: String, val comment: String?)

/** A wallet or credit entry: positive adds, negative takes away. */
class Entry(val amount: Double, val title: String, val at: LocalDateTime, val orderNumber: String? = null)

/** A notice to the user (an order placed, a payment due), unseen until the bell is opened, unread until it is tapped. */
class Notice(val text: String, val at: LocalDateTime, var seen: Boolean = false, val orderNumber: String? = null) {
    val id: String = UUID.randomUUID().toString()
    var read = false
}

/** A wallet top-up or a payment of the credit bill, waiting for its online payment. */
class OnlinePayment(val paymentId: Int, val user: User, val amount: Double) {
    var paid = false
}

/**
 * A payment that the payment kit's stand-in was asked to make (PaymentKitRoutes): the payment it
 * pays, its amount and method. It is never paid.
 */
class KitPayment(val trackId: String, val paymentId: Int, val user: User, val amount: Double, val methodType: String, val methodId: String?, val purpose: String)

class ChatMessage(val id: String, val issueId: String, val from: String, val text: String, val at: LocalDateTime, val internalId: String? = null)

class Issue(val id: String, val user: User, val title: String, val createdAt: LocalDateTime) {
    val messages = ArrayList<ChatMessage>()
    var open = true
    /** The user's rating of the conversation, once given (ChatRoutes' feedback form). */
    var feedback: Feedback? = null
}

class Store(val dataSet: DataSet) {
    private val sessions = LinkedHashMap<String, Session>()
    private var lastSession: Session? = null
    private val otps = HashMap<String, String>()
    private val carts = HashMap<Pair<Int, Int>, MutableList<Line>>()
    val orders = ArrayList<Order>()
    val walletEntries = HashMap<Int, MutableList<Entry>>()
    val issues = ArrayList<Issue>()
    private var nextPaymentId = 9001
    val notices = HashMap<Int, MutableList<Notice>>()
    val topUps = ArrayList<OnlinePayment>()
    val creditPayments = ArrayList<OnlinePayment>()
    /** The hash the app's server signed for each online payment (v1/payment/hash), which the kit's payment carries. */
    private val paymentHashes = HashMap<Int, String>()
    /** The payment kit's payments by track id. */
    val kitPayments = LinkedHashMap<String, KitPayment>()
    /** Each user's notification groups that are switched off. */
    val mutedGroups = HashMap<Int, MutableSet<Int>>()
    /** Each outlet's document numbers by type (GST, PAN, FSSAI). */
    private val documents = HashMap<Int, MutableMap<String, String>>()
    /** The user's search history, newest first. */
    val searches = HashMap<Int, MutableList<String>>()

    /** Users whose accounts were deleted: their phones sign in no more. */
    private val deleted = HashSet<Int>()
    /** Users who signed up, and the sign-up's sales leads (step one's outlet and step two's business, as sent) by id. */
    private val signedUp = ArrayList<User>()
    private val salesLeads = LinkedHashMap<String, JsonObject>()

    @Synchronized
    fun user(phone: String?): User? = (dataSet.users + signedUp).firstOrNull { it.phone == phone?.removePrefix("+91") && it.id !in deleted }

    /** Deletes the account: its sessions end and it signs in no more. */
    @Synchronized
    fun deleteAccount(user: User) {
        deleted.add(user.id)
        sessions.values.removeAll { it.user == user }
        if (lastSession?.user == user) lastSession = null
    }

    /** The outlet's document numbers by type, its own GST number to begin with. */
    @Synchronized
    fun documentsOf(outlet: Outlet): MutableMap<String, String> = documents.getOrPut(outlet.id) { mutableMapOf("GST" to outlet.gstin) }

    @Synchronized
    fun addSalesLead(outlet: JsonObject): String = "SL${1001 + salesLeads.size}".also { salesLeads[it] = outlet }

    @Synchronized
    fun salesLead(id: String?): JsonObject = salesLeads[id] ?: throw Refused(404, "No sign-up has this sales lead")

    /** A new account: the sales lead's outlet, in a city of the data set, and its user. */
    @Synchronized
    fun signUp(lead: JsonObject, organization: String?, person: JsonObject): User {
        fun JsonObject?.text(name: String) = this?.get(name).textOrNull().orEmpty()
        val address = lead.objectAt("address")
        val cityId = address.text("cityId").toDoubleOrNull()?.toInt() ?: 0
        val n = signedUp.size
        val outlet = Outlet(203 + n, lead.text("outletName"), address.text("addressLine"), cityId,
            dataSet.users.flatMap { it.outlets }.firstOrNull { it.cityId == cityId }?.cityName.orEmpty(),
            address?.objectAt("state").text("name"), address.text("zipCode"), lead.text("phoneNumber"), lead.text("email"),
            lead.text("deliveryTime").toDoubleOrNull()?.toInt() ?: 0, lead.text("gstin"))
        return User(102 + n, person.text("name"), person.text("phoneNumber"), person.text("email"), person.text("password"),
            person.text("designation"), 502 + n, organization.orEmpty(), "", listOf(outlet), 0.0, 0.0, 0).also { signedUp.add(it) }
    }

    /** Starts a session for the user and hands back its token, the app's Authorization header. */
    @Synchronized
    fun signIn(user: User): Session {
        val session = Session(UUID.randomUUID().toString(), user, user.outlets.first())
        sessions[session.token] = session
        lastSession = session
        return session
    }

    /** The session of a token; with no token (a request that carries none), the last one started. */
    @Synchronized
    fun session(token: String?): Session? = if (token.isNullOrBlank()) lastSession else sessions[token]

    @Synchronized
    fun signOut(token: String?) {
        val session = sessions.remove(token) ?: return
        if (lastSession == session) lastSession = null
    }

    /** Sign-in sends nothing: the OTP is made here and written to the log, where a tester reads it. */
    @Synchronized
    fun sendOtp(phone: String): String {
        val otp = "%06d".format(Random.nextInt(1_000_000))
        otps[phone.removePrefix("+91")] = otp
        StubServer.log("OTP for $phone: $otp")
        return otp
    }

    @Synchronized
    fun checkOtp(phone: String?, otp: String?): Boolean {
        val key = phone?.removePrefix("+91") ?: return false
        return otp != null && otps[key] == otp.trim()
    }

    @Synchronized
    fun cart(user: User, outlet: Outlet): MutableList<Line> = carts.getOrPut(user.id to outlet.id) { ArrayList() }

    fun cartQuantity(user: User, outlet: Outlet, productId: Int) = cart(user, outlet).firstOrNull { it.product.id == productId }?.quantity ?: 0

    /** Sets a product's packs in the cart (0 takes it out); refuses more than the warehouse holds. */
    @Synchronized
    fun setQuantity(user: User, outlet: Outlet, product: Product, quantity: Int) {
        val cart = cart(user, outlet)
        if (quantity > product.stock) {
            throw Refused(400, if (product.stock == 0) "${product.name} is out of stock" else "Only ${product.stock} packs of ${product.name} are in stock")
        }
        val line = cart.firstOrNull { it.product.id == product.id }
        when {
            quantity <= 0 -> cart.remove(line)
            line == null -> cart.add(Line(product, quantity))
            else -> line.quantity = quantity
        }
    }

    @Synchronized
    fun walletBalance(user: User) = user.walletBalance + walletEntries[user.id].orEmpty().sumOf { it.amount }

    /** Credit in use: the credit parts of the orders not cancelled, less the credit bill's paid payments. */
    @Synchronized
    fun creditUsed(user: User) = orders.filter { it.user == user && !it.cancelled }.sumOf { it.payment.credit } -
        creditPayments.filter { it.user == user && it.paid }.sumOf { it.amount }

    @Synchronized
    fun creditLeft(user: User) = maxOf(0.0, user.creditLimit - creditUsed(user))

    /**
     * Turns the outlet's cart into an order: checks stock, splits the total between the wallet
     * (when asked), pay on delivery (when asked, up to its limit), the credit left and online,
     * takes the packs from stock and empties the cart.
     */
    @Synchronized
    fun placeOrder(user: User, outlet: Outlet, useWallet: Boolean, useCod: Boolean): Order {
        val cart = cart(user, outlet)
        if (cart.isEmpty()) throw Refused(400, "Your cart is empty")
        cart.firstOrNull { it.quantity > it.product.stock }?.let {
            throw Refused(400, "Only ${it.product.stock} packs of ${it.product.name} are in stock", "INVENTORY_NOT_AVAILABLE")
        }
        val lines = cart.map { Line(it.product, it.quantity) }
        val bill = Bill(lines, dataSet)
        var left = bill.total
        fun take(most: Double) = minOf(most, left).also { left -= it }
        val wallet = if (useWallet) take(walletBalance(user)) else 0.0
        val cod = if (useCod) take(dataSet.codLimit) else 0.0
        val credit = take(creditLeft(user))
        val payment = Payment(nextPaymentId++, wallet, cod, credit, left)
        val id = 7001 + orders.size
        val order = Order(id, "ORD$id", user, outlet, lines, bill, payment, LocalDateTime.now(),
            dataSet.slotOf(outlet) ?: dataSet.deliverySlots.first())
        lines.forEach { it.product.stock -= it.quantity }
        if (wallet > 0) walletEntries.getOrPut(user.id) { ArrayList() }.add(Entry(-wallet, "Paid for order ${order.number}", order.placedAt, order.number))
        orders.add(order)
        cart.clear()
        notify(user, if (left > 0) "Order ${order.number} waits for ${rupees(left)} online" else "Order ${order.number} placed: ${rupees(bill.total)}", order.number)
        return order
    }

    @Synchronized
    fun cancel(order: Order) {
        if (order.cancelled) return
        order.cancelled = true
        order.lines.forEach { it.product.stock += it.quantity }
        if (order.payment.wallet > 0) walletEntries.getOrPut(order.user.id) { ArrayList() }
            .add(Entry(order.payment.wallet, "Refund for order ${order.number}", LocalDateTime.now(), order.number))
    }

    /**
     * The billing stand-in: online payments are never made by the app or the start. Only a test's
     * own call marks an order's online payment made.
     */
    @Synchronized
    fun markPaymentMade(paymentId: Int) {
        orders.filter { it.payment.id == paymentId }.forEach { it.payment.onlinePaid = true }
        topUps.filter { it.paymentId == paymentId && !it.paid }.forEach {
            it.paid = true
            walletEntries.getOrPut(it.user.id) { ArrayList() }.add(Entry(it.amount, "Wallet top-up", LocalDateTime.now()))
        }
        creditPayments.filter { it.paymentId == paymentId }.forEach { it.paid = true }
    }

    /** A payment of the credit bill, up to the credit in use, waits for its online payment. */
    @Synchronized
    fun payCredit(user: User, amount: Double): OnlinePayment {
        if (amount <= 0 || amount > creditUsed(user)) throw Refused(400, "Pay up to ${rupees(creditUsed(user))}")
        return OnlinePayment(nextPaymentId++, user, amount).also { creditPayments.add(it) }
    }

    /** A top-up waits for its online payment; the wallet grows only once a test marks it paid. */
    @Synchronized
    fun topUp(user: User, amount: Double): OnlinePayment {
        if (amount !in dataSet.topUpLimits) throw Refused(400, "Add between ${rupees(dataSet.topUpLimits.start)} and ${rupees(dataSet.topUpLimits.endInclusive)}")
        return OnlinePayment(nextPaymentId++, user, amount).also { topUps.add(it) }
    }

    /** Whose an unpaid online payment is and what it pays for: an order, a wallet top-up or the credit bill. */
    @Synchronized
    fun unpaid(paymentId: Int?): Pair<User, String>? =
        orders.firstOrNull { it.payment.id == paymentId && it.payment.status == "pending" && !it.cancelled }?.let { it.user to "order ${it.number}" }
            ?: topUps.firstOrNull { it.paymentId == paymentId && !it.paid }?.let { it.user to "the wallet top-up" }
            ?: creditPayments.firstOrNull { it.paymentId == paymentId && !it.paid }?.let { it.user to "the credit bill" }

    /** Signs the payment kit's details of a payment: the hash that its payment must carry. */
    @Synchronized
    fun signPayment(paymentId: Int, params: String): String =
        java.security.MessageDigest.getInstance("SHA-256").digest("$paymentId|$params".toByteArray())
            .joinToString("") { "%02x".format(it) }.also { paymentHashes[paymentId] = it }

    @Synchronized
    fun isSigned(paymentId: Int?, hash: String?) = hash != null && paymentHashes[paymentId] == hash

    @Synchronized
    fun notify(user: User, text: String, orderNumber: String? = null) {
        notices.getOrPut(user.id) { ArrayList() }.add(0, Notice(text, LocalDateTime.now(), orderNumber = orderNumber))
    }

    @Synchronized
    fun payment(id: Int?): Order? = orders.firstOrNull { it.payment.id == id }

    fun ordersOf(user: User) = synchronized(this) { orders.filter { it.user == user }.sortedByDescending { it.id } }

    fun order(user: User, key: String?): Order? = ordersOf(user).firstOrNull { it.number == key || it.id.toString() == key }

    companion object {
        val dateTime: DateTimeFormatter = DateTimeFormatter.ofPattern("dd MMM yyyy, hh:mm a")
        val date: DateTimeFormatter = DateTimeFormatter.ofPattern("dd MMM yyyy")
        /** The form of the order models' timestamps, which the app formats itself. */
        val iso: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
        fun rupees(amount: Double) = "₹" + if (amount % 1.0 == 0.0) "%,.0f".format(amount) else "%,.2f".format(amount)
    }
}
