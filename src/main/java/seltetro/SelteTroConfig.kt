/*
 * Carries a status string and an optional nudge image URL for one switch row, along with a string
 * key and an integer type, and moves them across a Parcel. writeToParcel writes the status, URL,
 * key and type in that order, and ConfigCreator reads them back in the same order. asConfig builds
 * a new instance from copyString copies and then calls copyFrom with the original.
 */
package seltetro

import android.os.Parcel
import android.os.Parcelable
import app.text.copyString
import app.widgets.BaseConfig

data class SelteTroConfig(
  var statusStr: String? = null,
  val toggleNudgeImageUrl: String? = null,
  private val type: String = "HP_PRINT_HARD_INVOICE_STATUS_WIDGET",
  private val typeInt: Int = TYPE
) : BaseConfig()
{
  override fun getKey() = type
  override fun getType() = typeInt

  override fun asConfig(): BaseConfig  = SelteTroConfig(
    copyString(statusStr),
    copyString(toggleNudgeImageUrl),
    type = type,
    typeInt = typeInt
  ).also { it.copyFrom(this) }

  companion object {
      const val TYPE: Int = 115
    @JvmField val CREATOR = ConfigCreator()
  }
  override fun describeContents() = 0

  override fun toString() =
    "HPPrintHardInvoiceStatusWidgetConfig(statusStr=$statusStr, toggleNudgeImageUrl=$toggleNudgeImageUrl, type=${getKey()}, typeInt=${getType()})"

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    with(parcel) {
      writeString(statusStr)
      writeString(toggleNudgeImageUrl)
      writeString(type)
      writeInt(typeInt)
    }
  }

  class ConfigCreator : Parcelable.Creator<SelteTroConfig> {
    override fun createFromParcel(src: Parcel) = with(src) {
      SelteTroConfig(
        readString(),
        readString(),
        readString()!!,
        readInt()
      )
    }
    override fun newArray(size: Int) = arrayOfNulls<SelteTroConfig>(size)
  }
}
