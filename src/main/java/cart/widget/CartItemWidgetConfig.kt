/*
 * Holds the state one cart row needs: the product, the stepper status, the divider flag and error
 * text, plus the key and view-type int a widget list uses. asConfig makes the copies that carry
 * edits to the owner. equals, hashCode and the Parcel methods all cover the same six fields.
 */
package cart.widget

import android.os.Parcel
import android.os.Parcelable
import app.model2.ProductV2
import app.widgets.BaseConfig
import com.elsavo.app.hpuikit.molecule.HPStepperView

class CartItemWidgetConfig(var cartProduct: ProductV2? = null,
  var addingToCartStatus: HPStepperView.StepperState = HPStepperView.StepperState.Ready(0),
  var showDivider: Boolean = false, var errorMessage: String? = null, private val type: String = "hp_cart_item_widget",
  private val typeInt: Int = TYPE) : BaseConfig() {

  fun getQuantityLabel() = "Qty"

  /**
   * Joins the display value and unit with a space; for example, 500 and g give "500 g".
   */
  fun getProductDescription() = "${cartProduct?.quantity?.displayValue} ${cartProduct?.quantity?.unit}"

  override fun getKey(): String {
    return type
  }

  override fun getType(): Int {
    return typeInt
  }

  /**
   * Returns a new config with a copied product, so callers can set quantity and status on the
   * result before sending it on. type and typeInt are kept, and copyFrom brings over
   * BaseConfig's own state.
   */
  override fun asConfig(): BaseConfig {
    return CartItemWidgetConfig(cartProduct?.copy(), addingToCartStatus, showDivider,
      errorMessage?.let { String() + it }, type = type, typeInt = typeInt).also {
      it.copyFrom(this)
    }
  }

  /**
   * Matches rows by product id alone, so a changed price or quantity still counts as the same
   * item; two null products also match.
   */
  override fun isSameItemType(newItem: BaseConfig): Boolean {
    return this.cartProduct?.id == (newItem as? CartItemWidgetConfig)?.cartProduct?.id
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // A 1 or 0 flag ahead of the product tells createFromParcel whether a product follows.
    cartProduct?.run {
      parcel.writeInt(1)
      writeToParcel(parcel, 0)
    } ?: run {
      parcel.writeInt(0)
    }
    // The write order here must match the read order in createFromParcel exactly.
    parcel.writeValue(this.addingToCartStatus)
    parcel.writeInt(if (showDivider) 1 else 0)
    parcel.writeString(errorMessage)
    parcel.writeString(type)
    parcel.writeInt(typeInt)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CartItemWidgetConfig) return false
    if (cartProduct != other.cartProduct) return false
    if (addingToCartStatus != other.addingToCartStatus) return false
    if (showDivider != other.showDivider) return false
    if (errorMessage != other.errorMessage) return false
    if (getKey() != other.getKey()) return false
    if (getType() != other.getType()) return false
    return true
  }

  /**
   * Mixes the same fields that equals compares, so equal configs always get equal hashes.
   */
  override fun hashCode(): Int {
    var result = cartProduct?.hashCode() ?: 0
    result = 31 * result + addingToCartStatus.hashCode()
    result = 31 * result + (if (showDivider) 1 else 0)
    result = 31 * result + (errorMessage?.hashCode() ?: 0)
    result = 31 * result + getKey().hashCode()
    result = 31 * result + getType()
    return result
  }

  override fun toString(): String {
    return "HPCartItemWidgetConfig(cartProduct=$cartProduct, addingToCartStatus=$addingToCartStatus, showDivider=$showDivider, errorMessage=$errorMessage, type=${getKey()}, typeInt=${getType()})"
  }

  companion object {
      /**
       * Default view-type int, returned by getType when no other value is passed in.
       */
      const val TYPE: Int = 22
    @JvmField
    val CREATOR: Parcelable.Creator<CartItemWidgetConfig> = object : Parcelable.Creator<CartItemWidgetConfig> {
      override fun createFromParcel(parcel: Parcel): CartItemWidgetConfig {
        // Reads in write order: flag and product, status, divider, error text, key, view-type int.
        return CartItemWidgetConfig(
          if (parcel.readInt() == 0) null else ProductV2.CREATOR.createFromParcel(parcel),
          parcel.readValue(
            HPStepperView.StepperState::class.java.classLoader) as HPStepperView.StepperState,
          parcel.readInt() != 0,
          parcel.readString(),
          parcel.readString(),
          parcel.readInt())
      }

      override fun newArray(size: Int): Array<CartItemWidgetConfig?> {
        return arrayOfNulls(size)
      }
    }
  }
}
