/*
 * Abstract binding base whose protected constructor takes seventeen views after the binding
 * component, root and observed-field count, which go to ViewDataBinding. The views include a
 * ViewPager2 pager, a TabLayout and several ConstraintLayout and HPIconTextView views.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

public abstract class TabHomeBinding extends ViewDataBinding {
    /**
     * A subclass must supply the views in this order; several share a type, so mistakes still
     * compile.
     */
    protected TabHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            HPImageView appLogo, ConstraintLayout appBar, ConstraintLayout appBarInner,
            HPIconTextView back, HPTextView header, View appBarBottomLine,
            ConstraintLayout secondaryLayout, HPIconTextView search, ViewPager2 pager,
            ConstraintLayout bodyLayouut, HPIconTextView cart, ConstraintLayout bottomBar,
            HPIconTextView share, View alterBackView, HPTextView subHeader, TabLayout tabView,
            ConstraintLayout bottomView) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
