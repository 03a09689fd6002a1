/*
 * Gives typed field access to the views of the checkout summary layout, covering a header,
 * content, payment, ticket and footer section, plus a long run of icon views. A subclass
 * constructor supplies the found views, and each one is copied into the public final field of the
 * same name. The two inflate overloads are the entry point: the shorter one fills in the default
 * binding component, and the longer one inflates LayoutIds.checkout_summary and returns the
 * binding for that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;

import res.LayoutIds;

public abstract class CheckoutSummaryBinding extends ViewDataBinding {
    public final LinearLayoutCompat rootLayout;
    public final HPIconTextView iconBack;
    /**
     * The checkbox field and payableAmountHcb are separate AppCompatCheckBox views, so code
     * reading a checked state must pick the right one.
     */
    public final AppCompatCheckBox checkbox;
    public final HPIconTextView iconCart;
    public final HPIconTextView iconSearch;
    public final ConstraintLayout headerLayout;
    public final HPIconTextView iconFilter;
    public final LinearLayoutCompat footerLayout;
    public final HPIconTextView iconMenu;
    public final HPIconTextView iconHelp;
    public final HPIconTextView iconInfo;
    public final HPIconTextView iconEdit;
    public final HPIconTextView iconDelete;
    public final HPIconTextView iconAdd;
    public final HPIconTextView iconRemove;
    public final HPIconTextView iconSave;
    public final HPIconTextView iconClose;
    public final HPIconTextView iconRefresh;
    public final HPIconTextView iconLink;
    public final HPIconTextView iconPhone;
    public final HPIconTextView iconMail;
    public final HPIconTextView iconLock;
    public final HPIconTextView iconUser;
    public final HPIconTextView iconStar;
    public final HPIconTextView iconHeart;
    public final HPIconTextView iconGift;
    public final ConstraintLayout contentCl;
    public final ConstraintLayout paymentCl;
    public final AppCompatCheckBox payableAmountHcb;
    public final ConstraintLayout ticketCl;
    public final HPIconTextView title12Hitv;
    public final HPIconTextView title13Hitv;
    public final HPIconTextView title16Hitv;
    public final HPIconTextView title17Hitv;

    /**
     * Views are matched to fields by position alone. Many neighbouring parameters share a type
     * (HPIconTextView, ConstraintLayout, LinearLayoutCompat), so a reordered argument list still
     * compiles and silently binds one view to another view's field. Only parameters whose names
     * match a field reach a field.
     */
    protected CheckoutSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount, Barrier commonB1H, LinearLayoutCompat rootLayout, ConstraintLayout commonH2out, HPIconTextView iconBack, ConstraintLayout commonH, ConstraintLayout commonH4, AppCompatCheckBox checkbox, HPIconTextView iconCart, HPIconTextView iconSearch, ConstraintLayout headerLayout, ConstraintLayout commonH3, ConstraintLayout commonH3out, HPIconTextView iconFilter, View commonH5, ConstraintLayout commonH6, LinearLayoutCompat footerLayout, HPIconTextView iconMenu, HPIconTextView iconHelp, HPIconTextView iconInfo, HPIconTextView iconEdit, HPIconTextView iconDelete, HPIconTextView iconAdd, ConstraintLayout commonP2out, HPIconTextView iconRemove, HPIconTextView iconSave, HPIconTextView iconClose, HPIconTextView iconRefresh, HPIconTextView iconLink, HPIconTextView iconPhone, HPIconTextView iconMail, HPIconTextView iconLock, HPIconTextView iconUser, HPIconTextView iconStar, HPIconTextView iconHeart, HPIconTextView iconGift
            , ConstraintLayout contentCl, ConstraintLayout paymentCl, AppCompatCheckBox payableAmountHcb
            , ConstraintLayout ticketCl, HPIconTextView title12Hitv, HPIconTextView title13Hitv
            , HPIconTextView title16Hitv, HPIconTextView title17Hitv) {
        // The base constructor must run first, because it records the root view and binding
        // component before any field is set.
        super(_bindingComponent, _root, _localFieldCount);
        // The assignments are independent, so their order does not matter. Every field is final
        // and is set exactly once here.
        this.contentCl = contentCl;
        this.paymentCl = paymentCl;
        this.payableAmountHcb = payableAmountHcb;
        this.ticketCl = ticketCl;
        this.title12Hitv = title12Hitv;
        this.title13Hitv = title13Hitv;
        this.title16Hitv = title16Hitv;
        this.title17Hitv = title17Hitv;
        this.rootLayout = rootLayout;
        this.iconBack = iconBack;
        this.checkbox = checkbox;
        this.iconCart = iconCart;
        this.iconSearch = iconSearch;
        this.headerLayout = headerLayout;
        this.iconFilter = iconFilter;
        this.footerLayout = footerLayout;
        this.iconMenu = iconMenu;
        this.iconHelp = iconHelp;
        this.iconInfo = iconInfo;
        this.iconEdit = iconEdit;
        this.iconDelete = iconDelete;
        this.iconAdd = iconAdd;
        this.iconRemove = iconRemove;
        this.iconSave = iconSave;
        this.iconClose = iconClose;
        this.iconRefresh = iconRefresh;
        this.iconLink = iconLink;
        this.iconPhone = iconPhone;
        this.iconMail = iconMail;
        this.iconLock = iconLock;
        this.iconUser = iconUser;
        this.iconStar = iconStar;
        this.iconHeart = iconHeart;
        this.iconGift = iconGift;
    }

    /**
     * Relies on DataBindingUtil's default component, which stays null unless the app set one.
     * attachToRoot has its usual LayoutInflater meaning.
     */
    public static CheckoutSummaryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CheckoutSummaryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates the checkout summary resource and returns the binding that the data binding
        // library created for its root.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.checkout_summary, root, attachToRoot, component);
    }

}
