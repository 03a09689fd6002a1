/*
 * Gives typed access to the views of the payments options fragment layout, whose root is a
 * FrameLayout. An inflate overload inflates that layout and passes it to bind, or callers call
 * bind on a view tree they inflated themselves. bind finds each required child by id and
 * constructs the holder only when every lookup succeeds; otherwise it throws, naming the missing
 * id. The root view is exposed both through getRoot and through the public frameLayout field.
 */
package payments.zomato.paymentkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zomato.ui.atomiclib.atom.ZSeparator;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView;

import payments.zomato.paymentkit.R;
import payments.zomato.molecules.PaymentsNoContentView;

public final class PaymentsOptionsFragmentBinding implements ViewBinding {
    public final ZTextView backButton;
    public final FrameLayout frameLayout;
    public final PaymentsNoContentView ncv;
    public final ZTextView pageSubtitle;
    public final ZTextView pageTitle;
    public final ZTouchInterceptRecyclerView recyclerView;
    public final LinearLayout refreshProgressContainer;
    /**
     * Top-level FrameLayout returned by getRoot; bind passes the same object as the public
     * frameLayout field.
     */
    private final FrameLayout rootView;
    public final ZSeparator separator;
    public final LinearLayout stickyHeadContainer;
    public final ZSeparator stickySeparator;
    public final Toolbar toolbar;

    /**
     * The first parameter becomes rootView and the third becomes frameLayout; bind supplies one
     * object for both.
     */
    private PaymentsOptionsFragmentBinding(
            FrameLayout frameLayout,
            ZTextView zTextView,
            FrameLayout frameLayout2,
            PaymentsNoContentView paymentsNoContentView,
            ZTextView zTextView2,
            ZTextView zTextView3,
            ZTouchInterceptRecyclerView zTouchInterceptRecyclerView,
            LinearLayout linearLayout,
            ZSeparator zSeparator,
            LinearLayout linearLayout2,
            ZSeparator zSeparator2,
            Toolbar toolbar) {
        this.rootView = frameLayout;
        this.backButton = zTextView;
        this.frameLayout = frameLayout2;
        this.ncv = paymentsNoContentView;
        this.pageSubtitle = zTextView2;
        this.pageTitle = zTextView3;
        this.recyclerView = zTouchInterceptRecyclerView;
        this.refreshProgressContainer = linearLayout;
        this.separator = zSeparator;
        this.stickyHeadContainer = linearLayout2;
        this.stickySeparator = zSeparator2;
        this.toolbar = toolbar;
    }

    /**
     * Checks back_button first, then the rest in a fixed order. Any failed lookup skips the
     * remaining ifs and reaches the throw at the end, with id still naming the missing view. For
     * example, a layout without toolbar fails with R.id.toolbar's name after all nine earlier
     * children were found.
     */
    public static PaymentsOptionsFragmentBinding bind(View view) {
        int id = R.id.back_button;
        ZTextView zTextView = (ZTextView) ViewBindings.findChildViewById(view, id);
        if (zTextView != null) {
            // The bound view is cast to FrameLayout once back_button is found and before the other
            // lookups, so a root of another type fails with ClassCastException rather than the
            // missing-view error.
            FrameLayout frameLayout = (FrameLayout) view;
            id = R.id.ncv;
            PaymentsNoContentView paymentsNoContentView = (PaymentsNoContentView) ViewBindings.findChildViewById(view, id);
            if (paymentsNoContentView != null) {
                id = R.id.page_subtitle;
                ZTextView zTextView2 = (ZTextView) ViewBindings.findChildViewById(view, id);
                if (zTextView2 != null) {
                    id = R.id.page_title;
                    ZTextView zTextView3 = (ZTextView) ViewBindings.findChildViewById(view, id);
                    if (zTextView3 != null) {
                        id = R.id.recycler_view;
                        ZTouchInterceptRecyclerView zTouchInterceptRecyclerView = (ZTouchInterceptRecyclerView) ViewBindings.findChildViewById(view, id);
                        if (zTouchInterceptRecyclerView != null) {
                            id = R.id.refresh_progress_container;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (linearLayout != null) {
                                id = R.id.separator;
                                ZSeparator zSeparator = (ZSeparator) ViewBindings.findChildViewById(view, id);
                                if (zSeparator != null) {
                                    id = R.id.sticky_head_container;
                                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                    if (linearLayout2 != null) {
                                        id = R.id.sticky_separator;
                                        ZSeparator zSeparator2 = (ZSeparator) ViewBindings.findChildViewById(view, id);
                                        if (zSeparator2 != null) {
                                            id = R.id.toolbar;
                                            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
                                            if (toolbar != null) {
                                                // frameLayout is passed twice: once as the root and
                                                // once for the public frameLayout field.
                                                return new PaymentsOptionsFragmentBinding(frameLayout, zTextView, frameLayout, paymentsNoContentView, zTextView2, zTextView3, zTouchInterceptRecyclerView, linearLayout, zSeparator, linearLayout2, zSeparator2, toolbar);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached after a null lookup; the resource name is resolved from the view's
        // resources for a readable message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Convenience form with no parent and no attachment, so the caller must place getRoot into a
     * container itself.
     */
    public static PaymentsOptionsFragmentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates against viewGroup without attaching, so layout params come from that parent, then
     * adds the view only if attachToParent is true; in that case viewGroup must not be null.
     */
    public static PaymentsOptionsFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.payments_options_fragment, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
