/*
 * Shows a one-time coach-mark tour on the cart screen and remembers, for each signed-in user,
 * which marks have been shown. show collects the ids in coachMarkOrderSequence that the stored
 * record lacks and builds an overlay for each from the cart binding. It queues them on a
 * CoachMarkPresenter, presents them, and then records every id in the sequence. The record is a
 * JSON map from user id to a list of shown ids, kept in shared preferences and read fresh on each
 * query. Because the object is a singleton, context and binding are shared state set by the last
 * call to show, and migrateFirstTimeUsers can record ids before any show.
 */
package coachmark

import android.content.Context
import android.graphics.Rect
import androidx.appcompat.app.AppCompatActivity
import app.core.WApplication
import app.databinding.CartContentBinding
import com.google.gson.reflect.TypeToken as TypeReference
import app.ui.indicator.TourOverlay
import app.ui.tour.CoachMarkPresenter
import app.elsavo.utilities.DialogHelper
import app.elsavo.utilities.SignedInUserStore
import app.elsavo.utilities.scaleIntToInt
import com.google.gson.Gson
import ui.layout.Alignment
import ui.layout.Direction

object CartCoachMarks {
    /**
     * Only show sets this. Reading it, or the lazy screen sizes, before the first show call throws
     * because the lateinit property is still unset.
     */
    lateinit var context: AppCompatActivity
        private set
    private lateinit var binding: CartContentBinding
    /**
     * Being lazy, the width is read from the first context given to show and kept for the life of
     * the process, even after show is called again with another activity.
     */
    private val screenWidth by lazy {
        DialogHelper.getScreenWidth(context)
    }
    private val screenHeight by lazy {
        DialogHelper.getScreenHeight(context)
    }

    /**
     * Only the place-order id is listed. The tour built by show therefore holds at most that one
     * coach mark, only that id is recorded as shown, and the other two builders are reached only
     * through ids listed here.
     */
    private val coachMarkOrderSequence = arrayListOf(
        COACH_MARK_PLACE_ORDER_ID
    )

    /**
     * Context and binding are stored before building because the builders read both. The pending
     * list is computed before markCoachMarksShown runs, so marks are recorded after being queued
     * and presented, whatever the user does with the tour. With no signed-in user nothing is
     * recorded, and the tour repeats on every call.
     */
    fun show(context: AppCompatActivity, binding: CartContentBinding) {
        this.context = context
        this.binding = binding

        val coachMarks = getPendingCoachMarks()

        val queue = CoachMarkPresenter(context)
        coachMarks.forEach { coachMark ->
            queue.add(coachMark)
        }
        // Start the tour
        queue.show()
        // Mark all as shown for this user
        markCoachMarksShown(coachMarkOrderSequence)
    }

    /**
     * For a signed-in user whose id is in the stored "cart_coach_mark_first_time" string set,
     * records all three ids as shown, so the cart tour is not built for them. With no user, or an
     * id not in the set, the map is left untouched.
     */
    fun migrateFirstTimeUsers() {
        val sharedPref = WApplication.instance
            .getSharedPreferences("WotuSharedPreference", Context.MODE_PRIVATE)
        val signedInUser = SignedInUserStore.signedInUser
        val userId = signedInUser?.user?.id?.toString()
        if (userId == null) return
        val firstTimeUsers =
            sharedPref.getStringSet("cart_coach_mark_first_time", HashSet()) ?: HashSet<String?>()
        if (firstTimeUsers.contains(userId)) {
            markCoachMarksShown(arrayListOf(COACH_MARK_DELIVERY_SLOT_ID, COACH_MARK_EDIT_QUANTITY_ID, COACH_MARK_PLACE_ORDER_ID))
        }
    }

    /**
     * Public access to the stored map from user id to shown ids. A missing key or unreadable JSON
     * yields null.
     */
    fun getCoachMarkMap(): HashMap<String, List<String>>? {
        return loadCoachMarkMap()
    }

    /**
     * Overwrites the whole stored map. Null writes nothing and leaves the previous value in place.
     */
    fun updateCoachMarkMap(coachMarkMap: HashMap<String, List<String>>?) {
        setCoachMarkMap(coachMarkMap)
    }


    // Get list of coach marks that haven't been shown yet for this user
    private fun getPendingCoachMarks(): List<TourOverlay.Builder> {
        val coachMarks = ArrayList<TourOverlay.Builder>()

        // Load coach mark mapping
        val nextCoachMarkId = findNextCoachMarkId()
        // A null list means there is no user, no map or no entry for the user, and then every id
        // in the sequence is treated as pending.
        val shownCoachMarkIds = getShownCoachMarkIds()
        // Create coach marks in fixed order
        coachMarkOrderSequence.forEach { coachMarkId ->
            // Skip if already shown
            if (shownCoachMarkIds!=null && shownCoachMarkIds!!.contains(coachMarkId)) return@forEach

            // Create the requested coach mark
            val coachMark = buildCoachMark(coachMarkId, nextCoachMarkId)
            // buildCoachMark returns null for unknown ids, and these are dropped rather than
            // queued.
            if (coachMark != null) {
                coachMarks.add(coachMark)
            }
        }

        return coachMarks
    }

    private fun buildCoachMark(
        coachMarkId: String,
        nextCoachMarkId: String?
    ): TourOverlay.Builder? {
        // Maps each of the three known ids to its builder. Any other string yields null.
        return when (coachMarkId) {
            COACH_MARK_DELIVERY_SLOT_ID -> createDeliverySlotCoachMark()
            COACH_MARK_EDIT_QUANTITY_ID -> createEditQuantityCoachMark()
            COACH_MARK_PLACE_ORDER_ID -> createPlaceOrderCoachMark()
            else -> null
        }
    }

    private fun createDeliverySlotCoachMark(): TourOverlay.Builder? {
        val layoutManager = binding.recyclerView.layoutManager
        // Create first coach mark for delivery slot header
        return CoachMarkManager.buildCoachMark(
            context,
            Rect((+6).scaleIntToInt(), (+6).scaleIntToInt(), (+6).scaleIntToInt(), (+6).scaleIntToInt()),
            orientation = Direction.DOWN,
            gravity = Alignment.START,
            textPositionGravity = Alignment.START,
            view = null,
            lineMargin = Rect((+25).scaleIntToInt(), 0, 0, 0),
            circleMargin = Rect((+25).scaleIntToInt(), 0, 0, 0),
            titleText = "Delivery slots",
            titleMargin = Rect((+15).scaleIntToInt(), (+10).scaleIntToInt(), 0, 0),
            subTitleText = "Confirm the delivery date\n& time slot of your orders",
            subTitleMargin = Rect((+15).scaleIntToInt(), (+10).scaleIntToInt(), 0, 0),
            ctaText = "Next",
            ctaMargin = Rect((+15).scaleIntToInt(), (+20).scaleIntToInt(), 0, 0)
        )
    }

    private fun createEditQuantityCoachMark(): TourOverlay.Builder? {
        val layoutManager = binding.recyclerView.layoutManager

        // Create second coach mark for edit quantity button
        return CoachMarkManager.buildCoachMark(
            context,
            overlayPadding = Rect((+5).scaleIntToInt(), (+8).scaleIntToInt(), (+5).scaleIntToInt(), (+8).scaleIntToInt()),
            orientation = Direction.DOWN,
            gravity = Alignment.END,
            textPositionGravity = Alignment.END,
            view = null,
            lineMargin = Rect(0, 0, (+20).scaleIntToInt(), 0),
            circleMargin = Rect(0, 0, (+20).scaleIntToInt(), 0),
            titleText = "Edit",
            titleMargin = Rect(0, (+10).scaleIntToInt(), (+10).scaleIntToInt(), 0),
            subTitleText = "View & edit quantity of\nitems in each delivery slot",
            subTitleMargin = Rect(0, (+10).scaleIntToInt(), (+10).scaleIntToInt(), 0),
            ctaText = "Next",
            ctaMargin = Rect(0, (+20).scaleIntToInt(), (+10).scaleIntToInt(), 0)

        )
    }

    private fun createPlaceOrderCoachMark(): TourOverlay.Builder? {
        val rect = Rect()
        // The coordinates are in screen space, so checkoutView must already be laid out and
        // visible. Otherwise getGlobalVisibleRect leaves rect at all zeros, and the insets below
        // start from zero.
        binding.checkoutView.getGlobalVisibleRect(rect)
        // Each side is inset by the scaled 6, which shrinks width and height by twice that amount.
        // For example, if 6 scales to 18, a 1080-wide rect becomes 1044 wide.
        rect.left += 6.scaleIntToInt()
        rect.right -= 6.scaleIntToInt()
        rect.top += 6.scaleIntToInt()
        rect.bottom -= 6.scaleIntToInt()
        // Create third coach mark for place order button
        return CoachMarkManager.buildCoachMark(
            context,
            overlayPadding = Rect(0, +2.scaleIntToInt(), 0, 0),
            orientation = Direction.UP,
            gravity = Alignment.CENTER,
            textPositionGravity = Alignment.CENTER,
            targetRect = rect,
            lineMargin = Rect( 0, 0, 0, 0),
            circleMargin = Rect( 0, 0, 0, 0),
            titleText = "Place Order",
            titleMargin = Rect( 0, 10.scaleIntToInt(), 0, 0),
            subTitleText = "Quick summary of your\norder & payment amount",
            subTitleMargin = Rect( 0, 10.scaleIntToInt(), 0, 0),
            ctaText = "Got it",
            ctaMargin = Rect( 0, (20.scaleIntToInt()), 0, 0)
        )
    }

    // Find the last coach mark in the sequence that hasn't been shown yet
    private fun findNextCoachMarkId() :String?{
        val shownCoachMarkIds = getShownCoachMarkIds()
        // The scan runs backwards from the end of the sequence, so the first unshown id it finds
        // is the last one in order. With the one-item sequence it returns the place-order id until
        // that id is recorded, and then returns null.
        for (index in coachMarkOrderSequence.size-1 downTo 0) {
            val markId = coachMarkOrderSequence[index]
            if(shownCoachMarkIds == null||!shownCoachMarkIds.contains(markId)) {
                return markId
            }
        }
        return null
    }

    private fun getShownCoachMarkIds(): List<String>? {
        val signedInUser = SignedInUserStore.signedInUser
        val userId = signedInUser?.user?.id?.toString()
        if (signedInUser == null || userId == null) return null
        val coachMarkMap = loadCoachMarkMap()
        // The map is loaded from preferences on every call, so a write made by markCoachMarksShown
        // is seen by the next read.
        if (coachMarkMap?.containsKey(userId) == true && coachMarkMap[userId] != null) {
            return coachMarkMap[userId]!!
        }
        return null
    }


    // Mark the given coach marks as shown for the signed-in user
    private fun markCoachMarksShown(coachMarkList: List<String>) {
        val signedInUser = SignedInUserStore.signedInUser
        val userId = signedInUser?.user?.id?.toString()
        if (signedInUser == null || userId == null) return

        //Get coach mark mapping or create new if not exists
        var coachMarkMap = loadCoachMarkMap() ?: HashMap()
        // The user's existing list is copied into a mutable list, so the stored entry is replaced
        // rather than edited in place.
        val shownCoachMarkIds = if (coachMarkMap.containsKey(userId) && coachMarkMap[userId] != null) {
            coachMarkMap[userId]!!
        } else {
            ArrayList()
        }
        val mutableShownCoachMarkIds = shownCoachMarkIds.toMutableList()
        val distinctList = ArrayList<String>()
        // Only ids missing from the stored list are appended, in input order: stored [A] plus
        // input [A, B] gives [A, B]. Repeats inside the input are kept, because each check looks
        // only at the stored list.
        coachMarkList.forEach { coachMarkId ->
            if(!mutableShownCoachMarkIds.contains(coachMarkId))
            {
                distinctList.add(coachMarkId)
            }
        }
        mutableShownCoachMarkIds.addAll(distinctList)
        // This replaces only this user's entry; entries for other users are written back as they
        // were loaded.
        coachMarkMap[userId] = mutableShownCoachMarkIds.toList()
        setCoachMarkMap(coachMarkMap)
    }

    // Load coach mark mapping from shared preferences
    private fun loadCoachMarkMap(): HashMap<String, List<String>>? {
        // Any exception, malformed JSON included, gives null. markCoachMarksShown then starts from
        // an empty map, and its write replaces everything stored under the key.
        return try {
            val sharedPref = WApplication.instance
                .getSharedPreferences("WotuSharedPreference", Context.MODE_PRIVATE)
            val mapJson = sharedPref.getString("cart_coach_mark_map", null)
            if (mapJson != null) {
                val json = Gson()
                // The anonymous subclass of Gson's TypeToken captures the full generic map type,
                // so fromJson returns lists of strings rather than raw objects.
                val mapType = object : TypeReference<HashMap<String, List<String>>>() {}.type
                json.fromJson(mapJson, mapType)
            } else null
        } catch (e: Exception) {
            null
        }
    }

    private fun setCoachMarkMap(coachMarkMap: HashMap<String, List<String>>?) {
        if (coachMarkMap != null) {
            val json = Gson()
            val mapJson = json.toJson(coachMarkMap)
            val sharedPref = WApplication.instance
                .getSharedPreferences("WotuSharedPreference", Context.MODE_PRIVATE)
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so the next loadCoachMarkMap already sees the new JSON.
            sharedPref.edit().putString("cart_coach_mark_map", mapJson).apply()
        }

    }


    // Coach mark identifiers
    const val COACH_MARK_DELIVERY_SLOT_ID = "CART_DELIVERY_SLOT_COACH_MARK"
    /**
     * These strings are the values saved for each user. Changing one means earlier stored entries
     * no longer match it, and that coach mark counts as unshown again.
     */
    const val COACH_MARK_EDIT_QUANTITY_ID = "CART_EDIT_QUANTITY_COACH_MARK"
    const val COACH_MARK_PLACE_ORDER_ID = "CART_PLACE_ORDER_COACH_MARK"
}
