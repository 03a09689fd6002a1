/*
 * Declares the binding for the payments_adcb_touchpoints_activity layout. It holds the container,
 * the terms text and the terms fragment host views, plus a bindable view model. Its static inflate
 * and bind overloads all pass that layout id and a binding component to ViewDataBinding; the
 * non-deprecated ones use DataBindingUtil's default component.
 */
package payments.zomato.paymentkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import payments.zomato.baseui.atoms.textviews.PaymentsTextView;
import payments.zomato.paymentkit.R;
import payments.zomato.paymentkit.adcbtouchpoints.viewmodel.ADCBTouchPointsViewModel;

/**
 * Fields are final and set once from the mapped views; setViewmodel is left to a subclass.
 */
public abstract class PaymentsAdcbTouchpointsActivityBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout adcbContainer;

    @NonNull
    public final PaymentsTextView terms;

    @NonNull
    public final FragmentContainerView termsFragment;

    /**
     * Returned by getViewmodel as it is, so it is null until something assigns it.
     */
    @Bindable
    protected ADCBTouchPointsViewModel mViewmodel;

    /**
     * _localFieldCount is passed straight to ViewDataBinding and sets how many observable fields
     * the binding can track.
     */
    protected PaymentsAdcbTouchpointsActivityBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        FrameLayout adcbContainer,
        PaymentsTextView terms,
        FragmentContainerView termsFragment
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adcbContainer = adcbContainer;
        this.terms = terms;
        this.termsFragment = termsFragment;
    }

    public abstract void setViewmodel(@Nullable ADCBTouchPointsViewModel viewmodel);

    @Nullable
    public ADCBTouchPointsViewModel getViewmodel() {
        return mViewmodel;
    }

    /**
     * Uses DataBindingUtil's default component.
     */
    @NonNull
    public static PaymentsAdcbTouchpointsActivityBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup root,
        boolean attachToRoot
    ) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflateInternal inflates the layout into root, attaching only when attachToRoot is true, and
     * returns its binding.
     */
    @NonNull
    @Deprecated
    public static PaymentsAdcbTouchpointsActivityBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup root,
        boolean attachToRoot,
        @Nullable Object component
    ) {
        return ViewDataBinding.inflateInternal(
            inflater,
            R.layout.payments_adcb_touchpoints_activity,
            root,
            attachToRoot,
            component
        );
    }

    /**
     * Uses DataBindingUtil's default component.
     */
    @NonNull
    public static PaymentsAdcbTouchpointsActivityBinding inflate(
        @NonNull LayoutInflater inflater
    ) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and never attaches.
     */
    @NonNull
    @Deprecated
    public static PaymentsAdcbTouchpointsActivityBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable Object component
    ) {
        return ViewDataBinding.inflateInternal(
            inflater,
            R.layout.payments_adcb_touchpoints_activity,
            null,
            false,
            component
        );
    }

    public static PaymentsAdcbTouchpointsActivityBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns the binding for a view already inflated from this layout, cast to this type.
     */
    @Deprecated
    public static PaymentsAdcbTouchpointsActivityBinding bind(
        @NonNull View view,
        @Nullable Object component
    ) {
        return (PaymentsAdcbTouchpointsActivityBinding) bind(
            component,
            view,
            R.layout.payments_adcb_touchpoints_activity
        );
    }
}
