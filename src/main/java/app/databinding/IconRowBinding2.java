/*
 * Abstract binding for a row of images and icons inside a ConstraintLayout with a FrameLayout
 * slot. It keeps seven view references, each set once in the constructor. Two static inflate
 * methods create it: the short one resolves the default binding component, and the long one
 * inflates LayoutIds.iconRow with the caller's parent and attach flag.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

import app.res.LayoutIds;

public abstract class IconRowBinding2 extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout container;
   @NonNull
   public final HPImageView leftImage;

   @NonNull
   public final HPIconTextView leftIcon;

   @NonNull
   public final HPImageView centerImage;

   @NonNull
   public final FrameLayout frameContainer;

   @NonNull
   public final HPIconTextView rightIcon;

   @NonNull
   public final HPIconTextView trailingIcon;

   /**
    * Arguments are positional, and container comes last, after trailingIcon. rowLayout and
    * container share the ConstraintLayout type, so swapping them still compiles; only the argument
    * order decides which view the container field holds.
    */
   protected IconRowBinding2(Object _bindingComponent, View _root, int _localFieldCount,
       HPImageView leftImage, HPIconTextView leftIcon, HPImageView centerImage,
       FrameLayout frameContainer, HPIconTextView rightIcon, ConstraintLayout rowLayout,
       HPIconTextView trailingIcon
            , ConstraintLayout container) {
      super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
      this.leftImage = leftImage;
      this.leftIcon = leftIcon;
      this.centerImage = centerImage;
      this.frameContainer = frameContainer;
      this.rightIcon = rightIcon;
      this.trailingIcon = trailingIcon;
   }

   @NonNull
   public static IconRowBinding2 inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot) {
      // Fills in DataBindingUtil's default component, so callers never pass one directly.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

   @NonNull
   @Deprecated
   public static IconRowBinding2 inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // A null root gives the row no parent layout params, while a non-null root with attachToRoot
      // false gives it params but leaves it detached.
      return ViewDataBinding.<IconRowBinding2>inflateInternal(inflater, LayoutIds.iconRow, root, attachToRoot, component);
   }
}
