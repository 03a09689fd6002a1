/*
 * Combines every InitContract requirement under one name without adding members.
 */
package com.zomato.ui.init

interface AppInit : InitContract {

}
