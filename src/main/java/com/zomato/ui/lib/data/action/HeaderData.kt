package com.zomato.ui.lib.data.action

import java.io.Serializable

/**
 * The header that a form field or a listing page carries under "header_data". It travels in
 * intents and in Serializable snippet data, so it is Serializable itself.
 */
class HeaderData : Serializable
