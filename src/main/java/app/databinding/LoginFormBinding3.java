/*
 * Holds typed references to a login form's views: email and password inputs, remember, forgot and
 * sign-up controls, and outlet, delivery, PIN and error fields. Two inflate overloads build the
 * binding for app.LayoutIds.loginForm. The protected constructor takes seventeen views along with
 * the ViewDataBinding arguments and stores fifteen of them in public final fields; emailLayout and
 * passwordLayout are accepted but not kept.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.elsavo.app.hpuikit.atom.HPTextView;

import com.elsavo.app.hpuikit.atom.HPEditText;
public abstract class LoginFormBinding3 extends ViewDataBinding {

    /**
     * Checkbox for the outlet, distinct from rememberCheckBox even though both are
     * AppCompatCheckBox.
     */
    @NonNull
    public final AppCompatCheckBox cbOutlet;

    /**
     * Declared as an HPTextView, not an edit text, so it exposes only HPTextView methods.
     */
    @NonNull
    public final HPTextView etDelivery;

    /**
     * The one HPEditText among these fields, and the likely partner of tvErrorPin.
     */
    @NonNull
    public final HPEditText etPin;

    /**
     * tvError and tvErrorPin are separate HPTextViews, so each error text is set on its own view.
     */
    @NonNull
    public final HPTextView tvError;

    @NonNull
    public final HPTextView tvErrorPin;

    @NonNull
    public final HPTextView tvOutletAddress;

    @NonNull
    public final HPTextView tvOutletName;
    @NonNull
    public final AppCompatCheckBox rememberCheckBox;
    @NonNull
    public final ConstraintLayout formLayout;
    @NonNull
    public final TextInputEditText emailInput;
    @NonNull
    public final TextInputEditText passwordInput;
    @NonNull
    public final AppCompatTextView forgotText;
    @NonNull
    public final AppCompatTextView signupText;
    @NonNull
    public final HPTextView subtitleText;
    @NonNull
    public final HPTextView helperText;

    /**
     * Parameters list the ten form views first and the seven outlet and PIN views last, which is
     * not field order. Several share the HPTextView or TextInputEditText type, so a swapped
     * argument still compiles.
     */
    protected LoginFormBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatCheckBox rememberCheckBox, ConstraintLayout formLayout, TextInputEditText emailInput
        , TextInputEditText passwordInput, TextInputLayout emailLayout, TextInputLayout passwordLayout
        , AppCompatTextView forgotText, AppCompatTextView signupText, HPTextView subtitleText
        , HPTextView helperText
            , AppCompatCheckBox cbOutlet
            , HPTextView etDelivery
            , HPEditText etPin
            , HPTextView tvError
            , HPTextView tvErrorPin
            , HPTextView tvOutletAddress
            , HPTextView tvOutletName) {
        // Fields are assigned once after the superclass constructor. Since each is final and
        // independent, the assignment order has no effect.
        super(_bindingComponent, _root, _localFieldCount);
        this.cbOutlet = cbOutlet;
        this.etDelivery = etDelivery;
        this.etPin = etPin;
        this.tvError = tvError;
        this.tvErrorPin = tvErrorPin;
        this.tvOutletAddress = tvOutletAddress;
        this.tvOutletName = tvOutletName;
        this.rememberCheckBox = rememberCheckBox;
        this.formLayout = formLayout;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.forgotText = forgotText;
        this.signupText = signupText;
        this.subtitleText = subtitleText;
        this.helperText = helperText;
    }

    @NonNull
    public static LoginFormBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses DataBindingUtil.getDefaultComponent(), which is null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LoginFormBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot follows LayoutInflater: when true the view is added to root, otherwise root
        // only supplies layout params.
        return ViewDataBinding.<LoginFormBinding3>inflateInternal(inflater, app.LayoutIds.loginForm, root, attachToRoot, bindingComponent);
    }
}
