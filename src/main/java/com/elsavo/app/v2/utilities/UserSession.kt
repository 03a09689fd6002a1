package com.elsavo.app.v2.utilities

import app.elsavo.utilities.AppPreferences
import com.elsavo.app.v2.beans.SignedInUserResponse
import com.elsavo.app.v2.beans.User

/**
 * The signed-in account of this run of the app: set from the sign-in answer and from each fresh
 * fetch of the account, read by the screens for the outlet, the user and the cart count.
 * The callers name the same stored answer in several ways; each form reads or sets it.
 */
object UserSession {

    @get:JvmName("signedInUserValue")
    @set:JvmName("signedInUserValue")
    var signedInUser: SignedInUserResponse? = null

    val currentResponse: SignedInUserResponse? get() = signedInUser

    val fetchDetails: SignedInUserResponse? get() = signedInUser

    fun getSignedInUser(): SignedInUserResponse? = signedInUser

    fun getSignedInUserResponse(): SignedInUserResponse? = signedInUser

    fun signedInUserResponse(): SignedInUserResponse? = signedInUser

    fun getUser(): SignedInUserResponse? = signedInUser

    fun getCachedUser(): SignedInUserResponse? = signedInUser

    fun setSignedInUser(response: SignedInUserResponse?) {
        signedInUser = response
    }

    fun saveUser(response: SignedInUserResponse?) = setSignedInUser(response)
}

/** The signed-in user's id, or null when no one is signed in. */
fun getUserId(): Long? = UserSession.getSignedInUser()?.user?.id?.toLong()

/** The id of the outlet the signed-in user orders for, or null when no one is signed in. */
fun getOutletId(): Long? = UserSession.getSignedInUser()?.outlet?.id?.toLong()

/** Keeps the user that a sign-in answer names as the signed-in account's user. */
fun saveUser(user: User?) {
    UserSession.signedInUser = (UserSession.signedInUser ?: SignedInUserResponse()).copy(user = user)
}

/** Marks this install as signed in (or out), as the start screen reads it. */
fun setLoggedIn(loggedIn: Boolean) {
    AppPreferences.isUserLogin = loggedIn
}

/** The email that the OTP check confirmed becomes the signed-in user's. */
fun updateUserEmail(email: String) {
    val session = UserSession.signedInUser ?: return
    UserSession.signedInUser = session.copy(user = session.user?.copy(email = email))
}

/** Whether this install is signed in (setLoggedIn). */
fun isLoggedIn(): Boolean = AppPreferences.isUserLogin
