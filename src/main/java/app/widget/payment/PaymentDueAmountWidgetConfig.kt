/*
 * Holds the payment-due widget's data, which is a header, an optional icon int, an order id and a
 * description, plus key and type values with fixed defaults. asConfig copies each string through
 * copyString, keeps the icon and type, and then calls copyFrom. equals and hashCode use all six
 * constructor values. The Parcel layout is header, icon flag, icon only when present, order id,
 * description, type and typeInt, and the creator reads it in that same order.
 */
package app.widget.payment

import android.os.Parcel
import android.os.Parcelable
import app.text.copyString
import app.widgets.BaseConfig

class PaymentDueAmountWidgetConfig(
  val dueAmountHeader: String? = null,
  val dueAmountIcon: Int? = null,
  val orderIDStr: String? = null,
  val dueAmountDescription: String? = null,
  private val type: String = "HP_PAYMENT_DUE_AMOUNT_WIDGET",
  private val typeInt: Int = TYPE
) : BaseConfig() {

  override fun getKey(): String {
    return type
  }

  override fun getType(): Int {
    return typeInt
  }

  override fun asConfig(): BaseConfig {
    val config = PaymentDueAmountWidgetConfig(
        copyString(dueAmountHeader), dueAmountIcon, copyString(orderIDStr), copyString(dueAmountDescription),
        type, typeInt
    )
    config.copyFrom(this)
    return config
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PaymentDueAmountWidgetConfig) return false
    if (dueAmountHeader != other.dueAmountHeader) return false
    if (dueAmountIcon != other.dueAmountIcon) return false
    if (orderIDStr != other.orderIDStr) return false
    if (dueAmountDescription != other.dueAmountDescription) return false
    if (getKey() != other.getKey()) return false
    if (getType() != other.getType()) return false
    return true
  }

  override fun hashCode(): Int {
    var result = dueAmountHeader?.hashCode() ?: 0
    result = 31 * result + (dueAmountIcon?.hashCode() ?: 0)
    result = 31 * result + (orderIDStr?.hashCode() ?: 0)
    result = 31 * result + (dueAmountDescription?.hashCode() ?: 0)
    result = 31 * result + getKey().hashCode()
    result = 31 * result + getType()
    return result
  }

  override fun toString(): String {
    return "ZaltaVanDueAmountWidgetConfig(" +
        "dueAmountHeader=$dueAmountHeader, " +
        "dueAmountIcon=$dueAmountIcon, " +
        "orderIDStr=$orderIDStr, " +
        "dueAmountDescription=$dueAmountDescription, " +
        "type=${getKey()}, " +
        "typeInt=${getType()}" +
        ")"
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    // Parcel strings may be null and read back as null, so the nullable strings need no presence
    // flag, unlike the icon.
    parcel.writeString(dueAmountHeader)
    // A leading flag marks whether an icon value follows.
    parcel.writeInt(if (dueAmountIcon != null) 1 else 0)
    if (dueAmountIcon != null) {
      parcel.writeInt(dueAmountIcon)
    }
    parcel.writeString(orderIDStr)
    parcel.writeString(dueAmountDescription)
    parcel.writeString(type)
    parcel.writeInt(typeInt)
  }

  companion object {
      const val TYPE: Int = 95
    @JvmField
    val CREATOR: Parcelable.Creator<PaymentDueAmountWidgetConfig> = PaymentDueAmountWidgetCreator()
  }

  class PaymentDueAmountWidgetCreator : Parcelable.Creator<PaymentDueAmountWidgetConfig> {
    override fun createFromParcel(parcel: Parcel): PaymentDueAmountWidgetConfig {
      return PaymentDueAmountWidgetConfig(
          dueAmountHeader = parcel.readString(),
          dueAmountIcon = if (parcel.readInt() != 0) parcel.readInt() else null,
          orderIDStr = parcel.readString(),
          dueAmountDescription = parcel.readString(),
          type = parcel.readString()!!,
          typeInt = parcel.readInt()
      )
    }

    override fun newArray(size: Int): Array<PaymentDueAmountWidgetConfig?> {
      return arrayOfNulls(size)
    }
  }
}
