/*
 * Extends ViewDataBinding with a constructor that takes the 29 views of a stepper layout with a
 * shimmer placeholder. It forwards only the binding component, root and local field count, and
 * declares no fields, so code holding this type reaches the views from getRoot().
 */
package app.databinding;

import android.view.View;
import android.widget.Space;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.hpuikit.molecule.HPStepperView;

public abstract class ShimmerStepperBinding extends ViewDataBinding {
  protected ShimmerStepperBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  ConstraintLayout titleLayout, HPTextView titleText, HPImageView leadingImage,
                                  ConstraintLayout contentLayout, HPImageView trailingImage, HPTextView subtitleText,
                                  HPIconTextView iconText, HPTextView rateLabelText, HPTextView rateText,
                                  HPTextView youSaveText, HPTextView separator, HPTextView amountPayableLabelText,
                                  Barrier barrier, ConstraintLayout amountPayableLayout, HPTextView amountPayableTitleText,
                                  HPImageView infoImage, HPTextView rateLabelValueText,
                                  HPTextView amountPayableValueText, Barrier barrier1, HPTextView rateValueText, Group group,
                                  ShimmerFrameLayout shimmerLayout, HPStepperView stepperView, HPTextView subTitle,
                                  HPTextView titleTextview, HPTextView subtitleTextview,
                                  Space space, ConstraintLayout footerBinding, HPTextView subtitleTextview1) {
    // A subclass must pass all 29 views in declared order; the argument named footerBinding is a
    // ConstraintLayout, separator is an HPTextView, and barrier and barrier1 are Barriers.
    super(_bindingComponent, _root, _localFieldCount);
  }
}
