/*
 * Holds typed references to a product tile's card and text views, and inflates
 * app.LayoutIds.productTile through two overloads. The protected constructor takes eight views and
 * stores seven of them; the image argument is accepted but not kept in a field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

public abstract class ProductTileBinding2 extends ViewDataBinding {

    @NonNull
    public final HPTextView tvDescription;

    @NonNull
    public final HPTextView tvRate;

    /**
     * tvTitle and titleText are separate HPTextView fields filled from separate constructor
     * arguments.
     */
    @NonNull
    public final HPTextView tvTitle;
    @NonNull
    public final MaterialCardView card;
    @NonNull
    public final HPTextView titleText;
    @NonNull
    public final HPTextView subtitleText;
    @NonNull
    public final HPTextView priceText;

    /**
     * Five of the eight view parameters are HPTextView, so passing them in the wrong order still
     * compiles and only shows up as the wrong view in a field.
     */
    protected ProductTileBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialCardView card, HPImageView image, HPTextView titleText, HPTextView subtitleText
        , HPTextView priceText
            , HPTextView tvDescription
            , HPTextView tvRate
            , HPTextView tvTitle) {
        // Each field is final and set exactly once here, so assignment order does not matter.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDescription = tvDescription;
        this.tvRate = tvRate;
        this.tvTitle = tvTitle;
        this.card = card;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
    }

    @NonNull
    public static ProductTileBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil, which is null if none was
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProductTileBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and returns the binding typed as
        // ProductTileBinding2; attachToRoot has LayoutInflater's meaning.
        return ViewDataBinding.<ProductTileBinding2>inflateInternal(inflater, app.LayoutIds.productTile, root, attachToRoot, bindingComponent);
    }
}
