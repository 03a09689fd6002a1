/*
 * Abstract binding for a form with an icon, an image and two text inputs. Each input is paired
 * with its HPTextInputLayout wrapper. References are fixed in the constructor. Inflation goes from
 * the short inflate, which picks the default binding component, to the deprecated overload that
 * inflates LayoutIds.inputForm under the caller's parent.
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

import com.google.android.material.textfield.TextInputEditText;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextInputLayout;

import app.res.LayoutIds;

public abstract class InputFormBinding extends ViewDataBinding {
   @NonNull
   public final HPIconTextView formIcon;

   @NonNull
   public final TextInputEditText firstInput;

   @NonNull
   public final HPTextInputLayout firstInputLayout;

   @NonNull
   public final HPImageView formImage;

   @NonNull
   public final TextInputEditText secondInput;

   @NonNull
   public final HPTextInputLayout secondInputLayout;

   /**
    * firstInput and secondInput share a type, as do the two input layouts, so only argument order
    * decides which pair is first. A swap compiles and silently exchanges the two fields.
    */
   protected InputFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
       HPIconTextView formIcon, ConstraintLayout formHost, TextInputEditText firstInput,
       HPTextInputLayout firstInputLayout, HPImageView formImage, TextInputEditText secondInput,
       HPTextInputLayout secondInputLayout) {
      super(_bindingComponent, _root, _localFieldCount);
      this.formIcon = formIcon;
      this.firstInput = firstInput;
      this.firstInputLayout = firstInputLayout;
      this.formImage = formImage;
      this.secondInput = secondInput;
      this.secondInputLayout = secondInputLayout;
   }

   @NonNull
   public static InputFormBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot) {
      // Resolves DataBindingUtil's default component, so this overload and the deprecated one
      // build the same binding.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

   @NonNull
   @Deprecated
   public static InputFormBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // A non-null root with attachToRoot false sizes the form by root's layout params but leaves
      // it detached. With true, it is added to root.
      return ViewDataBinding.<InputFormBinding>inflateInternal(inflater, LayoutIds.inputForm, root, attachToRoot, component);
   }
}
