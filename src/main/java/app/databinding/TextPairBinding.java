/*
 * Holds typed references to a text-pair layout, with header, email and phone texts, a title and
 * subtitle label, and a value text. It also provides static factories that inflate
 * LayoutIds.textPair and return its binding through inflateInternal.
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

import com.elsavo.app.hpuikit.atom.HPTextView;

import app.res.LayoutIds;

public abstract class TextPairBinding extends ViewDataBinding {

    @NonNull
    public final HPTextView tvEmail;

    @NonNull
    public final HPTextView tvHeader;

    @NonNull
    public final HPTextView tvPhone;

    @NonNull
    public final AppCompatTextView subtitleLabel;

    @NonNull
    public final HPTextView valueText;

    @NonNull
    public final AppCompatTextView titleLabel;

    protected TextPairBinding(Object component, View root, int localFieldCount, CardView card,
        View holder, AppCompatTextView titleLabel, HPTextView valueText,
        AppCompatTextView subtitle
            , HPTextView tvEmail
            , HPTextView tvHeader
            , HPTextView tvPhone) {
        super(component, root, localFieldCount);
        this.tvEmail = tvEmail;
        this.tvHeader = tvHeader;
        this.tvPhone = tvPhone;
        this.titleLabel = titleLabel;
        this.valueText = valueText;
        // The constructor parameter named subtitle is stored as subtitleLabel. The two
        // AppCompatTextView parameters are easy to swap, since the compiler cannot tell them
        // apart.
        this.subtitleLabel = subtitle;
    }

    @NonNull
    public static TextPairBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup container, boolean root) {
        // Default binding component; the boolean, named root here, is the attach flag.
        return inflateWithComponent(inflater, container, root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TextPairBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        boolean attach, @Nullable Object component) {
        // With attach true the view is added to container; otherwise container only supplies
        // layout parameters.
        return inflateInternal(inflater, LayoutIds.textPair,container, attach, component);
    }

}
