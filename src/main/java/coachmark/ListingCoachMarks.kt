/*
 * Decides which listing-screen coach marks to show and records which ones each signed-in user has
 * seen. show() stores the activity and binding, builds an overlay for each id in coachMarkOrder
 * not yet recorded for the user, queues them on a CoachMarkPresenter in that order and then
 * records every id as shown. Seen ids are stored in shared preferences as a JSON map from user id
 * to id list, and the private read and save helpers read and rewrite that map whole.
 * applyFirstTimeCoachMarks can pre-mark all ids for users in a stored first-time set.
 */
package coachmark

import android.content.Context
import android.graphics.Rect
import androidx.appcompat.app.AppCompatActivity
import app.core.AppContext
import app.databinding.ScreenLayoutBinding
import app.ui.indicator.TourOverlay
import app.ui.tour.CoachMarkPresenter
import app.elsavo.utilities.SignedInUserStore
import app.elsavo.utilities.scaleIntToInt
import com.google.gson.Gson
import ui.layout.Alignment
import ui.layout.Direction

object ListingCoachMarks {

  /**
   * Display and recording order: buildCoachMarks keeps this order, and show() marks every one of
   * these ids as shown once the queue is started.
   */
  private val coachMarkOrder =
    arrayListOf(
      "LISTING_CATEGORY_COACH_MARK",
      "LISTING_SEARCH_COACH_MARK",
      "LISTING_CART_COACH_MARK")
  /**
   * Set by show() before any builder runs. The builders read context and binding, so calling them
   * earlier throws an uninitialized-property error.
   */
  lateinit var context: AppCompatActivity
  lateinit var binding: ScreenLayoutBinding

  // Last coach mark in the order that the current user has not seen yet.
  private fun getNextCoachMarkId(): String? {
    val shownCoachMarkIds = getShownCoachMarkIds()
    // Starts one past the end and pre-decrements, so the last id is checked first, and dropping
    // below zero means all are shown and yields null. Example: shown [LISTING_CART_COACH_MARK]
    // checks cart (shown), then search, and returns search. With no record for the user, no id
    // counts as shown, so cart is returned.
    var index = coachMarkOrder.size
    do {
      if (--index < 0) return null
      val id = coachMarkOrder.get(index)
      val shown = (shownCoachMarkIds != null && shownCoachMarkIds.contains(id))
      if (!shown) return id
    } while (true)
  }

  private fun buildCoachMark(
    coachMarkId: String,
    nextCoachMarkId: String?,
  ): TourOverlay.Builder? {
    // Ids without a branch give null, which buildCoachMarks drops.
    when (coachMarkId) {
      "LISTING_CATEGORY_COACH_MARK" -> return buildCategoryCoachMark()
      "LISTING_SEARCH_COACH_MARK" -> return buildSearchCoachMark()
      "LISTING_CART_COACH_MARK" -> return buildCartCoachMark()
    }
    return null
  }

  private fun buildCategoryCoachMark(): TourOverlay.Builder {
    // The arrow line and circle sit arrowMarginEnd in from the end edge of the app bar, and the
    // three text blocks sit textMarginEnd in; all sizes pass through scaleIntToInt.
    val arrowMarginEnd = scaleIntToInt(30)
    val textMarginEnd = scaleIntToInt(20)
    val activity = context
    val viewPadding = Rect(0, 0, 0, 0)
    val arrowDirection = Direction.DOWN
    val alignment = Alignment.END
    val targetView = binding.appBar
    val topTitle = "All categories"
    val contentText =
      "Quickly switch between all our\n" + "categories to complete\n" + "your shopping list"
    val bottomTitle = "Next"
    return CoachMarkManager.buildCoachMark(
      activity,
      viewPadding,
      orientation = arrowDirection,
      textPositionGravity = alignment,
      gravity = alignment,
      view = targetView,
      lineMargin = Rect(0, 0, arrowMarginEnd, 0),
      circleMargin = Rect(0, 0, arrowMarginEnd, 0),
      titleText = topTitle,
      titleMargin = Rect(0, scaleIntToInt(10), textMarginEnd, 0),
      subTitleText = contentText,
      subTitleMargin = Rect(0, scaleIntToInt(10), textMarginEnd, 0),
      ctaText = bottomTitle,
      ctaMargin = Rect(0, scaleIntToInt(20), textMarginEnd, 0))
  }

  private fun buildSearchCoachMark(): TourOverlay.Builder {
    val targetRect = Rect()
    // Reads the search button's visible bounds in global coordinates when the mark is built, so
    // the margin below depends on the button's current layout.
    binding.toolbar.getSearchButton().getGlobalVisibleRect(targetRect)
    // Half the button's width becomes the end margin of the arrow line and circle; a 48-pixel-wide
    // button gives 24.
    val halfTargetWidth = (targetRect.right - targetRect.left) / 2
    val activity = context
    val viewPadding = Rect(scaleIntToInt(6), scaleIntToInt(8), scaleIntToInt(6), scaleIntToInt(8))
    val arrowDirection = Direction.DOWN
    val alignment = Alignment.END
    val targetView = binding.toolbar.getSearchButton()
    val topTitle = "Search"
    val contentText =
      "Looking for something\n" + "specific? Quick search for\n" + "items from here"
    val bottomTitle = "Next"
    return CoachMarkManager.buildCoachMark(
      activity,
      viewPadding,
      orientation = arrowDirection,
      textPositionGravity = alignment,
      gravity = alignment,
      view = targetView,
      lineMargin = Rect(0, 0, halfTargetWidth, 0),
      circleMargin = Rect(0, 0, halfTargetWidth, 0),
      titleText = topTitle,
      titleMargin = Rect(0, scaleIntToInt(10), 0, 0),
      subTitleText = contentText,
      subTitleMargin = Rect(0, scaleIntToInt(10), 0, 0),
      ctaText = bottomTitle,
      ctaMargin = Rect(0, scaleIntToInt(20), 0, 0))
  }

  private fun buildCartCoachMark(): TourOverlay.Builder {
    val targetFrame = Rect()
    // The cart mark is placed by this rectangle, passed as targetRect, rather than by a view
    // reference as the other two marks are.
    binding.toolbar.getCartContainer().getGlobalVisibleRect(targetFrame)
    val activity = context
    val viewPadding = Rect(scaleIntToInt(6), scaleIntToInt(6), scaleIntToInt(6), scaleIntToInt(6))
    val arrowDirection = Direction.DOWN
    val alignment = Alignment.END
    val contentAlignment = Alignment.END
    val topTitle = "Cart"
    val contentText = "View & edit your\n" + "added items here"
    val bottomTitle = "Got it"
    return CoachMarkManager.buildCoachMark(
      activity,
      viewPadding,
      orientation = arrowDirection,
      textPositionGravity = contentAlignment,
      gravity = alignment,
      targetRect = targetFrame,
      titleText = topTitle,
      titleMargin = Rect(scaleIntToInt(10), scaleIntToInt(10), scaleIntToInt(10), 0),
      subTitleText = contentText,
      subTitleMargin = Rect(scaleIntToInt(10), scaleIntToInt(10), scaleIntToInt(10), 0),
      ctaText = bottomTitle,
      ctaMargin = Rect(scaleIntToInt(10), scaleIntToInt(20), scaleIntToInt(10), 0))
  }

  private fun buildCoachMarks(): MutableList<TourOverlay.Builder> {
    val coachMarks = ArrayList<TourOverlay.Builder>()
    val nextCoachMarkId = this.getNextCoachMarkId()
    val shownCoachMarkIds = this.getShownCoachMarkIds()
    // Follows coachMarkOrder, so the presenter receives marks in that order. Ids recorded for the
    // user are skipped, and with no record all three are built.
    for (id in coachMarkOrder) {
      if (shownCoachMarkIds != null && shownCoachMarkIds.contains(id)) continue
      val builder = this.buildCoachMark(id, nextCoachMarkId)
      if (builder != null) {
        coachMarks.add(builder)
      }
    }
    return coachMarks
  }

  private fun readCoachMarkMap(): HashMap<String, List<String>>? {
    // Any failure while reading or parsing, such as malformed JSON, yields null just like a
    // missing value, so callers treat it as having no record.
    return try {
      val prefs =
        AppContext.application
          .getSharedPreferences("WotuSharedPreference", Context.MODE_PRIVATE)
      val json = prefs.getString("listing_coach_mark_map", null)
      if (json != null) {
        // Map from user id string to the ids already shown to that user; the type token supplies
        // the generic type to Gson.
        Gson().fromJson<HashMap<String, List<String>>>(json, ListingCoachMarkMapType().type)
      } else null
    } catch (e: Exception) {
      null
    }
  }

  /**
   * Null when no user is signed in, no map is stored or the map has no entry for this user.
   */
  private fun getShownCoachMarkIds(): List<String>? {
    val signedInUser = SignedInUserStore.signedInUser
    val userId: String? = signedInUser?.user?.id?.toString()
    if (userId != null) {
      val map = this.readCoachMarkMap()
      if (map != null && map.containsKey(userId)) {
        val isRead = map.get(userId)
        if (isRead != null) {
          return isRead
        }
      }
    }

    return null
  }

  private fun saveCoachMarkMap(map: HashMap<String, List<String>>?) {
    // A null map is ignored and the stored value stays as it was. Otherwise the whole map is
    // serialized and replaces the old value, and apply() writes asynchronously.
    if (null != map) {
      val json = Gson().toJson(map)
      val prefs =
        AppContext.application
          .getSharedPreferences("WotuSharedPreference", Context.MODE_PRIVATE)
      prefs.edit().putString("listing_coach_mark_map", json).apply()
    }
  }

  private fun markCoachMarksShown(shownMarkIds: List<String>) {
    val signedInUser = SignedInUserStore.signedInUser
    val userId: String? = signedInUser?.user?.id?.toString()
    // Without a signed-in user nothing is recorded.
    if (userId != null) {
      // Read-modify-write of the whole map: other users' entries are kept and only this user's
      // list is replaced.
      val map = this.readCoachMarkMap() ?: HashMap()
      val current: List<String> =
        if (map.containsKey(userId) && map.get(userId) != null) map.get(userId)!! else arrayListOf()
      val shown = current.toMutableList()
      // Appends ids not yet present and keeps the existing order. Example: current [category],
      // input [category, search] gives [category, search]. The filter checks the list before
      // anything is added, so an id repeated within the input would be appended twice.
      shown.addAll(shownMarkIds.filterNot { shown.contains(it) })
      map[userId] = shown.toList()
      this.saveCoachMarkMap(map)
    }
  }

  // Users listed as first-time get every listing coach mark marked as already shown.
  fun applyFirstTimeCoachMarks() {
    val prefs =
      AppContext.application
        .getSharedPreferences("WotuSharedPreference", Context.MODE_PRIVATE)
    val signedInUser = SignedInUserStore.signedInUser
    val userId: String? = signedInUser?.user?.id?.toString()
    if (userId != null) {
      // A missing set reads as empty, so users not listed are left untouched. The set is not
      // changed here, and a repeated call adds nothing because the merge skips ids already
      // present.
      val firstTimeUsers =
        prefs.getStringSet("listing_coach_mark_first_time", HashSet<String>())
      if (firstTimeUsers != null && firstTimeUsers.contains(userId)) {
        this.markCoachMarksShown(
          arrayListOf(
            "LISTING_CATEGORY_COACH_MARK",
            "LISTING_SEARCH_COACH_MARK",
            "LISTING_CART_COACH_MARK"))
      }
    }
  }

  /**
   * Public pass-through to the stored map; null when the map is missing or cannot be read.
   */
  fun getCoachMarkMap(): HashMap<String, List<String>>? {
    return this.readCoachMarkMap()
  }

  /**
   * Passing null leaves the stored map unchanged.
   */
  fun setCoachMarkMap(map: HashMap<String, List<String>>?) {
    this.saveCoachMarkMap(map)
  }

  fun show(context: AppCompatActivity, binding: ScreenLayoutBinding) {
    // Must be assigned before buildCoachMarks, whose builders read these fields.
    this.context = context
    this.binding = binding
    val coachMarks = this.buildCoachMarks()
    val queue = CoachMarkPresenter(context)
    val iterator = coachMarks.iterator()

    while (iterator.hasNext()) {
      val coachMark = iterator.next()
      queue.add(coachMark)
    }

    queue.show()
    // Records every id in coachMarkOrder right after show() is called on the queue, not after the
    // user steps through the marks, so the next call finds nothing unshown for this user. With no
    // signed-in user nothing is recorded, and all three marks are built on every call.
    this.markCoachMarksShown(coachMarkOrder)
  }
}
