/*
 * Abstract base binding that exposes the layout's FrameLayout as a final field, which subclasses
 * fill through the protected constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout frameLayout;

    protected FrameBinding(
            Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.FrameLayout frameLayout) {

        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
    }
}
