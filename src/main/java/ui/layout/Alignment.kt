/*
 * Names five placement choices: center, start, end, top and bottom.
 */
package ui.layout

enum class Alignment {
    CENTER,
    START,
    END,
    TOP,
    BOTTOM
}
