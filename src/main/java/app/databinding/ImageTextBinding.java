/*
 * Abstract binding that declares no view fields. Its constructor passes only the root, the
 * component and the field count to ViewDataBinding, so views are reached through getRoot().
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

public abstract class ImageTextBinding extends ViewDataBinding {
   protected ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
       HPImageView imageHost, HPTextView titleText, HPTextView subtitleText, View contentStart) {
      super(_bindingComponent, _root, _localFieldCount);
   }
}
