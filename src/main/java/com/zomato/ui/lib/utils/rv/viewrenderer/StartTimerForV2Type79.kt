/*
 * Declares a class that has no constructor parameters, members or body.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

class StartTimerForV2Type79
