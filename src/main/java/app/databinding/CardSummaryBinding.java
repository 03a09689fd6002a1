/*
 * Gives typed field access to the views of the card summary layout, so callers use fields instead
 * of looking views up by id. A subclass constructor passes in views that have already been found,
 * and the base ViewDataBinding keeps the binding component, the root view and the local field
 * count. Callers get an instance through inflate, which inflates LayoutIds.card_summary and
 * returns the binding attached to it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPTextView;

import res.LayoutIds;

import androidx.annotation.NonNull;
public abstract class CardSummaryBinding extends ViewDataBinding {

    @NonNull
    public final HPTextView tvAmountItems;

    @NonNull
    public final HPTextView tvDate;

    @NonNull
    public final HPTextView tvDayPurchase;
    public final CardView cardView;
    public final HPTextView titleText;
    public final HPTextView subtitleText;
    public final HPTextView valueText;
    public final HPIconTextView iconText;

    /**
     * Arguments are positional: a caller must pass views in exactly this order. Several arguments
     * share the HPTextView type, so a swap still compiles but would put the wrong view in a field.
     */
    protected CardSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView, HPTextView titleText, HPTextView subtitleText, HPTextView valueText, HPIconTextView iconText, HPTextView snu
            , HPTextView tvAmountItems
            , HPTextView tvDate
            , HPTextView tvDayPurchase) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAmountItems = tvAmountItems;
        this.tvDate = tvDate;
        this.tvDayPurchase = tvDayPurchase;
        this.cardView = cardView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.iconText = iconText;
    }

    /**
     * Passes the default component from DataBindingUtil, which is null unless one was set. When
     * attachToRoot is true the inflated view is added to root, as with LayoutInflater.
     */
    public static CardSummaryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CardSummaryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout resource and returns the binding created for its
        // root view, typed as this class.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.card_summary, root, attachToRoot, component);
    }

}
