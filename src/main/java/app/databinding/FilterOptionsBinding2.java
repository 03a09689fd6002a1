package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

import res.LayoutIds;

/**
 * Base binding for the filter options layout. Field names are independent of parameter names. A
 * field and a parameter with the same name usually hold different views.
 */
public abstract class FilterOptionsBinding2 extends ViewDataBinding {
    public final HPTextView labelOne;
    public final HPTextView labelTwo;
    public final HPTextView labelThree;
    public final ConstraintLayout rowOne;
    public final AppCompatCheckBox checkOne;
    public final ConstraintLayout leftSection;
    public final HPTextView labelFour;
    public final HPIconTextView iconOne;
    public final HPTextView labelFive;
    public final HPTextView labelSix;
    public final AppCompatCheckBox checkTwo;
    public final ConstraintLayout rightSection;
    public final HPImageView image;
    public final HPTextView labelSeven;
    public final HPTextView labelEight;
    public final HPTextView labelNine;
    public final ConstraintLayout rowTwo;
    public final HPTextView labelTen;
    public final HPTextView labelEleven;
    public final HPTextView labelTwelve;
    public final AppCompatCheckBox checkThree;
    public final ConstraintLayout startSection;
    public final HPTextView labelThirteen;
    public final HPIconTextView iconTwo;
    public final HPIconTextView iconThree;
    public final HPIconTextView iconFour;
    public final AppCompatCheckBox checkFour;
    public final ConstraintLayout endSection;
    public final HPIconTextView iconFive;
    public final HPIconTextView iconSix;
    /**
     * Fields are assigned by position, not by name. For example, field labelTwo takes parameter
     * secondaryOne and labelNine takes labelSeven. Ten parameters are never stored: labelTwo,
     * subLayoutOne, checkBoxTwo, labelSix, subLayoutFour, separatorOne, separatorTwo, labelEight,
     * subLayoutSeven and summaryCard.
     */
    protected FilterOptionsBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            HPTextView primaryOne, HPTextView secondaryOne, HPTextView labelTwo,
            LinearLayout subLayoutOne, HPTextView labelThree, ConstraintLayout subLayoutTwo,
            AppCompatCheckBox checkBoxOne, ConstraintLayout hPCardView, HPTextView labelFour,
            HPIconTextView iconOne, HPTextView labelFive, HPTextView primaryTwo,
            HPTextView checkBoxTwo, AppCompatCheckBox checkBoxThree, ConstraintLayout subLayoutThree,
            HPTextView labelSix, HPImageView image, HPTextView primaryFour,
            LinearLayout subLayoutFour, HPTextView primaryFive, HPTextView labelSeven,
            ConstraintLayout subLayoutFive, View separatorOne, View separatorTwo,
            HPTextView labelEight, HPTextView labelNine, HPTextView primarySix, HPTextView labelTen,
            AppCompatCheckBox checkBoxFour, ConstraintLayout subLayoutSix,
            ConstraintLayout subLayoutSeven, MaterialCardView summaryCard, HPTextView labelEleven,
            HPIconTextView leadingIcon, HPIconTextView iconTwo, HPIconTextView iconThree,
            AppCompatCheckBox checkBoxFive, ConstraintLayout subLayoutEight, HPIconTextView iconFour,
            HPIconTextView iconFive) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelOne = primaryOne;
        this.labelTwo = secondaryOne;
        this.labelThree = labelThree;
        this.rowOne = subLayoutTwo;
        this.checkOne = checkBoxOne;
        this.leftSection = hPCardView;
        this.labelFour = labelFour;
        this.iconOne = iconOne;
        this.labelFive = labelFive;
        // labelSix comes from parameter primaryTwo. Parameter labelSix is dropped.
        this.labelSix = primaryTwo;
        this.checkTwo = checkBoxThree;
        this.rightSection = subLayoutThree;
        this.image = image;
        this.labelSeven = primaryFour;
        this.labelEight = primaryFive;
        this.labelNine = labelSeven;
        this.rowTwo = subLayoutFive;
        this.labelTen = labelNine;
        this.labelEleven = primarySix;
        this.labelTwelve = labelTen;
        this.checkThree = checkBoxFour;
        this.startSection = subLayoutSix;
        this.labelThirteen = labelEleven;
        // The icon fields are shifted by one. iconTwo takes leadingIcon, so parameter iconN lands
        // in field icon(N+1), for example iconFive into iconSix.
        this.iconTwo = leadingIcon;
        this.iconThree = iconTwo;
        this.iconFour = iconThree;
        this.checkFour = checkBoxFive;
        this.endSection = subLayoutEight;
        this.iconFive = iconFour;
        this.iconSix = iconFive;
    }
    public static FilterOptionsBinding2 inflate(LayoutInflater inflater,
                                                ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FilterOptionsBinding2 inflateWithComponent(LayoutInflater inflater,
                                                             ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FilterOptionsBinding2>inflateInternal(inflater, LayoutIds.filterOptions, root, attachToRoot, component);
    }
}
