/*
 * Binds an empty-state layout rooted at a RelativeLayout, giving typed access to an image, an icon
 * font, title and body texts, an inner LinearLayout and two buttons. inflate passes its root to
 * bind, which looks up the seven children one by one in a fixed order. It stops at the first
 * missing child with a NullPointerException naming it. Only when all are found does the private
 * constructor run, so every field of a built binding is non-null and renamednoContentLayout is the
 * very root returned by getRoot.
 */
package payments.zomato.paymentkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zomato.ui.atomiclib.atom.IconFont;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZTextView;

import payments.zomato.paymentkit.R;

public final class RenamedemptystatesNoContentRenamedBinding implements ViewBinding {
    public final ZTextView renamedcustomButton;
    public final AppCompatImageView renamedemptycaseNoContentImage;
    public final ZTextView renamedemptycaseNoContentTitle;
    public final IconFont renamedemptycaseNoIconfont;
    public final ZTextView renamedemptycasesNoContentText;
    public final LinearLayout renamedllRootview;
    /**
     * Not filled by a child lookup: bind fills this with the cast root, so it and rootView refer
     * to one view.
     */
    public final RelativeLayout renamednoContentLayout;
    public final ZButton renamedrefreshButton;
    private final RelativeLayout rootView;

    private RenamedemptystatesNoContentRenamedBinding(RelativeLayout rootView, ZTextView customButton, AppCompatImageView emptycaseNoContentImage, ZTextView emptycaseNoContentTitle, IconFont emptycaseNoIconfont, ZTextView emptycasesNoContentText, LinearLayout llRootview, RelativeLayout noContentLayout, ZButton refreshButton) {
        this.rootView = rootView;
        this.renamedcustomButton = customButton;
        this.renamedemptycaseNoContentImage = emptycaseNoContentImage;
        this.renamedemptycaseNoContentTitle = emptycaseNoContentTitle;
        this.renamedemptycaseNoIconfont = emptycaseNoIconfont;
        this.renamedemptycasesNoContentText = emptycasesNoContentText;
        this.renamedllRootview = llRootview;
        this.renamednoContentLayout = noContentLayout;
        this.renamedrefreshButton = refreshButton;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static RenamedemptystatesNoContentRenamedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RenamedemptystatesNoContentRenamedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the parent's layout parameters apply. The optional attach
        // happens just after, through addView, and needs a non-null parent.
        View root = inflater.inflate(R.layout.renamedemptystates_no_content_renamed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RenamedemptystatesNoContentRenamedBinding bind(View rootView) {
        // The lookups run in this order, and each one is reached only if every earlier one
        // succeeded. i tracks the current ID for the error message.
        int i = R.id.renamedcustom_button;
        ZTextView customButton = (ZTextView) ViewBindings.findChildViewById(rootView, i);
        if (customButton != null) {
            i = R.id.renamedemptycase_no_content_image;
            AppCompatImageView emptycaseNoContentImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
            if (emptycaseNoContentImage != null) {
                i = R.id.renamedemptycase_no_content_title;
                ZTextView emptycaseNoContentTitle = (ZTextView) ViewBindings.findChildViewById(rootView, i);
                if (emptycaseNoContentTitle != null) {
                    i = R.id.renamedemptycase_no_iconfont;
                    IconFont emptycaseNoIconfont = (IconFont) ViewBindings.findChildViewById(rootView, i);
                    if (emptycaseNoIconfont != null) {
                        i = R.id.renamedemptycases_no_content_text;
                        ZTextView emptycasesNoContentText = (ZTextView) ViewBindings.findChildViewById(rootView, i);
                        if (emptycasesNoContentText != null) {
                            i = R.id.renamedll_rootview;
                            LinearLayout llRootview = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                            if (llRootview != null) {
                                // The root cast sits between the sixth and seventh lookups. A
                                // non-RelativeLayout root therefore throws ClassCastException only
                                // once the first six children exist, before the refresh button is
                                // searched.
                                RelativeLayout noContentLayout = (RelativeLayout) rootView;
                                i = R.id.renamedrefresh_button;
                                ZButton refreshButton = (ZButton) ViewBindings.findChildViewById(rootView, i);
                                if (refreshButton != null) {
                                    // noContentLayout is passed twice, once as the root and once
                                    // as the layout field.
                                    return new RenamedemptystatesNoContentRenamedBinding(noContentLayout, customButton, emptycaseNoContentImage, emptycaseNoContentTitle, emptycaseNoIconfont, emptycasesNoContentText, llRootview, noContentLayout, refreshButton);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null. For example, if only renamedrefresh_button is
        // absent, i holds that ID and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
