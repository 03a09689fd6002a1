/*
 * Binds a form layout with a header, a text input and its layout, and a comment section made of a
 * container, an HPEditText, a header and an HPTextInputLayout. The short inflate adds the default
 * component and calls the deprecated overload, which inflates Layouts.loginForm through
 * inflateInternal. The constructor then holds every view it is given in a final field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.Layouts;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.elsavo.app.hpuikit.atom.HPTextView;

import com.elsavo.app.hpuikit.atom.HPEditText;
import com.elsavo.app.hpuikit.atom.HPTextInputLayout;
public abstract class LoginFormBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout commentContainer;

    @NonNull
    public final HPEditText commentEt;

    @NonNull
    public final HPTextView commentHeaderTv;

    @NonNull
    public final HPTextInputLayout commentInputLayout;
  @NonNull
  public final ConstraintLayout formLayout;

  @NonNull
  public final TextInputEditText inputField;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final HPTextView headerView;

  /**
   * formLayout and commentContainer are both ConstraintLayout, and headerView and commentHeaderTv
   * are both HPTextView, so argument order alone keeps each pair apart.
   */
  protected LoginFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HPTextView headerView, TextInputEditText inputField, ConstraintLayout formLayout,
      TextInputLayout inputLayout
            , ConstraintLayout commentContainer
            , HPEditText commentEt
            , HPTextView commentHeaderTv
            , HPTextInputLayout commentInputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
        this.commentContainer = commentContainer;
        this.commentEt = commentEt;
        this.commentHeaderTv = commentHeaderTv;
        this.commentInputLayout = commentInputLayout;
    this.headerView = headerView;
    this.inputField = inputField;
    this.formLayout = formLayout;
    this.inputLayout = inputLayout;
  }

  /**
   * With attachToParent true the inflated root is added to parent straight away; with false it
   * only takes parent's layout parameters, and attachToParent has no effect when parent is null.
   */
  @NonNull
  public static LoginFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<LoginFormBinding>inflateInternal(inflater, Layouts.loginForm, parent, attachToParent, component);
  }
}
