/*
 * Supplies the host with a freshly constructed MerchantOutletWidget each time it asks createWidget
 * for one.
 */
package outlet

import android.content.Context
import app.widgets.ConfigWidgetHost

class OutletWidgetFactory(context: Context) : ConfigWidgetHost<MerchantOutletWidget,MerchantOutletWidgetConfig>(context) {

  override fun createWidget(context: Context): MerchantOutletWidget {
    return MerchantOutletWidget(context)
  }
}
