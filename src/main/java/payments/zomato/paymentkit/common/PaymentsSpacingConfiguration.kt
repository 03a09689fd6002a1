package payments.zomato.paymentkit.common

import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.AdapterViewTypes
import com.zomato.ui.atomiclib.utils.rv.helper.ItemSpacingConfiguration
import com.zomato.ui.lib.data.tooltipsnippet.TooltipSnippetType1Data
import com.zomato.ui.lib.data.ztextview.ZTextViewSnippetData
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckboxData
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetType37Data
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.progress.type1.ProgressSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.textbutton.type3.TextButtonSnippetDataType3
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType5Data

/**
 * Spacing is chosen by the type of the item at a position and, for some rules, by the item before
 * it (it - 1) or after it (it + 1). Neighbour lookups go through ListUtils2.getOrNull, and an `is`
 * check on null is false, so such rules just don't match at the list ends. isSpacingAbove accepts
 * ZTextViewSnippetData only when shouldRemoveOffset is not true, where null counts as not true.
 * isSpacingBefore accepts any ZTextViewSnippetData. defaultSpacing is the constructor's spacing,
 * sushi_spacing_base unless given.
 */
class PaymentsSpacingConfiguration(spacing: Int = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base), adapter: AdapterViewTypes) :
    ItemSpacingConfiguration(
        defaultSpacing = { spacing },
        isSpacingAbove = {
            ListUtils2.getOrNull(adapter.getItems(), it) is V2ImageTextSnippetType79Data ||
                    (ListUtils2.getOrNull(adapter.getItems(), it) as? ZTextViewSnippetData)?.let { data -> data.shouldRemoveOffset != true } == true ||
                    ListUtils2.getOrNull(adapter.getItems(), it) is ProgressSnippetType1Data ||
                    ListUtils2.getOrNull(adapter.getItems(), it) is ImageTextSnippetType37Data ||
                    ListUtils2.getOrNull(adapter.getItems(), it) is SnippetConfigSeparatorType
        },
        isSpacingBefore = {
            ListUtils2.getOrNull(adapter.getItems(), it) is SnippetHeaderType4DataV2 ||
                    ListUtils2.getOrNull(adapter.getItems(), it) is V2ImageTextSnippetType79Data ||
                    ListUtils2.getOrNull(adapter.getItems(), it - 1) is V2ImageTextSnippetType79Data && ListUtils2.getOrNull(
                adapter.getItems(),
                it
            ) is PaymentSnippetType1Data ||
                    ListUtils2.getOrNull(adapter.getItems(), it - 1) is PaymentSnippetType5Data && ListUtils2.getOrNull(
                adapter.getItems(),
                it
            ) is TooltipSnippetType1Data ||
                    ListUtils2.getOrNull(adapter.getItems(), it) as? ZTextViewSnippetData != null ||
                    ListUtils2.getOrNull(adapter.getItems(), it) is ImageTextSnippetType37Data ||
                    ListUtils2.getOrNull(adapter.getItems(), it) is TextButtonSnippetDataType3 ||
                    ListUtils2.getOrNull(adapter.getItems(), it) is CheckboxData ||
                    ListUtils2.getOrNull(adapter.getItems(), it - 1) is ImageTextSnippetDataType43 &&
                    ListUtils2.getOrNull(adapter.getItems(), it) as? TextSnippetType3Data != null
        },
        isSpacingAfter = {
            ListUtils2.getOrNull(adapter.getItems(), it) is SnippetHeaderType4DataV2 ||
                    ListUtils2.getOrNull(adapter.getItems(), it) is V2ImageTextSnippetType79Data ||
                    ListUtils2.getOrNull(adapter.getItems(), it) is TextButtonSnippetDataType3 ||
                    ListUtils2.getOrNull(adapter.getItems(), it) is CheckboxData ||
                    ListUtils2.getOrNull(adapter.getItems(), it) is ProgressSnippetType1Data ||
                    ListUtils2.getOrNull(adapter.getItems(), it) is ImageTextSnippetType37Data ||
                    ListUtils2.getOrNull(adapter.getItems(), it) as? ZTextViewSnippetData != null && ListUtils2.getOrNull(
                adapter.getItems(),
                it + 1
            ) is V2ImageTextSnippetType79Data
        },
        topSpacing = {
            when (ListUtils2.getOrNull(adapter.getItems(), it)) {
                is SnippetHeaderType4DataV2 -> {
                    // Headers get the larger extra top spacing; checkboxes get base.
                    ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
                }
                is CheckboxData -> {
                    ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                }
                is ProgressSnippetType1Data -> {
                    ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
                }
                is ImageTextSnippetType37Data -> {
                    // ImageTextSnippetType37Data gets loose top spacing.
                    ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_loose)
                }
                else -> {
                    // All other types, ZTextViewSnippetData and V2ImageTextSnippetType79Data included, fall
                    // back to page_side.
                    ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_page_side)
                }
            }
        },
        bottomSpacing = {
            if (ListUtils2.getOrNull(adapter.getItems(), it) is SnippetHeaderType4DataV2 && it == 0) {
                // Branch order matters. A header at index 0 gets loose spacing, and a header after
                // a tooltip gets base. Any other header gets spacing_alone, so moving that general
                // header branch up would shadow the first two. A PaymentSnippetType1Data right
                // after a V2ImageTextSnippetType79Data uses that snippet's itemSpacing.bottom
                // converted to pixels, or extra if that is unset. A tooltip after
                // PaymentSnippetType5Data gets spacing_alone. A TextButtonSnippetDataType3 after a
                // separator gets size14. Everything else gets sushi_spacing_between.
                ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_loose)
            } else if (ListUtils2.getOrNull(adapter.getItems(), it) is PaymentSnippetType1Data && ListUtils2.getOrNull(
                    adapter.getItems(),
                    it - 1
                ) is V2ImageTextSnippetType79Data
            ) {
                // Uses the preceding snippet's own item spacing when it defines one
                (ListUtils2.getOrNull(adapter.getItems(), it - 1) as? V2ImageTextSnippetType79Data)?.itemSpacing?.bottom
                    ?.let { spacingValue -> ViewUtils2.dpToPx(spacingValue) }
                    ?: ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
            } else if (ListUtils2.getOrNull(
                    adapter.getItems(),
                    it
                ) is SnippetHeaderType4DataV2 && ListUtils2.getOrNull(
                    adapter.getItems(),
                    it - 1
                ) is TooltipSnippetType1Data
            ) ResourceUtils.getDimensionPixelSize(
                R.dimen.sushi_spacing_base
            ) else if (ListUtils2.getOrNull(
                    adapter.getItems(),
                    it
                ) is SnippetHeaderType4DataV2
            ) ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_alone) else if (ListUtils2.getOrNull(
                    adapter.getItems(),
                    it
                ) is V2ImageTextSnippetType79Data
            ) ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_page_side) else if (ListUtils2.getOrNull(
                    adapter.getItems(),
                    it
                ) is TooltipSnippetType1Data && ListUtils2.getOrNull(adapter.getItems(), it - 1) is PaymentSnippetType5Data
            ) ResourceUtils.getDimensionPixelSize(
                R.dimen.sushi_spacing_alone
            ) else if (ListUtils2.getOrNull(
                    adapter.getItems(),
                    it
                ) is TextButtonSnippetDataType3 && ListUtils2.getOrNull(adapter.getItems(), it - 1) is SnippetConfigSeparatorType
            ) ResourceUtils.getDimensionPixelSize(
                R.dimen.size14
            ) else ResourceUtils.getDimensionPixelSize(payments.zomato.paymentkit.R.dimen.sushi_spacing_between)
        }
    )
