/*
 * Binding base that exposes no fields; it only passes the component, root and local field count on
 * to ViewDataBinding, while the views handed to its constructor fix the order a subclass must use.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

public abstract class LayoutOnlyBinding extends ViewDataBinding {
    /**
     * Eighteen view arguments follow the base three, and none of them is stored.
     */
    protected LayoutOnlyBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                HPImageView imageView, ConstraintLayout backgroundLayout,
                                HPIconTextView cancelIcon, ConstraintLayout cartLayout,
                                View overlayView, View badgeView, HPIconTextView couponLabel,
                                HPIconTextView costText, ConstraintLayout detailLayout,
                                HPIconTextView detailText, Group group,
                                RecyclerView eventList, RecyclerView exclusiveView,
                                View exclusiveDivider, View exclusiveTitle,
                                HPIconTextView exclusiveSubtitle, HPIconTextView nextText,
                                HPIconTextView profileSubtitle) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
