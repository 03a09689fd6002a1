/*
 * Holds typed references to a radio option row's views, including two radio buttons and outlet
 * name, address, status and delivery-slot views. Two inflate overloads build the binding for
 * app.LayoutIds.radioOption. The protected constructor takes eleven views and stores ten;
 * dividerLine is accepted but not kept in a field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPTextView;

import com.elsavo.app.hpuikit.atom.HPRadioButton;
public abstract class RadioOptionBinding extends ViewDataBinding {

    @NonNull
    public final HPTextView outletAddressHtv;

    @NonNull
    public final HPIconTextView outletDeliverySlotHitv;

    @NonNull
    public final HPTextView outletNameHtv;

    /**
     * HPRadioButton, a separate type from the RadioButton in radioButton, so the two fields expose
     * different APIs.
     */
    @NonNull
    public final HPRadioButton outletRb;

    @NonNull
    public final HPIconTextView outletStatusHitv;
    @NonNull
    public final HPTextView titleText;
    @NonNull
    public final HPIconTextView actionIcon;
    @NonNull
    public final HPTextView subtitleText;
    /**
     * A plain android.widget.RadioButton, unlike outletRb.
     */
    @NonNull
    public final RadioButton radioButton;
    @NonNull
    public final HPIconTextView trailingIcon;

    /**
     * The five generic views come first and the five outlet views last, which is not field order.
     * HPTextView and HPIconTextView each appear several times, so swapped arguments compile.
     */
    protected RadioOptionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , HPTextView titleText, HPIconTextView actionIcon, HPTextView subtitleText,
            RadioButton radioButton, HPIconTextView trailingIcon, View dividerLine
            , HPTextView outletAddressHtv
            , HPIconTextView outletDeliverySlotHitv
            , HPTextView outletNameHtv
            , HPRadioButton outletRb
            , HPIconTextView outletStatusHitv) {
        // Each of the ten fields is final and assigned once, so assignment order has no effect.
        super(_bindingComponent, _root, _localFieldCount);
        this.outletAddressHtv = outletAddressHtv;
        this.outletDeliverySlotHitv = outletDeliverySlotHitv;
        this.outletNameHtv = outletNameHtv;
        this.outletRb = outletRb;
        this.outletStatusHitv = outletStatusHitv;
        this.titleText = titleText;
        this.actionIcon = actionIcon;
        this.subtitleText = subtitleText;
        this.radioButton = radioButton;
        this.trailingIcon = trailingIcon;
    }

    @NonNull
    public static RadioOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Passes DataBindingUtil.getDefaultComponent(), which is null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RadioOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot follows LayoutInflater: when true the view joins root, otherwise root only
        // supplies layout params.
        return ViewDataBinding.<RadioOptionBinding>inflateInternal(inflater, app.LayoutIds.radioOption, root, attachToRoot, bindingComponent);
    }
}
