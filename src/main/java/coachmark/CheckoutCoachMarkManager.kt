/*
 * Decides whether checkout coach marks are still pending for the signed-in user, builds their
 * overlays around the payment method view, and records them as seen. Seen state is a
 * Gson-serialized map from user ID to seen coach mark IDs, stored under one SharedPreferences key;
 * each read reloads the map and each write replaces it whole. show must run before any build
 * method, because it fills the context, binding and forceShow fields that those methods read.
 * After the overlays go to the presenter, every ID in the order sequence is recorded as seen for a
 * signed-in user, so a later show for that user builds no overlays.
 */
package coachmark

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.core.AppContext
import app.databinding.CartLayoutBinding
import app.resources.DrawableIds
import app.resources.ViewIds
import app.ui.indicator.ImageIndicatorView
import app.ui.indicator.TourOverlay
import app.ui.tour.CoachMarkPresenter
import app.elsavo.utilities.DialogHelper
import app.elsavo.utilities.SignedInUserStore
import app.elsavo.utilities.scaleFloatToInt
import app.elsavo.utilities.scaleIntToInt
import com.google.gson.reflect.TypeToken as TypeReference
import com.google.gson.Gson
import ui.layout.Alignment
import ui.layout.Direction

/**
 * Manages coach mark display logic for the checkout screen.
 *
 * Coach mark state is stored in SharedPreferences as a serialized Map<String, List<String>>:
 * key = current user ID, value = list of shown coach mark IDs.
 */
object CheckoutCoachMarkManager {

    /**
     * This is the only entry in coachMarkOrderSequence, so resolveCoachMark's else branch is never
     * reached for IDs taken from that list.
     */
    private const val COACH_MARK_ID_PAYMENT_OPTION  = "CHECKOUT_PAYMENT_OPTION_COACH_MARK"
    /**
     * Holds a string set of user IDs; migrateFirstTimeUser marks the payment option coach mark as
     * seen for the current user when that user is in the set.
     */
    private const val KEY_MIGRATION_FIRST_TIME_SET   = "checkout_coach_mark_first_time"
    /**
     * The value is one JSON object for all users, so each save replaces every user's entry at
     * once.
     */
    private const val KEY_COACH_MARK_MAP             = "checkout_coach_mark_map"
    /**
     * The same text is measured with Paint to size the button that the title, subtitle and
     * indicator are positioned against.
     */
    private const val GOT_IT_TEXT                    = "Got it"

    /**
     * Assigned only by show; the build methods read it, so calling them before any show throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: AppCompatActivity
    lateinit var binding: CartLayoutBinding
    /**
     * Null and false both select the payment method mark; only true selects the pay-later mark.
     */
    private var forceShow: Boolean? = null

    /** All known coach mark IDs, in order. */
    private val coachMarkOrderSequence = arrayListOf(COACH_MARK_ID_PAYMENT_OPTION)

    private val statusBarHeight: Int by lazy { DialogHelper.getScreenWidth(context) }
    private val navigationBarHeight: Int by lazy { DialogHelper.getScreenHeight(context) }

    /**
     * Returns true if there is at least one pending coach mark to display.
     */
    fun hasPendingCoachMark(): Boolean {
        val pendingId = findFirstUnseenId()
        // Example: with no signed-in user or no saved map, seen is null, so the payment option ID
        // comes back and this returns true.
        return pendingId != null && !pendingId.isBlank()
    }

    /**
     * Shows all pending coach marks and then marks every known coach mark as seen.
     */
    fun show(context: AppCompatActivity, binding: CartLayoutBinding, forceShow: Boolean?) {
        // These fields must be set before buildPendingCoachMarks, because the builders read them
        // instead of taking parameters.
        this.context  = context
        this.binding  = binding
        this.forceShow = forceShow

        val coachMarks = buildPendingCoachMarks()
        val displayer  = CoachMarkPresenter(context)
        // Builders are added in the order they were built, which follows coachMarkOrderSequence.
        coachMarks.forEach { displayer.add(it) }
        displayer.show()

        // Records all known IDs, not only the ones just built, as soon as displayer.show()
        // returns; with no signed-in user nothing is saved.
        markCoachMarksSeen(coachMarkOrderSequence)
    }

    private fun buildPendingCoachMarks(): List<TourOverlay.Builder> {
        val coachMarks = mutableListOf<TourOverlay.Builder>()

        val firstUnseenId = findFirstUnseenId()
        // Loaded once here, so every skip check in the loop uses the same snapshot.
        val seenIds       = getSeenCoachMarkIds()

        for (id in coachMarkOrderSequence) {
            // A null list, meaning no user or no entry for this user, skips nothing, so every
            // known mark is built.
            if (seenIds != null && seenIds.contains(id)) continue
            // IDs with no builder give null and are dropped.
            resolveCoachMark(id, firstUnseenId)?.let { coachMarks.add(it) }
        }

        return coachMarks
    }

    /**
     * Returns the [TourOverlay.Builder] for a given coach mark ID, or null
     * if that ID is not known.
     */
    private fun resolveCoachMark(id: String, firstUnseenId: String?): TourOverlay.Builder? =
        when (id) {
            COACH_MARK_ID_PAYMENT_OPTION -> {
                if (forceShow == true) {
                    buildPaymentLaterMark()
                } else {
                    buildPaymentMethodMark()
                }
            }
            else -> null
        }

    /**
     * Coach mark highlighting the payment method section.
     */
    private fun buildPaymentMethodMark(): TourOverlay.Builder {
        val placeOrderView = binding.placeOrderView.findViewById<View>(ViewIds.paymentMethodView)
        val viewPosition   = Rect()
        placeOrderView.getGlobalVisibleRect(viewPosition)
        // Pads the highlight by 8 scaled units on each side and 16 above and below, so the outline
        // sits just outside the view.
        viewPosition.left   -= scaleIntToInt(8)
        viewPosition.right  += scaleIntToInt(8)
        viewPosition.top    -= scaleIntToInt(16)
        viewPosition.bottom += scaleIntToInt(16)

        // Horizontal centre measured from the padded left edge; for left 100 and right 500,
        // centerX is 300 and this is 200.
        val lowerArrowX = viewPosition.centerX() - viewPosition.left

        val textMetrics = Paint().also { it.textSize = 13f }
        // Button width is the text width at size 13 plus 40, then scaled.
        val buttonWidth = (textMetrics.measureText(GOT_IT_TEXT) + 40).scaleFloatToInt()
        // Centres the button under the arrow; for lowerArrowX 200 and buttonWidth 80 this gives
        // 160.
        val xTranslation = lowerArrowX - buttonWidth / 2

        // Line and circle margins use lowerArrowX so they sit at the view's centre, while title
        // and subtitle start 4 scaled units left of the button.
        return CoachMarkManager.buildCoachMark(
            context               = context,
            overlayPadding        = Rect(0, scaleIntToInt(0), 0, 0),
            orientation           = Direction.UP,
            textPositionGravity   = Alignment.START,
            gravity               = Alignment.START,
            targetRect            = viewPosition,
            lineMargin            = Rect(lowerArrowX, 0, 0, 0),
            circleMargin          = Rect(lowerArrowX, 0, 0, 0),
            titleText             = "Payment Method",
            titleMargin           = Rect(xTranslation - scaleIntToInt(4), scaleIntToInt(2), 0, 0),
            subTitleText          = "Select a payment\noption of your choice\nto place the order",
            subTitleMargin        = Rect(
                xTranslation - scaleIntToInt(4),
                scaleIntToInt(20),
                0, 0
            ),
            ctaText               = GOT_IT_TEXT,
            ctaMargin             = Rect(xTranslation, scaleIntToInt(16), 0, 0)
        )
    }

    /**
     * Coach mark announcing a new payment method, with an image arrow indicator.
     */
    private fun buildPaymentLaterMark(): TourOverlay.Builder {
        // Same target geometry as buildPaymentMethodMark, repeated here, so a layout change has to
        // be made in both.
        val placeOrderView = binding.placeOrderView.findViewById<View>(ViewIds.paymentMethodView)
        val viewPosition   = Rect()
        placeOrderView.getGlobalVisibleRect(viewPosition)
        viewPosition.left   -= scaleIntToInt(8)
        viewPosition.right  += scaleIntToInt(8)
        viewPosition.top    -= scaleIntToInt(16)
        viewPosition.bottom += scaleIntToInt(16)

        val lowerArrowX = viewPosition.centerX() - viewPosition.left

        val textMetrics       = Paint().also { it.textSize = 13f }
        val buttonWidth       = (textMetrics.measureText(GOT_IT_TEXT) + 40).scaleFloatToInt()
        val xTranslation      = lowerArrowX - buttonWidth / 2
        // The 32-unit indicator gets margin xTranslation, so its left edge lines up with the
        // button's left edge.
        val indicatorSize     = scaleIntToInt(32)
        val lowerIndicatorConfig = ImageIndicatorView.Builder(context)
            .setHeight(indicatorSize)
            .setWidth(indicatorSize)
            .setMargin(Rect(xTranslation, scaleIntToInt(6), 0, 0))
            .setGravity(Alignment.START)
            .setOrientation(Direction.UP)
            .setDrawableRes(DrawableIds.coachMarkArrow)

        // The subtitle is passed as HTML, and withLowerArrowConfig attaches the image indicator
        // built above.
        return CoachMarkManager.buildCoachMark(
            context               = context,
            overlayPadding        = Rect(0, scaleIntToInt(0), 0, 0),
            orientation           = Direction.UP,
            textPositionGravity   = Alignment.START,
            gravity               = Alignment.START,
            targetRect            = viewPosition,
            lineMargin            = Rect(lowerArrowX, 0, 0, 0),
            circleMargin          = Rect(lowerArrowX, 0, 0, 0),
            titleText             = "New payment\nmethod avaiable",
            titleMargin           = Rect(
                xTranslation - scaleIntToInt(4),
                scaleIntToInt(2),
                0, 0
            ),
            subTitleHtmlText      = "Select <font font-weight: 500; " +
                "color=\"#FF7E8B\";>Nimbus Flex<br />Credit" +
                "</font> to order now &<br />" +
                "pay later via your<br />" +
                "Nimbus payouts",
            subTitleMargin        = Rect(
                xTranslation - scaleIntToInt(4),
                scaleIntToInt(20),
                0, 0,
            ),
            ctaText               = GOT_IT_TEXT,
            ctaMargin             = Rect(xTranslation, scaleIntToInt(16), 0, 0)
        ).withLowerArrowConfig(lowerIndicatorConfig)
    }

    /**
     * For users listed in the [KEY_MIGRATION_FIRST_TIME_SET] set,
     * marks the payment option coach mark as seen.
     */
    fun migrateFirstTimeUser() {
        val sharedPrefs     = prefs()
        // Does nothing when no user is signed in.
        val currentUserId   = currentUserId() ?: return
        // A missing key gives the empty default set, so nothing is marked.
        val firstTimeSet    = sharedPrefs.getStringSet(KEY_MIGRATION_FIRST_TIME_SET, HashSet()) ?: return

        if (firstTimeSet.contains(currentUserId)) {
            // Merges into the user's existing list, so earlier seen IDs are kept.
            markCoachMarksSeen(arrayListOf(COACH_MARK_ID_PAYMENT_OPTION))
        }
    }

    fun getCoachMarkMap(): HashMap<String, List<String>>? = loadCoachMarkMap()

    fun setCoachMarkMap(map: HashMap<String, List<String>>?) {
        // A null map is ignored by saveCoachMarkMap, leaving the stored value as it was.
        saveCoachMarkMap(map)
    }

    // SharedPreferences helpers

    private fun prefs(): SharedPreferences =
        AppContext.application
            .getSharedPreferences("WotuSharedPreference", Context.MODE_PRIVATE)

    private fun loadCoachMarkMap(): HashMap<String, List<String>>? {
        // Any read or parse exception yields null, which callers treat as no record;
        // markCoachMarksSeen then starts from an empty map and overwrites the stored JSON.
        return try {
            val json = prefs().getString(KEY_COACH_MARK_MAP, null)
            if (json != null) {
                // The type token gives Gson the full generic map type, since a plain class literal
                // loses the type arguments.
                Gson().fromJson(json, CoachMarkMapTypeToken().type)
            } else null
        } catch (e: Exception) { null }
    }

    private fun saveCoachMarkMap(map: HashMap<String, List<String>>?) {
        if (map == null) return
        val json = Gson().toJson(map)
        // apply updates the in-memory preferences at once, so the next load already sees this map.
        prefs().edit().putString(KEY_COACH_MARK_MAP, json).apply()
    }

    /** Returns the last coach mark ID in [coachMarkOrderSequence] that has NOT been seen. */
    private fun findFirstUnseenId(): String? {
        val seen = getSeenCoachMarkIds()
        // Walks the sequence backwards, so this returns the last unseen ID; with the single known
        // ID, first and last are the same.
        for (id in coachMarkOrderSequence.asReversed()) {
            if (seen == null || !seen.contains(id)) return id
        }
        return null
    }

    private fun getSeenCoachMarkIds(): List<String>? {
        // No signed-in user yields null, which callers treat as nothing seen.
        val userId = currentUserId() ?: return null
        val map    = loadCoachMarkMap()
        return if (map != null && map.containsKey(userId)) map[userId] else null
    }

    private fun markCoachMarksSeen(ids: List<String>) {
        val userId = currentUserId() ?: return
        // A missing or unreadable map starts as empty, dropping any other users' entries on save.
        val map    = loadCoachMarkMap() ?: hashMapOf()

        val existing = if (map.containsKey(userId) && map[userId] != null) {
            map[userId]!!
        } else {
            ArrayList<String>()
        }
        val merged = existing.toMutableList()
        // Existing IDs stay first and new ones follow in the given order; existing [A] with ids
        // [A, B] gives [A, B].
        merged.addAll(ids.filter { it !in existing })
        map[userId] = merged.toList()

        saveCoachMarkMap(map)
    }

    /**
     * A null anywhere in the chain gives null, and every caller treats null as no signed-in user.
     */
    private fun currentUserId(): String? =
        SignedInUserStore.signedInUser?.user?.id?.toString()

    // Local type-token helper (required by Gson for generic types)
    class CoachMarkMapTypeToken : TypeReference<HashMap<String, List<String>>>()
}
