/*
 * Gson maps the "Accounts" JSON array here; a missing key leaves the list null.
 */
package app.model2

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AccountResponse(

		@SerializedName("Accounts")
		val accounts: List<Account>? = null
) : Parcelable
