/*
 * Abstract view model base whose type parameter ties it to a RecyclerView adapter type; it adds no
 * members.
 */
package payments.zomato.ui.android.mvvm.viewmodel.recyclerview;

import androidx.recyclerview.widget.RecyclerView;

import payments.zomato.ui.android.mvvm.viewmodel.BaseViewModel;

public abstract class RecyclerViewViewModel<T extends RecyclerView.Adapter> extends BaseViewModel
{
}
