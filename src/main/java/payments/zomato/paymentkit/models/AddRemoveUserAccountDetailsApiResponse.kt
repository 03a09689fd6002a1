/*
 * Models a Gson-parsed API reply with a status, a bank account id and a message, which the nested
 * Container wraps under the "response" key.
 */
package payments.zomato.paymentkit.models

import android.text.TextUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AddRemoveUserAccountDetailsApiResponse {

    class Container {
        @SerializedName("response")
        @Expose
        var response: AddRemoveUserAccountDetailsApiResponse? = null
            private set
    }

    @SerializedName("status")
    @Expose
    var status: String = ""
        get() {
            // Gson writes fields by reflection, so a JSON null can reach this non-null field, and
            // the getter turns null into "".
            return if (TextUtils.isEmpty(field)) "" else field
        }
        private set

    @SerializedName("bank_account_id")
    @Expose
    var bankAccountId: String = ""
        get() {
            return if (TextUtils.isEmpty(field)) "" else field
        }
        private set

    @SerializedName("message")
    @Expose
    var message: String = ""
        get() {
            return if (TextUtils.isEmpty(field)) "" else field
        }
        private set

    fun isStatusSuccess(): Boolean {
        // This is an exact, case-sensitive match, so "SUCCESS" or a missing status gives false.
        return "success" == status
    }

}
