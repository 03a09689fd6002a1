/*
 * Holds a list of text views, a flip interval in milliseconds and tracking data, and moves them to
 * and from a Parcel. Every field is preceded by an int presence flag, and createFromParcel reads
 * the flags and values in the same order that writeToParcel writes them.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HPWidgetFlipperTextData(
    @SerializedName("Views") val textViewList : List<TextViewData>? = null,
    @SerializedName("ViewFlipperTimeInMs") val viewFlipperTimeInMs : Int? = null,
    @SerializedName("ImpressionTrackingData") val impressionTrackingData: ImpressionTrackingData? =null
) : Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A present list is written as flag 1, then its size, then each element's Parcel form. An
        // empty list becomes 1,0 and reads back as an empty list, which stays distinct from null.
        textViewList?.let{
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for(v in it){
                v.writeToParcel(parcel,flags)
            }
        } ?: parcel.writeInt(0)

        viewFlipperTimeInMs?.let{
            parcel.writeInt(1)
            parcel.writeInt(it)
        }?:parcel.writeInt(0)

        impressionTrackingData?.let{
            parcel.writeInt(1)
            it.writeToParcel(parcel,flags)
        }?:parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0;
    }

    companion object CREATOR: Parcelable.Creator<HPWidgetFlipperTextData>{
        override fun createFromParcel(parcel: Parcel): HPWidgetFlipperTextData {
            // The size read first sets both the ArrayList capacity and how many TextViewData
            // CREATOR calls consume the bytes that follow.
            val list= if(parcel.readInt()==0)null else{
                val size=parcel.readInt()
                val T =ArrayList<TextViewData>(size)
                for(i in 0 until size){
                    T.add(TextViewData.CREATOR.createFromParcel(parcel))
                }
                T
            }
            val time= if(parcel.readInt()==0)null else parcel.readInt()
            val trackingData= if(parcel.readInt()==0)null else  ImpressionTrackingData.CREATOR.createFromParcel(parcel)
            return HPWidgetFlipperTextData(list,time,trackingData)
        }
        override fun newArray(size: Int): Array<HPWidgetFlipperTextData?> {
            return arrayOfNulls(size)
        }
    }
}
