/*
 * Shows one filter capsule's search parameter name, filter name and drop-down heading as stacked
 * texts. The constructor inflates the layout and caches the three text views. bind reads all three
 * through null-safe calls on config.filterCapsule.
 */
package com.elsavo.app.v2.widgets.hpfiltercapsule

import android.content.Context
import com.zomato.ui.atomiclib.utils.setTextOrGone
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.elsavo.app.R
import com.elsavo.app.v2.widgets.BindableWidget

/**
 * View type 65 of HPWidgetAdapter: shows HPFilterCapsuleWidgetConfig's filterCapsule.searchParamName, filterCapsule.filterName, filterCapsule.dropDownHeading.
 */
class HpFilterCapsuleWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPFilterCapsuleWidgetConfig> {

    private val filterCapsuleSearchParamName: TextView
    private val filterCapsuleFilterName: TextView
    private val filterCapsuleDropDownHeading: TextView

    init {
        orientation = VERTICAL
        // Inflating with attachToRoot true puts the layout's children directly under this view,
        // which is what lets findViewById resolve them next.
        LayoutInflater.from(context).inflate(R.layout.hp_filter_capsule_widget, this, true)
        filterCapsuleSearchParamName = findViewById(R.id.filterCapsuleSearchParamName)
        filterCapsuleFilterName = findViewById(R.id.filterCapsuleFilterName)
        filterCapsuleDropDownHeading = findViewById(R.id.filterCapsuleDropDownHeading)
    }

    /**
     * When filterCapsule is null every safe call yields null, so all three texts receive null at
     * once; when only one field is null, just that text gets null.
     */
    override fun bind(config: HPFilterCapsuleWidgetConfig) {
        filterCapsuleSearchParamName.setTextOrGone(config.filterCapsule?.searchParamName)
        filterCapsuleFilterName.setTextOrGone(config.filterCapsule?.filterName)
        filterCapsuleDropDownHeading.setTextOrGone(config.filterCapsule?.dropDownHeading)
    }
}
