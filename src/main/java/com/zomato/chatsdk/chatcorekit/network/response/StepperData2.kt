package com.zomato.chatsdk.chatcorekit.network.response

import java.io.Serializable

/**
 * Content of a chat action of type stepper, read by ChatActionJsonDeserializer.
 */
class StepperData2 : Serializable
