/*
 * Models one step of a delivery progress list as a parcelable home-page widget config, holding the
 * step's DeliveryStatus and flags about its position. The activeStyle and inactiveStyle getters
 * derive a text colour and font id on every read from whether this step and the next are complete,
 * so nothing is cached. Parceling writes each nullable field as a presence int followed by its
 * value, and createFromParcel reads the same sequence back.
 */
package com.elsavo.app.v2.widgets.hpdeliveryprogressitem

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.hpuikit.FontIds
import com.elsavo.app.v2.beans.DeliveryStatus
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class GarreLiaStatusWidgetConfig(
    val deliveryStatus: DeliveryStatus? = null,
    val isLastItem: Boolean? = false,
    val isReturned: Boolean? = false,
    val nextStepIsComplete : Boolean? = false,
    private val type: String = "hp_delivery_status_widget",
    private val typeInt: Int = 67
) : HPWidgetConfig() {

    // Highlighted only while this step is complete and the next one is not
    val activeStyle : FontStyle
        get() {
            // A null status or null isComplete counts as not complete, so the final else branch
            // applies.
            val isComplete = deliveryStatus?.isComplete?:false
            // Shadows the property with a non-null local; a null flag is treated as false.
            val nextStepIsComplete = nextStepIsComplete?: false
            val color : Int
            val font : Int

            // Only the complete-with-incomplete-next case uses FontIds.highlightFont; the other
            // two cases use the default font.
            if(isComplete){
                if(nextStepIsComplete){
                    color = Color.parseColor("#333333")
                    font = FontIds.defaultFont
                }else{
                    color = Color.parseColor("#119199")
                    font = FontIds.highlightFont
                }
            }else{
                color = Color.parseColor("#828282")
                font = FontIds.defaultFont
            }


            return FontStyle(
                color,font
            )
        }

    /**
     * Example: step complete and next incomplete gives #1c1c1c with the default font; every other
     * combination gives #828282 with the default font.
     */
    val inactiveStyle : FontStyle
        get(){
            val isComplete = deliveryStatus?.isComplete?:false
            val nextStepIsComplete = nextStepIsComplete?: false
            val color : Int
            val font : Int

            if(isComplete){
                if(nextStepIsComplete){
                    color = Color.parseColor("#828282")
                    font = FontIds.defaultFont
                }else{
                    color = Color.parseColor("#1c1c1c")
                    font = FontIds.defaultFont
                }
            }else{
                color = Color.parseColor("#828282")
                font = FontIds.defaultFont
            }


            return FontStyle(
                color,font
            )
        }

    /**
     * isLastItem, isReturned and nextStepIsComplete are passed through; type and typeInt revert to
     * their defaults.
     */
    override fun asWidget(): HPWidgetConfig= GarreLiaStatusWidgetConfig(
        this.deliveryStatus?.copy(),
        this.isLastItem,
        this.isReturned,
        this.nextStepIsComplete
    ).apply {
        this.copyFrom(this@GarreLiaStatusWidgetConfig)
    }

    override fun getUniqueKey(): String = type

    override fun getViewType(): Int = typeInt


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // 0 marks a missing value, 1 a present one
            if (deliveryStatus == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // No !! is needed here because deliveryStatus is a val, so the null check
                // smart-casts it.
                deliveryStatus.writeToParcel(parcel, flags)
            }
            if (isLastItem == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // Each Boolean takes two ints: true writes 1 then 1, false writes 1 then 0, and
                // null writes only 0.
                writeInt(if (isLastItem) 1 else 0)
            }
            if (isReturned == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isReturned) 1 else 0)
            }
            if (nextStepIsComplete == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (nextStepIsComplete) 1 else 0)
            }
            writeString(type)
            writeInt(typeInt)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GarreLiaStatusWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): GarreLiaStatusWidgetConfig {
            return GarreLiaStatusWidgetConfig(
                deliveryStatus =
                if (parcel.readInt() == 0) null else DeliveryStatus.CREATOR.createFromParcel(
                    parcel
                ),
                isLastItem =
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                isReturned =
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                nextStepIsComplete =
                if (parcel.readInt() == 0) null else parcel.readInt()!= 0,
                type = parcel.readString()!!,
                typeInt = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<GarreLiaStatusWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Plain holder returned by the style getters: a parsed colour int and a FontIds font id.
     */
    data class FontStyle(
        val fontColor : Int,
        val fontFamily : Int
    )
}
