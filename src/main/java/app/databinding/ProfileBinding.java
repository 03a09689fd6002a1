/*
 * Gives typed field access to the views of the profile screen layout. This covers a back icon, an
 * avatar and a banner image, a series of LinearLayoutCompat rows with their icons, two
 * SwitchCompat toggles, dividers and a refresh view. A subclass constructor supplies the found
 * views, and each one that has a matching field is copied into it. Instances come from inflate,
 * which inflates LayoutIds.profile and returns the binding created for it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.organism.HPRefreshView;

import res.LayoutIds;

public abstract class ProfileBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final HPIconTextView iconBack;
    public final HPImageView avatarImage;
    public final HPIconTextView iconEdit;
    public final HPIconTextView iconCamera;
    public final HPIconTextView iconMail;
    public final HPIconTextView iconPhone;
    public final LinearLayoutCompat rowEmail;
    public final HPIconTextView iconLocation;
    public final HPIconTextView iconGift;
    public final LinearLayoutCompat rowOrders;
    public final HPIconTextView iconWallet;
    public final HPIconTextView iconCard;
    public final LinearLayoutCompat rowAddress;
    public final ConstraintLayout detailsLayout;
    public final HPIconTextView iconHelp;
    public final LinearLayoutCompat rowHelp;
    public final HPIconTextView iconLogout;
    public final HPIconTextView iconSettings;
    public final LinearLayoutCompat rowSettings;
    public final HPIconTextView iconStar;
    public final HPIconTextView iconBell;
    public final LinearLayoutCompat rowNotify;
    public final HPIconTextView iconShield;
    /**
     * toggleNotify and toggleDark are both SwitchCompat. Each one sits next to its own icon view
     * (iconShield and iconDark) in the argument list, so keep each switch paired with its icon.
     */
    public final SwitchCompat toggleNotify;
    public final View dividerTop;
    public final View dividerBottom;
    public final HPRefreshView refreshView;
    public final HPImageView bannerImage;
    public final ConstraintLayout bannerLayout;
    public final SwitchCompat toggleDark;
    public final HPIconTextView iconDark;

    /**
     * The list is long and positional, with runs of the same type such as HPIconTextView and
     * LinearLayoutCompat. A misplaced argument still compiles but binds the wrong view. Parameters
     * with no field of the same name, such as buttonEmail, extraIcon, commonP4out and
     * buttonCompat, are not stored.
     */
    protected ProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, HPIconTextView iconBack, HPImageView avatarImage, HPIconTextView iconEdit, HPIconTextView iconCamera, LinearLayoutCompat buttonEmail, HPIconTextView iconMail, HPIconTextView iconPhone, LinearLayoutCompat rowEmail, HPIconTextView extraIcon, ConstraintLayout commonP4out, HPIconTextView iconLocation, HPIconTextView iconGift, LinearLayoutCompat rowOrders, HPIconTextView iconWallet, HPIconTextView iconCard, LinearLayoutCompat rowAddress, ConstraintLayout detailsLayout, HPIconTextView iconHelp, LinearLayoutCompat rowHelp, HPIconTextView iconLogout, HPIconTextView iconSettings, LinearLayoutCompat rowSettings, HPIconTextView iconStar, HPIconTextView iconBell, LinearLayoutCompat rowNotify, HPIconTextView iconShield, SwitchCompat toggleNotify, View buttonCompat, View dividerTop, View dividerBottom, HPRefreshView refreshView, HPImageView bannerImage, ConstraintLayout bannerLayout, SwitchCompat toggleDark, HPIconTextView iconDark) {
        // The base constructor runs first so the root and binding component are recorded before
        // the fields are filled.
        super(_bindingComponent, _root, _localFieldCount);
        // Each assignment copies one argument into the final field of the same name. The order of
        // these assignments does not matter.
        this.rootLayout = rootLayout;
        this.iconBack = iconBack;
        this.avatarImage = avatarImage;
        this.iconEdit = iconEdit;
        this.iconCamera = iconCamera;
        this.iconMail = iconMail;
        this.iconPhone = iconPhone;
        this.rowEmail = rowEmail;
        this.iconLocation = iconLocation;
        this.iconGift = iconGift;
        this.rowOrders = rowOrders;
        this.iconWallet = iconWallet;
        this.iconCard = iconCard;
        this.rowAddress = rowAddress;
        this.detailsLayout = detailsLayout;
        this.iconHelp = iconHelp;
        this.rowHelp = rowHelp;
        this.iconLogout = iconLogout;
        this.iconSettings = iconSettings;
        this.rowSettings = rowSettings;
        this.iconStar = iconStar;
        this.iconBell = iconBell;
        this.rowNotify = rowNotify;
        this.iconShield = iconShield;
        this.toggleNotify = toggleNotify;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.refreshView = refreshView;
        this.bannerImage = bannerImage;
        this.bannerLayout = bannerLayout;
        this.toggleDark = toggleDark;
        this.iconDark = iconDark;
    }

    /**
     * Passes DataBindingUtil's default component, which is null unless one was set. attachToRoot
     * means the same as in LayoutInflater.
     */
    public static ProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates the profile resource and returns the binding the data binding library made for
        // its root view.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.profile, root, attachToRoot, component);
    }

}
