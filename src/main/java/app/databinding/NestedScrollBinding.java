/*
 * Abstract binding base whose protected constructor takes sixteen views after the binding
 * component, root and observed-field count, which it forwards to ViewDataBinding. The views
 * include a NestedScrollView, two RecyclerView lists and several HPIconTextView controls.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

public abstract class NestedScrollBinding extends ViewDataBinding {
    /**
     * Subclasses must supply the views in exactly this order; several share a type, so a
     * misordered call still compiles.
     */
    protected NestedScrollBinding(Object _bindingComponent, View _root, int _localFieldCount,
            HPImageView appLogo, ConstraintLayout appBar, HPIconTextView back, View appBarBottomLine,
            HPIconTextView search, View alterBackView, ConstraintLayout collapsingLayout,
            NestedScrollView bodyLayout, ConstraintLayout parentLayout, HPIconTextView cart,
            RecyclerView recyclerOne, ConstraintLayout bottomBar, RecyclerView recyclerTwo,
            HPIconTextView share, HPIconTextView favorite, HPIconTextView moreOptions) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
