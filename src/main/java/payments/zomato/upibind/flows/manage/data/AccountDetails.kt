/*
 * Gson-mapped, Serializable holder of a bank account's name, ids and account number; every field
 * is private, nullable and defaults to null, so a missing JSON key leaves null.
 */
package payments.zomato.upibind.flows.manage.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AccountDetails(
    @Expose @SerializedName("bank_name")    private var bankName: String? = null,
    @Expose @SerializedName("bank_id")    private var bankId: Int? = null,
    @Expose @SerializedName("account_number") private var accountNumber: String? = null,
    @Expose @SerializedName("bank_account_id") private var bankAccountId: Int? = null

): Serializable
