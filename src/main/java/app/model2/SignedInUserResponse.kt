/*
 * Models a signed-in user response as an outer wrapper holding an optional SignedInUserResponse2,
 * which bundles account, outlet, user, counts, flags and preferences parsed by Gson. Both classes
 * parcel each nullable object or number as an int presence flag followed by the value, while
 * strings go through writeString alone. The secondary constructor of SignedInUserResponse2 reads
 * fields in the same order writeToParcel writes them, and its companion serves as the creator.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SignedInUserResponse(
    @SerializedName("response")
    val response: SignedInUserResponse2? = null
) : Parcelable {
    class SignedInUserResponseCreator : Parcelable.Creator<SignedInUserResponse> {
        override fun createFromParcel(source: Parcel): SignedInUserResponse {
            // A zero flag yields a wrapper with a null response, and nothing further is read.
            return SignedInUserResponse(if (source.readInt() != 0) SignedInUserResponse2.CREATOR.createFromParcel(source) else null)
        }

        override fun newArray(size: Int): Array<SignedInUserResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "SignedInUserPOJO(response=$response)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (response != null) {
            dest.writeInt(1)
            response.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SignedInUserResponse> = SignedInUserResponseCreator()
    }
}

data class SignedInUserResponse2(

	@field:SerializedName("account")
	val account: AccountDetails? = null,

	@field:SerializedName("cartProductsCount")
	var cartProductsCount: Int? = null,

	@field:SerializedName("hasCompletedOrders")
	val hasCompletedOrders: Boolean? = null,

	@field:SerializedName("outlet")
	val outlet: OutletDetails? = null,

	@field:SerializedName("totalOutlets")
	val totalOutlets: Int? = null,

	@field:SerializedName("user")
	val user: User? = null,

	@field:SerializedName("authorization")
	val authorization: String? = null,

	@field:SerializedName("rewardsMenuOption")
	val rewardsMenuOption: String? = null,

	@field:SerializedName("tabsInfo")
	val serviceableTabsInfo: ServiceableTabsInfo? = null,

	@field:SerializedName("preferences")
	val preferences: AppPreferences? = null,

	) : Parcelable {
	/**
	 * Arguments are positional and evaluated in order, so this list must mirror writeToParcel
	 * field for field; only the two strings lack a flag.
	 */
	constructor(parcel: Parcel) : this(
		if (parcel.readInt() != 0) {
			AccountDetails.createFromParcel(parcel)
		} else {
			null
		},

		if (parcel.readInt() != 0) {
			parcel.readInt()
		} else {
			null
		},

		if (parcel.readInt() != 0) {
			// Booleans travel as two ints: false is written as 1 then 0, true as 1 then 1, and
			// null as a single 0.
			parcel.readInt() != 0
		} else {
			null
		},

		if (parcel.readInt() != 0) {
			OutletDetails.createFromParcel(parcel)
		} else {
			null
		},

		if (parcel.readInt() != 0) {
			parcel.readInt()
		} else {
			null
		},

		if (parcel.readInt() != 0) {
			User.createFromParcel(parcel)
		} else {
			null
		},
		parcel.readString(),
		parcel.readString(),
		if (parcel.readInt() != 0) {
			ServiceableTabsInfo.createFromParcel(parcel)
		} else {
			null
		},
		if (parcel.readInt() != 0) {
			AppPreferences.CREATOR.createFromParcel(parcel)
		} else {
			null
		}
	)

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (account != null) {
			parcel.writeInt(1)
			account.writeToParcel(parcel, 0)
		} else {
			parcel.writeInt(0)
		}

		// cartProductsCount is a var, so it is copied to a local to allow the smart cast from Int?
		// before writing it.
		val cartCount = cartProductsCount
		if (cartCount != null) {
			parcel.writeInt(1)
			parcel.writeInt(cartCount)
		} else {
			parcel.writeInt(0)
		}

		val completedOrders = hasCompletedOrders
		if (completedOrders != null) {
			parcel.writeInt(1)
			parcel.writeInt(if (completedOrders) 1 else 0)
		} else {
			parcel.writeInt(0)
		}

		if (outlet != null) {
			parcel.writeInt(1)
			outlet.writeToParcel(parcel, 0)
		} else {
			parcel.writeInt(0)
		}

		val outletCount = totalOutlets
		if (outletCount != null) {
			parcel.writeInt(1)
			parcel.writeInt(outletCount)
		} else {
			parcel.writeInt(0)
		}

		if (user != null) {
			parcel.writeInt(1)
			user.writeToParcel(parcel, 0)
		} else {
			parcel.writeInt(0)
		}

		// writeString encodes null itself, which is why the reader calls readString here without
		// checking a flag.
		parcel.writeString(authorization)
		parcel.writeString(rewardsMenuOption)

		if (serviceableTabsInfo != null) {
			parcel.writeInt(1)
			serviceableTabsInfo.writeToParcel(parcel, 0)
		} else {
			parcel.writeInt(0)
		}


		if (preferences != null) {
			parcel.writeInt(1)
			preferences.writeToParcel(parcel, 0)
		} else {
			parcel.writeInt(0)
		}
	}

	/**
	 * Naming the companion CREATOR and implementing Parcelable.Creator directly gives the class
	 * the static CREATOR field the framework expects, without a separate creator class.
	 */
	companion object CREATOR : Parcelable.Creator<SignedInUserResponse2> {
		override fun createFromParcel(parcel: Parcel): SignedInUserResponse2 {
			return SignedInUserResponse2(parcel)
		}

		override fun newArray(size: Int): Array<SignedInUserResponse2?> {
			return arrayOfNulls(size)
		}

	}
}
