package com.zomato.kits.zcommonscore.base.login

/** An activity told, on its next resume, that the user logged in. */
interface LoginAware {
    fun onUserLoggedIn()
}
