/*
 * Holds an optional parent and sub category, plus a string key and an integer type, for one
 * widget, and moves them across a Parcel. writeToParcel writes each category behind a presence
 * flag and then the key and the type. ConfigCreator must read them back in exactly that order.
 * asConfig builds a new instance from category copies and then calls copyFrom with the original.
 */
package obtalin

import android.os.Parcel
import android.os.Parcelable
import app.model2.Category
import app.widgets.BaseConfig

data class ObtaLinConfig(
  val parentCategory: Category? = null,
  val subCategory: Category? = null,
  private val type: String = "hp_shop_by_category_item_widget",
  private val typeInt: Int = TYPE
) : BaseConfig() {

  override fun getKey() = type
  override fun getType() = typeInt

  companion object {
      const val TYPE: Int = 6
    @JvmField
    val CREATOR = ConfigCreator()
  }

  class ConfigCreator : Parcelable.Creator<ObtaLinConfig> {
    override fun createFromParcel(src: Parcel): ObtaLinConfig = with(src) {
      // A nonzero flag means category fields follow. For example, a config with only subCategory
      // reads 0, then 1 and the category, then the key and the type.
      return ObtaLinConfig(
        if (readInt() != 0) Category.CREATOR.createFromParcel(this) else null,
        if (readInt() != 0) Category.CREATOR.createFromParcel(this) else null,
        readString()!!,
        readInt()
      )
    }

    override fun newArray(size: Int) = arrayOfNulls<ObtaLinConfig>(size)
  }

  override fun asConfig() = ObtaLinConfig(
    parentCategory?.copy(),
    subCategory?.copy(),
    type = type,
    typeInt = typeInt
  ).also { it.copyFrom(this) }

  override fun describeContents() = 0

  override fun toString() =
    "HPObtaLinWidgetConfig(parentCategory=$parentCategory, subCategory=$subCategory, type=${getKey()}, typeInt=${getType()})"

  override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
    if (parentCategory != null) {
      writeInt(1)
      parentCategory.writeToParcel(this, 0)
    } else {
      writeInt(0)
    }
    if (subCategory != null) {
      writeInt(1)
      subCategory.writeToParcel(this, 0)
    } else {
      writeInt(0)
    }
    // The key is non-nullable here, and the !! in createFromParcel depends on this.
    writeString(type)
    writeInt(typeInt)
  }
}
