package app.model2

/**
 * The action of a CTA or a category (its ActionType, ActionData and TrackingParams) is the kit's
 * CTAAction: the kit's screens hand a CTA's action on to their CTAAction parameters.
 */
typealias Action2 = com.elsavo.app.hpuikit.models.CTAAction
