package com.elsavo.app.v2.utilities

import com.elsavo.app.v2.beans.SignedInUserResponse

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
