/*
 * Renders consent rows through a ListAdapter that diffs each submitted list with ItemDiffCallback.
 * Each item type maps to a view type number, which onCreateViewHolder turns into a holder and
 * onBindViewHolder fills with the wrapped InformationMessage.
 */
package consent

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.holders.ImageCardViewHolder

class ConsentInformationAdapter :
    ListAdapter<ConsentBottomSheetType1Item, RecyclerView.ViewHolder>(ItemDiffCallback()) {

    /**
     * The when is exhaustive over the sealed class, so adding a subtype forces a new view type
     * here.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is ConsentBottomSheetType1Item.InformationMessageItem -> 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Holders of any other type are left unbound.
        when (holder) {

            is ImageCardViewHolder -> {
                holder.bind((getItem(position) as ConsentBottomSheetType1Item.InformationMessageItem).informationMessage)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (viewType) {

            1 -> ImageCardViewHolder.create(parent)
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }
}
