/*
 * Abstract base binding for a paging layout. It keeps the page indicator, title, button and
 * ViewPager as final fields that subclasses fill through the protected constructor. The three
 * Space parameters are accepted in the constructor's order, but no field is kept for them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PagerBinding extends ViewDataBinding {

    @NonNull
    public final com.viewpagerindicator.CirclePageIndicator indicator;

    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPTextView title;

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton button;

    @NonNull
    public final androidx.viewpager.widget.ViewPager pager;

    protected PagerBinding(
            Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.Space one,
            android.widget.Space three,
            android.widget.Space two,
            com.viewpagerindicator.CirclePageIndicator indicator,
            com.elsavo.app.hpuikit.atom.HPTextView title,
            androidx.appcompat.widget.AppCompatButton button,
            androidx.viewpager.widget.ViewPager pager) {

        // Only the four views assigned below become fields; the rest of the constructor's
        // arguments go no further than this call.
        super(_bindingComponent, _root, _localFieldCount);

        this.indicator = indicator;
        this.title = title;
        this.button = button;
        this.pager = pager;
    }
}
