package layout;

import com.evdara.app.R;

/** The layouts that the code names through layout.LayoutIds. */
public final class LayoutIds {
    public static final int debugActivity = R.layout.activity_hp_debug;

    private LayoutIds() {
    }
}
