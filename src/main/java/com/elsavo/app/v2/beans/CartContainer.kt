/*
 * Carries the cart button's three looks across a Parcel in a hand-written layout. writeToParcel
 * sends the filled, empty and badge states in that order, and CREATOR.createFromParcel reads them
 * back in the same order through readState. Each CartState writes its image and two colours as
 * serializable values, then its border behind its own presence flag. CartState is not Parcelable
 * itself, so it travels only inside a CartContainer, and its reader and writer must be kept in
 * step by hand.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData

/**
 * How the toolbar's cart button looks: one state while the cart holds items, one while it is
 * empty, and the badge that shows the count.
 */
data class CartContainer(
    @SerializedName("FilledState")
    val filledState: CartState? = null,
    @SerializedName("EmptyState")
    val emptyState: CartState? = null,
    @SerializedName("BadgeState")
    val badgeState: CartState? = null
) : Parcelable {

    data class CartState(
        @SerializedName("Image")
        val image: ImageData? = null,
        @SerializedName("BgColor")
        val bgColor: ColorData? = null,
        @SerializedName("TextColor")
        val textColor: ColorData? = null,
        @SerializedName("Border")
        val border: HPBorderData? = null
    ) {
        /**
         * Reads the image, background colour, text colour and then the border flag, in
         * writeToParcel's order; reordering either side shifts every later field.
         */
        constructor(parcel: Parcel) : this(
            parcel.readSerializable() as ImageData?,
            parcel.readSerializable() as ColorData?,
            parcel.readSerializable() as ColorData?,
            if (parcel.readInt() == 0) null else HPBorderData.CREATOR.createFromParcel(parcel)
        )

        fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeSerializable(image)
            parcel.writeSerializable(bgColor)
            parcel.writeSerializable(textColor)
            if (border == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                border.writeToParcel(parcel, flags)
            }
        }
    }

    /** Each state is a 0/1 presence flag, then the state when present. */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        for (state in listOf(filledState, emptyState, badgeState)) {
            if (state == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                state.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CartContainer> {
        /**
         * A 0 flag means the state was null and nothing was written after it, so the next read
         * starts at the next state's flag.
         */
        private fun readState(parcel: Parcel) = if (parcel.readInt() == 0) null else CartState(parcel)

        /**
         * Kotlin evaluates arguments left to right, so these three reads fill the filled, empty
         * and badge states in the order they were written.
         */
        override fun createFromParcel(parcel: Parcel): CartContainer =
            CartContainer(readState(parcel), readState(parcel), readState(parcel))

        override fun newArray(size: Int): Array<CartContainer?> = arrayOfNulls(size)
    }
}
