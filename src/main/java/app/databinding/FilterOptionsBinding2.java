/*
 * Exposes thirty views of LayoutIds.filterOptions as public final fields filled by the protected
 * constructor, among them four AppCompatCheckBox controls and six ConstraintLayout containers. A
 * concrete subclass collects the forty view arguments and passes them by position. The constructor
 * forwards the binding component, root and observed-field count to ViewDataBinding before copying
 * the views. Callers create an instance through inflate, which supplies the default binding
 * component, or inflateWithComponent, which delegates to ViewDataBinding.inflateInternal for this
 * layout.
 */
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

public abstract class FilterOptionsBinding2 extends ViewDataBinding {
    public final HPTextView labelOne;
    public final HPTextView labelTwo;
    public final HPTextView labelThree;
    public final ConstraintLayout rowOne;
    /**
     * Each checkbox field is the widget itself, so its checked state lives in the view and is read
     * or changed through the widget; this binding holds no copy of it.
     */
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
     * Fields are assigned by position, not by name. Ten parameters are never stored:
     * unusedLabelOne to unusedLabelFour, subLayoutOne, subLayoutFour, separatorOne, separatorTwo,
     * subLayoutSeven and summaryCard.
     */
    protected FilterOptionsBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            HPTextView labelOne, HPTextView labelTwo, HPTextView unusedLabelOne,
            LinearLayout subLayoutOne, HPTextView labelThree, ConstraintLayout rowOne,
            AppCompatCheckBox checkOne, ConstraintLayout leftSection, HPTextView labelFour,
            HPIconTextView iconOne, HPTextView labelFive, HPTextView labelSix,
            HPTextView unusedLabelTwo, AppCompatCheckBox checkTwo, ConstraintLayout rightSection,
            HPTextView unusedLabelThree, HPImageView image, HPTextView labelSeven,
            LinearLayout subLayoutFour, HPTextView labelEight, HPTextView labelNine,
            ConstraintLayout rowTwo, View separatorOne, View separatorTwo,
            HPTextView unusedLabelFour, HPTextView labelTen, HPTextView labelEleven, HPTextView labelTwelve,
            AppCompatCheckBox checkThree, ConstraintLayout startSection,
            ConstraintLayout subLayoutSeven, MaterialCardView summaryCard, HPTextView labelThirteen,
            HPIconTextView iconTwo, HPIconTextView iconThree, HPIconTextView iconFour,
            AppCompatCheckBox checkFour, ConstraintLayout endSection, HPIconTextView iconFive,
            HPIconTextView iconSix) {
        super(_bindingComponent, _root, _localFieldCount);
        // Worked position check: labelThree is the fifth view argument, after labelOne, labelTwo,
        // unusedLabelOne and subLayoutOne, and iconSix is the fortieth. A caller that shifts one
        // argument moves every later field onto a different view, and shared types such as
        // HPTextView will not catch it at compile time.
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.rowOne = rowOne;
        this.checkOne = checkOne;
        this.leftSection = leftSection;
        this.labelFour = labelFour;
        this.iconOne = iconOne;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.checkTwo = checkTwo;
        this.rightSection = rightSection;
        this.image = image;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
        this.labelNine = labelNine;
        this.rowTwo = rowTwo;
        this.labelTen = labelTen;
        this.labelEleven = labelEleven;
        this.labelTwelve = labelTwelve;
        this.checkThree = checkThree;
        this.startSection = startSection;
        this.labelThirteen = labelThirteen;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.checkFour = checkFour;
        this.endSection = endSection;
        this.iconFive = iconFive;
        this.iconSix = iconSix;
    }
    /**
     * Convenience entry that applies DataBindingUtil's default component. Use inflateWithComponent
     * directly only when a specific component must be supplied.
     */
    public static FilterOptionsBinding2 inflate(LayoutInflater inflater,
                                                ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Deprecated but still the path inflate takes, so changing it changes every inflation of this
     * layout.
     */
    @Deprecated
    public static FilterOptionsBinding2 inflateWithComponent(LayoutInflater inflater,
                                                             ViewGroup root, boolean attachToRoot, Object component) {
        // attachToRoot decides whether the inflated tree is added to root. When it is false, root
        // only supplies layout parameters and may be null.
        return ViewDataBinding.<FilterOptionsBinding2>inflateInternal(inflater, LayoutIds.filterOptions, root, attachToRoot, component);
    }
}
