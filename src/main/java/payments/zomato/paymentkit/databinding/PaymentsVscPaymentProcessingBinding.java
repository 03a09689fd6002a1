/*
 * Base binding for a payment-processing layout. It exposes four views (a fragment container, a
 * loader, a container and `successAnimation`) and holds a `VSCPaymentProcessingViewModel` variable
 * that a subclass must accept through `setViewmodel`. The static `inflate` and `bind` factories
 * all resolve to `R.layout.payments_vsc_payment_processing`, using the default binding component
 * when none is given.
 */
package payments.zomato.paymentkit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import payments.zomato.paymentkit.R;

public abstract class PaymentsVscPaymentProcessingBinding extends ViewDataBinding {

    // views
    public final androidx.fragment.app.FragmentContainerView fragmentContainer;
    public final android.widget.ProgressBar loader;
    public final android.widget.FrameLayout singleClickContainer;
    public final com.visa.SensoryBrandingView successAnimation;
    // variables
    protected payments.zomato.paymentkit.visasingleclick.viewmodel.VSCPaymentProcessingViewModel mViewmodel;

    /**
     * `_localFieldCount` goes to `ViewDataBinding`, where it sets how many observed fields the
     * subclass can register; the views are stored as passed.
     */
    protected PaymentsVscPaymentProcessingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.fragment.app.FragmentContainerView fragmentContainer
        , android.widget.ProgressBar loader
        , android.widget.FrameLayout singleClickContainer
        , com.visa.SensoryBrandingView successAnimation
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.loader = loader;
        this.singleClickContainer = singleClickContainer;
        this.successAnimation = successAnimation;
    }

    /**
     * An implementing class stores the model in `mViewmodel`, which `getViewmodel` returns.
     */
    public abstract void setViewmodel(payments.zomato.paymentkit.visasingleclick.viewmodel.VSCPaymentProcessingViewModel Viewmodel);

    public payments.zomato.paymentkit.visasingleclick.viewmodel.VSCPaymentProcessingViewModel getViewmodel() {
        return mViewmodel;
    }

    public static PaymentsVscPaymentProcessingBinding inflate(android.view.LayoutInflater inflater) {
        // Uses the default binding component and creates the view with no parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static PaymentsVscPaymentProcessingBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PaymentsVscPaymentProcessingBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // With a null parent and no attach, the new root is returned unattached to any parent.
        return (PaymentsVscPaymentProcessingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.payments_vsc_payment_processing, null, false, bindingComponent);
    }

    @Deprecated
    public static PaymentsVscPaymentProcessingBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (PaymentsVscPaymentProcessingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.payments_vsc_payment_processing, root, attachToRoot, bindingComponent);
    }

    public static PaymentsVscPaymentProcessingBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PaymentsVscPaymentProcessingBinding bind(android.view.View view, Object bindingComponent) {
        // Delegates to `ViewDataBinding.bind` with this layout id and casts the result to this
        // type.
        return (PaymentsVscPaymentProcessingBinding)bind(bindingComponent, view, R.layout.payments_vsc_payment_processing);
    }

}
