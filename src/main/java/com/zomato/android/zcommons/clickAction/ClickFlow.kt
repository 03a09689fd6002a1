package com.zomato.android.zcommons.clickAction

/**
 * A marker interface to pass flowType data to handle click actions based on flow type
 * @see [BaseCommonsClickActionHandler]
 * **/
interface ClickFlow
