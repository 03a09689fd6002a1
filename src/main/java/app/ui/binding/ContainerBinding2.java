/*
 * Abstract binding base for a container layout; its subclass passes ten views, of which only
 * rootLayout is published as a field. There is no inflate method here, so instances come only from
 * a subclass constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPEditText;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

/**
 * DataBinding class for a layout
 */
public abstract class ContainerBinding2 extends ViewDataBinding {

    // Views
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * rootLayout is the seventh argument and is a separate ConstraintLayout from leftLayout and
     * rightLayout; those two and the seven other views are dropped.
     */
    protected ContainerBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout leftLayout
            , ConstraintLayout rightLayout
            , HPIconTextView iconView
            , HPEditText inputText
            , FrameLayout iconLayout
            , HPImageView imageView
            , ConstraintLayout rootLayout
            , FrameLayout imageLayout
            , HPImageView headerImageView
            , ProgressBar loadingBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }

}
