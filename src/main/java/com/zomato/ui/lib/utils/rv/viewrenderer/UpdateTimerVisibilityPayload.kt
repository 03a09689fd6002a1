/*
 * Declares a stateless marker class whose instances differ only by type.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

class UpdateTimerVisibilityPayload
