/*
 * Holds the home layout's container view for code that uses this binding; a subclass finds the
 * view and hands it to the constructor, which keeps it in a final field.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_elsavo_home: the home screen's fragment container.
 */
public abstract class ActivityHyperpureHomeBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout mainContainer;

    protected ActivityHyperpureHomeBinding(Object component, View root, int localFieldCount,
        FrameLayout mainContainer) {
        super(component, root, localFieldCount);
        this.mainContainer = mainContainer;
    }

}
