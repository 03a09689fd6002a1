/*
 * Builds a fresh ZomatoLocation from a saved UserAddress for the map screen, copying id, type,
 * display text, coordinates, place, icon and distance field by field.
 */
package com.zomato.android.locationkit.utils

import android.text.TextUtils
import com.zomato.android.locationkit.data.City
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.ui.atomiclib.utils.ViewUtils2

class ZomatoLocationDataMapper {

    companion object {
        fun toZomatoLocation(userAddress: UserAddress) : ZomatoLocation =
            ZomatoLocation().apply {
                entityId = userAddress.entityId
                entityType = userAddress.entityType ?:""
                // entityName is set only when both parts are non-empty. For example, alias Home
                // and subzone Sector 5 give Home - Sector 5; otherwise entityName keeps
                // ZomatoLocation's default.
                if(TextUtils.isEmpty(userAddress.alias)==false && TextUtils.isEmpty(userAddress.deliverySubzoneName)==false)
                    entityName = userAddress.alias + " - " + userAddress.deliverySubzoneName
                displayTitle = ViewUtils2.safeString(userAddress.displayTitle)
                displaySubtitle = ViewUtils2.safeString(userAddress.displaySubtitle)
                entityNameAlias = ViewUtils2.safeString(userAddress.address)
                addressId = userAddress.id
                orderLocation = userAddress.isOrderLocation
                entityLatitude = userAddress.addressLatitude
                entityLongitude = userAddress.addressLongitude
                place = userAddress.place
                // A new City carries only the address's cityId; its other fields keep City's
                // defaults.
                city = City()
                city?.id = userAddress.cityId
                icon = userAddress.icon
                distance = userAddress.distanceText

            }
    }
}
