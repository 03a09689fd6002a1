/*
 * Holds the cart page response that Gson fills from the JSON keys named in each @SerializedName,
 * and passes it between Android components as a Parcelable. The Parcel constructor reads fields in
 * exactly the order writeToParcel writes them, so the two must change together, and CREATOR routes
 * each parcel read into that constructor. Most nested objects are written through their own
 * writeToParcel behind an int flag, and lists add a size after that flag. checkoutParams,
 * moveItemsCartCTA and invoiceChargeTooltipData instead use the Parcel's own string, Parcelable
 * and Serializable encodings.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA
import com.zomato.ui.atomiclib.data.tooltip.ToolTipData

/**
 * Every property defaults to null, so an instance can hold any subset of fields;
 * invoiceChargeTooltipData is the only var and can be replaced after construction.
 */
data class CartPageData(

	@SerializedName("CartData")
	val cartData: List<WidgetSection>? = null,

	@SerializedName("CartIssues")
	val cartIssues: List<AlternateProductSuggestion>? = null,

	@SerializedName("CartSummary")
	val cartSummary: CartSummary? = null,

	@SerializedName("CartHeading")
	val cartHeading: CartHeading? = null,

	@SerializedName("NudgeInfoBottom")
	val nudgeInfoBottom: Nudge? = null,

	@SerializedName("NudgeInfoTop")
	val nudgeInfoTop: Nudge? = null,

	@SerializedName("CheckoutParams")
	val checkoutParams: String? = null,

	@SerializedName("EmptyCartState")
	val emptyCartState: EmptyCartState? = null,

	@SerializedName("AppModeInfo")
	val appModeInfo: AppModeInfo? = null,

	@SerializedName("MoveItemsCartCta")
	val moveItemsCartCTA: CTA? = null,

	@SerializedName("DeleteCartPopup")
	val deleteCartPopupData: PopupResponse? = null,

	@SerializedName("CheckoutContainer")
	val checkoutContainer: CheckoutContainerData? = null,

	@SerializedName("AppBarContainer")
	val appBarContainer: AppBarContainer? = null,

	@SerializedName("SuccessPopupData")
	val successPopupData: PopupResponse? = null,

	@SerializedName("InvoiceChargeTooltip")
	var invoiceChargeTooltipData: ToolTipData? = null,

	@SerializedName("Sections")
	val sections: List<WidgetSection>? = null

) : Parcelable {

	// Nullable values are preceded by a presence flag (0 = null)
	constructor(parcel: Parcel) : this(
		parcel.readInt().let { if (it != 0) ArrayList<WidgetSection>().apply { for (i in 0 until parcel.readInt()) add(WidgetSection.CREATOR.createFromParcel(parcel)) } else null },
		parcel.readInt().let { if (it != 0) ArrayList<AlternateProductSuggestion>().apply { for (i in 0 until parcel.readInt()) add(AlternateProductSuggestion.CREATOR.createFromParcel(parcel)) } else null },
		parcel.readInt().let { if (it != 0) CartSummary.CREATOR.createFromParcel(parcel) else null },
		parcel.readInt().let { if (it != 0) CartHeading.CREATOR.createFromParcel(parcel) else null },
		parcel.readInt().let { if (it != 0) Nudge.CREATOR.createFromParcel(parcel) else null },
		parcel.readInt().let { if (it != 0) Nudge.CREATOR.createFromParcel(parcel) else null },
		parcel.readString(),
		parcel.readInt().let { if (it != 0) EmptyCartState.CREATOR.createFromParcel(parcel) else null },
		parcel.readInt().let { if (it != 0) AppModeInfo.CREATOR.createFromParcel(parcel) else null },
		parcel.readParcelable(CartPageData::class.java.classLoader),
		parcel.readInt().let { if (it != 0) PopupResponse.CREATOR.createFromParcel(parcel) else null },
		parcel.readInt().let { if (it != 0) CheckoutContainerData.CREATOR.createFromParcel(parcel) else null },
		parcel.readInt().let { if (it != 0) AppBarContainer.CREATOR.createFromParcel(parcel) else null },
		parcel.readInt().let { if (it != 0) PopupResponse.CREATOR.createFromParcel(parcel) else null },
		parcel.readSerializable() as ToolTipData?,
		parcel.readInt().let { if (it != 0) ArrayList<WidgetSection>().apply { for (i in 0 until parcel.readInt()) add(WidgetSection.CREATOR.createFromParcel(parcel)) } else null }
	)

	/**
	 * Adding, removing or reordering a write without the matching read in the Parcel constructor
	 * shifts every later read onto the wrong bytes.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Lists are written as a flag, then a size, then each element: cartData with two sections
		// writes 1, 2 and the two section payloads, null writes only 0, and an empty list writes
		// 1, 0.
		parcel.writeInt(if (cartData == null) 0 else 1)
		if (cartData != null) {
			parcel.writeInt(cartData.size)
			cartData.forEach { it.writeToParcel(parcel, flags) }
		}
		parcel.writeInt(if (cartIssues == null) 0 else 1)
		if (cartIssues != null) {
			parcel.writeInt(cartIssues.size)
			cartIssues.forEach { it.writeToParcel(parcel, flags) }
		}
		parcel.writeInt(if (cartSummary == null) 0 else 1)
		if (cartSummary != null) cartSummary.writeToParcel(parcel, flags)
		parcel.writeInt(if (cartHeading == null) 0 else 1)
		if (cartHeading != null) cartHeading.writeToParcel(parcel, flags)
		parcel.writeInt(if (nudgeInfoBottom == null) 0 else 1)
		if (nudgeInfoBottom != null) nudgeInfoBottom.writeToParcel(parcel, flags)
		parcel.writeInt(if (nudgeInfoTop == null) 0 else 1)
		if (nudgeInfoTop != null) nudgeInfoTop.writeToParcel(parcel, flags)
		// No flag is needed here, because writeString encodes null itself and readString returns
		// it as null.
		parcel.writeString(checkoutParams)
		parcel.writeInt(if (emptyCartState == null) 0 else 1)
		if (emptyCartState != null) emptyCartState.writeToParcel(parcel, flags)
		parcel.writeInt(if (appModeInfo == null) 0 else 1)
		if (appModeInfo != null) appModeInfo.writeToParcel(parcel, flags)
		// writeParcelable stores the CTA's class name ahead of its data, which also covers null,
		// so there is no separate flag; the reader resolves that class through CartPageData's
		// class loader.
		parcel.writeParcelable(moveItemsCartCTA, flags)
		parcel.writeInt(if (deleteCartPopupData == null) 0 else 1)
		if (deleteCartPopupData != null) deleteCartPopupData.writeToParcel(parcel, flags)
		parcel.writeInt(if (checkoutContainer == null) 0 else 1)
		if (checkoutContainer != null) checkoutContainer.writeToParcel(parcel, flags)
		parcel.writeInt(if (appBarContainer == null) 0 else 1)
		if (appBarContainer != null) appBarContainer.writeToParcel(parcel, flags)
		parcel.writeInt(if (successPopupData == null) 0 else 1)
		if (successPopupData != null) successPopupData.writeToParcel(parcel, flags)
		// The tooltip goes through Java serialization, so its type must be Serializable, and the
		// reader casts the result back to ToolTipData?.
		parcel.writeSerializable(invoiceChargeTooltipData)
		// sections uses the same flag, size and elements layout as cartData and, being written
		// last, is read last.
		parcel.writeInt(if (sections == null) 0 else 1)
		if (sections != null) {
			parcel.writeInt(sections.size)
			sections.forEach { it.writeToParcel(parcel, flags) }
		}
	}

	/**
	 * Returning 0 declares no special contents, such as file descriptors, in the parcel.
	 */
	override fun describeContents(): Int = 0

	/**
	 * Android looks up this CREATOR to rebuild instances; newArray supplies typed arrays of nulls
	 * for Parcel array reads.
	 */
	companion object CREATOR : Parcelable.Creator<CartPageData> {
		override fun createFromParcel(parcel: Parcel): CartPageData = CartPageData(parcel)
		override fun newArray(size: Int): Array<CartPageData?> = arrayOfNulls(size)
	}
}
