/*
 * Checks how the app's gson reads HPError from a server error body and how HPError survives a
 * Parcel round trip. roundTrip writes the error and rewinds the parcel to position 0, so CREATOR
 * reads from the start rather than from the end of what was written. It recycles the parcel after
 * reading.
 */
package com.elsavo.app.v2.utilities

import android.os.Parcel
import com.elsavo.app.v2.network.NetworkErrorMapper
import com.elsavo.network.HPNetworkUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HPErrorTest {

    private fun roundTrip(error: HPError): HPError {
        val parcel = Parcel.obtain()
        error.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        return HPError.CREATOR.createFromParcel(parcel).also { parcel.recycle() }
    }

    @Test
    fun anErrorBodyIsReadFromItsErrorObject() {
        val error = HPNetworkUtil.gson.fromJson(
            "{\"error\":{\"code\":\"CART_ERROR\",\"message\":\"Out of stock\",\"data\":{\"ProductId\":7}},\"requestType\":\"ignored?\"}",
            HPError::class.java
        )

        assertEquals("CART_ERROR", error.error?.code)
        assertEquals("Out of stock", error.error?.message)
        assertEquals(7, error.error?.data?.asJsonObject?.get("ProductId")?.asInt)
        // requestType is read from the top level of the body, and errorCode stays null because the
        // body has no field for it.
        assertEquals("ignored?", error.requestType)
        assertNull(error.errorCode)
    }

    @Test
    fun aParcelKeepsEveryFieldInOrderWhetherSetOrNot() {
        val full = HPError(
            Error("CART_ERROR", "Out of stock", HPNetworkUtil.gson.toJsonTree(mapOf("ProductId" to 7))),
            "consumer/cart",
            NetworkErrorMapper.ErrorCode.ForceLogout,
            401
        )
        val copy = roundTrip(full)
        assertEquals(full.error, copy.error)
        assertEquals("consumer/cart", copy.requestType)
        assertEquals(NetworkErrorMapper.ErrorCode.ForceLogout, copy.errorCode)
        assertEquals(401, copy.errorCodeInt)

        // An error built with no arguments must also come back equal after the round trip, so
        // unset fields are written and read in the same order.
        assertEquals(HPError(), roundTrip(HPError()))
    }
}
