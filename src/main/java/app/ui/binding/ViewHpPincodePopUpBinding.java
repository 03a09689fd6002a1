/*
 * Binds the pincode pop-up by extending CheckoutFormBinding. The parent's constructor receives the
 * root and eighteen form views from slots 1 to 18, and this class keeps thirteen more from slots
 * 19 to 31 for the header, pin input, error text, buttons and tooltip. mapBindings fills a
 * thirty-two-slot array from sViewsWithIds, which is built once when the class loads. The layout
 * has no variables, so invalidateAll only sets dirtyFlags and executeBindings only clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.melneren.ViewIds;

import com.google.android.material.textfield.TextInputEditText;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextInputLayout;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.hpuikit.molecule.HPStickyNestedScrollView;

import com.elsavo.app.hpuikit.atom.HPEditText;
/**
 * Has no variables. It maps the root and the ids that CheckoutFormBinding and the app's
 * PinCodeDialogFragment read.
 */
public class ViewHpPincodePopUpBinding extends CheckoutFormBinding {

    /**
     * No included layouts are mapped, so every slot is filled from sViewsWithIds.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The map is created here, so the static block below only adds entries to it.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 18 use ViewIds and go to the parent's constructor.
        sViewsWithIds.put(ViewIds.scroll_view, 1);
        sViewsWithIds.put(ViewIds.form_footer, 2);
        sViewsWithIds.put(ViewIds.header_layout, 3);
        sViewsWithIds.put(ViewIds.header_price, 4);
        sViewsWithIds.put(ViewIds.progress_background, 5);
        sViewsWithIds.put(ViewIds.header_image, 6);
        sViewsWithIds.put(ViewIds.header_subtitle, 7);
        sViewsWithIds.put(ViewIds.button_text, 8);
        sViewsWithIds.put(ViewIds.hint_text, 9);
        sViewsWithIds.put(ViewIds.input_background, 10);
        sViewsWithIds.put(ViewIds.input_layout, 11);
        sViewsWithIds.put(ViewIds.input_field, 12);
        sViewsWithIds.put(ViewIds.count_text, 13);
        sViewsWithIds.put(ViewIds.separator, 14);
        sViewsWithIds.put(ViewIds.header_container, 15);
        sViewsWithIds.put(ViewIds.form_title, 16);
        sViewsWithIds.put(ViewIds.label_text, 17);
        sViewsWithIds.put(ViewIds.progress_bar, 18);
        // Slots 19 to 31 use app.R.id and go to this class's own fields.
        sViewsWithIds.put(app.R.id.cancelHtv, 19);
        sViewsWithIds.put(app.R.id.descriptionHtv, 20);
        sViewsWithIds.put(app.R.id.headerCl, 21);
        sViewsWithIds.put(app.R.id.headerHtv, 22);
        sViewsWithIds.put(app.R.id.iconHiv, 23);
        sViewsWithIds.put(app.R.id.middleCl, 24);
        sViewsWithIds.put(app.R.id.okHtv, 25);
        sViewsWithIds.put(app.R.id.pinErrorActv, 26);
        sViewsWithIds.put(app.R.id.pinTiet, 27);
        sViewsWithIds.put(app.R.id.pinTil, 28);
        sViewsWithIds.put(app.R.id.pincodeTooltipView, 29);
        sViewsWithIds.put(app.R.id.subHeaderOneHtv, 30);
        sViewsWithIds.put(app.R.id.subHeaderTwoHtv, 31);
    }


  /**
   * The thirteen fields below take slots 19 to 31 in declaration order.
   */
  @NonNull
  public final HPTextView cancelHtv;
  @NonNull
  public final HPTextView descriptionHtv;
  @NonNull
  public final ConstraintLayout headerCl;
  @NonNull
  public final HPTextView headerHtv;
  @NonNull
  public final HPImageView iconHiv;
  @NonNull
  public final ConstraintLayout middleCl;
  @NonNull
  public final HPTextView okHtv;
  @NonNull
  public final HPTextView pinErrorActv;
  /**
   * pinTiet is read as HPEditText, while the input_field in slot 12 goes to the parent as
   * TextInputEditText. These are two separate views.
   */
  @NonNull
  public final HPEditText pinTiet;
  @NonNull
  public final HPTextInputLayout pinTil;
  @NonNull
  public final ConstraintLayout pincodeTooltipView;
  @NonNull
  public final HPTextView subHeaderOneHtv;
  @NonNull
  public final HPTextView subHeaderTwoHtv;
    /**
     * Starts with every bit set until the constructor's invalidateAll sets it to 0x1.
     */
    private long dirtyFlags = -1L;

    public ViewHpPincodePopUpBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirty-two slots hold the root in slot 0 and the thirty-one mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }

    private ViewHpPincodePopUpBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes views in its own parameter order, starting with slots 16, 15, 7 and 3
        // and ending with the RelativeLayout root from slot 0. A wrong index here would put a view
        // into the wrong parent field or fail its cast.
        super(bindingComponent, root, 0
                , (HPTextView) bindings[16]
                , (CardView) bindings[15]
                , (HPTextView) bindings[7]
                , (ConstraintLayout) bindings[3]
                , (HPTextView) bindings[4]
                , (View) bindings[14]
                , (HPImageView) bindings[6]
                , (ConstraintLayout) bindings[2]
                , (HPStickyNestedScrollView) bindings[1]
                , (HPTextView) bindings[17]
                , (AppCompatTextView) bindings[13]
                , (TextInputEditText) bindings[12]
                , (HPTextInputLayout) bindings[11]
                , (View) bindings[10]
                , (ProgressBar) bindings[18]
                , (View) bindings[5]
                , (HPTextView) bindings[8]
                , (HPTextView) bindings[9]
                , (RelativeLayout) bindings[0]
        );
        // Each cast assumes the view with that id has the stated type. A mismatch throws
        // ClassCastException while the binding is built.
        this.cancelHtv = (com.elsavo.app.hpuikit.atom.HPTextView) bindings[19];
        this.descriptionHtv = (com.elsavo.app.hpuikit.atom.HPTextView) bindings[20];
        this.headerCl = (androidx.constraintlayout.widget.ConstraintLayout) bindings[21];
        this.headerHtv = (com.elsavo.app.hpuikit.atom.HPTextView) bindings[22];
        this.iconHiv = (com.elsavo.app.hpuikit.atom.HPImageView) bindings[23];
        this.middleCl = (androidx.constraintlayout.widget.ConstraintLayout) bindings[24];
        this.okHtv = (com.elsavo.app.hpuikit.atom.HPTextView) bindings[25];
        // pinErrorActv is held as HPTextView, the type this cast checks.
        this.pinErrorActv = (com.elsavo.app.hpuikit.atom.HPTextView) bindings[26];
        this.pinTiet = (com.elsavo.app.hpuikit.atom.HPEditText) bindings[27];
        this.pinTil = (com.elsavo.app.hpuikit.atom.HPTextInputLayout) bindings[28];
        this.pincodeTooltipView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[29];
        this.subHeaderOneHtv = (com.elsavo.app.hpuikit.atom.HPTextView) bindings[30];
        this.subHeaderTwoHtv = (com.elsavo.app.hpuikit.atom.HPTextView) bindings[31];
        // Clears the tag on the parent's formContainer field before setRootTag tags the root with
        // this binding.
        this.formContainer.setTag(null);
        setRootTag(root);
        // Leaves one pass pending, which requestRebind schedules for a later frame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, because no variable needs its own flag.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // executePendingBindings calls executeBindings only while this is true.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expression writes to the views. Clearing dirtyFlags is the whole pass.
            this.dirtyFlags = 0;
        }
    }

  @NonNull
  public static ViewHpPincodePopUpBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHpPincodePopUpBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates view_hp_pincode_pop_up and returns the binding created for it, cast
    // to this type.
    return ViewDataBinding.<ViewHpPincodePopUpBinding>inflateInternal(inflater, app.R.layout.view_hp_pincode_pop_up, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHpPincodePopUpBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // The root comes back detached, and the caller adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHpPincodePopUpBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (ViewHpPincodePopUpBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, app.R.layout.view_hp_pincode_pop_up);
  }
}
