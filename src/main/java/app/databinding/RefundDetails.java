/*
 * Holds thirteen views of a details card as public final fields of an abstract binding: a header,
 * a content area with an item image strip and label, two dividers, and header, detail and footer
 * text lines. A concrete subclass finds each view and hands them to the protected constructor in
 * its parameter order. Callers then set text and images on the fields directly; this class binds
 * no data itself.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.organism.HPImageItemsView;

/**
 * Binding base of ActionGridBinding. The concrete subclass passes in its views.
 */
public abstract class RefundDetails extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final HPImageItemsView itemImages;

    @NonNull
    public final HPIconTextView itemsLabel;

    @NonNull
    public final View sectionDivider;

    @NonNull
    public final View footerDivider;

    @NonNull
    public final HPIconTextView headerPrimaryText;

    @NonNull
    public final HPIconTextView headerSecondaryText;

    @NonNull
    public final HPIconTextView detailPrimaryText;

    @NonNull
    public final HPIconTextView detailSecondaryText;

    @NonNull
    public final HPIconTextView detailTertiaryText;

    @NonNull
    public final HPIconTextView footerPrimaryText;

    @NonNull
    public final HPIconTextView footerSecondaryText;

    protected RefundDetails(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout headerLayout
            , ConstraintLayout contentLayout
            , HPImageItemsView itemImages
            , HPIconTextView itemsLabel
            , View sectionDivider
            , View footerDivider
            , HPIconTextView headerPrimaryText
            , HPIconTextView headerSecondaryText
            , HPIconTextView detailPrimaryText
            , HPIconTextView detailSecondaryText
            , HPIconTextView detailTertiaryText
            , HPIconTextView footerPrimaryText
            , HPIconTextView footerSecondaryText
    ) {
        // Must run first, as Java requires; the superclass keeps the component, root and
        // observable field count.
        super(_bindingComponent, _root, _localFieldCount);
        // Assignment is by name, so callers depend on the order in which the subclass passes
        // arguments. The eight HPIconTextView parameters share one type, and swapping two of them
        // compiles but puts, for example, detail text into a footer field.
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.itemImages = itemImages;
        this.itemsLabel = itemsLabel;
        this.sectionDivider = sectionDivider;
        this.footerDivider = footerDivider;
        this.headerPrimaryText = headerPrimaryText;
        this.headerSecondaryText = headerSecondaryText;
        this.detailPrimaryText = detailPrimaryText;
        this.detailSecondaryText = detailSecondaryText;
        this.detailTertiaryText = detailTertiaryText;
        this.footerPrimaryText = footerPrimaryText;
        this.footerSecondaryText = footerSecondaryText;
    }
}
