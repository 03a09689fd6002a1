package com.zomato.ui.lib.organisms.snippets.calculation

import java.io.Serializable

/**
 * One line of a calculations snippet.
 */
class CalculationItemData : Serializable
