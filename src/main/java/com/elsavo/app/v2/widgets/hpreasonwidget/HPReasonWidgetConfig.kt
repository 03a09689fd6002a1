/*
 * Carries one reason row's display settings: the reason itself, its selection state, an optional
 * comment, a separator flag and four corner radii. isSelected and commentStr are the only fields
 * with setters, so they are the state that changes after construction. Every field takes part in
 * equals, hashCode and the parcel form. The parcel layout writes the reason first with no flag,
 * then each nullable Boolean or Float behind a presence int, then the comment, the type and
 * typeInt. createFromParcel reads them back in exactly that order.
 */
package com.elsavo.app.v2.widgets.hpreasonwidget

import android.os.Parcel
import android.os.Parcelable

import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.beans.Reason
import com.elsavo.app.v2.widgets.HPWidgetConfig

class HPReasonWidgetConfig(
    private val reason: Reason,
    private var isSelected: Boolean? = null,
    private val hasBottomSeparator: Boolean? = null,
    private val topLeftCornerRadius: Float? = null,
    private val topRightCornerRadius: Float? = null,
    private val bottomRightCornerRadius: Float? = null,
    private val bottomLeftCornerRadius: Float? = null,
    private var commentStr: String? = null,
    private val type: String = "HP_REASON_WIDGET",
    private val typeInt: Int = 134,
) : HPWidgetConfig() {


  fun getBottomLeftCornerRadius(): Float? =
      bottomLeftCornerRadius

  fun getBottomRightCornerRadius(): Float? =
      bottomRightCornerRadius

  fun getCommentStr(): String? =
      commentStr

  fun getHasBottomSeparator(): Boolean? =
      hasBottomSeparator

  fun getReason(): Reason =
      reason

  fun getTopLeftCornerRadius(): Float? =
      topLeftCornerRadius

  fun getTopRightCornerRadius(): Float? =
      topRightCornerRadius

  fun getIsSelected(): Boolean? =
      isSelected

  override fun getUniqueKey(): String =
      type

  override fun getViewType(): Int =
      typeInt

  /**
   * commentStr is part of equals and hashCode, so changing it changes how this instance compares
   * and hashes.
   */
  fun setCommentStr(str: String?) {
    this.commentStr = str
  }

  /**
   * isSelected is likewise part of equals and hashCode.
   */
  fun setIsSelected(bool: Boolean?) {
    this.isSelected = bool
  }

  /**
   * Builds a new instance from a copied reason and copied comment string, passes the Boolean and
   * Float values through as they are, and leaves type and typeInt at their defaults. It then lets
   * the base class copy its own state from this instance.
   */
  override fun asWidget(): HPReasonWidgetConfig =
      HPReasonWidgetConfig(
          reason = reason.copy(),
          isSelected = isSelected,
          hasBottomSeparator = hasBottomSeparator,
          topLeftCornerRadius = topLeftCornerRadius,
          topRightCornerRadius = topRightCornerRadius,
          bottomRightCornerRadius = bottomRightCornerRadius,
          bottomLeftCornerRadius = bottomLeftCornerRadius,
          commentStr = JsonUtils.copyString(commentStr)
      ).also {
        it.copyFrom(this)
      }

  override fun describeContents(): Int =
      0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.apply {
      // reason is non-null, so it is written with no presence flag and must be the first thing
      // read back.
      reason.writeToParcel(this, flags)
      // A nullable Boolean takes two ints: false gives 1 then 0, true gives 1 then 1, and null
      // gives a single 0.
      isSelected?.let {
        writeInt(1)
        writeInt(if (it) 1 else 0)
      } ?: run {
        writeInt(0)
      }

      hasBottomSeparator?.let {
        writeInt(1)
        writeInt(if (it) 1 else 0)
      } ?: run {
        writeInt(0)
      }

      // Each radius is written as 1 followed by the float, or as a lone 0 when absent. For
      // example, 8.0f is written as 1 then 8.0.
      topLeftCornerRadius?.let {
        writeInt(1)
        writeFloat(it)
      } ?: run {
        writeInt(0)
      }

      topRightCornerRadius?.let {
        writeInt(1)
        writeFloat(it)
      } ?: run {
        writeInt(0)
      }

      bottomRightCornerRadius?.let {
        writeInt(1)
        writeFloat(it)
      } ?: run {
        writeInt(0)
      }

      bottomLeftCornerRadius?.let {
        writeInt(1)
        writeFloat(it)
      } ?: run {
        writeInt(0)
      }

      // writeString accepts null directly, so the comment needs no separate presence flag.
      writeString(commentStr)
      writeString(type)
      writeInt(typeInt)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is HPReasonWidgetConfig) return false
    if (reason != other.reason) return false
    if (isSelected != other.isSelected) return false
    if (hasBottomSeparator != other.hasBottomSeparator) return false
    if (topLeftCornerRadius != other.topLeftCornerRadius) return false
    if (topRightCornerRadius != other.topRightCornerRadius) return false
    if (bottomRightCornerRadius != other.bottomRightCornerRadius) return false
    if (bottomLeftCornerRadius != other.bottomLeftCornerRadius) return false
    if (commentStr != other.commentStr) return false
    if (type != other.type) return false
    if (typeInt != other.typeInt) return false
    return true
  }

  /**
   * Each nullable field contributes 0 when null. The running value is multiplied by 31 before each
   * next field is added, so field order affects the result.
   */
  override fun hashCode(): Int {
    var result = reason.hashCode()
    result = 31 * result + (isSelected?.hashCode() ?: 0)
    result = 31 * result + (hasBottomSeparator?.hashCode() ?: 0)
    result = 31 * result + (topLeftCornerRadius?.hashCode() ?: 0)
    result = 31 * result + (topRightCornerRadius?.hashCode() ?: 0)
    result = 31 * result + (bottomRightCornerRadius?.hashCode() ?: 0)
    result = 31 * result + (bottomLeftCornerRadius?.hashCode() ?: 0)
    result = 31 * result + (commentStr?.hashCode() ?: 0)
    result = 31 * result + type.hashCode()
    result = 31 * result + typeInt
    return result
  }

  override fun toString(): String =
      "HPReasonWidgetConfig(" +
          "reason=$reason, " +
          "isSelected=$isSelected, " +
          "hasBottomSeparator=$hasBottomSeparator, " +
          "topLeftCornerRadius=$topLeftCornerRadius, " +
          "topRightCornerRadius=$topRightCornerRadius, " +
          "bottomRightCornerRadius=$bottomRightCornerRadius, " +
          "bottomLeftCornerRadius=$bottomLeftCornerRadius, " +
          "commentStr=$commentStr, " +
          "type=$type, " +
          "typeInt=$typeInt" +
          ")"

  companion object CREATOR : Parcelable.Creator<HPReasonWidgetConfig> {
    override fun createFromParcel(parcel: Parcel): HPReasonWidgetConfig {
      return with(parcel) {
        // Named arguments are evaluated in the order written, and that order is what matches the
        // parcel layout. Reordering these lines would misread every later field.
        HPReasonWidgetConfig(
            reason = Reason.CREATOR.createFromParcel(this),
            isSelected = when (readInt()) {
              0 -> null
              else -> readInt() != 0
            },
            hasBottomSeparator = when (readInt()) {
              0 -> null
              else -> readInt() != 0
            },
            topLeftCornerRadius = when (readInt()) {
              0 -> null
              else -> readFloat()
            },
            topRightCornerRadius = when (readInt()) {
              0 -> null
              else -> readFloat()
            },
            bottomRightCornerRadius = when (readInt()) {
              0 -> null
              else -> readFloat()
            },
            bottomLeftCornerRadius = when (readInt()) {
              0 -> null
              else -> readFloat()
            },
            commentStr = readString(),
            type = readString()!!,
            typeInt = readInt()
        )
      }
    }

    override fun newArray(size: Int): Array<HPReasonWidgetConfig?> {
      return arrayOfNulls(size)
    }
  }
}
