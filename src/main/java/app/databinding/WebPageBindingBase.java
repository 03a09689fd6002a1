/*
 * Declares the eight view fields of a web page screen, which a subclass fills once through the
 * protected constructor. There are no inflate or bind methods here, so instances come only from a
 * subclass.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

/**
 * Binding of activity_hp_web_page: a header with title, subtitle and two icons over a web view.
 */
public abstract class WebPageBindingBase extends ViewDataBinding {
   @NonNull
   public final HPImageView webHeaderIcon;

   @NonNull
   public final HPImageView webActionIcon;

   @NonNull
   public final ConstraintLayout contentContainer;

   @NonNull
   public final HPTextView webSubtitleText;

   @NonNull
   public final HPTextView webTitleText;

   /**
    * The field is typed as android.webkit.WebView, so callers can configure and load it directly
    * through this field.
    */
   @NonNull
   public final WebView webView;

   @NonNull
   public final View webDivider;

   @NonNull
   public final ProgressBar webProgressBar;

   /**
    * Arguments are assigned in declaration order. webDivider is a plain View and webProgressBar is
    * a ProgressBar, so a subclass must pass views of those types in exactly these positions.
    */
   protected WebPageBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
       HPImageView webHeaderIcon, HPImageView webActionIcon, ConstraintLayout contentContainer,
       HPTextView webSubtitleText, HPTextView webTitleText, WebView webView, View webDivider,
       ProgressBar webProgressBar) {
      super(_bindingComponent, _root, _localFieldCount);
      this.webHeaderIcon = webHeaderIcon;
      this.webActionIcon = webActionIcon;
      this.contentContainer = contentContainer;
      this.webSubtitleText = webSubtitleText;
      this.webTitleText = webTitleText;
      this.webView = webView;
      this.webDivider = webDivider;
      this.webProgressBar = webProgressBar;
   }
}
