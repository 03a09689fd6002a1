/*
 * The server stand-in's support chat (StubServer): the chat tokens, its settings and pub-sub
 * config (no broker, so the chat polls), the user's issue (found, or opened when asked), and the
 * messages of its conversation: those sent to it are kept and read back in order, a poll getting
 * those after the last one it has. No agent is behind it: the only message not the user's is the greeting that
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

    // The chat's settings: none of its own, so the app keeps its defaults.
    on("user/app/config") { call ->
        call.user()
        Reply.raw(obj())
    }

    // No broker is named, so the chat polls user/messages instead of subscribing.
    on("user/pubsub/config") { call ->
        call.user()
        Reply.raw(obj())
    }

    // A conversation's messages: with no internalMessageId its latest page; else those after the
    // given message (a poll), or with older=true the page before it.
    on("user/messages") { call ->
        val issue = issueOf(store, call, call.param("conversationId"))
        val point = call.param("internalMessageId")?.takeIf { it.isNotEmpty() }
        val older = call.param("older").toBoolean()
        val (page, more) = synchronized(store) {
            val messages = issue.messages.toList()
            val at = if (point == null) -1 else messages.indexOfFirst { it.id == point || it.internalId == point }
            when {
                point == null || at < 0 -> messages.takeLast(PAGE) to (messages.size > PAGE)
                older -> messages.subList(maxOf(0, at - PAGE), at) to (at > PAGE)
                else -> messages.drop(at + 1) to false
            }
        }
        Reply.raw(obj("messages" to page.map { messageJson(it, issue) }, "hasMoreMessages" to more))
    }

    // A message the user sends: its text is kept in the issue's conversation under a new id, with
    // the app's own id beside it.
    on("user/message") { call ->
        val issue = issueOf(store, call, call.param("conversationId") ?: call.param("conversationID"))
        val text = textIn(call.body) ?: throw Refused(400, "The message has no text")
        val message = ChatMessage(UUID.randomUUID().toString(), issue.id, "user", text, LocalDateTime.now(), call.param("internalMessageId"))
        synchronized(store) { issue.messages.add(message) }
        Reply.raw(obj("message" to messageJson(message, issue)))
    }
}

/** Messages in a page of user/messages. */
private const val PAGE = 20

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

/** A message as the chat's MessageData reads it: a version 1 text message, the user's under their id. */
private fun messageJson(message: ChatMessage, issue: Issue) = obj(
    "messageId" to message.id, "internalMessageId" to message.internalId, "contentType" to "text_message",
    "content" to obj("version" to 1, "data" to obj("text" to message.text)),
    "senderInfo" to obj("userId" to if (message.from == "user") issue.user.id.toString() else message.from),
    "sessionID" to message.issueId, "deliveryStatus" to "sent",
    "timestamp" to message.at.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(),
)
