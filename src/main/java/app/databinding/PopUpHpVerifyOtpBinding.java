/*
 * Declares the view fields of an OTP entry sheet and the factories that inflate it. The inflate
 * methods hand the layout resource to ViewDataBinding.inflateInternal, which inflates it and
 * returns the binding created for that layout. The protected constructor is where that binding's
 * concrete subclass passes in its views. The three-argument inflate supplies the default binding
 * component and delegates to the four-argument one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPEditText;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextInputLayout;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.evdara.app.R;

/**
 * The OTP bottom sheet (pop_up_hp_verify_otp): its header, close icon, description, OTP field,
 * resend and timer texts, separator and the submit button with its progress.
 */
public abstract class PopUpHpVerifyOtpBinding extends ViewDataBinding {

    public final HPImageView closeHiv;
    public final ConstraintLayout ctaCl;
    public final HPIconTextView ctaHitv;
    public final HPTextView descriptionHtv;
    public final HPTextView headerHtv;
    public final HPEditText otpHiet;
    public final HPTextInputLayout otpHtil;
    public final HPTextView otpResendHiet;
    public final HPTextView otpTimerHiet;
    public final ProgressBar progress;
    public final View separator1;

    /**
     * Eleven views arrive in the same order as the fields; the four HPTextView arguments
     * (description, header, resend, timer) can be swapped without a compile error, so their
     * positions matter.
     */
    protected PopUpHpVerifyOtpBinding(Object bindingComponent, View root, int localFieldCount,
        HPImageView closeHiv, ConstraintLayout ctaCl, HPIconTextView ctaHitv, HPTextView descriptionHtv,
        HPTextView headerHtv, HPEditText otpHiet, HPTextInputLayout otpHtil, HPTextView otpResendHiet,
        HPTextView otpTimerHiet, ProgressBar progress, View separator1) {
        super(bindingComponent, root, localFieldCount);
        this.closeHiv = closeHiv;
        this.ctaCl = ctaCl;
        this.ctaHitv = ctaHitv;
        this.descriptionHtv = descriptionHtv;
        this.headerHtv = headerHtv;
        this.otpHiet = otpHiet;
        this.otpHtil = otpHtil;
        this.otpResendHiet = otpResendHiet;
        this.otpTimerHiet = otpTimerHiet;
        this.progress = progress;
        this.separator1 = separator1;
    }

    public static PopUpHpVerifyOtpBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default component registered through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopUpHpVerifyOtpBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast throws ClassCastException if the binding created for this layout is not a
        // PopUpHpVerifyOtpBinding.
        return (PopUpHpVerifyOtpBinding) ViewDataBinding.inflateInternal(inflater, R.layout.pop_up_hp_verify_otp,
            root, attachToRoot, component);
    }
}
