/*
 * Abstract binding for the header_bar layout that exposes its root LinearLayout, title text view
 * and content RelativeLayout. The single inflate method inflates LayoutIds.header_bar through
 * ViewDataBinding.inflateInternal with no parent, so the caller must add the returned root to a
 * container itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.melneren.LayoutIds;

import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

/**
 * DataBinding class for the header_bar layout
 *
 * Use inflate() to create an instance instead of the auto-generated constructor.
 */
public abstract class HeaderBarBinding extends ViewDataBinding {

    // Views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final HPTextView titleText;
    @NonNull
    public final RelativeLayout contentLayout;

    /**
     * Parameter order is root, icon, title, content; HeaderBarBindingImpl relies on this order
     * when casting its mapped slots.
     */
    protected HeaderBarBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout rootLayout
            , HPImageView iconView
            , HPTextView titleText
            , RelativeLayout contentLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        // iconView gets no field.
        this.titleText = titleText;
        this.contentLayout = contentLayout;
    }

    @NonNull
    @Deprecated
    public static HeaderBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, no parent layout params are applied to the
        // inflated root; they come from whichever container later adds it.
        return (HeaderBarBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.header_bar, null, false, component);
    }

}
