/*
 * Declares nine public handles for the detail card layout and two inflate entry points.
 * DetailCardBindingImpl passes fourteen views by position; the constructor stores nine and takes
 * the rest without keeping them. The static methods build the subclass from LayoutIds.detail_card.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

import app.melneren.LayoutIds;

/**
 * Views of the modal pop-up (MelneRenPopup), LayoutIds.detail_card. The subclass passes the root view, bindings[0], in as
 * container.
 */
public abstract class DetailCardBinding extends ViewDataBinding {

    public final HPTextView tvHeaderMessage;
    public final HPImageView ivRevampGuilty;
    public final HPTextView descriptionHtv;
    public final ConstraintLayout middleContainerCl;
    /**
     * An HPTextView filled from bindings[3], the price_text view.
     */
    public final HPTextView btnOk;
    /**
     * An HPImageView filled from bindings[8], the thumbnail view.
     */
    public final HPImageView btnCancel;
    public final ConstraintLayout headerMessageContainer;
    /**
     * Filled from bindings[13], the footer_text view.
     */
    public final HPTextView btnStandaloneCancel;
    public final ConstraintLayout container;

    /**
     * infoLayoutAndWrapperLayout, actionButtonLayout, dividerView, moreVerticalScrollView and
     * footerDividerView are not stored. The two divider slots are typed as plain View, so any view
     * at those ids passes the cast.
     */
    protected DetailCardBinding(Object bindingComponent, View root, int localFieldCount
        , HPTextView tvHeaderMessage
        , HPImageView ivRevampGuilty
        , ConstraintLayout infoLayoutAndWrapperLayout
        , ConstraintLayout actionButtonLayout
        , HPTextView descriptionHtv
        , ConstraintLayout middleContainerCl
        , HPTextView btnOk
        , View dividerView
        , HPImageView btnCancel
        , NestedScrollView moreVerticalScrollView
        , ConstraintLayout headerMessageContainer
        , HPTextView btnStandaloneCancel
        , View footerDividerView
        , ConstraintLayout container
    ) {
        super(bindingComponent, root, localFieldCount);
        this.tvHeaderMessage = tvHeaderMessage;
        this.ivRevampGuilty = ivRevampGuilty;
        this.descriptionHtv = descriptionHtv;
        this.middleContainerCl = middleContainerCl;
        this.btnOk = btnOk;
        this.btnCancel = btnCancel;
        this.headerMessageContainer = headerMessageContainer;
        this.btnStandaloneCancel = btnStandaloneCancel;
        this.container = container;
    }

    public static DetailCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast throws ClassCastException unless LayoutIds.detail_card's generated binding extends
     * DetailCardBinding. When attachToRoot is true the card is added to root, as LayoutInflater
     * does.
     */
    @Deprecated
    public static DetailCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
            return (DetailCardBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.detail_card,
                root, attachToRoot, component);
    }
}
