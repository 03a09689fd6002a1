/*
 * Binds a 66-view layout rooted at a ConstraintLayout. Slots 1 to 35 go to the FilterBinding
 * superclass, slots 36 to 65 become public final fields here, and slot 0 becomes the private root
 * field. The static inflate overloads and bind create or attach an instance through the
 * data-binding library, using the adapter_order_history_item layout id. There are no variables or
 * observable fields, so mDirtyFlags only tracks whether the scheduled rebind has run, and
 * executeBindings never touches a view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
public class FilterOptionsBinding extends FilterBinding {

    /**
     * Null tells mapBindings there are no included binding layouts, so every view is reached
     * directly through sViewsWithIds.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the array mapBindings returns. ViewIds entries fill
        // slots 1 to 35 and are handed to the superclass. R.id entries fill slots 36 to 65, sorted
        // by name, and back this class's own fields. Slot 0 is the root, so the array size is 66.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(app.ui.ViewIds.filterContent, 1);
        sViewsWithIds.put(app.ui.ViewIds.filterHeaderLayout, 2);
        sViewsWithIds.put(app.ui.ViewIds.filterHeaderText, 3);
        sViewsWithIds.put(app.ui.ViewIds.filterCheckLayout, 4);
        sViewsWithIds.put(app.ui.ViewIds.filterCheckBox, 5);
        sViewsWithIds.put(app.ui.ViewIds.filterCheckText, 6);
        sViewsWithIds.put(app.ui.ViewIds.filterCheckSubtext, 7);
        sViewsWithIds.put(app.ui.ViewIds.filterOptionsList, 8);
        sViewsWithIds.put(app.ui.ViewIds.filterOptionsTitle, 9);
        sViewsWithIds.put(app.ui.ViewIds.filterOptionsSubtitle, 10);
        sViewsWithIds.put(app.ui.ViewIds.filterOptionsRow, 11);
        sViewsWithIds.put(app.ui.ViewIds.filterRowStartText, 12);
        sViewsWithIds.put(app.ui.ViewIds.filterRowCenterText, 13);
        sViewsWithIds.put(app.ui.ViewIds.filterRowEndText, 14);
        sViewsWithIds.put(app.ui.ViewIds.filterDetailsLayout, 15);
        sViewsWithIds.put(app.ui.ViewIds.filterFirstDetailLayout, 16);
        sViewsWithIds.put(app.ui.ViewIds.filterFirstDetailText, 17);
        sViewsWithIds.put(app.ui.ViewIds.filterSecondDetailLayout, 18);
        sViewsWithIds.put(app.ui.ViewIds.filterSecondDetailText, 19);
        sViewsWithIds.put(app.ui.ViewIds.filterSummaryLayout, 20);
        sViewsWithIds.put(app.ui.ViewIds.summaryFirstText, 21);
        sViewsWithIds.put(app.ui.ViewIds.summarySecondText, 22);
        sViewsWithIds.put(app.ui.ViewIds.summaryThirdText, 23);
        sViewsWithIds.put(app.ui.ViewIds.summaryFourthText, 24);
        sViewsWithIds.put(app.ui.ViewIds.summaryFifthText, 25);
        sViewsWithIds.put(app.ui.ViewIds.summarySixthText, 26);
        sViewsWithIds.put(app.ui.ViewIds.summaryBarrier, 27);
        sViewsWithIds.put(app.ui.ViewIds.summarySeventhText, 28);
        sViewsWithIds.put(app.ui.ViewIds.summaryEighthText, 29);
        sViewsWithIds.put(app.ui.ViewIds.summaryNinthText, 30);
        sViewsWithIds.put(app.ui.ViewIds.summaryInnerLayout, 31);
        sViewsWithIds.put(app.ui.ViewIds.summaryInnerText, 32);
        sViewsWithIds.put(app.ui.ViewIds.summaryDivider, 33);
        sViewsWithIds.put(app.ui.ViewIds.summaryTenthText, 34);
        sViewsWithIds.put(app.ui.ViewIds.summaryEleventhText, 35);
        // A new id added here also needs a matching field, a cast in the private constructor and a
        // larger count in the public constructor. Otherwise its slot is never read, or the slot
        // index exceeds the array size passed to mapBindings.
        sViewsWithIds.put(app.R.id.availableCreditHtv, 36);
        sViewsWithIds.put(app.R.id.availableWalletHtv, 37);
        sViewsWithIds.put(app.R.id.codAmountHtv, 38);
        sViewsWithIds.put(app.R.id.codBgCl, 39);
        sViewsWithIds.put(app.R.id.codCb, 40);
        sViewsWithIds.put(app.R.id.codCl, 41);
        sViewsWithIds.put(app.R.id.codDeductionHtv, 42);
        sViewsWithIds.put(app.R.id.codSubtitleHtv, 43);
        sViewsWithIds.put(app.R.id.creditAmountDeductionHtv, 44);
        sViewsWithIds.put(app.R.id.creditCb, 45);
        sViewsWithIds.put(app.R.id.creditCl, 46);
        sViewsWithIds.put(app.R.id.headerSavingHiv, 47);
        sViewsWithIds.put(app.R.id.headerSavingHtv, 48);
        sViewsWithIds.put(app.R.id.iconFive, 49);
        sViewsWithIds.put(app.R.id.iconFour, 50);
        sViewsWithIds.put(app.R.id.iconOne, 51);
        sViewsWithIds.put(app.R.id.iconSix, 52);
        sViewsWithIds.put(app.R.id.iconThree, 53);
        sViewsWithIds.put(app.R.id.iconTwo, 54);
        sViewsWithIds.put(app.R.id.payableAmountHtv, 55);
        sViewsWithIds.put(app.R.id.payableAmountLabelHtv, 56);
        sViewsWithIds.put(app.R.id.payableCl, 57);
        sViewsWithIds.put(app.R.id.totalAmountHtv, 58);
        sViewsWithIds.put(app.R.id.totalAmountLabelHtv, 59);
        sViewsWithIds.put(app.R.id.walletAmountHtv, 60);
        sViewsWithIds.put(app.R.id.walletCb, 61);
        sViewsWithIds.put(app.R.id.walletCl, 62);
        sViewsWithIds.put(app.R.id.walletDeductionHtv, 63);
        sViewsWithIds.put(app.R.id.zplCb, 64);
        sViewsWithIds.put(app.R.id.zplCl, 65);
    }

    /**
     * The root view from slot 0; it is private and is used here only to clear its tag in the
     * constructor.
     */
    @NonNull
    private final ConstraintLayout mboundView0;


  @NonNull
  public final HPTextView availableCreditHtv;
  @NonNull
  public final HPTextView availableWalletHtv;
  @NonNull
  public final HPTextView codAmountHtv;
  @NonNull
  public final ConstraintLayout codBgCl;
  /**
   * codCb, creditCb, walletCb and zplCb are plain view references; this binding attaches no
   * listener or checked state to any of them.
   */
  @NonNull
  public final AppCompatCheckBox codCb;
  @NonNull
  public final ConstraintLayout codCl;
  @NonNull
  public final HPTextView codDeductionHtv;
  @NonNull
  public final HPTextView codSubtitleHtv;
  @NonNull
  public final HPTextView creditAmountDeductionHtv;
  @NonNull
  public final AppCompatCheckBox creditCb;
  @NonNull
  public final ConstraintLayout creditCl;
  @NonNull
  public final HPImageView headerSavingHiv;
  @NonNull
  public final HPTextView headerSavingHtv;
  @NonNull
  public final HPIconTextView iconFive;
  @NonNull
  public final HPIconTextView iconFour;
  @NonNull
  public final HPIconTextView iconOne;
  @NonNull
  public final HPIconTextView iconSix;
  @NonNull
  public final HPIconTextView iconThree;
  @NonNull
  public final HPIconTextView iconTwo;
  @NonNull
  public final HPTextView payableAmountHtv;
  @NonNull
  public final HPTextView payableAmountLabelHtv;
  @NonNull
  public final ConstraintLayout payableCl;
  @NonNull
  public final HPTextView totalAmountHtv;
  @NonNull
  public final HPTextView totalAmountLabelHtv;
  @NonNull
  public final HPTextView walletAmountHtv;
  @NonNull
  public final AppCompatCheckBox walletCb;
  @NonNull
  public final ConstraintLayout walletCl;
  @NonNull
  public final HPTextView walletDeductionHtv;
  @NonNull
  public final AppCompatCheckBox zplCb;
  @NonNull
  public final ConstraintLayout zplCl;
    /**
     * Read and written only inside synchronized(this) blocks; a nonzero value means the rebind
     * requested by invalidateAll has not yet run.
     */
    private long mDirtyFlags = -1L;

    private FilterOptionsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The superclass arguments follow its parameter order, not slot order: the Barrier from
        // slot 27 comes first and the LinearLayoutCompat from slot 1 second. Each cast must match
        // the class the inflated view has for that id, or construction throws ClassCastException
        // here.
        super(bindingComponent, root, 0, (Barrier) bindings[27], (LinearLayoutCompat) bindings[1], (ConstraintLayout) bindings[18], (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[19], (ConstraintLayout) bindings[20], (ConstraintLayout) bindings[11], (AppCompatCheckBox) bindings[5], (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[7], (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[6], (ConstraintLayout) bindings[4], (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[16], (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[17], (View) bindings[33], (ConstraintLayout) bindings[15], (LinearLayoutCompat) bindings[8], (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[3], (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[25], (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[26], (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[28], (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[29], (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[30], (ConstraintLayout) bindings[31], (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[32], (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[34], (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[35], (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[9], (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[10], (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[12], (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[13], (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[14], (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[21], (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[22], (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[23], (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[24]);
        // Fields are filled in slot order 36 to 65, which is the same alphabetical order as the id
        // table above.
        this.availableCreditHtv = (com.elsavo.app.hpuikit.atom.HPTextView) bindings[36];
        this.availableWalletHtv = (com.elsavo.app.hpuikit.atom.HPTextView) bindings[37];
        this.codAmountHtv = (com.elsavo.app.hpuikit.atom.HPTextView) bindings[38];
        this.codBgCl = (androidx.constraintlayout.widget.ConstraintLayout) bindings[39];
        this.codCb = (androidx.appcompat.widget.AppCompatCheckBox) bindings[40];
        this.codCl = (androidx.constraintlayout.widget.ConstraintLayout) bindings[41];
        this.codDeductionHtv = (com.elsavo.app.hpuikit.atom.HPTextView) bindings[42];
        this.codSubtitleHtv = (com.elsavo.app.hpuikit.atom.HPTextView) bindings[43];
        this.creditAmountDeductionHtv = (com.elsavo.app.hpuikit.atom.HPTextView) bindings[44];
        this.creditCb = (androidx.appcompat.widget.AppCompatCheckBox) bindings[45];
        this.creditCl = (androidx.constraintlayout.widget.ConstraintLayout) bindings[46];
        this.headerSavingHiv = (com.elsavo.app.hpuikit.atom.HPImageView) bindings[47];
        this.headerSavingHtv = (com.elsavo.app.hpuikit.atom.HPTextView) bindings[48];
        this.iconFive = (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[49];
        this.iconFour = (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[50];
        this.iconOne = (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[51];
        this.iconSix = (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[52];
        this.iconThree = (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[53];
        this.iconTwo = (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[54];
        this.payableAmountHtv = (com.elsavo.app.hpuikit.atom.HPTextView) bindings[55];
        this.payableAmountLabelHtv = (com.elsavo.app.hpuikit.atom.HPTextView) bindings[56];
        this.payableCl = (androidx.constraintlayout.widget.ConstraintLayout) bindings[57];
        this.totalAmountHtv = (com.elsavo.app.hpuikit.atom.HPTextView) bindings[58];
        this.totalAmountLabelHtv = (com.elsavo.app.hpuikit.atom.HPTextView) bindings[59];
        this.walletAmountHtv = (com.elsavo.app.hpuikit.atom.HPTextView) bindings[60];
        this.walletCb = (androidx.appcompat.widget.AppCompatCheckBox) bindings[61];
        this.walletCl = (androidx.constraintlayout.widget.ConstraintLayout) bindings[62];
        this.walletDeductionHtv = (com.elsavo.app.hpuikit.atom.HPTextView) bindings[63];
        this.zplCb = (androidx.appcompat.widget.AppCompatCheckBox) bindings[64];
        this.zplCl = (androidx.constraintlayout.widget.ConstraintLayout) bindings[65];
        // Slot 0 holds the root. Its plain tag is cleared here, and setRootTag then records this
        // binding on the root so the library can look the binding up from the view.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        // Called last so that the first rebind is requested only after every field has been
        // assigned.
        this.invalidateAll();
    }
    public FilterOptionsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 66 is the slot count: the root plus the 65 ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 66, sIncludes, sViewsWithIds));
    }
    /**
     * Marks bit 0 dirty and asks the library to schedule executeBindings. The lock is released
     * before requestRebind, so scheduling never runs while holding it.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    /**
     * Checks only this binding's own flags, since there are no child bindings to ask. Returns true
     * from construction until executeBindings has run once, and again after each invalidateAll.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Accepts every variable id with no effect, so callers never get false and no view changes.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }
    /**
     * No observable field is registered, so no field change ever asks for a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /**
     * After this runs, hasPendingBindings returns false until invalidateAll sets bit 0 again.
     */
    @Override
    protected void executeBindings() {
        // No bound expressions; only the dirty flags are cleared.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Uses the library's default DataBindingComponent; a custom component can be supplied only
     * through the four-argument overload.
     */
    @NonNull
    public static FilterOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates app.R.layout.adapter_order_history_item through inflateInternal, with
     * FilterOptionsBinding as its generic result. As with LayoutInflater, root supplies the parent
     * for layout parameters, and when attachToRoot is true it also becomes the parent of the new
     * views.
     */
    @NonNull
    public static FilterOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FilterOptionsBinding>inflateInternal(inflater, app.R.layout.adapter_order_history_item, root, attachToRoot, component);
    }

    /**
     * Passes no parent and no attachment, so the inflated root gets no layout parameters from a
     * parent until the caller adds it to one.
     */
    @NonNull
    public static FilterOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Builds the binding for an already inflated view using the mapper registered for this layout
     * id. The result is cast, so it must be an instance of this class or ClassCastException is
     * thrown.
     */
    @NonNull
    public static FilterOptionsBinding bind(@NonNull View view) {
        return (FilterOptionsBinding) bind(DataBindingUtil.getDefaultComponent(), view, app.R.layout.adapter_order_history_item);
    }
}
