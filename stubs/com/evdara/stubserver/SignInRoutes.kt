/*
 * The server stand-in's sign-in and start (StubServer): the walkthrough, password and OTP sign-in
 * (a plain stand-in: it sends no SMS and logs the OTP it accepts), the signed-in user, the app's
 * config and bottom tabs, cities and delivery times, sign-out, and the tokens and events the app
 * posts.
 */
package com.evdara.stubserver

fun Routes.signInRoutes(store: Store) {
    val data = store.dataSet

    // The data set has no walkthrough pages, so the splash goes on to login.
    on("v1/walkthrough") { Reply.ok(obj()) }

    // Password sign-in: the token goes back in the "authorization" header, where the app reads it.
    on("v1/auth/login") { call ->
        // By password, or by the OTP sent to the phone (the OTP screen's sign-in).
        val otp = call.param("OtpNumber")
        val user = store.user(call.param("Name") ?: call.param("PhoneNumber"))
        if (otp != null) {
            if (user == null || !store.checkOtp(call.param("PhoneNumber"), otp)) throw Refused(400, "The OTP is wrong", "INVALID_PHONE_OTP_ERROR")
        } else if (user == null || user.password != call.param("Password")) throw Refused(401, "The phone number or password is wrong")
        val session = store.signIn(user)
        Reply.ok(signedInUser(store, session), mapOf("authorization" to session.token))
    }

    on("v1/auth/otp/send") { call ->
        val phone = call.param("userPhoneNumber") ?: call.param("PhoneNumber") ?: throw Refused(400, "Give a phone number")
        store.sendOtp(phone)
        Reply.ok(obj("message" to "OTP sent to $phone"))
    }

    on("v1/auth/otp/verify") { call ->
        if (!store.checkOtp(call.param("PhoneNumber") ?: call.param("userPhoneNumber"), call.param("OtpNumber"))) throw Refused(400, "The OTP is wrong")
        Reply.ok(obj("verified" to true))
    }

    // A new password, confirmed by the OTP sent to the phone.
    on("v1/auth/password") { call ->
        val phone = call.param("PhoneNumber")
        val user = store.user(phone) ?: throw Refused(404, "No account has this phone number")
        if (!store.checkOtp(phone, call.param("OtpNumber"))) throw Refused(400, "The OTP is wrong")
        user.password = call.param("NewPassword") ?: throw Refused(400, "Give a new password")
        Reply.ok(obj("message" to "Password changed"))
    }

    on("consumer/signInUser/v2") { call -> Reply.ok(signedInUser(store, call.user())) }

    on("v1/auth/logout", "consumer/signout") { call ->
        store.signOut(call.headers["authorization"])
        Reply.ok(obj("message" to "Signed out"))
    }

    on("v1/config") { Reply.ok(obj("SearchPlaceHolder" to "Search among ${data.products.size} products", "ReportIssueMeta" to reportIssueMeta())) }

    // The tabs: home first, then orders, wallet and account.
    on("v1/home/tabs") { call ->
        call.user()
        Reply.ok(obj(
            "IndicatorColor" to "#E23744", "TitleColor" to "#696969", "SelectedTitleColor" to "#E23744",
            "Tabs" to listOf("Home" to "HOME", "Orders" to "ORDER_HISTORY", "Wallet" to "ELSAVO_CREDITS", "Account" to "ACCOUNT")
                .map { (title, type) -> obj("Title" to title, "Action" to obj("ActionType" to type)) },
        ))
    }

    on("v1/cities") {
        Reply.raw(obj("response" to data.users.flatMap { it.outlets }.distinctBy { it.cityId }
            .map { obj("id" to it.cityId, "name" to it.cityName, "stateName" to it.stateName) }))
    }

    on("v1/delivery/times") {
        Reply.ok(obj("deliveryTimeSlots" to data.deliverySlots.map { obj("id" to it.id, "timeSlot" to it.text) }))
    }

    // What the app posts about itself (messaging token, analytics events): taken and logged.
    on("v1/user/fcm_token", "v1/tracking", "v1/tracking/action", "tracking", "consumer/tracking", "consumer/openTracking") { call ->
        Reply.ok(obj("received" to call.body.size()))
    }
}

/** The signed-in user as the app's SignedInUserResponse reads it: user, account, outlet and cart count. */
fun signedInUser(store: Store, session: Session): Map<String, Any?> {
    val user = session.user
    val outlet = session.outlet
    return obj(
        "authorization" to session.token,
        "user" to obj(
            "id" to user.id, "userAuthId" to user.id, "name" to user.name, "userName" to user.phone,
            "phoneNumber" to user.phone, "email" to user.email, "emailConfirmed" to true,
            "designation" to user.designation, "outletId" to outlet.id,
            "whatsappNotificationStatus" to if (user.whatsappUpdates) "ON" else "OFF",
        ),
        "account" to obj(
            "id" to user.accountId, "organizationName" to user.organizationName, "role" to 1,
            "tcSignedDated" to user.tcSignedDate, "creditPeriod" to user.creditPeriodDays,
        ),
        "outlet" to outletJson(outlet, store.dataSet),
        "totalOutlets" to user.outlets.size,
        "cartProductsCount" to store.cart(user, outlet).size,
        "CombinedCartCount" to store.cart(user, outlet).size,
        "hasCompletedOrders" to store.ordersOf(user).isNotEmpty(),
        "preferences" to obj(
            "PrintHardInvoice" to if (user.printedInvoice) "ON" else "OFF",
            "WhatsappNotificationStatus" to if (user.whatsappUpdates) "ON" else "OFF",
        ),
    )
}

fun outletJson(outlet: Outlet, data: DataSet) = obj(
    "id" to outlet.id, "outletName" to outlet.name, "phoneNumber" to outlet.phone, "email" to outlet.email,
    "gstin" to outlet.gstin, "serviceabilityStatus" to "SERVICEABLE", "deliverySlotId" to outlet.deliverySlotId,
    "deliveryTime" to data.slotOf(outlet)?.text,
    "isDeliverySlotEditable" to true, "formattedOutletAddress" to "${outlet.address}, ${outlet.cityName} ${outlet.zipcode}",
    "outletAddress" to obj(
        "id" to outlet.id, "addressLine" to outlet.address, "cityId" to outlet.cityId, "cityName" to outlet.cityName,
        "zipcode" to outlet.zipcode,
    ),
    "phoneNumbers" to listOf(obj("id" to outlet.id, "phoneNumber" to outlet.phone, "isPrimary" to true, "isEditable" to true)),
)
