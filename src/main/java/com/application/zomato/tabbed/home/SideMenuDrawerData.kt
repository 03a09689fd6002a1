/*
 * Data holder for an optional API call action read by Gson from the "api_call_on_tap" key when a
 * side menu item is tapped.
 */
package com.application.zomato.tabbed.home

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import java.io.Serializable

data class SideMenuDrawerData(

    @field:SerializedName("api_call_on_tap")

    @field:Expose
    private val apiData: ApiCallActionData? = null

): Serializable
