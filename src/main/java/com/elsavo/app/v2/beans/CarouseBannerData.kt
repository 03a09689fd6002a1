/*
 * Bundles a carousel's scroll settings, indicator settings and banner list, parsed by Gson. Each
 * nullable field is parcelled as a presence int followed by its content. The list also writes its
 * size, so reading knows how many BannerData entries to rebuild.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.v2.widgets.hpcarousel.HPCarouselWidgetConfig

data class CarouseBannerData(
		@field:SerializedName("ScrollConfig")
		val scrollConfig: HPCarouselWidgetConfig.ScrollConfig? = null,
		@field:SerializedName("IndicatorConfig")
		val indicatorConfig: HPCarouselWidgetConfig.IndicatorConfig? = null,
		@field:SerializedName("BannerData")
		val bannerData: List<BannerData>? = null
):Parcelable{
	/**
	 * Reading mirrors writeToParcel field by field. Each nested config is created straight from
	 * its CREATOR after a presence flag of 1.
	 */
	constructor(parcel: Parcel) : this(
			if (parcel.readInt() == 0) null else HPCarouselWidgetConfig.ScrollConfig.CREATOR.createFromParcel(parcel),
			if (parcel.readInt() == 0) null else HPCarouselWidgetConfig.IndicatorConfig.CREATOR.createFromParcel(
					parcel
			),
			if (parcel.readInt() == 0) null else {
				// The size is written only when the list is present. An empty list gives flag 1
				// and size 0, so it comes back as an empty list, not null.
				val size = parcel.readInt()
				val list = ArrayList<BannerData>(size)
				for (i in 0 until size) {
					list.add(BannerData.CREATOR.createFromParcel(parcel))
				}
				list
			}
	)

	override fun writeToParcel(dest: Parcel, flags: Int) {
		if (scrollConfig == null) dest.writeInt(0) else {
			dest.writeInt(1)
			scrollConfig.writeToParcel(dest,flags)
		}
		if (indicatorConfig == null) dest.writeInt(0) else {
			dest.writeInt(1)
			indicatorConfig.writeToParcel(dest,flags)
		}
		// Two banners write 1, 2, then each banner's own fields in list order.
		if (bannerData == null) dest.writeInt(0) else {
			dest.writeInt(1)
			dest.writeInt(bannerData.size)
			for (data in bannerData) {
				data.writeToParcel(dest, flags)
			}
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<CarouseBannerData> {
		override fun createFromParcel(parcel: Parcel): CarouseBannerData {
			return CarouseBannerData(parcel)
		}

		override fun newArray(size: Int): Array<CarouseBannerData?> {
			return arrayOfNulls(size)
		}
	}


}
