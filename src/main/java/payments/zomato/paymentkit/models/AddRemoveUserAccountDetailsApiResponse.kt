package payments.zomato.paymentkit.models

import android.text.TextUtils
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

class AddRemoveUserAccountDetailsApiResponse {

    /**
     * Holds the response one level down, and response stays null until it is set.
     */
    class Container {
        @c_2("response")
        @a_2
        var response: AddRemoveUserAccountDetailsApiResponse? = null
            private set
    }

    @c_2("status")
    @a_2
    var status: String = ""
        get() {
            // TextUtils.isEmpty is true for null as well as for empty, so this getter never yields
            // null.
            return if (TextUtils.isEmpty(field)) "" else field
        }
        private set

    @c_2("bank_account_id")
    @a_2
    var bankAccountId: String = ""
        get() {
            return if (TextUtils.isEmpty(field)) "" else field
        }
        private set

    @c_2("message")
    @a_2
    var message: String = ""
        get() {
            return if (TextUtils.isEmpty(field)) "" else field
        }
        private set

    /**
     * The match is exact and case-sensitive, so "SUCCESS" or an empty status gives false.
     */
    fun isStatusSuccess(): Boolean {
        return "success" == status
    }

}
