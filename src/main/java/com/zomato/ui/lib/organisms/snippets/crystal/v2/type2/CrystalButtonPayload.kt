package com.zomato.ui.lib.organisms.snippets.crystal.v2.type2

/** The buttons of a crystal snippet that a click can restyle. */
enum class CrystalButtonType { LEFT_BUTTON, MIDDLE_BUTTON }

/** The partial rebind payload of a crystal snippet whose [buttonType] was clicked. */
data class CrystalButtonPayload(val buttonType: CrystalButtonType)
