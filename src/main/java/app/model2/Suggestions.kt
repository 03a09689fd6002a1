/*
 * Models one suggestion entry with a name, id, type, action, image, text, product count, stock
 * state and similar-items CTA, and passes it through Android parcels. Strings are written
 * directly. Each nullable Int, Boolean or nested object gets an int presence flag before its
 * value. writeToParcel and the private constructor must list the nine fields in the same order, or
 * later reads would consume the wrong ints.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Suggestions(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("action")
    val action: OrderCTAAction? = null,
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("plainText")
    val plainText: String? = null,
    @SerializedName("productCount")
    val productCount: Int? = null,
    @SerializedName("isInStock")
    var isInStock: Boolean? = null,
    @SerializedName("similarItemsCTA")
    var similarItemsCTA: CTA? = null
) : Parcelable {
    /**
     * A zero flag yields null and skips the value. For isInStock, any nonzero stored int becomes
     * true.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let {
            OrderCTAAction.CREATOR.createFromParcel(parcel)
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readInt().takeIf { it != 0 }?.let { CTA.CREATOR.createFromParcel(parcel) }
    ) {
    }

    /**
     * Example: id 12 with a null productCount writes 1, 12 for id and only 0 for productCount.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        id?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(type)
        action?.let {
            parcel.writeInt(1)
            action.writeToParcel(parcel, 0)
        } ?: run {
            parcel.writeInt(0)
        }

        parcel.writeString(image)
        parcel.writeString(plainText)
        productCount?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
        isInStock?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: run {
            parcel.writeInt(0)
        }
        similarItemsCTA?.let {
            parcel.writeInt(1)
            // similarItemsCTA is a var, so it cannot be smart-cast and is read again with a safe
            // call.
            similarItemsCTA?.writeToParcel(parcel, 0)
        } ?: run { parcel.writeInt(0) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Suggestions> {
        override fun createFromParcel(parcel: Parcel): Suggestions {
            return Suggestions(parcel)
        }

        override fun newArray(size: Int): Array<Suggestions?> {
            return arrayOfNulls(size)
        }
    }

}
