/*
 * Abstract binding for a page that shows a WebView under a header of two images, a title and an
 * action icon, with a ProgressBar for loading. Every constructor argument lands in a final field
 * of the same name. The short inflate supplies the default binding component and forwards to the
 * deprecated overload, which inflates LayoutIds.webPage.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

import app.res.LayoutIds;

public abstract class WebPageBinding2 extends ViewDataBinding {
   @NonNull
   public final HPImageView pageImage;

   @NonNull
   public final HPImageView pageIcon;

   @NonNull
   public final ConstraintLayout pageLayout;

   @NonNull
   public final HPTextView pageTitle;

   @NonNull
   public final HPIconTextView pageAction;

   @NonNull
   public final WebView webView;

   /**
    * Separate from webView, so showing or hiding it during page loads is up to the caller.
    */
   @NonNull
   public final ProgressBar loadingBar;

   /**
    * pageImage and pageIcon are both HPImageView, so their order is not checked at compile time.
    */
   protected WebPageBinding2(Object _bindingComponent, View _root, int _localFieldCount,
       HPImageView pageImage, HPImageView pageIcon, ConstraintLayout pageLayout,
       HPTextView pageTitle, HPIconTextView pageAction, WebView webView, ProgressBar loadingBar) {
      super(_bindingComponent, _root, _localFieldCount);
      this.pageImage = pageImage;
      this.pageIcon = pageIcon;
      this.pageLayout = pageLayout;
      this.pageTitle = pageTitle;
      this.pageAction = pageAction;
      this.webView = webView;
      this.loadingBar = loadingBar;
   }

   @NonNull
   public static WebPageBinding2 inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot) {
      // Fills in the registered default component, then follows the same inflation path.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

   @NonNull
   @Deprecated
   public static WebPageBinding2 inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // A null root gives the page no parent layout params; attachToRoot true adds it to root.
      return ViewDataBinding.<WebPageBinding2>inflateInternal(inflater, LayoutIds.webPage, root, attachToRoot, component);
   }
}
