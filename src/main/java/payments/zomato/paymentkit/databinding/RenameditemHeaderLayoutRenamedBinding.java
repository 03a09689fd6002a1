/*
 * Binds a header layout rooted at a LinearLayout, exposing an image, a section title, a subtitle
 * and a separator. inflate passes its root to bind, which finds the four children in order and
 * throws a NullPointerException naming the first missing one. Otherwise it builds the binding with
 * the root stored twice.
 */
package payments.zomato.paymentkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZSeparator;
import com.zomato.ui.atomiclib.atom.ZTextView;

import payments.zomato.paymentkit.R;

public final class RenameditemHeaderLayoutRenamedBinding implements ViewBinding {
    public final ZRoundedImageView renamedimage;
    /**
     * Alias of rootView. bind passes the same cast root for both instead of looking it up, because
     * child lookup searches only below the root.
     */
    public final LinearLayout renamedrootPageHeader;
    private final LinearLayout rootView;
    public final ZTextView renamedsectionSubtitle;
    public final ZSeparator renamedsectionSubtitleSeparator;
    public final ZTextView renamedsectionTitle;

    private RenameditemHeaderLayoutRenamedBinding(LinearLayout rootView, ZRoundedImageView image, LinearLayout rootPageHeader, ZTextView sectionSubtitle, ZSeparator sectionSubtitleSeparator, ZTextView sectionTitle) {
        this.rootView = rootView;
        this.renamedimage = image;
        this.renamedrootPageHeader = rootPageHeader;
        this.renamedsectionSubtitle = sectionSubtitle;
        this.renamedsectionSubtitleSeparator = sectionSubtitleSeparator;
        this.renamedsectionTitle = sectionTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static RenameditemHeaderLayoutRenamedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RenameditemHeaderLayoutRenamedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the parent's layout parameters still apply. Attaching, if asked
        // for, happens next through addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.renameditem_header_layout_renamed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RenameditemHeaderLayoutRenamedBinding bind(View rootView) {
        int i = R.id.renamedimage;
        ZRoundedImageView image = (ZRoundedImageView) ViewBindings.findChildViewById(rootView, i);
        if (image != null) {
            // The cast runs after the image is found and before the other lookups, so a
            // non-LinearLayout root raises ClassCastException only when the image exists.
            LinearLayout rootPageHeader = (LinearLayout) rootView;
            i = R.id.renamedsection_subtitle;
            ZTextView sectionSubtitle = (ZTextView) ViewBindings.findChildViewById(rootView, i);
            if (sectionSubtitle != null) {
                i = R.id.renamedsection_subtitle_separator;
                ZSeparator sectionSubtitleSeparator = (ZSeparator) ViewBindings.findChildViewById(rootView, i);
                if (sectionSubtitleSeparator != null) {
                    // The title is looked up last. If the image, subtitle and separator exist but
                    // the title does not, i holds the renamedsection_title ID when the throw below
                    // is reached.
                    i = R.id.renamedsection_title;
                    ZTextView sectionTitle = (ZTextView) ViewBindings.findChildViewById(rootView, i);
                    if (sectionTitle != null) {
                        return new RenameditemHeaderLayoutRenamedBinding(rootPageHeader, image, rootPageHeader, sectionSubtitle, sectionSubtitleSeparator, sectionTitle);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
