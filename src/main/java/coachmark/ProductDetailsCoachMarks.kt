/*
 * Applies the same seen-tracking scheme as the listing coach marks to a single product-details
 * mark with its own preferences key. show() builds the mark unless the signed-in user's recorded
 * list already holds its id, queues it on the presenter and then records the id.
 * hasPendingCoachMark lets callers check beforehand whether that id is still unshown. As in the
 * listing object, context and binding must be set by show() before any builder reads them.
 */
package coachmark

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import app.core.AppContext
import app.databinding.FragmentHpProductDetailsBinding as ProductDetailBinding3
import res.CartIssue
import app.ui.indicator.TourOverlay
import app.ui.tour.CoachMarkPresenter as CoachMarkQueue
import app.elsavo.utilities.SignedInUserStore
import app.elsavo.utilities.scaleIntToInt as scaleInt
import com.google.gson.Gson
import ui.layout.Alignment
import ui.layout.Direction

/**
 * The object keeps the last Activity and binding in static fields after show() returns; the lint
 * warning about that is suppressed.
 */
@SuppressLint("StaticFieldLeak")
object ProductDetailsCoachMarks {

  lateinit var context: Activity
  lateinit var binding: ProductDetailBinding3
  /**
   * There is only one id, so the next-id search and the build loop each handle at most one mark.
   */
  private val coachMarkOrder = arrayListOf("PRODUCT_DETAILS_ADD_TO_REGULAR_LIST_LAUNCH_COACH_MARK")

  // Last coach mark in the order that the current user has not seen yet.
  private fun getNextCoachMarkId(): String? {
    val shown = this.getShownCoachMarkIds()
    var i = coachMarkOrder.size
    do {
      // With one id, i is 0 on the first pass and the id is returned unless the user's list
      // contains it; the next pass drops below zero and returns null.
      if (--i < 0) return null
      val id = coachMarkOrder.get(i)
      if (shown == null || !shown.contains(id)) return id
    } while (true)
  }

  private fun buildCoachMark(coachMarkId: String): TourOverlay.Builder? {
    return when (coachMarkId) {
      "PRODUCT_DETAILS_ADD_TO_REGULAR_LIST_LAUNCH_COACH_MARK" -> this.buildAddToListCoachMark()

      else -> null
    }
  }

  private fun buildAddToListCoachMark(): TourOverlay.Builder {
    val activity = this.context
    // Zero padding and an upward arrow at the start edge of regularOrderListCl. The line and
    // circle are inset by scaleInt(40) on both sides.
    val viewPadding = Rect(scaleInt(0), scaleInt(0), scaleInt(0), scaleInt(0))
    val direction = Direction.UP
    val anchorAlignment = Alignment.START
    val anchorView = this.binding.regularOrderListCl
    val title = "Add to List"
    val description = "Now add items directly to\nyour regular shopping list\nfor quick checkout"
    val buttonText = "Got it"
    return CoachMarkManager.buildCoachMark(
      activity,
      viewPadding,
      orientation = direction,
      textPositionGravity = anchorAlignment,
      gravity = anchorAlignment,
      view = anchorView,
      lineMargin = Rect(scaleInt(40), 0, scaleInt(40), 0),
      circleMargin = Rect(scaleInt(40), 0, scaleInt(40), 0),
      titleText = title,
      titleMargin = Rect(scaleInt(10), scaleInt(10), scaleInt(10), 0),
      subTitleText = description,
      subTitleMargin = Rect(scaleInt(10), scaleInt(10), scaleInt(10), 0),
      ctaText = buttonText,
      ctaColor = CartIssue.buttonColor,
      ctaMargin = Rect(scaleInt(14), scaleInt(10), scaleInt(14), 0))
  }

  private fun buildCoachMarks(): MutableList<TourOverlay.Builder> {
    val coachMarks = ArrayList<TourOverlay.Builder>()
    val shown = this.getShownCoachMarkIds()
    for (element in coachMarkOrder) {
      // A null list, meaning no signed-in user or no record, lets the mark be built.
      if (shown == null || !shown.contains(element)) {
        val builder = this.buildCoachMark(element)
        if (builder != null) {
          coachMarks.add(builder)
        }
      }
    }
    return coachMarks
  }

  private fun readCoachMarkMap(): HashMap<String, List<String>>? {
    return try {
      val prefs =
        AppContext.application
          .getSharedPreferences("WotuSharedPreference", Context.MODE_PRIVATE)
      // Same preferences file as the listing marks but a separate key, so the two maps are stored
      // and overwritten independently. Any read or parse failure yields null.
      val json = prefs.getString("product_details_coach_mark_map", null)
      if (json != null) {
        Gson().fromJson<HashMap<String, List<String>>>(json, ProductCoachMarkMapType().type)
      } else null
    } catch (e: Exception) {
      null
    }
  }

  private fun getShownCoachMarkIds(): List<String>? {
    val sign = SignedInUserStore.signedInUser
    val userId = sign?.user?.id?.toString()
    // Null when nobody is signed in, no map is stored or the user has no entry.
    return if (userId != null) {
      this.readCoachMarkMap()?.get(userId)
    } else null
  }

  private fun saveCoachMarkMap(map: HashMap<String, List<String>>?) {
    if (map != null) {
      val json = Gson().toJson(map)
      val prefs =
        AppContext.application
          .getSharedPreferences("WotuSharedPreference", Context.MODE_PRIVATE)
      prefs.edit().putString("product_details_coach_mark_map", json).apply()
    }
  }

  private fun markCoachMarksShown(shownMarkIds: List<String>) {
    val sign = SignedInUserStore.signedInUser
    val userId = sign?.user?.id?.toString()
    if (userId != null) {
      val map = this.readCoachMarkMap() ?: HashMap()
      // Merges as the listing helper does: ids already in the user's list are not added again, and
      // other users' entries are kept.
      val current: List<String> = map.get(userId) ?: arrayListOf()
      val shown = current.toMutableList()
      shown.addAll(shownMarkIds.filterNot { shown.contains(it) })
      map.put(userId, shown.toList())
      this.saveCoachMarkMap(map)
    }
  }

  fun hasPendingCoachMark(): Boolean {
    val nextId = this.getNextCoachMarkId()
    // True while the id is unshown. Because getShownCoachMarkIds gives null when no one is signed
    // in, this is also true in that case.
    return nextId != null && !nextId.isBlank()
  }

  fun show(context: Activity, binding: ProductDetailBinding3) {
    this.context = context
    this.binding = binding
    val coachMarks = this.buildCoachMarks()
    // The queue receives the mark only when the user's list does not already hold its id.
    val queue = CoachMarkQueue(context)
    val iterator = coachMarks.iterator()
    while (iterator.hasNext()) {
      val coachMark = iterator.next()
      queue.add(coachMark)
    }
    queue.show()
    // Records the id as soon as the queue is started, so hasPendingCoachMark returns false for
    // this user afterward.
    this.markCoachMarksShown(coachMarkOrder)
  }
}
