/*
 * Computes a two-digit font code from a style name and a numeric weight. State is filled either by
 * the two-argument constructor or by the chainable setters, and then read by getFontSize. The
 * state is mutable and kept on the instance, so a later setter call changes what the next
 * getFontSize returns.
 */
package com.zomato.ui.atomiclib.data.text

class TextSizeBuilder() {
    /**
     * With the defaults of "regular" and 100, getFontSize returns 11, which is also the value an
     * unrecognised style gives.
     */
    private var style: String = "regular"
    private var weight: Int = 100

    /**
     * The parameter named weight is stored as the style and size is stored as the weight, so
     * TextSizeBuilder("bold", 700) yields 47.
     */
    constructor(weight : String, size : Int) : this() {
        this.style = weight
        this.weight = size
    }

    // Tens digit comes from the style, units digit from the weight; an unknown style gives 11
    fun getFontSize() : Int {
        // Style matching is exact and case-sensitive, except that both "semibold" and "semiBold"
        // are accepted, so "Bold" falls to the else branch. A weight off the 50 and 100–900 steps
        // keeps the style's tens digit with units 5, so bold with 650 gives 45.
        when(style) {
            "light" -> {
                return when(weight){
                    50 -> 0
                    100 -> 1
                    200 -> 2
                    300 -> 3
                    400 -> 4
                    500 -> 5
                    600 -> 6
                    700 -> 7
                    800 -> 8
                    900 -> 9
                    else -> 5
                }
            }

            "regular" -> {
                return when(weight){
                    50 -> 10
                    100 -> 11
                    200 -> 12
                    300 -> 13
                    400 -> 14
                    500 -> 15
                    600 -> 16
                    700 -> 17
                    800 -> 18
                    900 -> 19
                    else -> 15
                }
            }

            "semibold", "semiBold" -> {
                return when(weight){
                    50 -> 30
                    100 -> 31
                    200 -> 32
                    300 -> 33
                    400 -> 34
                    500 -> 35
                    600 -> 36
                    700 -> 37
                    800 -> 38
                    900 -> 39
                    else -> 35
                }
            }

            "bold" -> {
                return when(weight){
                    50 -> 40
                    100 -> 41
                    200 -> 42
                    300 -> 43
                    400 -> 44
                    500 -> 45
                    600 -> 46
                    700 -> 47
                    800 -> 48
                    900 -> 49
                    else -> 45
                }
            }

            "extrabold" -> {
                return when(weight){
                    50 -> 50
                    100 -> 51
                    200 -> 52
                    300 -> 53
                    400 -> 54
                    500 -> 55
                    600 -> 56
                    700 -> 57
                    800 -> 58
                    900 -> 59
                    else -> 55
                }
            }

            "medium" -> {
                return when(weight){
                    50 -> 20
                    100 -> 21
                    200 -> 22
                    300 -> 23
                    400 -> 24
                    500 -> 25
                    600 -> 26
                    700 -> 27
                    800 -> 28
                    900 -> 29
                    else -> 25
                }
            }

            else -> return 11
        }
    }

    /**
     * A null weight leaves the current weight in place and still returns this, so optional values
     * can be chained without null checks.
     */
    fun setWeight(weight: Int?): TextSizeBuilder {
        if(weight == null) {
            return this
        }
        this.weight = weight
        return this
    }

    /**
     * Follows the same null rule as setWeight: a null style keeps the previous one.
     */
    fun setStyle(style: String?): TextSizeBuilder {
        if(style == null) {
            return this
        }
        this.style = style
        return this
    }
}
