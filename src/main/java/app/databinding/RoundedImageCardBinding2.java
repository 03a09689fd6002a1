/*
 * Exposes the views of LayoutIds.roundedImageCard as public final fields: a container, an
 * HPRoundedImageView, a MaterialCardView and the @NonNull pair imageCl and imageMcv. The protected
 * constructor fills them after initializing ViewDataBinding. inflate and inflateWithComponent
 * create instances through ViewDataBinding.inflateInternal, using the default or a given binding
 * component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPRoundedImageView;

import res.LayoutIds;

import androidx.annotation.NonNull;
public abstract class RoundedImageCardBinding2 extends ViewDataBinding {

    /**
     * Non-null by annotation, so a subclass must pass a real view as the second-to-last argument.
     */
    @NonNull
    public final ConstraintLayout imageCl;

    @NonNull
    public final MaterialCardView imageMcv;
    public final ConstraintLayout container;
    public final HPRoundedImageView roundedImage;
    public final MaterialCardView card;
    /**
     * card and imageMcv are both MaterialCardView, and wraper, container and imageCl are all
     * ConstraintLayout, so a misordered call still compiles but swaps views.
     */
    protected RoundedImageCardBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                       ConstraintLayout wraper, ConstraintLayout container, HPRoundedImageView roundedImage,
                                       MaterialCardView card
            , ConstraintLayout imageCl
            , MaterialCardView imageMcv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageCl = imageCl;
        this.imageMcv = imageMcv;
        this.container = container;
        this.roundedImage = roundedImage;
        this.card = card;
    }
    public static RoundedImageCardBinding2 inflate(LayoutInflater inflater, ViewGroup root,
                                                   boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RoundedImageCardBinding2 inflateWithComponent(LayoutInflater inflater,
                                                                ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<RoundedImageCardBinding2>inflateInternal(inflater, LayoutIds.roundedImageCard, root, attachToRoot, component);
    }
}
