/*
 * Holds the rating nudge for the rating widget plus a string key and an integer view type. It can
 * deep-copy itself, compare by value and travel through a Parcel. writeToParcel and ParcelCreator
 * must agree on field order: a presence flag, then the nudge, then the key, then the type number.
 */
package app.alnenia

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import app.model2.AppRatingNudge
import app.widgets.BaseConfig

@SuppressLint("ParcelCreator")
class PayStatusRatingWidgetConfig(
	val appRating: AppRatingNudge? = null,
	private val type: String = "hp_wallet_rating",
	private val typeInt: Int = TYPE
) : BaseConfig() {
    override fun getKey(): String = type
    override fun getType(): Int = typeInt

    /**
     * Builds a new config with a copied nudge and the same key and type, then copyFrom brings over
     * the BaseConfig state of this instance.
     */
    override fun asConfig(): BaseConfig {
        return PayStatusRatingWidgetConfig(
			appRating = appRating?.copy(),
			type = type,
			typeInt = typeInt,
        ).also {
            it.copyFrom(this)
        }
    }

    override fun describeContents() = 0

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is PayStatusRatingWidgetConfig) return false

		if (appRating != other.appRating) return false
		if (type != other.type) return false
		if (typeInt != other.typeInt) return false

		return true
	}

	override fun hashCode(): Int {
		var result = appRating?.hashCode() ?: 0
		result = 31 * result + type.hashCode()
		result = 31 * result + typeInt
		return result
	}

	override fun toString(): String {
		return "HPPayStatusRatingWidgetConfig(appRating=$appRating, type=$type, typeInt=$typeInt)"
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// A 1 or 0 flag precedes the nudge so the reader knows whether to parse one; for example,
		// a null nudge writes just 0, and the next read is the key string.
		if(appRating != null) {
			parcel.writeInt(1)
			appRating.writeToParcel(parcel, 0)
		} else {
			parcel.writeInt(0)
		}
		parcel.writeString(type)
		parcel.writeInt(typeInt)
	}

	companion object {
	    const val TYPE: Int = 49

		@JvmField
		val CREATOR: Parcelable.Creator<PayStatusRatingWidgetConfig?> = ParcelCreator()
	}

	class ParcelCreator : Parcelable.Creator<PayStatusRatingWidgetConfig?> {
		override fun createFromParcel(parcel: Parcel): PayStatusRatingWidgetConfig {
			return PayStatusRatingWidgetConfig(
				appRating = if(parcel.readInt() != 0) AppRatingNudge.CREATOR.createFromParcel(parcel) else null,
				type = parcel.readString()!!,
				typeInt = parcel.readInt()
			)
		}
		override fun newArray(size: Int): Array<PayStatusRatingWidgetConfig?> {
			return arrayOfNulls(size)
		}
	}
}
