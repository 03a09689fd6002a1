/*
 * Holds one filter category's data and carries it through a Parcel. The key and type are
 * constructor values that default to a fixed string and TYPE. equals and hashCode cover the
 * category, selected, key and type, and nothing that copyFrom transfers. asConfig builds a copy
 * with a copied category and the same selected flag, then calls copyFrom. writeToParcel and
 * ConfigCreator must use the same order: category presence flag, category, selected, type,
 * typeInt.
 */
package app.widget.filter

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import app.model2.CategoryV2
import app.widgets.BaseConfig

class FilterTalreTixConfig(
  val category: CategoryV2? = null,
  var selected: Boolean = false,
  private val type: String = "hp_filter_category_widget",
  private val typeInt: Int = TYPE
) : BaseConfig() {

  override fun getKey(): String {
    return type
  }

  override fun getType(): Int {
    return typeInt
  }

  override fun asConfig(): BaseConfig {
    // selected is not passed here, so it takes its default false and is set on the next line.
    val config = FilterTalreTixConfig(category?.copy(), type = type, typeInt = typeInt)
    config.selected = selected
    config.copyFrom(this)
    return config
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FilterTalreTixConfig) return false
    if (category != other.category) return false
    if (selected != other.selected) return false
    if (getKey() != other.getKey()) return false
    if (getType() != other.getType()) return false
    return true
  }

  override fun hashCode(): Int {
    var result = category?.hashCode() ?: 0
    result = 31 * result + (if (selected) 1 else 0)
    result = 31 * result + getKey().hashCode()
    result = 31 * result + getType()
    return result
  }

  override fun toString(): String {
    return "HPFilterTalreTixConfig(category=$category, isSelected=$selected, type=${getKey()}, typeInt=${getType()})"
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    // A leading flag marks whether a category follows.
    if (category != null) {
      parcel.writeInt(1)
      category.writeToParcel(parcel, 0)
    } else {
      parcel.writeInt(0)
    }
    // compareTo(false) writes 1 for true and 0 for false, which the creator reads back with "!=
    // 0".
    parcel.writeInt(selected.compareTo(false))
    parcel.writeString(type)
    parcel.writeInt(typeInt)
  }

  companion object ConfigDefaults {
      const val TYPE: Int = 11
    @JvmField
    val CREATOR: Parcelable.Creator<FilterTalreTixConfig> = ConfigCreator()
  }

  class ConfigCreator : Parcelable.Creator<FilterTalreTixConfig> {
    override fun createFromParcel(parcel: Parcel): FilterTalreTixConfig {
      return FilterTalreTixConfig(
          if (parcel.readInt() != 0) parcelableCreator<CategoryV2>().createFromParcel(parcel) else null,
          parcel.readInt() != 0,
          parcel.readString()!!,
          parcel.readInt()
      )
    }

    override fun newArray(size: Int): Array<FilterTalreTixConfig?> {
      return arrayOfNulls(size)
    }
  }
}
