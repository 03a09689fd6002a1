/*
 * Draws a dimmed full-screen layer with a hole cut over a target area and stacks guide views
 * (arrows, a dashed line, a pulse dot, title, body text and a button) beside that hole. Builder
 * holds every setting, and the overlay reads them only through its getters. Whenever the dirty
 * flag is set, onDraw refills an offscreen bitmap, punches the hole in drawHighlight, removes all
 * children and rebuilds them with layoutDown or layoutUp. Each layout step places one element
 * against the rect returned by the step before it. A ValueAnimator grows the hole from progress
 * 0.5 to 1 and calls invalidate on every frame, so the bitmap and the child views are rebuilt on
 * each frame. Taps on the overlay or on the button go to dispatchDismiss, which calls the
 * builder's listener.
 */
package app.ui.indicator

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import common.ApiResult
import ui.layout.Alignment
import ui.layout.Direction
import ui.layout.DimensionConverter
import ui.layout.Shape
import util.MathUtils

/**
 * 対象領域をくり抜いた背景の上にガイド部品を配置するオーバーレイです。
 *
 * [Builder] を使用して不透明度や配置、各部品の設定を動的に変更できます。
 *
 */
@SuppressLint("ViewConstructor")
class TourOverlay constructor(
    context: Context,
    val builder: Builder,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * [TourOverlay] のインスタンスを構築するためのビルダークラスです。
     *
     * テキスト・矢印・背景形状・レイアウトなど、表示する部品の各種設定を動的に変更できます。
     *
     */
    class Builder(private val context: Context) {

        /**
         * Placed last by both layoutDown and layoutUp. When null, no arrow is added and the
         * chained rect passes through unchanged.
         */
        private var lowerArrowConfig: ImageIndicatorView.Builder? = null

        /**
         * Placed first by both layouts, stacked against the rect that computeTargetRect returns.
         */
        private var upperArrowConfig: ImageIndicatorView.Builder? = null

        /**
         * In layoutTip, the view width comes from the vertical thickness and the height from the
         * horizontal thickness.
         */
        private var tipConfig: DashedLineView.Builder? = null

        /**
         * Only picks the stacking order in onDraw (DOWN selects layoutDown, UP selects layoutUp).
         * Any other value adds no child views. Whether each element goes above or below the
         * previous rect is decided by that element's own config orientation.
         */
        private var orientation: Direction = Direction.DOWN

        private var listener: DismissListener? = null

        private var backgroundColor: Int = Color.BLACK

        /**
         * Copied into fillPaint once, in the overlay's init block.
         */
        private var alpha: Int = 230

        /**
         * ガイド対象を直接指定する矩形。
         *
         * [anchor] が設定されている場合はその値が優先される。
         */
        private var targetRect: Rect = Rect()

        /** 位置を算出するアンカー。[getGlobalVisibleRect] を使って画面上の座標を取得する。 */
        private var anchor: View? = null

        /**
         * Converted from 4 dp to px when the builder is created. The BOX hole uses it for both
         * corner radii.
         */
        private var radius: Float = DimensionConverter.dpToPx(context, 4)

        private var gravity: Alignment = Alignment.CENTER

        /**
         * drawHighlight adds every side of this rect to the hole, so equal left and right values
         * shift the hole rather than widen it.
         */
        private var outerPadding: Rect = Rect()

        /**
         * drawHighlight subtracts left and top and adds right and bottom, so positive values
         * enlarge the hole on every side.
         */
        private var innerPadding: Rect = Rect()

        private var shape: Shape = Shape.BOX

        private var titleConfig: TextSpec.TextConfig? = null
        private var subtitleConfig: TextSpec.TextConfig? = null
        private var buttonConfig: TextSpec.TextConfig? = null
        private var customConfig: PulseDotView.Builder? = null
        private var hintConfig: HintConfig? = null

        private var shadowRadius: Int = -1

        /** ガイドを閉じる操作の通知を受け取るリスナーを設定します。 */
        fun setListener(listener: DismissListener?) {
            this.listener = listener
        }

        /**
         * ガイド中部に表示する本文の設定を行います。
         */
        fun setSubtitleConfig(config: TextSpec.TextConfig?) {
            this.subtitleConfig = config
        }

        /** オーバーレイの背景色を変更します。 */
        fun setBackgroundColor(color: Int) {
            this.backgroundColor = color
        }

        /** オーバーレイの不透明度を 0〜255 の範囲で変更します。 */
        fun setAlpha(alpha: Int) {
            this.alpha = alpha
        }

        /** ガイド対象の矩形座標を変更します。 */
        fun setTargetRect(rect: Rect) {
            // Keeps the caller's Rect instance, so later changes to that Rect show through.
            // withTargetCoordinates instead copies the values into the Rect already held.
            this.targetRect = rect
        }

        /**
         * アンカーとなる View を変更します。
         * null を指定すると [setTargetRect] で指定した座標が使用されます。
         */
        fun setAnchor(anchor: View?) {
            // When an anchor is set, computeTargetRect and drawHighlight both take its global
            // visible rect and ignore the target rect.
            this.anchor = anchor
        }

        /** ガイド部品の配置方向を変更します。 */
        fun setOrientation(orientation: Direction) {
            this.orientation = orientation
        }

        /** ハイライト枠の角丸半径（px）を変更します。 */
        fun setRadius(radius: Float) {
            this.radius = radius
        }

        /** 配置（[Alignment]）を変更します。 */
        fun setGravity(gravity: Alignment) {
            this.gravity = gravity
        }

        /** ハイライト枠の各辺に加算するオフセットを変更します。 */
        fun setOuterPadding(padding: Rect) {
            // Stores the caller's Rect instance without copying it.
            this.outerPadding = padding
        }

        /** ハイライト枠をアンカーから広げる余白を変更します。 */
        fun setInnerPadding(padding: Rect) {
            // Stores the caller's Rect instance. withInnerPadding copies the values into the
            // existing Rect instead.
            this.innerPadding = padding
        }

        /** ハイライト枠の形状を変更します。 */
        fun setShape(shape: Shape) {
            this.shape = shape
        }

        // ── レイアウト設定ゲッター ──────────────────────────────────────

        /** 上側の矢印ビューの設定を返します。 */
        fun getUpperArrowConfig(): ImageIndicatorView.Builder? = upperArrowConfig

        /** 下側の矢印ビューの設定を返します。 */
        fun getLowerArrowConfig(): ImageIndicatorView.Builder? = lowerArrowConfig

        /** 点線ビュー（DashedLineView）の設定を返します。 */
        fun getTipConfig(): DashedLineView.Builder? = tipConfig

        /** タイトルの表示設定を返します。 */
        fun getTitleConfig(): TextSpec.TextConfig? = titleConfig

        /** 本文の表示設定を返します。 */
        fun getSubtitleConfig(): TextSpec.TextConfig? = subtitleConfig

        /** ボタンの表示設定を返します。 */
        fun getButtonConfig(): TextSpec.TextConfig? = buttonConfig

        /** カスタムビュー（PulseDotView）の設定を返します。 */
        fun getCustomConfig(): PulseDotView.Builder? = customConfig

        /** ヒントの設定を返します。 */
        fun getHintConfig(): HintConfig? = hintConfig

        /** 影の半径を変更します。 */
        fun setShadowRadius(radiusPx: Int) {
            shadowRadius = radiusPx
        }
        // ── 上矢印レイアウト設定 ────────────────────────────────────────

        /** 上側の矢印ビューの設定を変更します。 */
        fun setUpperArrowConfig(config: ImageIndicatorView.Builder?) {
            this.upperArrowConfig = config
        }
        /** 上側の矢印ビューの設定を変更し、このビルダーを返します。 */
        fun withUpperArrowConfig(config: ImageIndicatorView.Builder?): Builder {
            this.upperArrowConfig = config; return this
        }


        /** 何も行いません（値は保持されません）。 */
        fun setHintConfig(config: HintConfig?) {}

        // ── 下矢印レイアウト設定 ────────────────────────────────────────
        /** 下側の矢印ビューの設定を変更します。 */
        fun setLowerArrowConfig(config: ImageIndicatorView.Builder?) { this.lowerArrowConfig = config }
        /** 下側の矢印ビューの設定を変更し、このビルダーを返します。 */
        fun withLowerArrowConfig(config: ImageIndicatorView.Builder?): Builder {
            this.lowerArrowConfig = config; return this
        }

        // ── 点線ビューレイアウト設定 ──────────────────────────────────
        /** 点線ビュー（DashedLineView）の設定を変更します。 */
        fun setTipConfig(config: DashedLineView.Builder?) { this.tipConfig = config }
        /** 点線ビュー（DashedLineView）の設定を変更し、このビルダーを返します。 */
        fun withTipConfig(config: DashedLineView.Builder?): Builder {
            this.tipConfig = config; return this
        }

        // ── タイトル設定 ────────────────────────────────────────────────

        /**
         * ガイド上部に表示するタイトルの設定を行います。
         *
         * 設定後、ガイドが表示されるタイミングで指定した内容でタイトルが描画されます。
         */
        fun setTitleConfig(config: TextSpec.TextConfig?) { this.titleConfig = config }
        /** タイトルの表示設定を変更し、このビルダーを返します。 */
        fun withTitleConfig(config: TextSpec.TextConfig?): Builder {
            this.titleConfig = config; return this
        }

        // ── 中部テキスト設定 ────────────────────────────────────────────
        /** 本文の表示設定を変更し、このビルダーを返します。 */
        fun withSubtitleConfig(config: TextSpec.TextConfig?): Builder {
            this.subtitleConfig = config; return this
        }

        // ── カスタムビュー設定 ──────────────────────────────────────────
        /** カスタムビュー（PulseDotView）の設定を変更します。 */
        fun setCustomConfig(config: PulseDotView.Builder?) { this.customConfig = config }
        /** カスタムビュー（PulseDotView）の設定を変更し、このビルダーを返します。 */
        fun withCustomConfig(config: PulseDotView.Builder?): Builder {
            this.customConfig = config; return this
        }

        // ── ボタン設定 ──────────────────────────────────────────────────
        /** ボタンの表示設定を変更します。 */
        fun setButtonConfig(config: TextSpec.TextConfig?) { this.buttonConfig = config }
        /** ボタンの表示設定を変更し、このビルダーを返します。 */
        fun withButtonConfig(config: TextSpec.TextConfig?): Builder {
            this.buttonConfig = config; return this
        }

        // ── フルチェーンビルダーメソッド ─────────────────────────────────

        /** 表示方向を指定します。 */
        fun withOrientation(orientation: Direction) = apply { this.orientation = orientation }

        /** ガイドを閉じる操作の通知を受け取るリスナーを設定します。 */
        fun withListener(listener: DismissListener) = apply { this.listener = listener }

        /** ガイド対象の矩形座標を指定します。 */
        fun withTargetCoordinates(coordinates: Rect) = apply { this.targetRect.set(coordinates) }

        /** アンカーとなる View を指定します。 */
        fun withAnchor(anchor: View?) = apply { this.anchor = anchor }

        /** ハイライト枠の角丸半径（px）を指定します。 */
        fun withRadius(radius: Float) = apply { this.radius = radius }

        /** ハイライト枠をアンカーから広げる余白を指定します。 */
        fun withInnerPadding(padding: Rect) = apply { this.innerPadding.set(padding) }

        /**
         * CIRCLE and BOX cut a hole in drawHighlight. Any other Shape leaves the fill untouched.
         */
        fun withShape(shape: Shape) = apply { this.shape = shape }

        // ── ゲッター（変更後の確認用） ───────────────────────────────────

        /** 設定された [DismissListener] を返します。 */
        fun getListener(): DismissListener? = listener

        /** 現在の背景色を返します。 */
        fun getBackgroundColor(): Int = backgroundColor

        /** 現在の不透明度を返します（0〜255）。 */
        fun getAlpha(): Int = alpha

        /** 現在のターゲット矩形を返します。 */
        fun getTargetRect(): Rect = targetRect

        /** 現在の表示方向を返します。 */
        fun getOrientation(): Direction = orientation

        /** ハイライト枠の角丸半径（px）を返します。 */
        fun getRadius(): Float = radius

        /** ハイライト枠の各辺に加算するオフセットを返します。 */
        fun getOuterPadding(): Rect = outerPadding

        /** 現在の配置（[Alignment]）を返します。 */
        fun getGravity(): Alignment = gravity

        /** ハイライト枠をアンカーから広げる余白を返します。 */
        fun getInnerPadding(): Rect = innerPadding

        /** 影の半径を返します。 */
        fun getShadowRadius(): Int = shadowRadius

        /** 現在の [Shape] を返します。 */
        fun getShape(): Shape = shape

        /** アンカーとなる View を返します。 */
        fun getAnchor(): View? = anchor

        /** ビルダーの設定を使って [TourOverlay] インスタンスを生成します。 */
        fun build() = TourOverlay(context, this)
    }

    /**
     * ガイドを閉じる操作のコールバックインターフェースです。
     */
    fun interface DismissListener {
        /**
         * ガイドを閉じる操作（タップ）が行われた際に呼び出されます。
         *
         * @param overlay 対象の [TourOverlay] インスタンス。
         */
        fun onDismiss(overlay: TourOverlay)
    }

    /**
     * Both layouts assign this field twice, so after layout it holds the lower arrow's result, or
     * null when there is no lower-arrow config.
     */
    private var arrowView: ImageIndicatorView? = null

    private var tipView: DashedLineView? = null

    private var titleView: TextSpec? = null

    private var subtitleView: TextSpec? = null

    private var buttonView: TextSpec? = null

    private var customView: PulseDotView? = null

    /** オーバーレイの背景を塗りつぶす [Paint]。 */
    private val fillPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /** SRC_OUT モードでターゲット領域をくり抜く [Paint]。 */
    private val clearPaint: Paint = Paint().apply {
        // With SRC_OUT, the output is the source scaled by one minus the destination alpha.
        // Because the source is transparent, every pixel this paint covers ends up with zero
        // alpha, which punches a hole in the filled bitmap.
        color = Color.TRANSPARENT
        xfermode = android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.SRC_OUT)
    }

    /**
     * Scale factor for the hole. It starts at 0.5 and the animator drives it to 1.
     */
    private var progress = 0.5f

    /** くり抜き領域の拡大率 [progress] を変化させる [ValueAnimator]。 */
    private val animator = ValueAnimator.ofFloat(0.5f, 1f).apply {
        // Each frame calls the overridden invalidate, which sets dirty. This makes onDraw rebuild
        // the bitmap, the hole and every child view on every frame of the 250 ms animation.
        addUpdateListener {
            progress = it.animatedValue as Float; invalidate()
        }
        duration = 250
    }

    /** 再描画が必要かどうかを示すフラグ。 */
    private var dirty: Boolean? = null

    /** 背景マスク用の [Bitmap]。[onDraw] でキャッシュする。 */
    var baseBitmap: Bitmap? = null

    /** [baseBitmap] に描画する [Canvas]。 */
    var canvas: Canvas? = null

    /** 画面全体を覆う矩形。キャンバスサイズに合わせて設定する。 */
    private var canvasBounds: Rect = Rect(0, 0, width, height)

    /**
     * アンカーまたは指定矩形から求めたガイド対象の矩形。
     */
    private val targetRect = Rect()


    init {
        // A FrameLayout skips onDraw by default. Without this call, neither the mask nor the child
        // layout would ever be produced.
        setWillNotDraw(false)
        // Color and alpha are read from the builder only here. Builder changes made later are not
        // reflected in fillPaint.
        fillPaint.color = builder.getBackgroundColor()
        fillPaint.alpha = builder.getAlpha()
        // Taps on the overlay that no child consumes call dispatchDismiss. The button gets the
        // same handler in the layout methods.
        setOnClickListener {
            dispatchDismiss()
        }
        // The view must be able to take focus so that the key listener below receives key events.
        isFocusableInTouchMode = true
        requestFocus()
        // 戻るキーのアップを消費する
        setOnKeyListener { _, keyCode, event ->
            event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK
        }
        // Starts the hole growing before the view has a size. onDraw does nothing until the width
        // is non-zero.
        animator.start()
    }

    /**
     * カスタムビュー（PulseDotView）のレイアウトパラメータを設定して追加します。
     *
     * [target] はカスタムビュー配置の基準となる領域として使用されます。
     * 戻り値は [ApiResult] で、ViewとそのViewが配置された [Rect] が含まれます。
     *
     * @param target カスタムビューの配置基準となる既存ビューの矩形。
     * @param config カスタムビューのレイアウト設定。
     * @return カスタムビューと配置先の [Rect] を含む [ApiResult]。
     */
    private fun layoutCustomView(
        target: Rect,
        config: PulseDotView.Builder?
    ): ApiResult<PulseDotView?, Rect> {

        // The horizontal position is taken from the targetRect field, which computeTargetRect
        // sets, while the vertical position is taken from the passed target rect.
        var param: FrameLayout.LayoutParams
        var placedRect = target

        val build: PulseDotView? = config?.let {
            param = FrameLayout.LayoutParams(
                config.getWidth().toInt(), config.getHeight().toInt()
            )

            // START centers the view on the target's left edge: left 40, width 24, margin 0 gives x
            // 28. Any other gravity puts it at x 0.
            val x = when (config.getGravity()) {
                Alignment.START -> (
                        targetRect.left - (config.getWidth()) / 2 + config.getMargin().left).toInt()

                Alignment.END -> (
                        targetRect.right - (config.getWidth()) / 2 - config.getMargin().right).toInt()

                // CENTER example: centerX 100, width 24, left margin 0 gives x 88.
                Alignment.CENTER -> ((targetRect.centerX()) - config.getWidth() / 2 + config.getMargin().left).toInt()
                else -> 0
            }
            param.leftMargin = x
            param.marginStart = x

            when {
                // UP places the view's bottom edge margin.top above target.top. DOWN places its
                // top edge margin.top below target.bottom. With any other orientation, topMargin
                // stays at the LayoutParams default of 0.
                config.getOrientation() == Direction.UP -> param.topMargin =
                    (target.top - config.getHeight() - config.getMargin().top).toInt()

                config.getOrientation() == Direction.DOWN -> param.topMargin =
                    target.bottom + config.getMargin().top
            }
            // If build() returns null, nothing is added, but placedRect is still computed from the
            // config size, so the elements after it still leave room for it.
            val view = config.build()?.apply {
                this.layoutParams = param
                this@TourOverlay.addView(this)
            }
            // Returned as the next element's target so that elements stack one after another.
            placedRect = Rect(
                param.leftMargin,
                param.topMargin,
                (param.leftMargin + config.getWidth()).toInt(),
                (param.topMargin + config.getHeight()).toInt()
            )
            view
        }

        // When config is null, the input rect is returned unchanged, so the next element is placed
        // against the previous one.
        return ApiResult(result = build, value = placedRect)
    }

    /**
     * 下方向の表示レイアウトを構築します。
     *
     * 配置順序：上矢印 → DashedLine → カスタムビュー → タイトル → 本文 → ボタン → 下矢印
     */
    private fun layoutDown() {

        // computeTargetRect must run first. It refreshes the targetRect field, which every later
        // step reads for its horizontal position.
        val assembleArrow1 = layoutArrow(computeTargetRect(), builder.getUpperArrowConfig())
        this.arrowView = assembleArrow1.result


        // The dashed line is stacked against the arrow's rect, or against the target rect itself
        // when there is no upper arrow.
        val assembleDashedLine =
            layoutTip(assembleArrow1.value, builder.getTipConfig())
        this.tipView = assembleDashedLine.result



        val assembleCustom = layoutCustomView(assembleDashedLine.value, builder.getCustomConfig())
        this.customView = assembleCustom.result

        val assembleTitle = layoutText(assembleCustom.value, builder.getTitleConfig(), null)
        this.titleView = assembleTitle.result

        val assembleSubTitle = layoutText(assembleTitle.value, builder.getSubtitleConfig(), null)
        this.subtitleView = assembleSubTitle.result


        // The button is the only text element given a click handler. A tap on it dismisses through
        // the same path as a tap on the overlay.
        val assemblePositive = layoutText(
            assembleSubTitle.value, builder.getButtonConfig(), OnClickListener {
                dispatchDismiss()
            })
        this.buttonView = assemblePositive.result

        // The lower arrow is placed against the button's rect, or against the last placed element
        // if the button is absent.
        val assembleArrow2 = layoutArrow(assemblePositive.value, builder.getLowerArrowConfig())
        this.arrowView = assembleArrow2.result

    }

    /**
     * 矢印ビューを [target] を基準にレイアウトします。
     *
     * @return 配置したビューとその矩形を含む [ApiResult]。
     */

    private fun layoutArrow(
        target: Rect,
        config: ImageIndicatorView.Builder?
    ): ApiResult<ImageIndicatorView?, Rect> {

        var param: FrameLayout.LayoutParams
        var placedRect = target
        // When config is null, no view is added and the target rect is returned as is.
        val build: ImageIndicatorView? = config?.let {
            param = FrameLayout.LayoutParams(
                config.getWidth(), config.getHeight()
            )

            // START puts the arrow's left edge at left + margin, while END and CENTER center the
            // arrow on the reference point. Example: right 300, width 40, margin 8 gives x 272.
            val x = when (config.getGravity()) {
                Alignment.START -> targetRect.left + config.getMargin().left
                Alignment.END -> (
                        targetRect.right - (config.getWidth()) / 2 - config.getMargin().right)

                // CENTER example: centerX 200, width 40, left margin 0 gives x 180.
                Alignment.CENTER -> ((targetRect.centerX()) - config.getWidth() / 2 + config.getMargin().left)
                else -> 0
            }
            param.leftMargin = x
            param.marginStart = x


            // Vertical placement follows the same UP/DOWN rule as the other layout methods, with
            // topMargin left at 0 for any other orientation.
            when {
                config.getOrientation() == Direction.UP -> param.topMargin =
                    target.top - config.getHeight() - config.getMargin().top

                config.getOrientation() == Direction.DOWN -> param.topMargin =
                    target.bottom + config.getMargin().top
            }
            val view = config.build()?.apply {
                this.layoutParams = param
                this@TourOverlay.addView(this)
            }

            // The rect uses the config size even when build() returns null.
            placedRect = Rect(
                param.leftMargin,
                param.topMargin,
                config.getWidth() + param.leftMargin,
                config.getHeight() + param.topMargin
            )
            view
        }


        return ApiResult(result = build, value = placedRect)
    }

    /** 点線ビューを [target] を基準にレイアウトします。 */
    private fun layoutTip(
        target: Rect, config: DashedLineView.Builder?
    ): ApiResult<DashedLineView?, Rect> {

        var param: FrameLayout.LayoutParams
        var placedRect: Rect = target
        val build: DashedLineView? = config?.let {
            // Width is the vertical thickness and height is the horizontal thickness, so a thin
            // vertical dashed line takes a small vertical thickness and a large horizontal one.
            param = FrameLayout.LayoutParams(
                config.getVerticalThickness(),
                config.getHorizontalThickness()
            )
            // The line is centered on the chosen edge or center. For example, START with left 50,
            // thickness 4 and margin 0 gives x 48.
            val x = when (config.getGravity()) {
                Alignment.START -> (
                        targetRect.left - (config.getVerticalThickness()) / 2 + config.getMargin().left
                        )

                Alignment.END -> (
                        targetRect.right - (config.getVerticalThickness()) / 2 - config.getMargin().right)

                Alignment.CENTER -> ((targetRect.centerX()) - config.getVerticalThickness() / 2 + config.getMargin().left)
                else -> 0
            }
            param.leftMargin = x
            param.marginStart = x
            when {
                config.getOrientation() == Direction.UP -> param.topMargin =
                    (target.top - (config.getHorizontalThickness()) - config.getMargin().top).toInt()

                config.getOrientation() == Direction.DOWN -> param.topMargin =
                    target.bottom + config.getMargin().top
            }
            val view = config.build()?.apply {
                this.layoutParams = param
                this@TourOverlay.addView(this)
            }
            // The returned rect spans the full line, so the next element begins just past its far
            // end.
            placedRect = Rect(
                param.leftMargin,
                param.topMargin,
                (param.leftMargin + config.getVerticalThickness()),
                ((param.topMargin + config.getHorizontalThickness()))
            )
            view
        }
        return ApiResult(result = build, value = placedRect)
    }

    /**
     * 上方向の表示レイアウトを構築します。
     *
     * 配置順序：上矢印 → DashedLine → カスタムビュー → ボタン → 本文 → タイトル → 下矢印
     */
    private fun layoutUp() {
        // Same start as layoutDown: computeTargetRect has to refresh the shared targetRect field
        // before any other step runs.
        val assembleArrow1 = layoutArrow(computeTargetRect(), builder.getUpperArrowConfig())
        this.arrowView = assembleArrow1.result


        val assembleDashedLine = layoutTip(assembleArrow1.value, builder.getTipConfig())
        this.tipView = assembleDashedLine.result

        val assembleCustom = layoutCustomView(assembleDashedLine.value, builder.getCustomConfig())
        this.customView = assembleCustom.result
        // In this order the button comes right after the custom view, with the body text and then
        // the title stacked after it. Their configs normally use UP so the stack grows upward.
        val assemblePositive = layoutText(
            assembleCustom.value, builder.getButtonConfig(),
            OnClickListener { dispatchDismiss() })
        this.buttonView = assemblePositive.result

        val assembleSubTitle = layoutText(assemblePositive.value, builder.getSubtitleConfig(), null)
        this.subtitleView = assembleSubTitle.result


        val assembleTitle = layoutText(assembleSubTitle.value, builder.getTitleConfig(), null)
        this.titleView = assembleTitle.result
        // The lower arrow is placed against the title's rect, which is the last text element in
        // this order.
        val assembleArrow2 = layoutArrow(assembleTitle.value, builder.getLowerArrowConfig())
        arrowView = assembleArrow2.result


    }

    /**
     * テキスト要素を生成し、[target] を基準にレイアウトします。
     *
     * 幅は計測した幅に、背景がある場合は左右のパディングを加えたものになります。
     * [listener] はテキスト要素のクリック時に呼び出されます。
     *
     * @return 配置したビューとその矩形を含む [ApiResult]。
     */
    private fun layoutText(
        target: Rect, config: TextSpec.TextConfig?, listener: OnClickListener?
    ): ApiResult<TextSpec?, Rect> {
        lateinit var param: FrameLayout.LayoutParams
        var placedRect: Rect = target
        val text: TextSpec? = config?.let {
            val build = it.build()
            // Measuring with an UNSPECIFIED spec of size 0 lets the view take its content size,
            // which gives the width and height used below.
            build?.measure(
                MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED
            )
            // Example: measured width 120 with a background and horizontal padding 8 gives width
            // 136. Without a background the width stays 120.
            val width = (build?.measuredWidth ?: 0) + if (config.getBackground() != null) {
                config.getHorizontalPadding() * 2
            } else {
                0
            }
            val height = build?.measuredHeight ?: 0
            param = FrameLayout.LayoutParams(width, height)
            val x = when (config.getGravity()) {
                // START aligns the text's left edge to the target's left edge plus the margin.
                // Unlike arrows and dashed lines, text is not centered on that edge.
                Alignment.START -> targetRect.left + config.getMargin().left
                // END aligns the text's right edge with the target's right edge minus the
                // margin.
                Alignment.END -> targetRect.right - width - config.getMargin().right
                // CENTER example: centerX 200, width 136, left margin 0 gives x 132.
                Alignment.CENTER -> ((targetRect.centerX()) - width / 2 + config.getMargin().left)
                else -> 0
            }
            param.leftMargin = x
            param.marginStart = x

            when {
                config.getOrientation() == Direction.UP -> param.topMargin =
                    (target.top - (height) - config.getMargin().top)

                config.getOrientation() == Direction.DOWN -> param.topMargin =
                    target.bottom + config.getMargin().top
            }
            build?.apply {
                this.layoutParams = param
                this@TourOverlay.addView(this)
            }
            // A null listener clears any click handler, so the title and body text stay
            // non-interactive.
            build?.setOnClickListener(listener)
            // If build() returns null, the width and height are 0, and a zero-sized rect at the
            // margin offsets is passed on to the next element.
            placedRect = Rect(
                param.leftMargin,
                param.topMargin,
                (width + param.leftMargin),
                (( height + param.topMargin))
            )
            build
        }

        return ApiResult(result = text, value = placedRect)
    }

    private fun prepareCanvas() {
        // Until the view has a size, no bitmap exists and the drawRect below has no canvas to draw
        // on. Once the view has a size, every call allocates a fresh full-size bitmap.
        if (width != 0) {
            baseBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            canvas = Canvas(baseBitmap!!)
            canvasBounds = Rect(0, 0, width, height)
        }
        // Fills the whole bitmap with the dim color. drawHighlight then clears the hole from this
        // fill.
        canvas?.drawRect(canvasBounds, fillPaint)
    }

    private fun dispatchDismiss() {
        // dirty is set only when a listener exists. Without a listener, a tap does nothing. The
        // overlay does not remove itself; that is left to the listener.
        builder.getListener()?.let {
            dirty = true
            it.onDismiss(this@TourOverlay)
        }

    }

    private fun drawHighlight() {
        // くり抜く対象の矩形
        val holeRect = Rect()
        // Global visible coordinates of the anchor are used directly as this overlay's local
        // coordinates.
        builder.getAnchor()?.apply {
            getGlobalVisibleRect(holeRect)
        } ?: run {
            holeRect.set(builder.getTargetRect())

        }
        // Inner padding grows the hole. For example, a rect 100..200 wide with 10 px inner padding
        // on each side becomes 90..210.
        with(holeRect) {
            left -= builder.getInnerPadding().left
            top -= builder.getInnerPadding().top
            right += builder.getInnerPadding().right
            bottom += builder.getInnerPadding().bottom
        }

        // 円形のくり抜きに使う半径（幅と高さから求める）
        val maxRadius = MathUtils.hypot(
            holeRect.right - holeRect.left,
            holeRect.bottom - holeRect.top
        ) * 1f / 2

        // The radius above is computed before this step, so the outer offsets move the circle's
        // center but do not change its radius. For example, outerPadding left 10 and right 10
        // shifts the hole 10 px to the right.
        with(holeRect) {
            left += builder.getOuterPadding().left
            top += builder.getOuterPadding().top
            right += builder.getOuterPadding().right
            bottom += builder.getOuterPadding().bottom
        }

        val targetRectF = RectF(holeRect)
        when (builder.getShape()) {
            // The circle radius scales with progress, so it starts at half of maxRadius and
            // reaches the full value when the animation ends.
            Shape.CIRCLE -> {
                canvas?.let { canvas ->
                    canvas.drawCircle(
                        /* cx = */
                        holeRect.exactCenterX(),
                        /* cy = */
                        holeRect.exactCenterY(),
                        /* radius = */
                        maxRadius * progress,
                        /* paint = */
                        clearPaint
                    )
                }
            }

            Shape.BOX -> {
                // Each side moves inward by width times (1 minus progress), so the drawn width is
                // width times (2 × progress − 1). For example, width 100 at progress 0.75 gives dx
                // 25 and a 50 px hole. At progress 0.5 the hole has zero size.
                val dx = (targetRectF.right - targetRectF.left) * (1f - progress)
                val dy = (targetRectF.bottom - targetRectF.top) * (1f - progress)
                val currentRect = RectF(
                    targetRectF.left + dx,
                    targetRectF.top + dy,
                    targetRectF.right - dx,
                    targetRectF.bottom - dy
                )
                canvas?.drawRoundRect(
                    /* rect = */
                    currentRect,
                    /* rx = */
                    builder.getRadius(),
                    /* ry = */
                    builder.getRadius(),
                    /* paint = */
                    clearPaint
                )
            }

            else -> {} // 何も描画しない
        }
    }

    /** アンカーの表示領域、またはビルダーの矩形を [targetRect] に設定して返します。 */
    private fun computeTargetRect(): Rect {
        // Unlike drawHighlight, no inner or outer padding is applied here, so the guide views are
        // placed against the unpadded target.
        builder.getAnchor()?.apply {
            getGlobalVisibleRect(targetRect)
        } ?: run {
            targetRect.set(builder.getTargetRect())
        }
        return targetRect
    }

    /**
     * Asks each remembered child view to redraw. Null references are skipped.
     */
    private fun invalidateViews() {
        arrowView?.invalidate()
        tipView?.invalidate()
        customView?.invalidate()
        titleView?.invalidate()
        subtitleView?.invalidate()
        buttonView?.invalidate()
    }
    /** 再描画フラグを立ててから再描画を要求します。 */
    override fun invalidate() {
        // Every redraw request, including those from the animator, marks the overlay for a full
        // rebuild in onDraw.
        dirty = true
        super.invalidate()
    }

    /** 表示されたガイドをすべてクリアして初期状態に戻します。 */
    fun reset() {
        // The references are cleared before removeAllViews, so invalidateViews below finds no
        // views to redraw.
        arrowView = null
        tipView = null
        customView = null
        titleView = null
        subtitleView = null
        buttonView = null
        progress = 0.5f
        // Restarting the animator makes the hole grow again from half size. Its update callbacks
        // trigger the rebuild.
        animator.start()
        // Detaches all child views. They are recreated on the next dirty draw.
        removeAllViews()
        invalidateViews()

    }

    override fun onDraw(canvas: Canvas?) {
        // The first draw after the view gets a size starts a build, even if invalidate was never
        // called.
        if (width != 0 && dirty == null) dirty = true

        // Child views are removed before layout because each layout step adds new views, and
        // without removal they would pile up on every rebuild.
        if (dirty == true) {
            prepareCanvas()

            drawHighlight()
            //その他のView
            removeAllViews()
            when (builder.getOrientation()) {
                Direction.DOWN -> layoutDown()
                Direction.UP -> layoutUp()
                else -> {}
            }
            // dirty is cleared so that later draws only blit the cached bitmap until the next
            // invalidate or dismiss.
            dirty = false

        }

        // Inside onDraw, the name canvas refers to the parameter, so the cached mask is drawn onto
        // the view's own canvas.
        baseBitmap?.run { canvas?.drawBitmap(this, 0f, 0f, null) }
        super.onDraw(canvas)
    }

    /** 現在の [TourOverlay] の View を子ビューとして [root] に追加するユーティリティ関数。 */
    fun attachTo(root: ViewGroup) {
        // Added without explicit layout params, so the root's default params apply.
        root.addView(this@TourOverlay)
    }

    /** 既存の [Builder] のプロパティを現在の [Builder] にコピーします。 */
    fun copyFrom(other: Builder) {

        // Copies values by reference, so Rect instances and view configs are shared between the
        // two builders.
        builder.setAnchor(anchor = other.getAnchor())
        builder.setBackgroundColor(color = other.getBackgroundColor())
        builder.setAlpha(alpha = other.getAlpha())
        builder.setShape(shape = other.getShape())
        builder.setRadius(radius = other.getRadius())
        builder.setGravity(gravity = other.getGravity())
        builder.setOuterPadding(padding = other.getOuterPadding())
        builder.setInnerPadding(padding = other.getInnerPadding())
        builder.setListener(listener = other.getListener())
        // The same Rect is shared afterwards. withTargetCoordinates on either builder changes
        // both, because it writes into that Rect.
        builder.setTargetRect(rect = other.getTargetRect())
        builder.setShadowRadius(radiusPx = other.getShadowRadius())
        //その他のView
        builder.setOrientation(orientation = other.getOrientation())
        builder.setTitleConfig(config = other.getTitleConfig())
        builder.setSubtitleConfig(config = other.getSubtitleConfig())
        builder.setButtonConfig(config = other.getButtonConfig())
        builder.setUpperArrowConfig(config = other.getUpperArrowConfig())
        builder.setLowerArrowConfig(config = other.getLowerArrowConfig())
        builder.setCustomConfig(config = other.getCustomConfig())
        builder.setTipConfig(config = other.getTipConfig())
        builder.setHintConfig(config = other.getHintConfig())
    }

}
