/*
 * Binding base for a card layout that exposes only its root ConstraintLayout; a subclass supplies
 * the mapped views through the protected constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;

public abstract class CardContainerBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Of the seven views passed in, only rootLayout is stored; the rest fix the argument order but
     * are not reachable through this binding afterward.
     */
    protected CardContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   MaterialCardView cardView, HPIconTextView iconView,
                                   ConstraintLayout constraintLayout, HPIconTextView textView,
                                   ConstraintLayout footerLayout, View dividerView,
                                   ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }
}
