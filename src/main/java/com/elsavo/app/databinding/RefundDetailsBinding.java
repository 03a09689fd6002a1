/*
 * Finds the four required children of an inflated refund_details view and returns them, with the
 * root, as one immutable holder. Either bind or an inflate overload builds the holder; bind does
 * the lookups in a fixed order and stops at the first child it cannot find. It reports that child
 * by resource name in a NullPointerException, so a missing id shows up as soon as the layout is
 * bound. The root view itself is cast to ConstraintLayout and is also what getRoot returns.
 */
package com.elsavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

import app.R;

/**
 * Typed references to the views of the refund_details layout, which HPRefundDetailsPopup shows.
 * The root must be a ConstraintLayout.
 */
public final class RefundDetailsBinding implements ViewBinding {

    public final ConstraintLayout wrapperCl;

    public final HPIconTextView tvHeading;

    public final HPImageView ivBack;

    public final HPImageView cross;

    public final RecyclerView rvRecyclerView;

    /**
     * Private, so bind, with its null checks, is the only way to get an instance.
     */
    private RefundDetailsBinding(ConstraintLayout wrapperCl, HPIconTextView tvHeading, HPImageView ivBack,
            HPImageView cross, RecyclerView rvRecyclerView) {
        this.wrapperCl = wrapperCl;
        this.tvHeading = tvHeading;
        this.ivBack = ivBack;
        this.cross = cross;
        this.rvRecyclerView = rvRecyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the same object that bind cast from rootView. Callers add it to a window or
        // parent through this.
        return wrapperCl;
    }

    /** The first view not found ends the block, and its resource name goes into the exception. */
    public static RefundDetailsBinding bind(View rootView) {
        // Each step assigns id before its lookup. When a break leaves the block, id still names
        // the child that was not found. For example, if cross is absent, id holds R.id.cross.
        int id;
        missingId: {
            id = R.id.tvHeading;
            // findChildViewById searches below rootView and returns null when no descendant has
            // the id.
            HPIconTextView tvHeading = (HPIconTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvHeading == null) {
                break missingId;
            }

            id = R.id.ivBack;
            HPImageView ivBack = (HPImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.cross;
            HPImageView cross = (HPImageView) ViewBindings.findChildViewById(rootView, id);
            if (cross == null) {
                break missingId;
            }

            id = R.id.rvRecyclerView;
            RecyclerView rvRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvRecyclerView == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed. The cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new RefundDetailsBinding((ConstraintLayout) rootView, tvHeading, ivBack, cross, rvRecyclerView);
        }
        // Turns the numeric id into its full resource name, so the message names the view that was
        // not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static RefundDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RefundDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching. With true, inflate would return
        // the parent instead, and bind would search the wrong view.
        View root = inflater.inflate(R.layout.refund_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
