/*
 * Maps the home section layout's eighteen id-bearing views into the typed fields of
 * HomeSectionBinding2 and otherwise only tracks whether a rebind is pending. Nothing is bound from
 * data. The constructor flags the binding dirty and schedules a rebind, and executeBindings just
 * clears the flag.
 */
package app.databinding;

/**
 * Binds home_section_2 to HomeSectionBinding2: each view by its id, in the order of the base constructor, with no
 * variables.
 */
public class HomeSectionBinding2Impl extends HomeSectionBinding2 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers 1 to 18 must match the argument order of the super call below, one to one.
     * Changing only one side puts views into the wrong fields or makes a cast fail.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evdara.app.R.id.actionLayout, 1);
        sViewsWithIds.put(com.evdara.app.R.id.container, 2);
        sViewsWithIds.put(com.evdara.app.R.id.headerActionLeftIcon, 3);
        sViewsWithIds.put(com.evdara.app.R.id.mediaView, 4);
        sViewsWithIds.put(com.evdara.app.R.id.footerList, 5);
        sViewsWithIds.put(com.evdara.app.R.id.headerImage, 6);
        sViewsWithIds.put(com.evdara.app.R.id.headerText, 7);
        sViewsWithIds.put(com.evdara.app.R.id.headerActionLayout, 8);
        sViewsWithIds.put(com.evdara.app.R.id.headerActionRightIcon, 9);
        sViewsWithIds.put(com.evdara.app.R.id.headerMainLayout, 10);
        sViewsWithIds.put(com.evdara.app.R.id.headerSubtitleText, 11);
        sViewsWithIds.put(com.evdara.app.R.id.multiImageListMain, 12);
        sViewsWithIds.put(com.evdara.app.R.id.searchListViewFooterIcon, 13);
        sViewsWithIds.put(com.evdara.app.R.id.subTitleHiv, 14);
        sViewsWithIds.put(com.evdara.app.R.id.subTitleHtv, 15);
        sViewsWithIds.put(com.evdara.app.R.id.titleHtv, 16);
        sViewsWithIds.put(com.evdara.app.R.id.topRightCtaCl, 17);
        sViewsWithIds.put(com.evdara.app.R.id.leftCtaCl, 18);
    }

    /**
     * Starts at -1 with all bits dirty and holds bit 0 after invalidateAll; any nonzero value
     * means a rebind is pending.
     */
    private long mDirtyFlags = -1;

    public HomeSectionBinding2Impl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // 19 slots: the root at 0 plus the 18 mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private HomeSectionBinding2Impl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Passes 0 as the count of observable fields, which is why onFieldChange never has
        // anything to handle.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[3]
            , (com.elsavo.app.hpuikit.organism.HPMediaView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[6]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[13]
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[14]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[15]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
        );
        ((android.view.View) bindings[0]).setTag(null);
        // Attaches this binding to the root view so it can be found from the view later.
        setRootTag(root);
        // Kept after every assignment so the scheduled rebind never sees an unset field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock pairs with the reset in executeBindings, which may run on a different thread
        // from the caller of invalidateAll.
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so a caller setting any variable is told it was not
        // accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
}
