package app.ui.indicator

/** The settings of a coach mark's hint; the overlay keeps none yet (see TourOverlay.Builder.setHintConfig). */
class HintConfig
