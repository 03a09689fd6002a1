/*
 * Holds typed references to a screen layout's app bar, toolbar, drawer, lists and refresh view, so
 * callers reach these views without lookups. A concrete subclass finds the views and passes them
 * to the protected constructor, which stores twelve of them in public final fields.
 * includedToolbar is exposed as a binding, so callers reach the toolbar's own views through it.
 */
package app.databinding;

import android.view.View;

public abstract class ScreenLayoutBinding extends androidx.databinding.ViewDataBinding {

    public final com.google.android.material.appbar.AppBarLayout appBar;
    public final androidx.recyclerview.widget.RecyclerView listView;
    public final com.elsavo.app.hpuikit.atom.HPIconTextView backIcon;
    public final com.elsavo.app.hpuikit.atom.HPImageView logoImage;
    public final com.elsavo.app.hpuikit.atom.HPTextView titleText;
    public final androidx.drawerlayout.widget.DrawerLayout drawerLayout;
    public final com.elsavo.app.utility.HPToolbarView toolbar;
    public final androidx.recyclerview.widget.RecyclerView secondList;
    /**
     * A ConstraintLayout Group, so setting its visibility applies to every view it references.
     */
    public final androidx.constraintlayout.widget.Group tagGroup;
    public final androidx.recyclerview.widget.RecyclerView thirdList;
    public final com.elsavo.app.hpuikit.organism.HPRefreshView refreshView;
    /**
     * A nested binding object for an included layout, not a view.
     */
    public final app.ui.binding.IncludedToolbarBinding includedToolbar;

    /**
     * Takes 21 arguments by position but assigns fields for only twelve of them. A subclass must
     * still pass the others in their exact positions, for example header second and menuIcon
     * twentieth, or later views land in the wrong fields.
     */
    protected ScreenLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBar
        , androidx.constraintlayout.widget.ConstraintLayout header
        , androidx.recyclerview.widget.RecyclerView listView
        , com.elsavo.app.hpuikit.atom.HPIconTextView backIcon
        , com.elsavo.app.hpuikit.atom.HPImageView logoImage
        , com.elsavo.app.hpuikit.atom.HPTextView titleText
        , androidx.constraintlayout.widget.ConstraintLayout toolbarContainer
        , androidx.drawerlayout.widget.DrawerLayout drawerLayout
        , com.elsavo.app.utility.HPToolbarView toolbar
        , com.google.android.material.navigation.NavigationView navView
        , androidx.recyclerview.widget.RecyclerView secondList
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout
        , androidx.fragment.app.FragmentContainerView navHost
        , android.widget.Space spaceTop
        , android.widget.Space spaceBottom
        , androidx.constraintlayout.widget.Group tagGroup
        , androidx.recyclerview.widget.RecyclerView thirdList
        , android.view.View view
        , com.elsavo.app.hpuikit.organism.HPRefreshView refreshView
        , com.elsavo.app.hpuikit.atom.HPIconTextView menuIcon
        , app.ui.binding.IncludedToolbarBinding includedToolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.listView = listView;
        this.backIcon = backIcon;
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.drawerLayout = drawerLayout;
        this.toolbar = toolbar;
        this.secondList = secondList;
        this.tagGroup = tagGroup;
        this.thirdList = thirdList;
        this.refreshView = refreshView;
        this.includedToolbar = includedToolbar;
    }

}
