/*
 * Tells the ListAdapter which rows are the same item by comparing ids, and whether a row's
 * contents changed by comparing with equals.
 */
package consent

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

class ItemDiffCallback : DiffUtil.ItemCallback<ConsentBottomSheetType1Item>() {

    /**
     * The lint check is suppressed because equality here relies on the sealed subtypes' own
     * equals.
     */
    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: ConsentBottomSheetType1Item, newItem: ConsentBottomSheetType1Item) = oldItem == newItem

    override fun areItemsTheSame(oldItem: ConsentBottomSheetType1Item, newItem: ConsentBottomSheetType1Item) =
        oldItem.id == newItem.id
}
