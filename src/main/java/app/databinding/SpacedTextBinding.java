/*
 * Exposes the seven HPTextView views of LayoutIds.spacedText as public final fields. The
 * constructor also receives six AppCompatImageView and two Space views mixed in among them. It
 * initializes ViewDataBinding and copies the text views. The static inflate pair creates instances
 * through ViewDataBinding.inflateInternal with the default or a given binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPTextView;

import res.LayoutIds;

public abstract class SpacedTextBinding extends ViewDataBinding {
    public final HPTextView titleText;
    public final HPTextView subtitleText;
    public final HPTextView priceText;
    public final HPTextView detailText;
    public final HPTextView valueText;
    public final HPTextView captionText;
    public final HPTextView footerText;
    /**
     * Text and image arguments interleave: titleText is first, subtitleText eighth and footerText
     * fifteenth, so a subclass must follow this exact sequence.
     */
    protected SpacedTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
            HPTextView titleText, AppCompatImageView image, AppCompatImageView imageTwo,
            AppCompatImageView imageThree, Space spaceOne, Space spaceTwo, AppCompatImageView imageFour,
            HPTextView subtitleText, HPTextView priceText, AppCompatImageView imageFive,
            HPTextView detailText, HPTextView valueText, AppCompatImageView imageSix,
            HPTextView captionText, HPTextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.detailText = detailText;
        this.valueText = valueText;
        this.captionText = captionText;
        this.footerText = footerText;
    }
    public static SpacedTextBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SpacedTextBinding inflateWithComponent(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal builds the binding for LayoutIds.spacedText; the type argument only
        // fixes the declared return type.
        return ViewDataBinding.<SpacedTextBinding>inflateInternal(inflater, LayoutIds.spacedText, root, attachToRoot, component);
    }
}
