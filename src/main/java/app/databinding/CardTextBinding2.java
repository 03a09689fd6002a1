/*
 * Declares the typed view fields for the card-text layout and static factories that inflate
 * LayoutIds.cardText. inflate passes the default binding component to inflateWithComponent, which
 * calls inflateInternal to build the view tree and its binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;

import com.elsavo.app.hpuikit.atom.HPTextView;
public abstract class CardTextBinding2 extends ViewDataBinding {

    @NonNull
    public final HPTextView tvQuestion;

    @Nullable
    public final CardView card;

    @NonNull
    public final AppCompatTextView label;

    protected CardTextBinding2(Object component, View root, int localFieldCount, CardView card,
        View root1, AppCompatTextView label
            , HPTextView tvQuestion) {
        super(component, root, localFieldCount);
        this.tvQuestion = tvQuestion;
        this.card = card;
        this.label = label;
    }

    @NonNull
    public static CardTextBinding2 inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup container, boolean root) {
        // The boolean, named root here, is forwarded as attach: when true the inflated view is
        // added to container.
        return inflateWithComponent(inflater, container, root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CardTextBinding2 inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        boolean attach, @Nullable Object component) {
        // Returns whatever binding the data-binding mapper creates for this layout, so the
        // concrete subclass is chosen at run time.
        return inflateInternal(inflater, LayoutIds.cardText,container, attach, component);
    }

}
