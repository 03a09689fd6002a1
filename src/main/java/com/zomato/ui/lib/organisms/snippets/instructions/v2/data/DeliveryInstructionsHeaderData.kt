package com.zomato.ui.lib.organisms.snippets.instructions.v2.data

import java.io.Serializable

/**
 * The "header_data" of the delivery instructions snippets; no caller reads a field of it yet.
 */
class DeliveryInstructionsHeaderData : Serializable
