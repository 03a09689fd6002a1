/*
 * Gives typed access to the views of the payments options bottom sheet layout. Callers get an
 * instance either from bind, on a view tree they already inflated, or from an inflate overload,
 * which inflates the layout resource and then hands the result to bind. bind looks up every
 * required child by id and builds the object only when all of them are found, so each public field
 * is non-null on any instance that exists. getRoot exposes the outermost LinearLayout, which the
 * public root field also points to.
 */
package payments.zomato.paymentkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zomato.android.zcommons.overlay.BaseNitroOverlay;
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView;
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView;

import payments.zomato.paymentkit.R;

/**
 * All fields are final and are set once by the private constructor, which only bind calls.
 */
public final class PaymentsOptionsBottomsheetBinding implements ViewBinding {
    public final ZButtonWithLoader bottomButton;
    public final FrameLayout bottomViewContainer;
    public final ZIconFontTextView crossButton;
    public final FrameLayout crossButtonContainer;
    public final ConstraintLayout dataContainer;
    public final BaseNitroOverlay overlay;
    public final ZTouchInterceptRecyclerView recyclerView;
    /**
     * Outermost view of the layout, returned by getRoot; bind passes the same object for the
     * public root field.
     */
    private final LinearLayout rootView;
    public final ProgressBar refreshProgressBar;
    public final LinearLayout refreshProgressContainer;
    public final LinearLayout root;
    public final StaticTextView subtitle;
    public final StaticTextView title;

    /**
     * Stores the views as given and does no checks of its own; it relies on bind having already
     * rejected any missing child.
     */
    private PaymentsOptionsBottomsheetBinding(
            LinearLayout linearLayout,
            ZButtonWithLoader zButtonWithLoader,
            FrameLayout frameLayout,
            ZIconFontTextView zIconFontTextView,
            FrameLayout frameLayout2,
            ConstraintLayout constraintLayout,
            BaseNitroOverlay baseNitroOverlay,
            ZTouchInterceptRecyclerView zTouchInterceptRecyclerView,
            ProgressBar progressBar,
            LinearLayout linearLayout2,
            LinearLayout linearLayout3,
            StaticTextView staticTextView,
            StaticTextView staticTextView2) {
        this.rootView = linearLayout;
        this.bottomButton = zButtonWithLoader;
        this.bottomViewContainer = frameLayout;
        this.crossButton = zIconFontTextView;
        this.crossButtonContainer = frameLayout2;
        this.dataContainer = constraintLayout;
        this.overlay = baseNitroOverlay;
        this.recyclerView = zTouchInterceptRecyclerView;
        this.refreshProgressBar = progressBar;
        this.refreshProgressContainer = linearLayout2;
        this.root = linearLayout3;
        this.subtitle = staticTextView;
        this.title = staticTextView2;
    }

    /**
     * Resolves each required child in a fixed order, with one null check per lookup, so the first
     * missing view stops the chain. The local id is reassigned before every lookup, so when a
     * check fails it still holds the id that was not found, and the exception after the chain
     * names exactly that resource. For example, if bottom_view_container is absent, id holds
     * R.id.bottom_view_container, the error reports that name, and the remaining views are never
     * searched.
     */
    public static PaymentsOptionsBottomsheetBinding bind(View view) {
        int id = R.id.bottom_button;
        ZButtonWithLoader zButtonWithLoader = (ZButtonWithLoader) ViewBindings.findChildViewById(view, id);
        if (zButtonWithLoader != null) {
            id = R.id.bottom_view_container;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (frameLayout != null) {
                id = R.id.crossButton;
                ZIconFontTextView zIconFontTextView = (ZIconFontTextView) ViewBindings.findChildViewById(view, id);
                if (zIconFontTextView != null) {
                    id = R.id.cross_button_container;
                    FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, id);
                    if (frameLayout2 != null) {
                        id = R.id.data_container;
                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                        if (constraintLayout != null) {
                            id = R.id.overlay;
                            BaseNitroOverlay baseNitroOverlay = (BaseNitroOverlay) ViewBindings.findChildViewById(view, id);
                            if (baseNitroOverlay != null) {
                                id = R.id.recycler_view;
                                ZTouchInterceptRecyclerView zTouchInterceptRecyclerView = (ZTouchInterceptRecyclerView) ViewBindings.findChildViewById(view, id);
                                if (zTouchInterceptRecyclerView != null) {
                                    id = R.id.refresh_progress_bar;
                                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                                    if (progressBar != null) {
                                        id = R.id.refresh_progress_container;
                                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                        if (linearLayout != null) {
                                            // The passed view itself is the layout's top
                                            // LinearLayout; the cast assumes the root has that
                                            // type and throws ClassCastException, not the
                                            // missing-view error, if it does not.
                                            LinearLayout linearLayout2 = (LinearLayout) view;
                                            id = R.id.subtitle;
                                            StaticTextView staticTextView = (StaticTextView) ViewBindings.findChildViewById(view, id);
                                            if (staticTextView != null) {
                                                id = R.id.title;
                                                StaticTextView staticTextView2 = (StaticTextView) ViewBindings.findChildViewById(view, id);
                                                if (staticTextView2 != null) {
                                                    // linearLayout2 appears twice because both rootView
                                                    // and the public root field refer to the bound view
                                                    // itself.
                                                    return new PaymentsOptionsBottomsheetBinding(linearLayout2, zButtonWithLoader, frameLayout, zIconFontTextView, frameLayout2, constraintLayout, baseNitroOverlay, zTouchInterceptRecyclerView, progressBar, linearLayout, linearLayout2, staticTextView, staticTextView2);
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
        }
        // Reached only when some lookup returned null; getResourceName turns the numeric id into
        // its readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates with no parent, so the root view gets no layout params from a container and is not
     * attached anywhere.
     */
    public static PaymentsOptionsBottomsheetBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static PaymentsOptionsBottomsheetBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passes the parent with attachToRoot false so the inflater can build layout params suited
        // to viewGroup, while adding the view stays under the explicit branch below; when
        // attachToParent is true, viewGroup must be non-null.
        View inflate = layoutInflater.inflate(R.layout.payments_options_bottomsheet, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
