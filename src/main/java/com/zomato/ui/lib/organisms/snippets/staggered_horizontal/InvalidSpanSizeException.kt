/*
 * Signals an item span size outside one through the given maximum.
 */
package com.zomato.ui.lib.organisms.snippets.staggered_horizontal

class InvalidSpanSizeException(
    spanSize: Int,
    maxSpanSize: Int
): RuntimeException(
    "Invalid item span size: $spanSize. Span size must be in the range: (1..$maxSpanSize)"
)
