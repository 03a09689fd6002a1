package talretix

import android.content.Context
import app.widgets.ConfigWidgetHost

class TalreTixContainer(context: Context) : ConfigWidgetHost<TalreTixView, HPTalreTixConfig>(context) {

    /**
     * Each widget this host creates is a new TalreTixView.
     */
    override fun createWidget(context: Context): TalreTixView {
        return TalreTixView(context)
    }
}
