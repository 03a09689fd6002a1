/*
 * The server stand-in's support chat (StubServer): the chat tokens, the user's issue (found, or
 * opened when asked), and the messages of its conversation: those sent to it are kept and read
 * back in order. No agent is behind it: the only message not the user's is the greeting that
 * opens an issue.
 */
package com.evdara.stubserver

import com.google.gson.JsonElement
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.UUID

fun Routes.chatRoutes(store: Store) {

    // The chat's token is the session's, so the chat's requests know their user.
    on("consumer/chatbot/accessToken") { call ->
        val session = call.user()
        Reply.raw(obj("accessTokenObj" to obj(
            "token" to session.token,
            "payload" to obj("clientId" to session.user.id, "uid" to session.user.id.toString(), "displayName" to session.user.name),
        )))
    }

    on("consumer/chatbot/payloadToken") { call ->
        val session = call.user()
        Reply.raw(obj("token" to "${session.user.id}:${session.outlet.id}:${call.param("orderNumber") ?: call.param("OrderNumber") ?: ""}"))
    }

    // The user's open issue; with createMode "create" a new one is opened when none is.
    on("user/session") { call ->
        val session = call.user()
        var issue = synchronized(store) { store.issues.lastOrNull { it.user == session.user && it.open } }
        if (issue == null && call.param("createMode") == "create") {
            issue = Issue(UUID.randomUUID().toString(), session.user, "Help with ${session.outlet.name}", LocalDateTime.now())
            issue.messages.add(ChatMessage(UUID.randomUUID().toString(), issue.id, "support",
                "Hello ${session.user.name}, how can we help with ${session.outlet.name}?", LocalDateTime.now()))
            synchronized(store) { store.issues.add(issue) }
        }
        Reply.raw(if (issue == null) obj() else obj("issue" to obj("conversationId" to issue.id, "shouldShowBlockerPopup" to false), "session" to obj()))
    }

    on("user/messages") { call ->
        val issue = issueOf(store, call, call.param("conversationId"))
        Reply.raw(obj("messages" to synchronized(store) { issue.messages.map { messageJson(it) } }, "hasMoreMessages" to false))
    }

    // A message the user sends: its text is kept in the issue's conversation.
    on("user/message") { call ->
        val issue = issueOf(store, call, call.param("conversationId") ?: call.param("conversationID"))
        val text = textIn(call.body) ?: throw Refused(400, "The message has no text")
        val message = ChatMessage(call.param("internalMessageId") ?: UUID.randomUUID().toString(), issue.id, "user", text, LocalDateTime.now())
        synchronized(store) { issue.messages.add(message) }
        Reply.raw(obj("message" to messageJson(message)))
    }
}

private fun issueOf(store: Store, call: Call, conversationId: String?): Issue {
    val user = call.user().user
    return synchronized(store) { store.issues.firstOrNull { it.id == conversationId && it.user == user } } ?: throw Refused(404, "No such conversation")
}

/** The first "text" (or "message") string anywhere in a request's body. */
private fun textIn(element: JsonElement?): String? = when {
    element == null || element.isJsonNull -> null
    element.isJsonObject -> element.asJsonObject.let { o ->
        (o.get("text") ?: o.get("message"))?.takeIf { it.isJsonPrimitive }?.asString?.takeIf { it.isNotBlank() }
            ?: o.entrySet().firstNotNullOfOrNull { textIn(it.value) }
    }
    element.isJsonArray -> element.asJsonArray.firstNotNullOfOrNull { textIn(it) }
    else -> null
}

/** A message as the chat's MessageData reads it: a version 1 text message. */
private fun messageJson(message: ChatMessage) = obj(
    "messageId" to message.id, "internalMessageId" to message.id, "contentType" to "text_message",
    "content" to obj("version" to 1, "data" to obj("text" to message.text)),
    "senderInfo" to obj("role" to message.from), "sessionID" to message.issueId, "deliveryStatus" to "sent",
    "timestamp" to message.at.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(),
)
