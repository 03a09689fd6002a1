/*
 * Keeps twelve views of one panel as public final fields: four ConstraintLayout containers, seven
 * HPIconTextView items and one plain View. A concrete subclass finds the views and hands them to
 * the protected constructor. The constructor forwards the binding component, root and local field
 * count to ViewDataBinding, then stores each view exactly once.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.elsavo.app.hpuikit.atom.HPIconTextView;

/**
 * Binding base of FilterPanelBinding. The concrete subclass passes in its views.
 */
public abstract class OrderStatusBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout settings;

    @NonNull
    public final HPIconTextView sortTwo;

    @NonNull
    public final HPIconTextView sorting;

    @NonNull
    public final ConstraintLayout sortEnd;

    @NonNull
    public final HPIconTextView sortOne;

    @NonNull
    public final ConstraintLayout sortStart;

    @NonNull
    public final HPIconTextView sortThree;

    @NonNull
    public final HPIconTextView tags;

    @NonNull
    public final View templateGuideline;

    @NonNull
    public final ConstraintLayout searchBar;

    @NonNull
    public final HPIconTextView searchTxt;

    @NonNull
    public final HPIconTextView searchIcon;

    /**
     * Seven arguments share the HPIconTextView type and four share ConstraintLayout, so a subclass
     * that passes two of them in swapped positions still compiles and runs but stores views under
     * the wrong names; callers must keep this exact order.
     */
    protected OrderStatusBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout settings
            , HPIconTextView sortTwo
            , HPIconTextView sorting
            , ConstraintLayout sortEnd
            , HPIconTextView sortOne
            , ConstraintLayout sortStart
            , HPIconTextView sortThree
            , HPIconTextView tags
            , View templateGuideline
            , ConstraintLayout searchBar
            , HPIconTextView searchTxt
            , HPIconTextView searchIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.settings = settings;
        this.sortTwo = sortTwo;
        this.sorting = sorting;
        this.sortEnd = sortEnd;
        this.sortOne = sortOne;
        this.sortStart = sortStart;
        this.sortThree = sortThree;
        this.tags = tags;
        this.templateGuideline = templateGuideline;
        this.searchBar = searchBar;
        this.searchTxt = searchTxt;
        this.searchIcon = searchIcon;
    }
}
