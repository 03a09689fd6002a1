package payments.zomato.ui.android.progressView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The spinner the payment kit's pages show while their first page of data loads.
 */
public class RenamedZProgressView extends ProgressBar {

    public RenamedZProgressView(Context context) {
        super(context);
    }

    public RenamedZProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RenamedZProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
