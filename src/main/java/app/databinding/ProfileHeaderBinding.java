/*
 * Holds typed references to the views of the profile header layout and inflates that layout
 * through the data binding library. The views include header icons, cover and avatar images,
 * loading indicators and an app-update panel. The inflate overloads load LayoutIds.profileHeader
 * and cast the result, while a concrete subclass passes the found views into the protected
 * constructor, which copies each one into a public final field. Because those fields are final and
 * set only here, callers can keep using them for the binding's lifetime without searching the view
 * tree again.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPRoundedImageView;

import app.resources.LayoutIds;

import androidx.annotation.NonNull;
public abstract class ProfileHeaderBinding extends ViewDataBinding {

    @NonNull
    public final HPIconTextView appUpdateCloseHitv;

    @NonNull
    public final ConstraintLayout appUpdateInstallCl;

    @NonNull
    public final ConstraintLayout appUpdateStartDownloadCl;

    @NonNull
    public final HPIconTextView appUpdateSubTitleHitv;

    @NonNull
    public final HPIconTextView appUpdateTitleHitv;

    @NonNull
    public final ConstraintLayout contentCl;

    @NonNull
    public final HPImageView logoIv;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ShimmerFrameLayout shimmerSfl;

    /**
     * Declared in a different order from the constructor's parameters; each field is still filled
     * from the parameter of the same name.
     */
    public final HPIconTextView backIcon;
    public final ConstraintLayout actionLayout;
    public final HPRoundedImageView avatarImage;
    public final HPIconTextView editIcon;
    public final ConstraintLayout headerLayout;
    public final HPIconTextView followIcon;
    public final HPImageView coverImage;
    public final ConstraintLayout infoLayout;
    public final HPIconTextView moreIcon;
    public final ProgressBar loadingBar;
    public final ShimmerFrameLayout shimmerLayout;
    public final HPIconTextView shareIcon;

    /**
     * The parameter order differs from the field order: header views come first and the app-update
     * views follow. A subclass must pass its arguments in this parameter order, and each of the 21
     * arguments is stored in the field of the same name.
     */
    protected ProfileHeaderBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        HPIconTextView backIcon,
        ConstraintLayout headerLayout,
        HPIconTextView shareIcon,
        ConstraintLayout infoLayout,
        HPIconTextView editIcon,
        HPIconTextView followIcon,
        HPIconTextView moreIcon,
        ConstraintLayout actionLayout,
        HPImageView coverImage,
        HPRoundedImageView avatarImage,
        ProgressBar loadingBar,
        ShimmerFrameLayout shimmerLayout
            , HPIconTextView appUpdateCloseHitv
            , ConstraintLayout appUpdateInstallCl
            , ConstraintLayout appUpdateStartDownloadCl
            , HPIconTextView appUpdateSubTitleHitv
            , HPIconTextView appUpdateTitleHitv
            , ConstraintLayout contentCl
            , HPImageView logoIv
            , ProgressBar progressBar
            , ShimmerFrameLayout shimmerSfl) {
        // ViewDataBinding is initialised before any field is assigned, because Java requires the
        // super call first.
        super(_bindingComponent, _root, _localFieldCount);
        this.appUpdateCloseHitv = appUpdateCloseHitv;
        this.appUpdateInstallCl = appUpdateInstallCl;
        this.appUpdateStartDownloadCl = appUpdateStartDownloadCl;
        this.appUpdateSubTitleHitv = appUpdateSubTitleHitv;
        this.appUpdateTitleHitv = appUpdateTitleHitv;
        this.contentCl = contentCl;
        this.logoIv = logoIv;
        this.progressBar = progressBar;
        this.shimmerSfl = shimmerSfl;
        this.backIcon = backIcon;
        this.headerLayout = headerLayout;
        this.shareIcon = shareIcon;
        this.infoLayout = infoLayout;
        this.editIcon = editIcon;
        this.followIcon = followIcon;
        this.moreIcon = moreIcon;
        this.actionLayout = actionLayout;
        this.coverImage = coverImage;
        this.avatarImage = avatarImage;
        this.loadingBar = loadingBar;
        this.shimmerLayout = shimmerLayout;
    }
    /**
     * Uses the library's default binding component, giving the same result as the four-argument
     * overload called with DataBindingUtil.getDefaultComponent().
     */
    public static ProfileHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ProfileHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates LayoutIds.profileHeader into root, attaching the view only when attachToRoot is
        // true, and throws ClassCastException if the binding built for that layout is not a
        // ProfileHeaderBinding.
        return (ProfileHeaderBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.profileHeader, root, attachToRoot, component);
    }
}
