/*
 * Holds typed references to a search screen's input field, result list, refresh view, two images
 * and included toolbar. The protected constructor sets them once from views a concrete subclass
 * supplies.
 */
package app.databinding;

import android.view.View;

public abstract class SearchBinding extends androidx.databinding.ViewDataBinding {

    public final com.elsavo.app.hpuikit.atom.HPImageView imageTwo;
    public final androidx.recyclerview.widget.RecyclerView resultList;
    public final androidx.appcompat.widget.AppCompatEditText searchInput;
    public final com.elsavo.app.hpuikit.organism.HPRefreshView refreshLayout;
    /**
     * The included toolbar's binding, which gives access to that layout's own views.
     */
    public final app.ui.binding.IncludedToolbarBinding includedToolbar;
    public final com.elsavo.app.hpuikit.atom.HPImageView imageOne;

    /**
     * Takes eight arguments by position and keeps six of them. cardView2 and imageCancel still
     * occupy the fifth and sixth positions, so a subclass must pass them for refreshLayout and
     * includedToolbar to land correctly.
     */
    protected SearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.elsavo.app.hpuikit.atom.HPImageView imageOne
        , com.elsavo.app.hpuikit.atom.HPImageView imageTwo
        , androidx.appcompat.widget.AppCompatEditText searchInput
        , androidx.recyclerview.widget.RecyclerView resultList
        , androidx.cardview.widget.CardView cardView2
        , com.elsavo.app.hpuikit.atom.HPImageView imageCancel
        , com.elsavo.app.hpuikit.organism.HPRefreshView refreshLayout
        , app.ui.binding.IncludedToolbarBinding includedToolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.searchInput = searchInput;
        this.resultList = resultList;
        this.refreshLayout = refreshLayout;
        this.includedToolbar = includedToolbar;
    }

}
