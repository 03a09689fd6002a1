package com.zomato.ui.lib.organisms.snippets.icontext

import java.io.Serializable

/** The "config" a checkbox row of the social kind carries; nothing in the app reads it yet. */
class SocialButtonConfig : Serializable
