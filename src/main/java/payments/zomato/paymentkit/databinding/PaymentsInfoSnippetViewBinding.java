/*
 * Binds an info-snippet layout whose root is a LinearLayout, exposing a subtitles container, a
 * title text and a plain view as fields. inflate loads the layout and passes it to bind. bind
 * requires all three children and throws NullPointerException naming the first one absent.
 */
package payments.zomato.paymentkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zomato.ui.atomiclib.atom.ZTextView;

import payments.zomato.paymentkit.R;

public final class PaymentsInfoSnippetViewBinding implements ViewBinding {

    public final LinearLayout subtitles;

    public final ZTextView title;

    private final LinearLayout rootView;

    /**
     * Typed as plain View, so bind performs no cast on it, and any kind of view carrying this id
     * satisfies the lookup.
     */
    public final View view;

    private PaymentsInfoSnippetViewBinding(LinearLayout rootView, LinearLayout subtitles, ZTextView title, View view) {
        this.rootView = rootView;
        this.subtitles = subtitles;
        this.title = title;
        this.view = view;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PaymentsInfoSnippetViewBinding bind(View rootView) {
        int id;
        // Children are checked in the order subtitles, title, view. Only the first missing id is
        // reported, even if later ones are missing too.
        missingId: {
            id = R.id.subtitles;
            LinearLayout subtitles = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (subtitles == null) {
                break missingId;
            }

            id = R.id.title;
            ZTextView title = (ZTextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            return new PaymentsInfoSnippetViewBinding((LinearLayout) rootView, subtitles, title,
                    view);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static PaymentsInfoSnippetViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PaymentsInfoSnippetViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Parent, when given, only shapes layout parameters during inflation. Attaching is the
        // separate addView step that follows.
        View root = inflater.inflate(R.layout.payments_info_snippet_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
