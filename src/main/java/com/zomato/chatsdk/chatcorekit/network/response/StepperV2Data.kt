package com.zomato.chatsdk.chatcorekit.network.response

import java.io.Serializable

/**
 * The parsed form of a "stepper_v2" Zia option's content.
 */
class StepperV2Data : Serializable
