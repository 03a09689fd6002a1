/*
 * Holds a status payload that Gson reads from JSON, using the keys set by @SerializedName, and
 * carries it across Android Parcels. The parcel constructor must read fields in exactly the order
 * writeToParcel writes them. Nullable booleans and the page list each get a leading presence int.
 * Strings and the CTA rely on the Parcel's own null handling.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

data class GetStatusResponse(
    @SerializedName("ShowOnboarding") var showOnboarding: Boolean? = null,
    @SerializedName("GetDataConsent") var getDataConsent: Boolean? = null,
    @SerializedName("HideHamburgerIcon") var hideHamburgerIcon: Boolean? = null,
    @SerializedName("PageData") var pageData: List<PageData>? = null,
    @SerializedName("TncHeader") var tncHeader: String? = null,
    @SerializedName("TncText") var tncText: String? = null,
    @SerializedName("CTA") var cta: CTA? = null
):Parcelable{
    /**
     * Reads back what writeToParcel wrote, field by field. Any change to the write order must be
     * mirrored here, or every later field reads the wrong bytes.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt()==0) null else parcel.readInt()!=0,
        if (parcel.readInt()==0) null else parcel.readInt()!=0,
        if (parcel.readInt()==0) null else parcel.readInt()!=0,
        if(parcel.readInt()==0) null else{
            // This is the element count from writeToParcel. Each element is then read inline with
            // PageData.CREATOR, because no class name is stored for it.
            var len:Int = parcel.readInt();
            val list= ArrayList<PageData>(len);
            repeat(len){
                list.add(PageData.CREATOR.createFromParcel(parcel))
            }
            list;
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(GetStatusResponse::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        var bool:Boolean?=null;
        if (showOnboarding==null){
            dest.writeInt(0);
        }else{
            dest.writeInt(1);
            bool=showOnboarding;
            dest.writeInt(if (bool==true)1 else 0)
        }
        if (getDataConsent==null){
            dest.writeInt(0);
        }else{
            dest.writeInt(1);
            bool=getDataConsent;
            dest.writeInt(if (bool==true)1 else 0)
        }
        if (hideHamburgerIcon==null){
            dest.writeInt(0);
        }else{
            dest.writeInt(1);
            bool=hideHamburgerIcon;
            dest.writeInt(if (bool==true)1 else 0)
        }
        if (pageData==null){
            dest.writeInt(0);
        }else{
            dest.writeInt(1);
            // The size goes before the elements so the reader knows how many PageData to read. An
            // empty list writes [1,0] and comes back as an empty list, not null.
            dest.writeInt(pageData!!.size);
            pageData?.forEach{
                it.writeToParcel(dest,flags)
            }
        }
        dest.writeString(tncHeader)
        dest.writeString(tncText)
        // writeParcelable stores the class name, so the matching readParcelable needs a class
        // loader. A null cta round-trips as null.
        dest.writeParcelable(cta,flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetStatusResponse> {
        override fun createFromParcel(parcel: Parcel): GetStatusResponse {
            return GetStatusResponse(parcel)
        }

        override fun newArray(size: Int): Array<GetStatusResponse?> {
            return arrayOfNulls(size)
        }
    }
}
