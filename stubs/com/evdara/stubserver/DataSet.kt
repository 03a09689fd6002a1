/*
 * The data set of the server stand-in (StubServer): one user with two outlets, a few categories,
 * twenty products with prices, pack sizes, units and stock, a wallet balance, a credit limit and a
 * prepaid wallet linked at the payment service.
 * Everything the stand-in answers is computed from these and from what the requests change.
 */
package com.evdara.stubserver

class Category(val id: Int, val name: String, val parentId: Int? = null)

class Product(
    val id: Int,
    val name: String,
    /** The sub-category it is listed under. */
    val categoryId: Int,
    /** The pack sold: packSize units (kg, l, pc) a pack. */
    val packSize: Double,
    val unit: String,
    /** The price of a pack, and its price before the supplier's discount. */
    val price: Double,
    val mrp: Double,
    /** Packs in stock at the warehouse. */
    var stock: Int,
    val taxPercent: Double = 5.0,
)

class Outlet(
    val id: Int,
    var name: String,
    var address: String,
    val cityId: Int,
    val cityName: String,
    val stateName: String,
    var zipcode: String,
    var phone: String,
    var email: String,
    var deliverySlotId: Int,
    val gstin: String,
) {
    /** The outlet's contacts (name and phone), the first its own phone. */
    var contacts: List<Pair<String, String>> = listOf("Front desk" to phone)
}

class User(
    val id: Int,
    var name: String,
    var phone: String,
    var email: String,
    var password: String,
    var designation: String,
    val accountId: Int,
    val organizationName: String,
    /** When the outlet's terms were accepted; blank until then. */
    var tcSignedDate: String,
    val outlets: List<Outlet>,
    /** Money in the wallet, usable at checkout. */
    var walletBalance: Double,
    /** Credit the supplier grants: orders on credit may use it up to this sum, to be paid in creditPeriodDays. */
    val creditLimit: Double,
    val creditPeriodDays: Int,
    /** The payment service's prepaid wallets (of DataSet.wallets) linked already, with the money in each. */
    val linkedWallets: Map<String, Double> = emptyMap(),
) {
    /** Notification settings: WhatsApp updates and printed invoices, on until changed. */
    var whatsappUpdates = true
    var printedInvoice = true
    /** Whether refunds go to the wallet (else back to the means of payment). */
    var refundToWallet = true
}

/** A delivery slot an outlet may choose. */
class DeliverySlot(val id: Int, val text: String, val startHour: Int)

class DataSet(
    val users: List<User>,
    /** The roles a sign-up may name. */
    val designations: List<String>,
    val categories: List<Category>,
    val products: List<Product>,
    val deliverySlots: List<DeliverySlot>,
    /** Order totals below this pay a delivery fee. */
    val freeDeliveryAbove: Double,
    val deliveryFee: Double,
    /** The most that one order may leave to be paid on delivery. */
    val codLimit: Double,
    /** What one wallet top-up may add, and the amounts offered for it. */
    val topUpLimits: ClosedFloatingPointRange<Double> = 100.0..50000.0,
    val topUpAmounts: List<Double> = listOf(500.0, 1000.0, 2000.0),
    /** What the payment kit's stand-in offers (PaymentKitRoutes): net banking's banks, the wallets to link, UPI's limit a payment. */
    val banks: List<String> = listOf("State Bank of India", "HDFC Bank", "ICICI Bank", "Axis Bank"),
    val wallets: List<String> = listOf("Metro Wallet", "Kirana Pay"),
    val upiLimit: Double = 100000.0,
) {
    fun topCategories() = categories.filter { it.parentId == null }
    fun children(id: Int) = categories.filter { it.parentId == id }
    fun product(id: Int) = products.firstOrNull { it.id == id }
    fun slotOf(outlet: Outlet) = deliverySlots.firstOrNull { it.id == outlet.deliverySlotId }

    /** The products of a category and of its sub-categories. */
    fun productsIn(categoryId: Int): List<Product> {
        val ids = setOf(categoryId) + children(categoryId).map { it.id }
        return products.filter { it.categoryId in ids }
    }

    companion object {
        fun create(): DataSet {
            val koregaon = Outlet(201, "Rao Kitchen, Koregaon Park", "Lane 5, Koregaon Park", 4, "Pune", "Maharashtra", "411001",
                "9876543210", "kp@raokitchen.example", 1, "27AAACR1234K1Z5")
            val baner = Outlet(202, "Rao Kitchen, Baner", "Baner Road, near the bus depot", 4, "Pune", "Maharashtra", "411045",
                "9876501234", "baner@raokitchen.example", 2, "27AAACR1234K2Z4")
            val user = User(
                id = 101, name = "Asha Rao", phone = "9876543210", email = "asha@raokitchen.example",
                password = "wholesale1", designation = "Owner", accountId = 501,
                organizationName = "Rao Kitchens Pvt Ltd", tcSignedDate = "2024-01-15",
                outlets = listOf(koregaon, baner), walletBalance = 1500.0, creditLimit = 50000.0,
                creditPeriodDays = 15, linkedWallets = mapOf("Kirana Pay" to 120.0),
            )
            val categories = listOf(
                Category(1, "Fruits & Vegetables"), Category(11, "Vegetables", 1), Category(12, "Fruits", 1),
                Category(2, "Dairy"), Category(21, "Milk & Cream", 2), Category(22, "Paneer & Cheese", 2),
                Category(3, "Grains & Flours"), Category(31, "Rice", 3), Category(32, "Atta & Flours", 3),
                Category(4, "Oils & Spices"), Category(41, "Cooking Oils", 4), Category(42, "Spices", 4),
            )
            val products = listOf(
                Product(1001, "Onion", 11, 10.0, "kg", 320.0, 360.0, 120),
                Product(1002, "Tomato", 11, 5.0, "kg", 175.0, 200.0, 80),
                Product(1003, "Potato", 11, 10.0, "kg", 280.0, 300.0, 150),
                Product(1004, "Green Capsicum", 11, 1.0, "kg", 70.0, 80.0, 40),
                Product(1005, "Coriander Leaves", 11, 0.5, "kg", 30.0, 40.0, 0),
                Product(1006, "Banana Robusta", 12, 5.0, "kg", 240.0, 260.0, 30),
                Product(1007, "Lemon", 12, 1.0, "kg", 90.0, 110.0, 25),
                Product(1008, "Toned Milk", 21, 6.0, "l", 330.0, 348.0, 60),
                Product(1009, "Fresh Cream", 21, 1.0, "l", 210.0, 240.0, 35),
                Product(1010, "Malai Paneer", 22, 1.0, "kg", 340.0, 380.0, 45),
                Product(1011, "Mozzarella Cheese", 22, 2.0, "kg", 890.0, 990.0, 12, 12.0),
                Product(1012, "Basmati Rice", 31, 25.0, "kg", 2450.0, 2700.0, 20),
                Product(1013, "Sona Masoori Rice", 31, 25.0, "kg", 1350.0, 1500.0, 18),
                Product(1014, "Whole Wheat Atta", 32, 10.0, "kg", 420.0, 460.0, 50),
                Product(1015, "Maida", 32, 25.0, "kg", 850.0, 950.0, 22),
                Product(1016, "Refined Sunflower Oil", 41, 15.0, "l", 2050.0, 2300.0, 16),
                Product(1017, "Mustard Oil", 41, 5.0, "l", 790.0, 850.0, 10),
                Product(1018, "Red Chilli Powder", 42, 1.0, "kg", 320.0, 360.0, 28),
                Product(1019, "Turmeric Powder", 42, 1.0, "kg", 240.0, 280.0, 30),
                Product(1020, "Cumin Seeds", 42, 1.0, "kg", 520.0, 600.0, 14),
            )
            val slots = listOf(DeliverySlot(1, "6 AM - 9 AM", 6), DeliverySlot(2, "9 AM - 12 PM", 9), DeliverySlot(3, "2 PM - 5 PM", 14))
            return DataSet(listOf(user), listOf("Owner", "Chef", "Manager", "Purchase Manager"), categories, products, slots, freeDeliveryAbove = 2000.0, deliveryFee = 50.0, codLimit = 10000.0)
        }
    }
}
