/*
 * Holds a parcelable widget configuration with a header, an icon URL and a list of product
 * configs, identified by a string key and the int type 106. asConfig returns a new instance built
 * from copies of the strings and the list, then applies copyFrom. HeightMeasurer lets a subclass
 * size its rows to the tallest FbtProductWidget built from the list.
 */
package widgets

import android.content.Context
import android.view.View
import app.teltevio.FbtProductWidget
import app.teltevio.FbtProductWidgetConfig
import app.elsavo.utilities.copyList
import app.text.copyString
import app.widgets.BaseConfig
import kotlinx.android.parcel.Parcelize
import kotlin.math.max

@Parcelize
data class TelteVioWidgetConfig(
    val headerText: String? = null,
    val iconURL: String? = null,
    var productList: List<BaseConfig?>? = null,
    private val type: String = "HP_FBT_PRODUCTS_WIDGET",
    private val typeInt: Int = TYPE
) : BaseConfig() {
    abstract class HeightMeasurer {
        fun measureMaxHeight(
            context: Context,
            configList: List<BaseConfig?>
        ): Int {
            // Measure the max height of children.
            var measuredMaxHeight = -1
            configList
                .filterIsInstance<FbtProductWidgetConfig>()
                .forEach { itemConfig: FbtProductWidgetConfig ->
                    measuredMaxHeight = max(
                        measuredMaxHeight,
                        FbtProductWidget(context).let { it ->
                            it.bindConfig(itemConfig)
                            // Exact width from the subclass and an unspecified height, so each
                            // throwaway widget reports the height its bound content needs.
                            it.measure(
                                View.MeasureSpec.makeMeasureSpec(itemWidthSpec, View.MeasureSpec.EXACTLY),
                                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                            )
                            it.measuredHeight
                        }
                    )
                }
            return measuredMaxHeight
        }

        abstract val itemWidthSpec: Int

        abstract fun refresh()

        abstract val items: List<BaseConfig?>?
    }

    override fun asConfig(): BaseConfig? {
        // The strings and the list go through the copy helpers, type and typeInt are passed
        // unchanged, and then copyFrom(this) runs on the new object.
        return TelteVioWidgetConfig(
            headerText?.let(::copyString),
            iconURL?.let(::copyString),
            productList?.copyList(),
            type = type,
            typeInt = typeInt
        ).also { config ->
            config.copyFrom(this)
        }
    }

    override fun getKey(): String = type

    override fun getType(): Int = typeInt

    companion object {
        const val TYPE: Int = 106
    }
}
