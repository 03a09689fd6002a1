package com.zomato.ui.lib.data.textfield

import java.io.Serializable

/**
 * One input field of a form field snippet ("input_fields"). It is held in Serializable snippet
 * data, so it is Serializable itself.
 */
class InputFieldData : Serializable
