package com.zomato.ui.atomiclib.utils.rv.data

/** The shorter name of SpacingConfiguration. */
typealias SpacingConfig = SpacingConfiguration
