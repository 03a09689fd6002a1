/*
 * RecyclerView adapter base that keeps a list of CustomRecyclerViewData and uses each item's
 * getType as its view type; subclasses create view holders in getViewHolderByType. The mutators
 * create the list if it is null, change it, then send the matching notify call: a range insert, a
 * single insert or remove, or a full refresh. On attach, AttachAwareData items that ask for it are
 * told their position and RecyclerViewCallback holders get onFirstAction; on detach, those holders
 * get onSecondAction.
 */
package payments.zomato.ui.android.sexyadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import payments.zomato.ui.android.mvvm.recyclerview.AttachAwareData;
import payments.zomato.ui.android.mvvm.recyclerview.RecyclerViewCallback;

public abstract class SexyAdapter extends RecyclerView.Adapter {
    Context context;
    /**
     * getCurrentDataset returns this same live list, so changes made to it from outside bypass
     * every notify call.
     */
    public List<CustomRecyclerViewData> recyclerViewData;

    public <T extends CustomRecyclerViewData> void addDataList(List<T> dataList) {
        if (recyclerViewData == null) {
            recyclerViewData = new ArrayList<>();
        }
        // The start index is taken before addAll so the range begins at the old end. For example,
        // 3 existing items plus 2 new ones notify the range (3, 2).
        int startindex = recyclerViewData.size();
        recyclerViewData.addAll(dataList);
        notifyItemRangeInserted(startindex, dataList.size());
    }

    public void addSingleData(CustomRecyclerViewData sexyData) {
        if (recyclerViewData == null) {
            recyclerViewData = new ArrayList<>();
        }
        recyclerViewData.add(sexyData);
        notifyItemInserted(recyclerViewData.size() - 1);
    }

    public void addSingleData(int position, CustomRecyclerViewData sexyData) {
        if (recyclerViewData == null) {
            recyclerViewData = new ArrayList<>();
        }
        // position must lie between 0 and the current size; ArrayList.add throws
        // IndexOutOfBoundsException otherwise.
        recyclerViewData.add(position, sexyData);
        notifyItemInserted(position);
    }

    public abstract RecyclerView.ViewHolder getViewHolderByType(ViewGroup parent, int viewType);

    @Override
    @SuppressWarnings("unchecked")
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        return getViewHolderByType(parent, viewType);
    }

    public void clearData() {
        // A null list is simply replaced by an empty one with no notify; an existing list is
        // cleared and fully refreshed.
        if (recyclerViewData == null) {
            recyclerViewData = new ArrayList<>();
        } else {
            recyclerViewData.clear();
            notifyDataSetChanged();
        }
    }

    public Context getCurrentContext() {
        return context;
    }

    public List<CustomRecyclerViewData> getCurrentDataset() {
        return (recyclerViewData != null) ? recyclerViewData : (recyclerViewData = new ArrayList<>());
    }

    public CustomRecyclerViewData getItemAtPosition(int position){
        // There is no null or range check here; getItemViewType below has the same precondition.
        return recyclerViewData.get(position);
    }

    @Override
    public int getItemCount() {
        return (recyclerViewData != null) ? recyclerViewData.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // This value reaches getViewHolderByType as viewType, so each item's type must match a
        // holder the subclass can build.
        return recyclerViewData.get(position).getType();
    }

    protected View inflateViewFromLayout(int layoutId, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    @Deprecated
    public SexyAdapter(Context context) {
        this.context = context;
        // The trailing {} creates an anonymous ArrayList subclass.
        this.recyclerViewData = new ArrayList<CustomRecyclerViewData>() {};
    }

    public SexyAdapter() {
        this.recyclerViewData = new ArrayList<>(1);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // Holders with NO_POSITION (-1), or a position past the end, skip all attach work,
        // including onFirstAction.
        if (holder.getAdapterPosition() < recyclerViewData.size()
                && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {

            CustomRecyclerViewData data = recyclerViewData.get(holder.getAdapterPosition());
            if (data instanceof AttachAwareData
                    && ((AttachAwareData) data).shouldAttach()) {
                ((AttachAwareData) data).attach(holder.getAdapterPosition());
            }
            if (holder instanceof RecyclerViewCallback) {
                ((RecyclerViewCallback) holder).onFirstAction();
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        // Detach forwards whatever the position, unlike attach.
        if (holder instanceof RecyclerViewCallback) {
            ((RecyclerViewCallback) holder).onSecondAction();
        }
    }

    public void removeItem(CustomRecyclerViewData data) {
        // Removes the first element that equals data and refreshes everything, even if nothing was
        // removed.
        recyclerViewData.remove(data);
        notifyDataSetChanged();
    }

    public void resetData() {
        if (recyclerViewData != null) {
            recyclerViewData.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * This methods adds a dataList while clearing the existing dataSet
     */
    public <T extends CustomRecyclerViewData> void setByAddingDataList(List<T> dataList) {
        if (recyclerViewData == null) {
            recyclerViewData = new ArrayList<>();
        }

        // The list is cleared with a full refresh before the new items are added and announced as
        // a range inserted at 0.
        recyclerViewData.clear();
        notifyDataSetChanged();

        recyclerViewData.addAll(dataList);
        notifyItemRangeInserted(0, dataList.size());
    }

    /**
     * Overwrite whole data with new list of data; caused a Full data refresh
     *
     * @param dataList the data that is to be set
     * @param <T>      type of data which extends CustomRecyclerViewData
     */
    public <T extends CustomRecyclerViewData> void setData(List<T> dataList) {
        // A null list is ignored and the current data is kept.
        if (dataList == null) return;
        if (recyclerViewData == null) {
            recyclerViewData = new ArrayList<>();
        }
        recyclerViewData.clear();
        recyclerViewData.addAll(dataList);
        notifyDataSetChanged();
    }

    public void updateItemWithType(CustomRecyclerViewData data, int type) {
        int index;
        // Only the first item whose type field matches is replaced. index outlives the loop, so
        // the position notified is the one that was replaced.
        for (index = 0; index < recyclerViewData.size(); index++) {
            if (((CustomRecyclerViewData) recyclerViewData.get(index)).type == type) {
                recyclerViewData.set(index, data);
                break;
            }
        }
        notifyItemChanged(index);
    }

    public void removeItem(int position){
        if (recyclerViewData == null){
            return;
        }

        // Positions outside the list are ignored without error.
        if (position >= 0 && position < recyclerViewData.size()){
            recyclerViewData.remove(position);
            notifyItemRemoved(position);
        }
    }
}
