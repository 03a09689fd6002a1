/*
 * Shows a call-to-action text and a tag text above a vertical list whose items are drawn by a
 * nested HPWidgetAdapter. The list's layout manager and adapter are set once at construction; each
 * bind only updates the two texts and hands the config's list to that same adapter.
 */
package com.elsavo.app.v2.widgets.hpuniversallisttype1

import android.content.Context
import com.zomato.ui.atomiclib.utils.setTextOrGone
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elsavo.app.R
import com.elsavo.app.v2.widgets.BindableWidget
import com.elsavo.app.v2.widgets.HPWidgetAdapter

/**
 * View type 197 of HPWidgetAdapter: shows HpUniversalListType1WidgetConfig's data.textCta.text, data.tagData.text, list.
 */
class HpUniversalListType1Widget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HpUniversalListType1WidgetConfig> {

    private val dataTextCtaText: TextView
    private val dataTagDataText: TextView
    private val list: RecyclerView
    /**
     * Created before the init block, which runs after it in declaration order and attaches it to
     * the list.
     */
    private val listAdapter = HPWidgetAdapter()

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_universal_list_type1_widget, this, true)
        dataTextCtaText = findViewById(R.id.dataTextCtaText)
        dataTagDataText = findViewById(R.id.dataTagDataText)
        list = findViewById(R.id.list)
        // Items are laid out top to bottom, not reversed.
        list.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        list.adapter = listAdapter
    }

    override fun bind(config: HpUniversalListType1WidgetConfig) {
        dataTextCtaText.setTextOrGone(config.data?.textCta?.text)
        dataTagDataText.setTextOrGone(config.data?.tagData?.text)
        // The RecyclerView keeps the adapter set in init; only its list changes per bind.
        listAdapter.submitList(config.list)
    }
}
