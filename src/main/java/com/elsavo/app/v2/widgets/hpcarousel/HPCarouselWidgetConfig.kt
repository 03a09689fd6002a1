/*
 * Defines a parcelable carousel widget config. HPCarouselWidgetConfig wraps an optional
 * HPCarouselRvData, which holds a list of HPCarouselDataItem entries plus nested IndicatorConfig,
 * ScrollConfig, margin, colour and border settings. Each level writes itself to a Parcel in a
 * fixed field order and reads back in that same order through its CREATOR. Nested values that may
 * be null are preceded by a 1/0 presence int. asWidget builds a fresh config with the same type
 * from this one, and equality and hashing compare field values rather than identity.
 */
package com.elsavo.app.v2.widgets.hpcarousel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.v2.beans.MarginsParams
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.Border

/**
 * Holds the carousel data plus a string key and an int view type. Both defaults can be replaced
 * per instance, and both are written to and restored from the parcel along with the data.
 */
class HPCarouselWidgetConfig(
    val carouselData: HPCarouselRvData? = null,
    private val type: String = "hp_carousel_widget",
    private val typeInt: Int = 170,
) : HPWidgetConfig() {
    /**
     * Returns the constructor's typeInt, which is 170 unless a caller passed another value, so two
     * instances can report different view types.
     */
    override fun getViewType(): Int = typeInt
    override fun getUniqueKey(): String = type

    /**
     * The returned config keeps this instance's type and typeInt.
     */
    override fun asWidget(): HPWidgetConfig {
        // New config with a copy of the carousel data; base config state is copied from this one
        val widgetConfig = HPCarouselWidgetConfig(
            carouselData = carouselData?.copy(),
            type = type,
            typeInt = typeInt,
        ).also {
            // copy() on the data class is shallow: the new HPCarouselRvData is a separate object,
            // but its list, configs, colours and border are the same references as this one's.
            // Mutating one of them, such as ScrollConfig.shouldAutoScroll, therefore shows up in
            // both configs.
            it.copyFrom(this)
        }
        return widgetConfig
    }

    /**
     * As a data class it gets structural equals, hashCode and copy over its eight properties. Its
     * parcel layout is the order used in writeToParcel below, and the Parcel constructor must
     * mirror that order exactly.
     */
    data class HPCarouselRvData(
        val list: List<HPCarouselDataItem>? = null,
        val indicatorConfig: IndicatorConfig? = null,
        val scrollConfig: ScrollConfig? = null,
        val indicatorMarginConfig: MarginsParams? = null,
        val rootMarginConfig: MarginsParams? = null,
        val bgColor: ColorData? = null,
        val border: Border? = null,
        val paddingConfig: MarginsParams? = null,
    ) : Parcelable {
        /**
         * Reads fields in the exact order writeToParcel wrote them, and each flag int of 0 means
         * that value was null. For example, a two-item list arrives as 1, 2, item, item, while an
         * empty list arrives as 1, 0 and comes back as an empty list rather than null.
         */
        constructor(parcel: Parcel) : this(
           list = if (parcel.readInt() == 0) null else ArrayList<HPCarouselDataItem>().apply {
                val size = parcel.readInt()
                for(x in 0 until size)
                    add(HPCarouselDataItem.CREATOR.createFromParcel(parcel))
            },
            indicatorConfig = if (parcel.readInt() == 0) null else IndicatorConfig.CREATOR.createFromParcel(parcel),
            scrollConfig = if (parcel.readInt() == 0) null else ScrollConfig.CREATOR.createFromParcel(parcel),
            indicatorMarginConfig = if (parcel.readInt() == 0) null else MarginsParams.CREATOR.createFromParcel(parcel),
            rootMarginConfig = if (parcel.readInt() == 0) null else MarginsParams.CREATOR.createFromParcel(parcel),
            bgColor = parcel.readSerializable() as ColorData?,
            border = parcel.readSerializable() as Border?,
            paddingConfig = if (parcel.readInt() == 0) null else MarginsParams.CREATOR.createFromParcel(parcel),
            )

        /**
         * Each nullable parcelable field is written as a 1 followed by its content, or as a lone 0
         * when null. bgColor and border go through writeSerializable, which records null by
         * itself, so they carry no flag.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Inside apply, size and forEach refer to the list. The ?: branch runs only when list
            // is null, because apply returns the non-null list.
            list?.apply {
                parcel.writeInt(1)
                parcel.writeInt(size)
                forEach {
                    it.writeToParcel(parcel, flags)
                }
            }?: parcel.writeInt(0)
            indicatorConfig?.apply {
                parcel.writeInt(1)
                writeToParcel(parcel,flags)
            }?: parcel.writeInt(0)
            scrollConfig?.apply {
                parcel.writeInt(1)
                writeToParcel(parcel,flags)
            }?: parcel.writeInt(0)
            indicatorMarginConfig?.apply {
                parcel.writeInt(1)
                writeToParcel(parcel,flags)
            }?: parcel.writeInt(0)
            rootMarginConfig?.apply {
                parcel.writeInt(1)
                writeToParcel(parcel,flags)
            }?: parcel.writeInt(0)
            parcel.writeSerializable(bgColor)
            parcel.writeSerializable(border)
            paddingConfig?.apply {
                parcel.writeInt(1)
                writeToParcel(parcel,flags)
            }?: parcel.writeInt(0)
        }

        /**
         * Returns 0 because none of the parcelled content carries file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR provides the static CREATOR field that Android's Parcelable
         * contract looks up.
         */
        companion object CREATOR : Parcelable.Creator<HPCarouselRvData> {
            override fun createFromParcel(parcel: Parcel): HPCarouselRvData {
                return HPCarouselRvData(parcel)
            }

            override fun newArray(size: Int): Array<HPCarouselRvData?> {
                return arrayOfNulls(size)
            }
        }
    }


    /**
     * Uses hand-written equals, hashCode and toString over its four fields, with Gson reading the
     * JSON names from SerializedName. shouldAutoScroll is a var, so changing it after the object
     * is stored in a hash-based collection changes its hash.
     */
    class ScrollConfig(
        @SerializedName("ShouldAutoScroll") var shouldAutoScroll: Boolean? = null,
        @SerializedName("Duration") val duration: Long? = null,
        @SerializedName("IsInfiniteScrollEnabled") val isInfiniteScrollEnabled: Boolean? = null,
        @SerializedName("LoopVideo") val loopVideo: Boolean? = null
    ) : Parcelable {
        /**
         * Each value is preceded by a presence flag. Booleans then follow as a second int where
         * non-zero means true, and duration follows as a long. For example, shouldAutoScroll=false
         * is read as 1,0 and duration=3000 as 1,3000L.
         */
        constructor(parcel: Parcel) : this(
           if (parcel.readInt() == 0) null else parcel.readInt() != 0,
          if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Inside apply, this is the unboxed Boolean, so the second int is 1 for true and 0 for
            // false.
            shouldAutoScroll?.apply {
                parcel.writeInt(1)
                parcel.writeInt(if (this) 1 else 0)
            }?: parcel.writeInt(0)
            // duration here is the smart-cast property, written as a long to match readLong in the
            // constructor.
            duration?.apply {
                parcel.writeInt(1)
                parcel.writeLong(duration)
            }?: parcel.writeInt(0)
            isInfiniteScrollEnabled?.apply {
                parcel.writeInt(1)
                parcel.writeInt(if (isInfiniteScrollEnabled) 1 else 0)
            }?: parcel.writeInt(0)
            loopVideo?.apply {
                parcel.writeInt(1)
                parcel.writeInt(if (loopVideo) 1 else 0)
            }?: parcel.writeInt(0)

        }

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ScrollConfig) return false

            if (shouldAutoScroll != other.shouldAutoScroll) return false
            if (duration != other.duration) return false
            if (isInfiniteScrollEnabled != other.isInfiniteScrollEnabled) return false
            if (loopVideo != other.loopVideo) return false

            return true
        }

        /**
         * Combines the fields with multiplier 31, counting a null field as 0, so objects that are
         * equal by equals get equal hashes.
         */
        override fun hashCode(): Int {
            var result = shouldAutoScroll?.hashCode() ?: 0
            result = 31 * result + (duration?.hashCode() ?: 0)
            result = 31 * result + (isInfiniteScrollEnabled?.hashCode() ?: 0)
            result = 31 * result + (loopVideo?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ScrollConfig(shouldAutoScroll=$shouldAutoScroll, duration=$duration, isInfiniteScrollEnabled=$isInfiniteScrollEnabled, loopVideo=$loopVideo)"
        }

        companion object CREATOR : Parcelable.Creator<ScrollConfig> {
            override fun createFromParcel(parcel: Parcel): ScrollConfig {
                return ScrollConfig(parcel)
            }

            override fun newArray(size: Int): Array<ScrollConfig?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Colours go through Java serialization, isVisible and maxCount use presence flags, and type
     * is a plain nullable string.
     */
    class IndicatorConfig(
        @SerializedName("SelectedColor") val selectedColor: ColorData? = null,
        @SerializedName("UnselectedColor") val unSelectedColor: ColorData? = null,
        @SerializedName("IsVisible") val isVisible: Boolean? = null,
        @SerializedName("Type") val type: String? = null,
        @SerializedName("MaxCount") val maxCount: Int? = null,
    )  : Parcelable {
        /**
         * The order must match writeToParcel: selected colour, unselected colour, visibility flag
         * and value, type string, then maxCount flag and value.
         */
        constructor(parcel: Parcel) : this(
           selectedColor = parcel.readSerializable() as ColorData?,
            unSelectedColor = parcel.readSerializable() as ColorData?,
            isVisible = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
           type =  parcel.readString(),
            maxCount = if (parcel.readInt() == 0) null else parcel.readInt(),
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {

            parcel.writeSerializable(selectedColor)
            parcel.writeSerializable(unSelectedColor)

            isVisible?.apply {
                parcel.writeInt(1)
                parcel.writeInt(if(isVisible)1 else 0)
            }?:parcel.writeInt(0)

            // writeString encodes null itself, so no flag precedes type, and readString in the
            // constructor returns null back.
            parcel.writeString(type)

            maxCount?.apply {
                parcel.writeInt(1)
                parcel.writeInt(maxCount)
            }?:parcel.writeInt(0)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is IndicatorConfig) return false

            if (selectedColor != other.selectedColor) return false
            if (unSelectedColor != other.unSelectedColor) return false
            if (isVisible != other.isVisible) return false
            if (type != other.type) return false
            if (maxCount != other.maxCount) return false

            return true
        }

        override fun hashCode(): Int {
            var result = selectedColor?.hashCode() ?: 0
            result = 31 * result + (unSelectedColor?.hashCode() ?: 0)
            result = 31 * result + (isVisible?.hashCode() ?: 0)
            result = 31 * result + (type?.hashCode() ?: 0)
            // maxCount is an Int, so its own value serves as its hash, and null counts as 0, the
            // same as maxCount = 0.
            result = 31 * result + (maxCount ?: 0)
            return result
        }

        override fun toString(): String {
            return "IndicatorConfig(selectedColor=$selectedColor, unSelectedColor=$unSelectedColor, isVisible=$isVisible, type=$type, maxCount=$maxCount)"
        }

        companion object CREATOR : Parcelable.Creator<IndicatorConfig> {
            override fun createFromParcel(parcel: Parcel): IndicatorConfig {
                return IndicatorConfig(parcel)
            }

            override fun newArray(size: Int): Array<IndicatorConfig?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Holds a type string and an untyped payload. Unlike the other nested classes it has no Parcel
     * constructor, so its CREATOR reads the two fields directly.
     */
    class HPCarouselDataItem(
        val type: String? = null,
        val itemData: Any? = null
    ): Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(type)
            // writeValue picks an encoding from the runtime type of itemData and throws for types
            // it cannot marshal, so the payload must be a kind that Parcel supports.
            parcel.writeValue(itemData)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is HPCarouselDataItem) return false

            if (type != other.type) return false
            if (itemData != other.itemData) return false

            return true
        }

        override fun hashCode(): Int {
            var result = type?.hashCode() ?: 0
            result = 31 * result + (itemData?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "HPCarouselDataItem(type=$type, itemData=$itemData)"
        }

        companion object CREATOR:Parcelable.Creator<HPCarouselDataItem> {
            /**
             * Reads type and then itemData, matching the write order. Passing the class loader
             * lets readValue instantiate parcelable or serializable payload classes.
             */
            override fun createFromParcel(parcel: Parcel): HPCarouselDataItem {
                return HPCarouselDataItem(
                    type = parcel.readString(),
                    itemData = parcel.readValue(HPCarouselDataItem::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<HPCarouselDataItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Writes a presence flag and the nested data, then type and typeInt, and createFromParcel
     * reads these same positions in this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(carouselData == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            carouselData.writeToParcel(parcel,flags)
        }
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    override fun describeContents(): Int {
       return 0
    }

    /**
     * Compares only carouselData, type and typeInt. carouselData uses the data class's structural
     * equals, so a config and its asWidget result compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HPCarouselWidgetConfig) return false

        if (carouselData != other.carouselData) return false
        if (type != other.type) return false
        if (typeInt != other.typeInt) return false

        return true
    }

    override fun hashCode(): Int {
        var result = carouselData?.hashCode() ?: 0
        result = 31 * result + type.hashCode()
        result = 31 * result + typeInt
        return result
    }

    override fun toString(): String {
        return "HPCarouselWidgetConfig(carouselData=$carouselData, type=$type, typeInt=$typeInt)"
    }

    companion object CREATOR : Parcelable.Creator<HPCarouselWidgetConfig> {
        /**
         * Positional arguments follow the write order: flag and data, then type, then typeInt. The
         * !! holds because writeToParcel always writes a non-null type.
         */
        override fun createFromParcel(parcel: Parcel): HPCarouselWidgetConfig {
            return HPCarouselWidgetConfig(
           if(parcel.readInt()==0) null else HPCarouselRvData.CREATOR.createFromParcel(parcel),
                parcel.readString()!! ,
            parcel.readInt() ,
            )
        }

        override fun newArray(size: Int): Array<HPCarouselWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }
}
