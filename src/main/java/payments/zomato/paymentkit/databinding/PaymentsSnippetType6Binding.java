/*
 * Binds the payments_snippet_type_6 layout differently from its neighbours: the layout is inflated
 * straight into a parent the caller must supply, and bind then runs on that parent. As a result,
 * the binding's root is the caller's ViewGroup and not a view created from the layout. Five
 * children are required: an icon, an image and a title for the bottom row, the top snippet view,
 * and the bottom container. A missing child stops binding with an exception naming its ID.
 */
package payments.zomato.paymentkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView;
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView;

import payments.zomato.paymentkit.R;
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1View;

public final class PaymentsSnippetType6Binding implements ViewBinding {
    /**
     * Typed as plain View because it holds whatever view bind received, which after inflate is the
     * caller's parent group.
     */
    private final View rootView;
    public final StaticIconView bottomIcon;
    public final ZRoundedImageView bottomImage;
    public final StaticTextView bottomTitle;
    public final PaymentSnippetType1View topContainer;
    public final LinearLayout type6BottomContainer;

    private PaymentsSnippetType6Binding(View rootView, StaticIconView bottomIcon, ZRoundedImageView bottomImage, StaticTextView bottomTitle, PaymentSnippetType1View topContainer, LinearLayout type6BottomContainer) {
        this.rootView = rootView;
        this.bottomIcon = bottomIcon;
        this.bottomImage = bottomImage;
        this.bottomTitle = bottomTitle;
        this.topContainer = topContainer;
        this.type6BottomContainer = type6BottomContainer;
    }

    public static PaymentsSnippetType6Binding bind(View view) {
        // Lookups run in order: bottom_icon, bottom_image, bottom_title, top_container,
        // type_6_bottom_container. Each one reassigns id first, so if the first three are found
        // and top_container is not, the exception names top_container. No cast is applied to the
        // root, so any View type is accepted here.
        int id = R.id.bottom_icon;
        StaticIconView bottomIcon = (StaticIconView) ViewBindings.findChildViewById(view, id);
        if (bottomIcon != null) {
            id = R.id.bottom_image;
            ZRoundedImageView bottomImage = (ZRoundedImageView) ViewBindings.findChildViewById(view, id);
            if (bottomImage != null) {
                id = R.id.bottom_title;
                StaticTextView bottomTitle = (StaticTextView) ViewBindings.findChildViewById(view, id);
                if (bottomTitle != null) {
                    id = R.id.top_container;
                    PaymentSnippetType1View topContainer = (PaymentSnippetType1View) ViewBindings.findChildViewById(view, id);
                    if (topContainer != null) {
                        id = R.id.type_6_bottom_container;
                        LinearLayout type6BottomContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (type6BottomContainer != null) {
                            return new PaymentsSnippetType6Binding(view, bottomIcon, bottomImage, bottomTitle, topContainer, type6BottomContainer);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static PaymentsSnippetType6Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        if (viewGroup != null) {
            // The two-argument inflate with a non-null root attaches the inflated views to
            // viewGroup. Binding viewGroup therefore finds them among its children.
            layoutInflater.inflate(R.layout.payments_snippet_type_6, viewGroup);
            return bind(viewGroup);
        }
        // A null parent is rejected up front because there is no container to inflate into or to
        // bind against.
        throw new NullPointerException("parent");
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
