/*
 * Holds references to an image, two icons, a nested GroupRowBinding and a ConstraintLayout from
 * the stepper_item layout, and creates instances by inflation. The one-argument inflate adds the
 * default binding component. The two-argument form inflates with no parent and no attachment.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

import app.res.LayoutIds;

public abstract class StepperItemBinding2 extends ViewDataBinding {
  public final HPImageView imageView;

  public final HPIconTextView iconView;

  /**
   * itemBinding is a nested binding, so its views are reached through its own fields.
   */
  public final GroupRowBinding itemBinding;

  public final ConstraintLayout rootLayout;

  public final HPIconTextView lastIcon;

  /**
   * Of the thirteen arguments after the count, only imageView2, iconTextView2, groupRowBinding,
   * constraintLayout4 and iconTextView3 are kept. rootLayout is the third ConstraintLayout
   * argument, not the first.
   */
  protected StepperItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      HPImageView imageView2, FrameLayout frameLayout2, ConstraintLayout constraintLayout2,
      FrameLayout frameLayout3, HPIconTextView iconTextView2, GroupRowBinding groupRowBinding, FrameLayout frameLayout4, ConstraintLayout constraintLayout3,
      ConstraintLayout constraintLayout4, HPIconTextView iconTextView3, View view2, Barrier barrier) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView2;
    this.iconView = iconTextView2;
    this.itemBinding = groupRowBinding;
    this.rootLayout = constraintLayout4;
    this.lastIcon = iconTextView3;
  }

  public static StepperItemBinding2 inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StepperItemBinding2 inflate(LayoutInflater inflater, Object component) {
    // A null root with attachToRoot false returns a detached view whose layout parameters are not
    // resolved until it is added to a parent.
    return ViewDataBinding.<StepperItemBinding2>inflateInternal(inflater,LayoutIds.stepper_item,null,false,component);
  }
}
