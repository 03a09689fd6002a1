/*
 * Feeds a list of DeliveryTime entries to an ArrayAdapter for a spinner-style view, showing each
 * entry's timeSlot in black in both the closed view and the drop-down. Items and the count are
 * read straight from the deliveryTimes list, and item ids are just positions.
 */
package app.onboarding

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import app.model2.DeliveryTime

class DeliveryTimeAdapter(context: Context, resource: Int, private val deliveryTimes: List<DeliveryTime>) :
    ArrayAdapter<DeliveryTime>(context, resource, deliveryTimes) {

    override fun getItem(position: Int): DeliveryTime {
        return deliveryTimes[position]
    }

    override fun getCount(): Int {
        return deliveryTimes.size
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The super call inflates or reuses the row from the resource, so the cast needs that
        // layout to be a TextView; its default toString text is then replaced by timeSlot.
        val textView = super.getDropDownView(position, convertView, parent) as TextView
        textView.setTextColor(Color.BLACK)
        textView.text = deliveryTimes[position].timeSlot
        return textView
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val textView = super.getView(position, convertView, parent) as TextView
        textView.setTextColor(Color.BLACK)
        textView.text = deliveryTimes[position].timeSlot
        return textView
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
