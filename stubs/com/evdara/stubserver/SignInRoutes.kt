/*
 * The server stand-in's sign-in and start (StubServer): the walkthrough, password and OTP sign-in
 * (a plain stand-in: it sends no SMS and logs the OTP it accepts), the signed-in user, the app's
 * config and bottom tabs, cities and delivery times, sign-out, the tokens and events the app
 * posts, and sign-up (its outlet, business details, documents, user and terms, kept in the Store).
 */
package com.evdara.stubserver

import java.time.LocalDate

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

    // The v2 sign-in's phone check: an account's phone goes on to its password.
    on("api/verifyUser") { call ->
        val phone = call.param("phoneNumber")
        store.user(phone) ?: throw Refused(400, "No account has this phone number", "INVALID_PHONE_NUMBER_ERROR")
        Reply.ok(obj("ActionData" to obj("ActionType" to "SIGN_IN_PASSWORD_FLOW", "ActionData" to obj("PhoneNumber" to phone))))
    }

    on("consumer/signInUser/v2") { call -> Reply.ok(signedInUser(store, call.user())) }

    on("v1/auth/logout", "consumer/signout") { call ->
        store.signOut(call.headers["authorization"])
        Reply.ok(obj("message" to "Signed out"))
    }

    on("v1/config") { Reply.ok(obj("SearchPlaceHolder" to "Search among ${data.products.size} products", "ReportIssueMeta" to reportIssueMeta(),
        "ContactUs" to obj("PhoneNumber" to SUPPORT_PHONE, "Email" to SUPPORT_EMAIL))) }

    // The tabs: home first, then orders, wallet, credit (for a user with a credit line) and account.
    on("v1/home/tabs") { call ->
        val user = call.user().user
        Reply.ok(obj(
            "IndicatorColor" to "#E23744", "TitleColor" to "#696969", "SelectedTitleColor" to "#E23744",
            "Tabs" to listOfNotNull("Home" to "HOME", "Orders" to "ORDER_HISTORY", "Wallet" to "ELSAVO_CREDITS",
                ("Credit" to "CREDIT_LIMIT").takeIf { user.creditLimit > 0 }, "Account" to "ACCOUNT")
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

    // Sign-up (StepOneActivityV2 to StepFourActivityV2). A pincode is served where an outlet of the
    // same city shares its first three digits.
    on("v1/outlet/check_pincode") { call ->
        val zip = call.param("zipCode").orEmpty()
        val served = data.users.flatMap { it.outlets }.any { it.cityId == call.int("cityId") && it.zipcode.take(3) == zip.take(3) }
        Reply.ok(if (served) obj("IsServiceable" to "SERVICEABLE") else obj("IsServiceable" to "NOT_SERVICEABLE", "Message" to "We don't deliver to $zip yet"))
    }

    // The data set gives no referral codes.
    on("v1/auth/referral/validate") { throw Refused(404, "This referral code is not valid") }

    // Step one's outlet starts a sales lead; step two adds its business details.
    on("v1/outlet/info") { call -> Reply.ok(obj("salesLeadId" to store.addSalesLead(call.body))) }

    on("v1/outlet/business") { call ->
        val lead = store.salesLead(call.param("salesLeadId"))
        listOf("pan", "gstin", "fssai").forEach { lead.addProperty(it, call.param(it)) }
        Reply.ok(obj("salesLeadId" to call.param("salesLeadId")))
    }

    // A document's photo: its address names its type and file.
    on("v1/outlet/documents") { call ->
        val file = call.param("file").orEmpty()
        Reply.ok(obj("image" to listOf(obj("Name" to file, "Extension" to file.substringAfterLast('.', ""),
            "Url" to "http://${call.headers["host"]}/v1/outlet/documents/${call.param("type")}/$file"))))
    }

    on("v1/auth/check_phone") { call ->
        if (store.user(call.param("value")) != null) throw Refused(409, "This phone number already has an account")
        Reply.ok(obj("available" to true))
    }

    // Step three's user, confirmed by the OTP sent to the phone, makes the account with its outlet
    // and is signed in.
    on("v1/outlet/details") { call ->
        val person = call.body.objectAt("outletUser") ?: throw Refused(400, "Give the outlet's user")
        val phone = person.get("phoneNumber").textOrNull()
        if (!store.checkOtp(phone, person.get("otpNumber").textOrNull())) throw Refused(400, "The OTP is wrong")
        if (store.user(phone) != null) throw Refused(409, "This phone number already has an account")
        val session = store.signIn(store.signUp(store.salesLead(call.param("salesLeadId")), call.param("organizationName"), person))
        Reply.ok(obj("outletId" to session.outlet.id), mapOf("authorization" to session.token))
    }

    // The terms, accepted for the user's outlet; StepFourActivityV2 goes on to its success screen
    // when isSuccess is true.
    on("v1/outlet/tnc") { call ->
        val user = call.user().user
        if (user.outlets.none { it.id == call.int("id") }) throw Refused(404, "No such outlet")
        user.tcSignedDate = LocalDate.now().toString()
        Reply.ok(obj("data" to obj("isSuccess" to true)))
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
