/*
 * Holds the Gson-mapped fields of one filter text entry and moves them through an Android Parcel.
 * writeToParcel writes all thirteen fields in constructor order, and CREATOR.createFromParcel
 * reads them back in exactly that order, so adding or reordering a field means changing both sides
 * together. Strings and Serializable values are written directly, while nullable booleans and
 * nested Parcelable children are preceded by an int presence flag.
 */
package com.elsavo.app.v2.beans

import com.elsavo.app.hpuikit.models.MarginsParams
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.HPTextData
import com.zomato.ui.atomiclib.data.ColorData

data class HPWidgetFilterText1Data(
        @SerializedName("Id" ) val id : String?=null,
        @SerializedName("Text" ) val text : HPTextData?=null,
        @SerializedName("BgColor" ) val bgColor : ColorData?=null,
        @SerializedName("SelectedText" ) val selectedText : HPTextData?=null,
        @SerializedName("IsSelected" ) val isSelected : Boolean?=null,
        @SerializedName("SelectionType" ) val selectionType : String?=null,
        @SerializedName("ButtonColor" ) val buttonColor: ColorData?=null,
        @SerializedName("ShowSeparator" ) val showSeparator : Boolean?=null,
        @SerializedName("RadiusParams" ) val radiusParams : RadiusParams?=null,
        @SerializedName("PaddingConfig" ) val paddingConfig : MarginsParams?=null,
        @SerializedName("MarginConfig" ) val marginConfig : MarginsParams?=null,
        @SerializedName("CommentContainer" ) val commentContainer : HPWidgetCommentBoxData?=null,
        @SerializedName("ImpressionTrackingData") val impressionTrackingData: ImpressionTrackingData? = null
): Parcelable {
  /**
   * The string and Serializable fields (id, text, bgColor, selectedText, selectionType,
   * buttonColor) carry no flag and rely on the Parcel's own null encoding for those write calls.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(id)
    dest.writeSerializable(text)
    dest.writeSerializable(bgColor)
    dest.writeSerializable(selectedText)
    // A nullable Boolean becomes two ints when present and one int when absent: false is written
    // as 1,0, true as 1,1 and null as a lone 0.
    isSelected?.let{
      dest.writeInt(1)
      dest.writeInt(if(it) 1 else 0)
    }?:dest.writeInt(0)
    dest.writeString(selectionType)
    dest.writeSerializable(buttonColor)
    showSeparator?.let{
      dest.writeInt(1)
      dest.writeInt(if(it) 1 else 0)
    }?:dest.writeInt(0)
    // Each nested Parcelable uses the same pattern, either flag 1 followed by the child's own
    // writeToParcel output or a lone 0, so the reader knows whether to call that child's CREATOR.
    radiusParams?.let{
      dest.writeInt(1)
      it.writeToParcel(dest,flags)
    } ?:dest.writeInt(0)
    paddingConfig?.let{
      dest.writeInt(1)
      it.writeToParcel(dest,flags)
    } ?:dest.writeInt(0)
    marginConfig?.let{
      dest.writeInt(1)
      it.writeToParcel(dest,flags)
    } ?:dest.writeInt(0)
    commentContainer?.let{
      dest.writeInt(1)
      it.writeToParcel(dest,flags)
    } ?:dest.writeInt(0)
    impressionTrackingData?.let{
      dest.writeInt(1)
      it.writeToParcel(dest,flags)
    }?:dest.writeInt(0)
  }

  override fun describeContents(): Int {
    return 0;
  }

  companion object CREATOR: Parcelable.Creator<HPWidgetFilterText1Data>{
    override fun createFromParcel(parcel: Parcel): HPWidgetFilterText1Data {
      val id=parcel.readString()
      val text=parcel.readSerializable()as HPTextData?
      val bgColor=parcel.readSerializable()as ColorData?
      val selectedText=parcel.readSerializable()as HPTextData?
      val isSelected=if(parcel.readInt()==0)null else parcel.readInt()!=0
      val selectionType=parcel.readString()
      val buttonColor=parcel.readSerializable()as ColorData?
      val showSeparator=if(parcel.readInt()==0) null else parcel.readInt()!=0
      val radiusParams=if(parcel.readInt()==0) null else RadiusParams.CREATOR.createFromParcel(parcel)
      val paddingConfig=if(parcel.readInt()==0) null else MarginsParams.CREATOR.createFromParcel(parcel)
      val marginConfig=if(parcel.readInt()==0) null else MarginsParams.CREATOR.createFromParcel(parcel)
      val commentBox=if(parcel.readInt()==0) null else HPWidgetCommentBoxData.CREATOR.createFromParcel(parcel)
      val trackingData=if(parcel.readInt()==0) null else ImpressionTrackingData.CREATOR.createFromParcel(parcel)

      // The arguments are positional, so their order must follow the constructor's parameter list.
      // Here it matches the read order.
      return HPWidgetFilterText1Data(id,text,bgColor,selectedText,isSelected,selectionType,buttonColor,
              showSeparator,radiusParams,paddingConfig,marginConfig,commentBox,trackingData)
    }

    override fun newArray(size: Int): Array<HPWidgetFilterText1Data?> {
      return arrayOfNulls(size)
    }
  }
}
