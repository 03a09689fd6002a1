package com.zomato.ui.atomiclib.data.gradientconfig

/**
 *
 * This is base interface for gradient data
 */
interface GradientData
