/*
 * Abstract base that gives a concrete card binding typed, public access to the card item's views.
 * The constructor forwards the component, the root and the local field count to ViewDataBinding,
 * then stores seven of the passed views as final fields. A subclass casts the views out of its
 * mapped bindings array and passes them in.
 */
package app.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

public abstract class ItemCardBinding2 extends ViewDataBinding {

    @NonNull
    public final HPImageView imageView;
    @NonNull
    public final HPIconTextView actionIcon;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final HPTextView valueText;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final HPIconTextView closeIcon;
    /**
     * Arguments are matched by position and already carry their final types. The parameter order
     * differs from the field order, so a subclass must follow this list exactly.
     */
    protected ItemCardBinding2(Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull HPImageView imageView
        , @NonNull TextView setting
        , @NonNull HPIconTextView actionIcon
        , @NonNull ConstraintLayout contentLayout
        , @NonNull TextView labelText
        , @NonNull HPTextView valueText
        , @NonNull AppCompatImageView closeImageView
        , @NonNull ConstraintLayout footerLayout
        , @NonNull HPIconTextView closeIcon
        , @NonNull Space space
    ) {
        // This must run before the fields are assigned. ViewDataBinding takes the root here and
        // sizes its observer slots from localFieldCount.
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.actionIcon = actionIcon;
        this.contentLayout = contentLayout;
        this.labelText = labelText;
        this.valueText = valueText;
        this.footerLayout = footerLayout;
        this.closeIcon = closeIcon;
    }

}
