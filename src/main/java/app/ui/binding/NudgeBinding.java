/*
 * Abstract binding that holds a MaterialCardView, a ConstraintLayout, an HPMediaView, an
 * HPImageView and three HPTextViews as public final fields for callers to fill in. A subclass
 * locates the views and passes them up in constructor order. The static inflate methods inflate
 * LayoutIds.nudge and return the generated binding, cast to NudgeBinding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.melneren.LayoutIds;

import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.hpuikit.organism.HPMediaView;

public abstract class NudgeBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout nudgeCl;

    @NonNull
    public final HPImageView rightHiv;

    @NonNull
    public final HPTextView tagHtv;

    @NonNull
    public final HPMediaView leftHmv;

    @NonNull
    public final HPTextView titleHtv;

    /**
     * In ViewNudgeBinding this is slot 0, the inflated root, so the card is the top-level view of
     * the layout.
     */
    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final HPTextView subTitleHtv;

    /**
     * titleHtv, subTitleHtv and tagHtv are all HPTextView. A swapped argument therefore compiles but
     * shows each text in the wrong view, so keep the order in step with the subclass.
     */
    protected NudgeBinding(Object _bindingComponent, View _root,
       int _localFieldCount, HPMediaView leftHmv, LinearLayoutCompat linearLayout,
       ConstraintLayout nudgeCl, MaterialCardView card, HPImageView rightHiv,
       HPTextView titleHtv, HPTextView subTitleHtv, ConstraintLayout layout, HPTextView tagHtv) {
        // ViewNudgeBinding passes 0 as the field count, so the base class tracks no observable
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.leftHmv = leftHmv;
        this.nudgeCl = nudgeCl;
        this.card = card;
        this.rightHiv = rightHiv;
        this.titleHtv = titleHtv;
        this.subTitleHtv = subTitleHtv;
        this.tagHtv = tagHtv;
    }

    @NonNull
    public static NudgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                       boolean attachToRoot) {
        // Passes the default DataBindingComponent, which is null unless one was set app-wide.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @NonNull
    @Deprecated
    public static NudgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                       boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated card is added to root. Otherwise root, if non-null,
        // only supplies layout parameters.
        return inflateInternal(inflater, LayoutIds.nudge, root, attachToRoot, component);
    }
}
