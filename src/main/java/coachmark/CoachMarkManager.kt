/*
 * Shows a run of coach-mark overlays over the tab pager, one for the launch tour and one per tab,
 * and remembers per signed-in user which of them have been seen. setSteps supplies the tab list
 * that everything else depends on; without it no keys exist, nothing is pending and show builds
 * nothing. show holds the activity and binding, turns each unseen step key into a
 * TourOverlay.Builder through createMarkFor, hands them to CoachMarkPresenter, then records every
 * step key as seen. Seen keys live in shared preferences as one JSON object mapping a user id to
 * its list of keys, read and written through loadShownMarks and saveShownMarks.
 */
package coachmark

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.R
import app.core.WApplication
import app.databinding.TabPagerBinding
import com.google.gson.reflect.TypeToken as TypeReference
import app.navigation.tabs.TabManager
import app.ui.indicator.DashedLineView
import app.ui.indicator.ImageIndicatorView
import app.ui.indicator.TextSpec
import app.ui.indicator.TourOverlay
import app.ui.tour.CoachMarkPresenter
import app.elsavo.utilities.DialogHelper
import app.elsavo.utilities.SignedInUserStore
import app.elsavo.utilities.scaleInt
import app.elsavo.utilities.scaleIntToInt
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import ui.layout.Alignment
import ui.layout.Direction
import kotlin.collections.HashMap
import app.ui.indicator.PulseDotView
import app.elsavo.utilities.scaleFloat
import res.ColorIds
import res.DrawableIds
import ui.layout.Shape

/**
 * This singleton holds the Activity and binding passed to show only while show runs, and lets them
 * go when it ends. Building a mark outside show throws.
 */
@SuppressLint("StaticFieldLeak")
object CoachMarkManager {

    private var heldContext: Activity? = null
    private var heldBinding: TabPagerBinding? = null
    val context: Activity get() = heldContext!!
    val binding: TabPagerBinding get() = heldBinding!!

    /**
     * Its order fixes both the order of the marks and each tab's position in the tab layout; null
     * means there are no step keys at all.
     */
    private var steps: List<TabManager.Tab>? = null

    /**
     * Measured from the activity held at first access and then reused by every later call.
     */
    private val screenWidth by lazy { DialogHelper.getScreenWidth(context) }
    private val screenHeight by lazy { DialogHelper.getScreenHeight(context) }

    fun setSteps(steps: List<TabManager.Tab>?) {
        CoachMarkManager.steps = steps
    }

    /**
     * True when some step key is missing from the signed-in user's seen list. With no signed-in
     * user nothing counts as seen; with steps unset the result is false.
     */
    fun hasPendingMarks(): Boolean {
        val next = nextUnseenKey()
        return !next.isNullOrBlank()
    }

    /**
     * The activity and binding must be held before buildMarks, since the mark builders read
     * context and binding. markAsSeen runs as soon as presenter.show returns and records all step
     * keys, including those that got no mark, so those are not offered again; with no signed-in
     * user it saves nothing and the same marks come back on the next show.
     */
    fun show(context: Activity, binding: TabPagerBinding) {
        heldContext = context
        heldBinding = binding

        val marks = buildMarks()

        val presenter = CoachMarkPresenter(this.context)

        marks.forEach { presenter.add(it) }
        presenter.show()

        markAsSeen(getStepKeys())
        // Released so the singleton keeps no activity or binding between calls.
        heldContext = null
        heldBinding = null
    }

    /**
     * Keeps the order of getStepKeys and drops keys already seen or with no mark. Example: steps
     * HomeTab and AccountTab with only HOME_LAUNCH_COACH_MARK seen give keys
     * HOME_LAUNCH_COACH_MARK, HomeTab, AccountTab, and marks are built for the last two.
     */
    private fun buildMarks(): MutableList<TourOverlay.Builder> {
        val marks = mutableListOf<TourOverlay.Builder>()
        val seen = getSeenKeys()

        val keys = getStepKeys()

        for (key in keys) {
            if (seen?.contains(key) == true) continue

            val mark = createMarkFor(key)

            if (mark != null) marks.add(mark)
        }

        return marks
    }

    /**
     * The image is a square half the screen width on a side. The target rect is a zero-size point
     * at the horizontal middle, half an image side above the vertical middle; on a 1080 by 1920
     * screen the image is 540 by 540 and the point is (540, 690).
     */
    private fun createQuickTourMark(): TourOverlay.Builder {
        val imageWidth = screenWidth / 2
        val imageHeight = screenWidth / 2

        // Image
        val imageConfig = ImageIndicatorView.Builder(context)
            .setHeight(imageHeight)
            .setWidth(imageWidth)
            .setDrawableRes(R.drawable.coach_mark_tour_image)

        // Dashed tip
        val tipConfig = DashedLineView.Builder(context)
            .setHorizontalThickness(scaleIntToInt(50))
            .setVerticalThickness(scaleIntToInt(1))
            .setDashLength(scaleInt(2))
            .setDashGap(scaleInt(4))
            .setMarginValues(0, 0, scaleIntToInt(20), 0)

        val buttonConfig = TextSpec.TextConfig(context)
            .setText(" Start the quick tour  ")
            .setTextColor(ContextCompat.getColor(context, R.color.coach_mark_text))
            .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
            .setTextSize(13.0f)
            .setTextGravity(Alignment.CENTER)
            .setOrientation(Direction.DOWN)
            .setBackgroundColor(android.R.color.transparent)
            .setCornerRadius(15.0f)
            .setShadowColor(Color.WHITE)
            .setShadowRadius(1.0f)
            .setShadowDx(0.0f)
            .setShadowDy(2.0f)
            .setPadding(Rect(scaleIntToInt(20), scaleIntToInt(10), scaleIntToInt(20), scaleIntToInt(10)))
            .setIcon(R.drawable.widget_left_arrow)
            .setIconSize(scaleIntToInt(6))
            .setIconPadding(scaleIntToInt(11))
            .setIconMargin(scaleIntToInt(1))
            .setIconGravity(Alignment.END)
            .setGravity(Alignment.CENTER)
            .setMargin(Rect(0, 0, 0, 0))

        return TourOverlay.Builder(context)
            .withTargetCoordinates(
                Rect(
                    screenWidth / 2,
                    screenHeight / 2 - imageWidth / 2,
                    screenWidth / 2,
                    screenHeight / 2 - imageWidth / 2
                )
            )
            .withUpperArrowConfig(imageConfig)
            .withTipConfig(tipConfig)          // dotted line
            .withButtonConfig(buttonConfig)
    }

    /**
     * The subclass lets Gson see the generic type HashMap<String, List<String>> at runtime when
     * parsing the stored JSON.
     */
    class ShownMarksTypeToken : TypeReference<HashMap<String, List<String>>>()

    /**
     * The launch key gets the quick tour mark, a key with an entry in stepTexts gets a tab mark,
     * and any other key gets null, so tabs whose class has no text are skipped.
     */
    private fun createMarkFor(key: String): TourOverlay.Builder? {
        return when (key) {
            "HOME_LAUNCH_COACH_MARK" -> {
                createQuickTourMark()
            }

            in stepTexts -> {
                createTabMark(key)
            }

            else -> null
        }
    }

    /**
     * Takes the first tab whose class simple name equals the key and falls back to position 0 if
     * none matches. Tabs at positions 0 and 1 align their mark to the start, the rest to the end;
     * for example, a tab at index 3 gets END. Returns null when the tab has no custom view or no
     * target view inside it.
     */
    private fun createTabMark(key: String): TourOverlay.Builder? {
        val tabList = steps ?: emptyList()
        val tab = tabList.find { it::class.java.simpleName == key }
        val position = if (tab != null) tabList.indexOf(tab) else -1
        val tabPosition = if (position == -1) 0 else position
        val tabLayout: TabLayout = binding.tabLayout
        val tabView = tabLayout.getTabAt(tabPosition)?.customView

        // Non-null here because createMarkFor only calls this for keys found in stepTexts, and
        // each entry there defines title, subtitle and cta.
        val text = stepTexts[key]!!

        // No coach mark when the tab has no target view
        val targetView = tabView?.findViewById<View>(R.id.tab_coach_mark_target) ?: return null

        return buildCoachMark(
            context,
            overlayPadding = Rect(scaleIntToInt(0), scaleIntToInt(0), scaleIntToInt(0), scaleIntToInt(0)),
            view = targetView,
            orientation = Direction.UP,
            gravity = if (tabPosition < 2) Alignment.START else Alignment.END,
            textPositionGravity = if (tabPosition < 2) Alignment.START else Alignment.END,
            lineMargin = Rect(scaleIntToInt(40), 0, scaleIntToInt(40), 0),
            circleMargin = Rect(scaleIntToInt(40), 0, scaleIntToInt(40), 0),
            titleText = text["title"]!!,
            titleMargin = Rect(scaleIntToInt(10), scaleIntToInt(10), scaleIntToInt(10), 0),
            subTitleText = text["subtitle"]!!,
            subTitleMargin = Rect(scaleIntToInt(10), scaleIntToInt(10), scaleIntToInt(10), 0),
            ctaText = text["cta"]!!,
            ctaColor = R.color.coach_mark_button,
            ctaPadding = Rect(scaleIntToInt(14), scaleIntToInt(10), scaleIntToInt(14), 0)
        )
    }

    /**
     * Returns null when nothing is stored or when reading or parsing throws; callers treat null as
     * nothing seen.
     */
    private fun loadShownMarks(): HashMap<String, List<String>>? {
        return try {
            val prefs = WApplication.instance
                .getSharedPreferences("WotuSharedPreference", Context.MODE_PRIVATE)
            val json = prefs.getString("home_coach_mark_map", null)
            if (json != null) Gson().fromJson(json, ShownMarksTypeToken().type) else null
        } catch (_: Exception) {
            null
        }
    }

    // Seen keys are stored per signed-in user id
    private fun getSeenKeys(): List<String>? {
        // No signed-in user gives null, which callers read as nothing seen.
        val userId = SignedInUserStore.signedInUser?.user?.id?.toString()
            ?: return null
        val all = loadShownMarks()
        return if (all != null && all.containsKey(userId)) all[userId] else null
    }

    /**
     * The launch key comes first, then one key per tab class simple name in tab order, so two tabs
     * of the same class give the same key twice. The list is empty when steps is null, which
     * leaves out the launch key too.
     */
    private fun getStepKeys(): List<String> {
        val tabList = steps ?: return emptyList()
        val keys = mutableListOf<String>()
        keys.add("HOME_LAUNCH_COACH_MARK")
        for (tab in tabList) {
            keys.add(tab::class.java.simpleName)
        }
        return keys
    }

    /**
     * Scans from the last key backwards and returns the last unseen one. Example: keys
     * HOME_LAUNCH_COACH_MARK, HomeTab, AccountTab with AccountTab seen return HomeTab; with all
     * three seen the result is null.
     */
    private fun nextUnseenKey(): String? {
        val shownMarks = getSeenKeys()
        val stepKeys = getStepKeys()
        for (i in stepKeys.indices.reversed()) {
            val key = stepKeys[i]
            if (shownMarks?.contains(key) != true) return key
        }
        return null
    }

    /**
     * Appends only keys not already stored for the user, keeping the existing order, and leaves
     * other users' entries as they are. Example: stored A plus new A, B saves A, B. Without a
     * signed-in user nothing is written.
     */
    private fun markAsSeen(newKeys: List<String>) {
        val userId = SignedInUserStore.signedInUser?.user?.id?.toString()
            ?: return

        val allMap = loadShownMarks() ?: hashMapOf()
        val existing = if (allMap.containsKey(userId)) allMap[userId].orEmpty() else emptyList()
        val combined = existing.toMutableList()
        combined.addAll(newKeys.filterNot(combined::contains))

        allMap[userId] = combined.toList()
        saveShownMarks(allMap)
    }

    /**
     * A null map writes nothing. Otherwise the JSON replaces the stored map for all users; apply
     * updates the in-memory preferences at once and writes to disk in the background.
     */
    private fun saveShownMarks(map: HashMap<String, List<String>>?) {
        if (map != null) {
            val json = Gson().toJson(map)
            val prefs = WApplication.instance
                .getSharedPreferences("WotuSharedPreference", Context.MODE_PRIVATE)
            prefs.edit().putString("home_coach_mark_map", json).apply()
        }
    }

    // Coach mark texts keyed by the tab's class name
    private val stepTexts: Map<String?, Map<String, String>> = mapOf(
        TabManager.Tab.HomeTab::class.simpleName to mapOf(
            "title" to "Shop",
            "subtitle" to "Explore all categories,\noffers and your\nfrequent purchases",
            "cta" to "Next"
        ),
        TabManager.Tab.TabCredit::class.simpleName to mapOf(
            "title" to "Wallet",
            "subtitle" to "Add money for\nseamless one-click\ncheckout",
            "cta" to "Next"
        ),
        TabManager.Tab.WebViewTab::class.simpleName to mapOf(
            "title" to "Acme Pay Later",
            "subtitle" to "Order now & settle\nyour dues via your\nAcme Payouts",
            "cta" to "Next"
        ),
        TabManager.Tab.OrderHistory::class.simpleName to mapOf(
            "title" to "Orders",
            "subtitle" to "Track orders, report\nissues & view order\nhistory from one place",
            "cta" to "Next"
        ),
        TabManager.Tab.AccountTab::class.simpleName to mapOf(
            "title" to "Account",
            "subtitle" to "Update your profile,\nview account\nstatement & manage\npayment methods",
            "cta" to "Got it"
        )
    )

    /**
     * Reads two string sets of user ids and marks a fixed key list as seen for the signed-in user.
     * The second set is checked first, so a user in both gets the six-key list with
     * HOME_REORDER_COACH_MARK_V2, while a user only in the first gets five keys. Both lists hold
     * HOME_LAUNCH_COACH_MARK, so neither user is shown the quick tour mark.
     */
    fun updateCoachMarks() {
        val sharedPref = WApplication.instance.getSharedPreferences("WotuSharedPreference", Context.MODE_PRIVATE)
        val userId = SignedInUserStore.signedInUser?.user?.id?.toString() ?: return

        val homeCoachMarkFirstTime = sharedPref.getStringSet("home_coach_mark_first_time", HashSet()) ?: HashSet()
        val allowedToFetchAllMarksSet2 = sharedPref.getStringSet("home_coach_mark_first_time_set_2", HashSet()) ?: HashSet()

        if (allowedToFetchAllMarksSet2.contains(userId)) {
            markAsSeen(listOf("HOME_LAUNCH_COACH_MARK", "HOME_PROFILE_COACH_MARK", "HOME_SEARCH_COACH_MARK", "HOME_CATEGORY_COACH_MARK", "HOME_REORDER_COACH_MARK_V2", "HOME_HAPPY_SHOPPING_COACH_MARK"))
        } else if (homeCoachMarkFirstTime.contains(userId)) {
            markAsSeen(listOf("HOME_LAUNCH_COACH_MARK", "HOME_PROFILE_COACH_MARK", "HOME_SEARCH_COACH_MARK", "HOME_CATEGORY_COACH_MARK", "HOME_HAPPY_SHOPPING_COACH_MARK"))
        }
    }

    /**
     * Read from preferences on each access, with no caching; null when nothing is stored or it
     * can't be parsed.
     */
    val coachMarkMap: HashMap<String, List<String>>?
        get() = loadShownMarks()

    /**
     * Replaces the whole stored map for every user; null writes nothing.
     */
    fun saveCoachMarkMap(map: HashMap<String, List<String>>?) = saveShownMarks(map)

    /**
     * Builds one overlay from a dashed line, a pulse dot, a title, a subtitle and a button, all
     * given the same gravity and orientation so they line up on the same side of the target. Both
     * the anchor view and targetRect are passed to the overlay. The color arguments go through
     * ContextCompat.getColor, so they must be color resource ids.
     */
    fun buildCoachMark(
        context: Context,
        // coach mark container
        overlayPadding: Rect = Rect(10.scaleIntToInt, 10.scaleIntToInt, 10.scaleIntToInt, 10.scaleIntToInt),
        radius: Float = 8.scaleInt,
        transparentShape: Shape = Shape.BOX, orientation: Direction = Direction.DOWN,
        gravity: Alignment = Alignment.END,
        textPositionGravity: Alignment = Alignment.END,
        view: View? = null, targetRect: Rect = Rect(),

        // line under coach mark
        verticalThickness: Int = 1.scaleIntToInt,
        horizontalThickness: Int = 50.scaleIntToInt,
        dashLength: Float = 2.scaleInt,
        dashGap: Float = 4.scaleInt,
        lineMargin: Rect = Rect(20.scaleIntToInt, 0, 20.scaleIntToInt, 0),

        //circle under coach mark
        circleSize: Float = 4.scaleInt,
        circleMargin: Rect = Rect(20.scaleIntToInt, 0, 20.scaleIntToInt, 0),

        //title text under coach mark
        titleText: String = "",
        titleTextSize: Float = 17f,
        titleColor: Int = ColorIds.titleColor,
        titleMargin: Rect = Rect(20.scaleIntToInt, 10.scaleIntToInt, 20.scaleIntToInt, 0),

        //subtitle text under coach mark
        subTitleText: String = "",
        subTitleHtmlText: String = "",
        subTitleTextSize: Float = 15f,
        subTitleColor: Int = ColorIds.textColor,
        subTitleMargin: Rect = Rect(20.scaleIntToInt, 10.scaleIntToInt, 20.scaleIntToInt, 0),

        //Button text under coach mark
        ctaText: String = "",
        ctaTextSize: Float = 13f,
        ctaColor: Int = ColorIds.textColor,
        ctaMargin: Rect = Rect(20.scaleIntToInt, 20.scaleIntToInt, 20.scaleIntToInt, 0),
        ctaPadding: Rect = Rect(20.scaleIntToInt, 10.scaleIntToInt, 20.scaleIntToInt, 10.scaleIntToInt),
        ctaBorderWidth: Float = 6.scaleInt,
        ctaPaddingStart: Float = 0.5f.scaleFloat,
        ctaPaddingTop: Float = 0f,
        ctaPaddingEnd: Float = 1.scaleInt,

        // Icon
        ctaIcon: Int? = DrawableIds.defaultIcon,
        ctaIconWidth: Int = 6.scaleIntToInt,
        ctaIconHeight: Int = 11.scaleIntToInt,
        ctaIconPadding: Int = 10.scaleIntToInt
    ): TourOverlay.Builder {

        return TourOverlay.Builder(context).withAnchor(view).withTargetCoordinates(targetRect)
            .withInnerPadding(overlayPadding)
            .withRadius(radius)
            .withShape(transparentShape)
            .withOrientation(orientation)
            .withTipConfig(
                DashedLineView.Builder(context).setHorizontalThickness(horizontalThickness).setVerticalThickness(verticalThickness).setDashLength(dashLength).setDashGap(dashGap).setGravity(gravity).setOrientation(orientation).setMargin(lineMargin)
            ).withCustomConfig(
                PulseDotView.Builder(context).setWidth(circleSize).setHeight(circleSize).setColor(-1).setGravity(gravity).setOrientation(orientation).setMargin(circleMargin)
            ).withTitleConfig(
                TextSpec.TextConfig(context).setText(titleText).setTextColor(ContextCompat.getColor(context, titleColor)).setTextSize(titleTextSize).setMaxLines(-1
                ).setTextGravity(textPositionGravity).setOrientation(orientation).setBackgroundColor(android.R.color.transparent).setGravity(gravity).setMargin(titleMargin)
            ).withSubtitleConfig(
                TextSpec.TextConfig(context).setText(subTitleText).setHtmlText(subTitleHtmlText).setTextColor(ContextCompat.getColor(context, subTitleColor)).setMaxLines(-1).setTextSize(subTitleTextSize).setTextGravity(textPositionGravity).setOrientation(orientation)
                    .setBackgroundColor(android.R.color.transparent).setGravity(gravity).setMargin(subTitleMargin)
            ).withButtonConfig(
                TextSpec.TextConfig(context).setText(ctaText).setTextColor(ContextCompat.getColor(context, ctaColor)).setMaxLines(-1).setTextSize(ctaTextSize).setTextGravity(textPositionGravity).setOrientation(orientation).setBackgroundColor(android.R.color.transparent)
                    .setBorderWidth(ctaBorderWidth).setBorderColor(-1).setPaddingStart(ctaPaddingStart).setPaddingTop(ctaPaddingTop).setPaddingEnd(ctaPaddingEnd).setPadding(ctaPadding).setIcon(ctaIcon)
                    .setIconWidth(ctaIconWidth).setIconHeight(ctaIconHeight).setIconPadding(ctaIconPadding).setIconGravity(Alignment.END).setGravity(gravity).setMargin(ctaMargin)
            )
    }
}
