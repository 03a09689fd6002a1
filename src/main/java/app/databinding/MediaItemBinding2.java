/*
 * Holds the four views of the media-item layout and inflates that layout. The three-argument
 * inflate supplies the default component and delegates to the four-argument form. That form casts
 * the library's result to this type.
 */
package app.databinding;

import android.view.View;

public abstract class MediaItemBinding2 extends androidx.databinding.ViewDataBinding {

    public final com.elsavo.app.hpuikit.atom.HPIconTextView captionIcon;
    public final com.elsavo.app.hpuikit.organism.HPMediaView mediaItemView;
    public final android.widget.LinearLayout container;
    public final com.elsavo.app.hpuikit.atom.HPImageView image;

    /**
     * Views arrive as image, container, mediaItemView, captionIcon, the reverse of the field
     * declaration order. Callers must match this positional order.
     */
    protected MediaItemBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , com.elsavo.app.hpuikit.atom.HPImageView image
        , android.widget.LinearLayout container
        , com.elsavo.app.hpuikit.organism.HPMediaView mediaItemView
        , com.elsavo.app.hpuikit.atom.HPIconTextView captionIcon
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.container = container;
        this.mediaItemView = mediaItemView;
        this.captionIcon = captionIcon;
    }
    public static MediaItemBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MediaItemBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        // The cast fails if the binding class registered for layoutIds.mediaItem does not extend
        // MediaItemBinding2.
        return (MediaItemBinding2) androidx.databinding.ViewDataBinding.inflateInternal(inflater, app.res.LayoutIds.mediaItem, root, attachToRoot, component);
    }


}
