/*
 * Keeps typed references to the 35 views of a filter layout in public final fields for code
 * holding the binding. A concrete subclass finds the views and passes them to the one protected
 * constructor, which stores each in its field and hands the binding component, root and
 * observed-field count to ViewDataBinding. Fields, parameters and assignments are listed in the
 * same order, so adding a view means adding it at the same place in all three and at the matching
 * position in the subclass's call.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.elsavo.app.hpuikit.atom.HPIconTextView;

/**
 * Binding base of FilterOptionsBinding. The concrete subclass passes in its views.
 */
public abstract class FilterBinding extends ViewDataBinding {

    /**
     * A ConstraintLayout Barrier, a helper with no content of its own that sits at the outermost
     * edge of the views it references.
     */
    @NonNull
    public final Barrier summaryBarrier;

    /**
     * One of two LinearLayoutCompat fields, with filterOptionsList; they share a type, so only
     * their position in the call tells them apart.
     */
    @NonNull
    public final LinearLayoutCompat filterContent;

    @NonNull
    public final ConstraintLayout filterSecondDetailLayout;

    @NonNull
    public final HPIconTextView filterSecondDetailText;

    @NonNull
    public final ConstraintLayout filterSummaryLayout;

    /**
     * One of eight ConstraintLayout fields, all passed positionally like the rest.
     */
    @NonNull
    public final ConstraintLayout filterOptionsRow;

    /**
     * The only checkbox; its AppCompatCheckBox type is what the subclass's cast must yield for
     * this position.
     */
    @NonNull
    public final AppCompatCheckBox filterCheckBox;

    @NonNull
    public final HPIconTextView filterCheckSubtext;

    @NonNull
    public final HPIconTextView filterCheckText;

    @NonNull
    public final ConstraintLayout filterCheckLayout;

    @NonNull
    public final ConstraintLayout filterHeaderLayout;

    @NonNull
    public final ConstraintLayout filterFirstDetailLayout;

    @NonNull
    public final HPIconTextView filterFirstDetailText;

    /**
     * Typed as a plain View, so it takes whatever view class the layout has at that id.
     */
    @NonNull
    public final View summaryDivider;

    @NonNull
    public final ConstraintLayout filterDetailsLayout;

    @NonNull
    public final LinearLayoutCompat filterOptionsList;

    @NonNull
    public final HPIconTextView filterHeaderText;

    /**
     * summaryFifthText to summaryNinthText come before summaryFirstText to summaryFourthText in
     * both the field and the parameter order.
     */
    @NonNull
    public final HPIconTextView summaryFifthText;

    @NonNull
    public final HPIconTextView summarySixthText;

    @NonNull
    public final HPIconTextView summarySeventhText;

    @NonNull
    public final HPIconTextView summaryEighthText;

    @NonNull
    public final HPIconTextView summaryNinthText;

    /**
     * summaryInnerLayout and summaryInnerText sit between summaryNinthText and summaryTenthText in
     * every list.
     */
    @NonNull
    public final ConstraintLayout summaryInnerLayout;

    @NonNull
    public final HPIconTextView summaryInnerText;

    @NonNull
    public final HPIconTextView summaryTenthText;

    @NonNull
    public final HPIconTextView summaryEleventhText;

    @NonNull
    public final HPIconTextView filterOptionsTitle;

    @NonNull
    public final HPIconTextView filterOptionsSubtitle;

    @NonNull
    public final HPIconTextView filterRowStartText;

    @NonNull
    public final HPIconTextView filterRowCenterText;

    @NonNull
    public final HPIconTextView filterRowEndText;

    @NonNull
    public final HPIconTextView summaryFirstText;

    @NonNull
    public final HPIconTextView summarySecondText;

    @NonNull
    public final HPIconTextView summaryThirdText;

    @NonNull
    public final HPIconTextView summaryFourthText;

    /**
     * Of the 35 view parameters, 22 are HPIconTextView; a swap between two of them compiles and
     * binds a field to the wrong view, so the subclass's argument order is the only guard. The
     * component is typed Object and is passed to the base unchanged.
     */
    protected FilterBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Barrier summaryBarrier
            , LinearLayoutCompat filterContent
            , ConstraintLayout filterSecondDetailLayout
            , HPIconTextView filterSecondDetailText
            , ConstraintLayout filterSummaryLayout
            , ConstraintLayout filterOptionsRow
            , AppCompatCheckBox filterCheckBox
            , HPIconTextView filterCheckSubtext
            , HPIconTextView filterCheckText
            , ConstraintLayout filterCheckLayout
            , ConstraintLayout filterHeaderLayout
            , ConstraintLayout filterFirstDetailLayout
            , HPIconTextView filterFirstDetailText
            , View summaryDivider
            , ConstraintLayout filterDetailsLayout
            , LinearLayoutCompat filterOptionsList
            , HPIconTextView filterHeaderText
            , HPIconTextView summaryFifthText
            , HPIconTextView summarySixthText
            , HPIconTextView summarySeventhText
            , HPIconTextView summaryEighthText
            , HPIconTextView summaryNinthText
            , ConstraintLayout summaryInnerLayout
            , HPIconTextView summaryInnerText
            , HPIconTextView summaryTenthText
            , HPIconTextView summaryEleventhText
            , HPIconTextView filterOptionsTitle
            , HPIconTextView filterOptionsSubtitle
            , HPIconTextView filterRowStartText
            , HPIconTextView filterRowCenterText
            , HPIconTextView filterRowEndText
            , HPIconTextView summaryFirstText
            , HPIconTextView summarySecondText
            , HPIconTextView summaryThirdText
            , HPIconTextView summaryFourthText
    ) {
        // _localFieldCount sizes the base's array of listeners for observed fields; the views are
        // not registered there.
        super(_bindingComponent, _root, _localFieldCount);
        // No argument is checked for null, so the @NonNull on each field holds only if the
        // subclass passes every view.
        this.summaryBarrier = summaryBarrier;
        this.filterContent = filterContent;
        this.filterSecondDetailLayout = filterSecondDetailLayout;
        this.filterSecondDetailText = filterSecondDetailText;
        this.filterSummaryLayout = filterSummaryLayout;
        this.filterOptionsRow = filterOptionsRow;
        this.filterCheckBox = filterCheckBox;
        this.filterCheckSubtext = filterCheckSubtext;
        this.filterCheckText = filterCheckText;
        this.filterCheckLayout = filterCheckLayout;
        this.filterHeaderLayout = filterHeaderLayout;
        this.filterFirstDetailLayout = filterFirstDetailLayout;
        this.filterFirstDetailText = filterFirstDetailText;
        this.summaryDivider = summaryDivider;
        this.filterDetailsLayout = filterDetailsLayout;
        this.filterOptionsList = filterOptionsList;
        this.filterHeaderText = filterHeaderText;
        this.summaryFifthText = summaryFifthText;
        this.summarySixthText = summarySixthText;
        this.summarySeventhText = summarySeventhText;
        this.summaryEighthText = summaryEighthText;
        this.summaryNinthText = summaryNinthText;
        this.summaryInnerLayout = summaryInnerLayout;
        this.summaryInnerText = summaryInnerText;
        this.summaryTenthText = summaryTenthText;
        this.summaryEleventhText = summaryEleventhText;
        this.filterOptionsTitle = filterOptionsTitle;
        this.filterOptionsSubtitle = filterOptionsSubtitle;
        this.filterRowStartText = filterRowStartText;
        this.filterRowCenterText = filterRowCenterText;
        this.filterRowEndText = filterRowEndText;
        this.summaryFirstText = summaryFirstText;
        this.summarySecondText = summarySecondText;
        this.summaryThirdText = summaryThirdText;
        this.summaryFourthText = summaryFourthText;
    }
}
