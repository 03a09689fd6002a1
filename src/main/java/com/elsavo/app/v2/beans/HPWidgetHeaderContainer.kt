/*
 * Groups the border, corner radius, background colour and card flag of a header, and moves them
 * through a Parcel. writeToParcel and createFromParcel share one field order: flagged border,
 * flagged radius, unflagged Serializable colour, then the flagged boolean.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData

data class HPWidgetHeaderContainer(
        @SerializedName("BorderData" ) val borderData : HPBorderData?=null,
        @SerializedName("RadiusParams" ) val radiusParams : RadiusParams?=null,
        @SerializedName("BackgroundColor" ) val backgroundColor : ColorData?=null,
        @SerializedName("IsCard") val isCard: Boolean? = true,

        ):Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        borderData?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel,flags)
        } ?: parcel.writeInt(0)
        radiusParams?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel,flags)
        }?:parcel.writeInt(0)
        parcel.writeSerializable(backgroundColor)
        // isCard defaults to true only when the constructor omits it. A stored null is written as
        // a lone 0.
        isCard?.let{
            parcel.writeInt(1)
            parcel.writeInt(if(it) 1 else 0)
        }?:parcel.writeInt(0)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR: Parcelable.Creator<HPWidgetHeaderContainer>{
         override fun createFromParcel(parcel: Parcel): HPWidgetHeaderContainer {
            val data=if(parcel.readInt()==0) null else
                HPBorderData.CREATOR.createFromParcel(parcel)
            val params=if(parcel.readInt()==0)null else RadiusParams.CREATOR.createFromParcel(parcel)
            val color=parcel.readSerializable() as ColorData?
            val isCard=if(parcel.readInt()==0) null else parcel.readInt()!=0
            return HPWidgetHeaderContainer(data,params,color,isCard)
        }

         override fun newArray(size: Int): Array<HPWidgetHeaderContainer?> {
            return arrayOfNulls(size)
        }
    }
}
