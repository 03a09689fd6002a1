/*
 * Extends ViewDataBinding with a constructor that takes 27 views of a stepper layout and forwards
 * only the binding component, root view and local field count. It declares no fields, so code
 * holding this type gets at the views through getRoot().
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.hpuikit.molecule.HPStepperView;

public abstract class StepperBinding extends ViewDataBinding {
    protected StepperBinding(Object object, View view, int nums,
                             Barrier separator, Barrier imageView, ConstraintLayout titleLayout,
                             HPTextView titleText, HPImageView leadingImage, ConstraintLayout contentLayout,
                             HPImageView trailingImage, HPTextView subtitleText, HPTextView rateLabelText,
                             HPTextView rateText, HPTextView youSaveText, HPTextView amountPayableLabelText,
                             ConstraintLayout amountPayableLayout,
                             HPTextView amountPayableTitleText, HPTextView amountPayableSubTitle,
                             HPImageView infoImage, HPTextView rateLabelValueText,
                             HPTextView amountPayableValueText, HPTextView rateValueText, Barrier barrier,
                             HPTextView subTitle, Group middleSeparator, View group,
                             HPStepperView footerGroup, HPTextView separator1,
                             HPTextView titleTextview, HPTextView subtitleTextview) {
        // object, view and nums are the binding component, root and local field count. A subclass
        // must pass the 27 views in declared order; separator and imageView are Barriers,
        // middleSeparator is a Group, group is a plain View and footerGroup is an HPStepperView.
        super(object, view, nums);
    }
}
