/*
 * Holds mutable form state for editing a profile, changing a password, and editing outlet info and
 * outlet fields, each as a nested data class whose properties default to null or an empty list;
 * three of them offer clear() to reset to those defaults.
 */
package app.profile

import app.base.ItemListBuilder
import app.model2.DeliveryTimes
import app.model2.OutletContactInfo
import app.model2.OutletDetails
import java.util.ArrayList

class EditFormModels : ItemListBuilder() {

    data class EditProfileFieldsPOJO(var userName: String? = null, var userPhoneNo: String? = null,
                                     var userEmail: String? = null) {
    }

    data class ChangePasswordFieldsPOJO(var oldPassword: String? = null, var newPassword: String? = null, var confirmNewPassword: String? = null) {
        fun clear() {
            oldPassword = null
            newPassword = null
            confirmNewPassword = null
        }
    }



    data class EditOutletInfoPOJO(var selectedOutlet: OutletDetails? = null,
                                  var outletDeliveryTimesResponse: DeliveryTimes? = null) {

        fun clear() {
            selectedOutlet = null
            outletDeliveryTimesResponse = null
        }
    }

    data class EditOutletFieldsPOJO(var selectDeliveryTimeSlot: Int? = null,
                                    var contactInfoPersonList: MutableList<OutletContactInfo> = ArrayList(),
                                    var emailId: String? = null) {
        fun clear() {
            selectDeliveryTimeSlot = null
            // Assigns a new list instead of emptying the old one, so any earlier reference to the
            // previous list keeps its entries.
            contactInfoPersonList = ArrayList()
            emailId = null
        }
    }
}
