package coachmark

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import app.core.WApplication
import app.ui.indicator.DashedLineView
import app.ui.indicator.PulseDotView
import app.ui.indicator.TextSpec
import app.ui.indicator.TourOverlay
import app.elsavo.utilities.DialogHelper
import app.elsavo.utilities.SignedInUserStore
import app.elsavo.utilities.scaleFloat
import app.elsavo.utilities.scaleInt
import app.elsavo.utilities.scaleIntToInt
import com.google.gson.Gson
import compat.ColorCompat
import com.google.gson.reflect.TypeToken as TypeReference
import res.ColorIds
import res.DrawableIds
import ui.layout.Alignment
import ui.layout.Direction
import ui.layout.Shape

/**
 * Reads and writes the per-user coach mark map in SharedPreferences and builds coach mark overlays.
 */
@SuppressLint("StaticFieldLeak")
object CoachMarkManager {

    /**
     * Must be assigned before screenWidth or screenHeight is first read; both are measured against
     * this activity.
     */
    lateinit var context: Activity

    /**
     * Lazy, so the width is taken from whichever activity is set at first access and kept after
     * context is reassigned.
     */
    private val screenWidth by lazy {
        DialogHelper.getScreenWidth(context)
    }

    private val screenHeight by lazy {
        DialogHelper.getScreenHeight(context)
    }

    // All home coach mark keys; the list is built but not kept.
    init {
        listOf(
            "HOME_LAUNCH_COACH_MARK", "HOME_PROFILE_COACH_MARK", "HOME_SEARCH_COACH_MARK",
            "HOME_CATEGORY_COACH_MARK", "HOME_REORDER_COACH_MARK_V2", "HOME_HAPPY_SHOPPING_COACH_MARK"
        )
    }

    /**
     * Gson needs the full generic map type here; a plain HashMap class would lose the List<String>
     * value type.
     */
    private class HomeCoachMarkMapType : TypeReference<HashMap<String, List<String>>>()

    /**
     * Returns null both when nothing is stored and when the stored JSON fails to parse, so callers
     * cannot tell the two apart.
     */
    private fun loadCoachMarkMap(): HashMap<String, List<String>>? {
        return try {
            val sharedPref = WApplication.instance.getSharedPreferences("WotuSharedPreference", Context.MODE_PRIVATE)
            sharedPref.getString("home_coach_mark_map", null)?.let {
                Gson().fromJson<HashMap<String, List<String>>>(it, HomeCoachMarkMapType().type)
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * A null map is ignored, so this never clears the stored value. apply() writes asynchronously.
     */
    private fun persistCoachMarkMap(map: HashMap<String, List<String>>?) {
        if (map == null) return
        val s = Gson().toJson(map)
        val sharedPref = WApplication.instance.getSharedPreferences("WotuSharedPreference", Context.MODE_PRIVATE)
        sharedPref.edit().putString("home_coach_mark_map", s).apply()
    }

    /**
     * Does nothing without a signed-in user. New keys are appended after the stored ones in input
     * order. For example, stored [A, B] plus input [B, C] gives [A, B, C]. Only the stored list is
     * checked, so a key repeated within coachMarkList is added twice.
     */
    private fun addCoachMarks(coachMarkList: List<String>) {
        val userId = SignedInUserStore.signedInUser?.user?.userId?.toString() ?: return
        // On a missing or unreadable entry this starts from an empty map, and persisting it
        // replaces the whole stored map for every user.
        val map = loadCoachMarkMap() ?: hashMapOf()
        val userCoachMarks = map[userId]?.toMutableList() ?: mutableListOf()

        val coachMarks: MutableList<String> = ArrayList()
        for (i in coachMarkList) {
            if (!userCoachMarks.contains(i)) coachMarks.add(i)
        }
        userCoachMarks.addAll(coachMarks)
        map[userId] = userCoachMarks.toList()
        persistCoachMarkMap(map)
    }

    /**
     * set_2 membership wins over the first-time set. The first-time branch leaves out
     * HOME_REORDER_COACH_MARK_V2. A user in neither set gets no change.
     */
    fun updateCoachMarks() {
        val sharedPref = WApplication.instance.getSharedPreferences("WotuSharedPreference", Context.MODE_PRIVATE)
        val userId = SignedInUserStore.signedInUser?.user?.userId?.toString() ?: return

        // The elvis covers the platform type's nullability; these sets are only read here, never
        // modified.
        val homeCoachMarkFirstTime = sharedPref.getStringSet("home_coach_mark_first_time", HashSet()) ?: HashSet()
        val allowedToFetchAllMarksSet2 = sharedPref.getStringSet("home_coach_mark_first_time_set_2", HashSet()) ?: HashSet()

        if (allowedToFetchAllMarksSet2.contains(userId)) {
            addCoachMarks(listOf("HOME_LAUNCH_COACH_MARK", "HOME_PROFILE_COACH_MARK", "HOME_SEARCH_COACH_MARK", "HOME_CATEGORY_COACH_MARK", "HOME_REORDER_COACH_MARK_V2", "HOME_HAPPY_SHOPPING_COACH_MARK"))
        } else if (homeCoachMarkFirstTime.contains(userId)) {
            addCoachMarks(listOf("HOME_LAUNCH_COACH_MARK", "HOME_PROFILE_COACH_MARK", "HOME_SEARCH_COACH_MARK", "HOME_CATEGORY_COACH_MARK", "HOME_HAPPY_SHOPPING_COACH_MARK"))
        }
    }

    fun getCoachMarkMap(): HashMap<String, List<String>>? = loadCoachMarkMap()

    fun saveCoachMarkMap(map: HashMap<String, List<String>>?) = persistCoachMarkMap(map)

    /**
     * Returns the configured builder without building or showing it. Rect defaults are new
     * instances on every call.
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

        // The line, dot and texts share one orientation and gravity. textPositionGravity only
        // aligns text inside each TextSpec.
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
                TextSpec.Builder(context).setText(titleText).setTextColor(ColorCompat.getColor(context, titleColor)).setTextSize(titleTextSize).setMaxLines(-1
                ).setTextGravity(textPositionGravity).setOrientation(orientation).setBackgroundColor(android.R.color.transparent).setGravity(gravity).setMargin(titleMargin)
            ).withSubtitleConfig(
                TextSpec.Builder(context).setText(subTitleText).setHtmlText(subTitleHtmlText).setTextColor(ColorCompat.getColor(context, subTitleColor)).setMaxLines(-1).setTextSize(subTitleTextSize).setTextGravity(textPositionGravity).setOrientation(orientation)
                    .setBackgroundColor(android.R.color.transparent).setGravity(gravity).setMargin(subTitleMargin)
            ).withButtonConfig(
                TextSpec.Builder(context).setText(ctaText).setTextColor(ColorCompat.getColor(context, ctaColor)).setMaxLines(-1).setTextSize(ctaTextSize).setTextGravity(textPositionGravity).setOrientation(orientation).setBackgroundColor(android.R.color.transparent)
                    .setBorderWidth(ctaBorderWidth).setBorderColor(-1).setPaddingStart(ctaPaddingStart).setPaddingTop(ctaPaddingTop).setPaddingEnd(ctaPaddingEnd).setPadding(ctaPadding).setIcon(ctaIcon)
                    .setIconWidth(ctaIconWidth).setIconHeight(ctaIconHeight).setIconPadding(ctaIconPadding).setIconGravity(Alignment.END).setGravity(gravity).setMargin(ctaMargin)
            )
    }
}
