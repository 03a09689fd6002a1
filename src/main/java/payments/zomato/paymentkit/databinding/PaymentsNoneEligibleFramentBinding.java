/*
 * Resolves the views of a screen for when no items are eligible, under a LinearLayout root: a
 * close icon and its container, a data container, a RecyclerView, a refresh progress container and
 * a title. inflate loads the layout and hands it to bind, which looks up the six children in order
 * and returns a binding only when all are present. The first absent child ends the search with a
 * NullPointerException naming it, and the children after it are not looked up.
 */
package payments.zomato.paymentkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

import payments.zomato.paymentkit.R;

public final class PaymentsNoneEligibleFramentBinding implements ViewBinding {

    public final ZIconFontTextView crossButton;

    public final FrameLayout crossButtonContainer;

    public final ConstraintLayout dataContainer;

    public final RecyclerView noneEligibleRv;

    /**
     * The layout's element with this id must be a LinearLayout or a subclass, or the cast in bind
     * throws ClassCastException.
     */
    public final LinearLayout refreshProgressContainer;

    public final ZTextView title;

    /**
     * Separate from every public field, so getRoot is the only way to reach the outer
     * LinearLayout.
     */
    private final LinearLayout rootView;

    private PaymentsNoneEligibleFramentBinding(LinearLayout rootView, ZIconFontTextView crossButton,
                                               FrameLayout crossButtonContainer, ConstraintLayout dataContainer,
                                               RecyclerView noneEligibleRv, LinearLayout refreshProgressContainer,
                                               ZTextView title) {
        this.rootView = rootView;
        this.crossButton = crossButton;
        this.crossButtonContainer = crossButtonContainer;
        this.dataContainer = dataContainer;
        this.noneEligibleRv = noneEligibleRv;
        this.refreshProgressContainer = refreshProgressContainer;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PaymentsNoneEligibleFramentBinding bind(View rootView) {
        int id;
        // All six checks break to the same exit. id is overwritten before each lookup, so it
        // always holds the id of the check that just ran.
        missingId: {
            id = R.id.cross_button;
            ZIconFontTextView crossButton = (ZIconFontTextView) ViewBindings.findChildViewById(rootView, id);
            if (crossButton == null) {
                break missingId;
            }

            id = R.id.cross_button_container;
            FrameLayout crossButtonContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (crossButtonContainer == null) {
                break missingId;
            }

            id = R.id.data_container;
            ConstraintLayout dataContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (dataContainer == null) {
                break missingId;
            }

            id = R.id.none_eligible_rv;
            RecyclerView noneEligibleRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (noneEligibleRv == null) {
                break missingId;
            }

            id = R.id.refresh_progress_container;
            LinearLayout refreshProgressContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (refreshProgressContainer == null) {
                break missingId;
            }

            id = R.id.title;
            ZTextView title = (ZTextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new PaymentsNoneEligibleFramentBinding((LinearLayout) rootView, crossButton,
                    crossButtonContainer, dataContainer, noneEligibleRv, refreshProgressContainer,
                    title);
        }
        // If the first four children are present and refresh_progress_container is missing, the
        // fifth check breaks and the message names refresh_progress_container. title is never
        // checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static PaymentsNoneEligibleFramentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PaymentsNoneEligibleFramentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout parameters here. With attachToParent true, the addView below
        // runs before bind, so a missing child still leaves the view inside parent when the
        // exception is thrown.
        View root = inflater.inflate(R.layout.payments_none_eligible_frament_older, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
