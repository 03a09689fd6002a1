/*
 * Parses message JSON through GsonHolder.gson. An MQTT envelope of type "message" holds a
 * MessageData whose body is parsed according to its contentType and version. With version 1,
 * "text_message" gives TextMessageData, and an unknown type such as "sticker" gives
 * UnSupportedBubbleType carrying the content's text. A body of version 2 keeps its version but
 * leaves data null.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.zomato.chatsdk.chatcorekit.network.response.MessageData
import com.zomato.chatsdk.chatcorekit.network.response.MqttMessageResponse
import com.zomato.chatsdk.chatcorekit.network.response.TextMessageData
import com.zomato.chatsdk.chatcorekit.network.response.UnSupportedBubbleType
import com.zomato.chatsdk.chatcorekit.utils.GsonHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MessageBodyJsonDeserializerTest {

    @Test
    fun mqttMessageCarriesTheMessageWithItsBodyParsedForItsContentType() {
        // read_only is written in snake case yet lands in readOnly, and the reply's parent is a
        // nested message parsed the same way.
        val json = """{"type":"message","data":{"messageId":"m2","internalMessageId":"i2",
            "contentType":"text_message","timestamp":1700000000,"sessionID":"s1","read_only":true,
            "content":{"version":1,"data":{}},
            "parentMessage":{"internalMessageId":"i1","contentType":"sticker","content":{"version":1,"data":{"text":"hi"}}}}}"""

        val envelope = GsonHolder.gson.fromJson(json, MqttMessageResponse::class.java)
        val message = envelope.data as MessageData

        assertEquals("message", envelope.type)
        assertEquals("i2", message.internalMessageId)
        // The timestamp is kept as given, with no change of unit.
        assertEquals(1700000000L, message.timestamp)
        assertEquals(true, message.readOnly)
        assertEquals("s1", message.sessionID)
        // Even an empty data object gives a TextMessageData for this content type.
        assertTrue(message.messageBody?.data is TextMessageData)
        // an unknown content type keeps its message, with the placeholder body
        assertEquals(UnSupportedBubbleType("hi"), message.parentMessage?.messageBody?.data)
    }

    @Test
    fun aBodyOfAnotherVersionIsLeftUnparsed() {
        // Parsed as a bare MessageData, without an envelope.
        val json = """{"internalMessageId":"i3","contentType":"text_message","content":{"version":2,"data":{}}}"""

        val message = GsonHolder.gson.fromJson(json, MessageData::class.java)

        assertEquals(2, message.messageBody?.version)
        assertNull(message.messageBody?.data)
    }
}
