package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base of FrameBindingImpl. The concrete subclass passes in its views.
 */
public abstract class FrameLayoutBinding2 extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;
    // The name HPProductRequestActivity reads for the container.
    @NonNull
    public final FrameLayout mainContainer;

    protected FrameLayoutBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.mainContainer = container;
    }
}
