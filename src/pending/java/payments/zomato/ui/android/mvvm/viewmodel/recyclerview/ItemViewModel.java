/*
 * Abstract base for list-item view models that passes null to BaseViewModel and keeps a position
 * starting at -1.
 */
package payments.zomato.ui.android.mvvm.viewmodel.recyclerview;

import payments.zomato.ui.android.mvvm.viewmodel.BaseViewModel;

public abstract class ItemViewModel<ITEM_T> extends BaseViewModel
{
    private int position = -1;

    public ItemViewModel(){
        super(null);
    }
}
