/*
 * The server stand-in's support chat (StubServer): the chat tokens, its settings and pub-sub
 * config (no broker, so the chat polls), the user's issue (found, or opened when asked), and the
 * messages of its conversation: those sent to it are kept and read back in order, a poll getting
 * those after the last one it has. No agent is behind it: the only message not the user's is the greeting that
 * opens an issue. A location shared from the map is kept as its address and coordinates. A conversation's feedback form asks for a rating, and a low one for what went
 * wrong (each rating with its picture); a rating given is kept on the issue, and the form then shows it instead.
 */
package com.evdara.stubserver

import com.google.gson.JsonElement
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Base64
import java.util.UUID
import javax.imageio.ImageIO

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

    // The chat's settings: the app keeps its defaults, save that a user may share a location (an
    // outlet's entrance, say) from the map.
    on("user/app/config") { call ->
        call.user()
        Reply.raw(obj("attachmentConfig" to obj("location" to obj("enabled" to true, "page" to obj(
            "title" to obj("text" to "Share a location"), "button" to obj("text" to "Send this location"))))))
    }

    // The map image of a point shared in a conversation: the point it shows.
    on("user/location/image") { call ->
        issueOf(store, call, call.param("conversationId"))
        val point = listOf("latitude", "longitude").map { call.param(it)?.toDoubleOrNull() ?: throw Refused(400, "No $it") }
        Reply.raw(obj("latitude" to point[0], "longitude" to point[1]))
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
        // A location reads as its address (the words sent with it), then its coordinates.
        val point = if (call.param("type") == "location") "${call.param("latitude")}, ${call.param("longitude")}" else null
        val text = listOfNotNull(textIn(call.body), point).joinToString("\n").ifEmpty { throw Refused(400, "The message has no text") }
        val message = ChatMessage(UUID.randomUUID().toString(), issue.id, "user", text, LocalDateTime.now(), call.param("internalMessageId"))
        synchronized(store) { issue.messages.add(message) }
        Reply.raw(obj("message" to messageJson(message, issue)))
    }

    // The conversation's feedback form: the rating question, or, once rated, the rating given.
    on("user/csat/form") { call ->
        val issue = issueOf(store, call, call.param("conversationId"))
        val given = synchronized(store) { issue.feedback }
        if (given == null) {
            Reply.raw(obj("show_rating" to true, "feedback" to obj(
                "header_title" to "Chat feedback", "rating_title" to "How was your chat with us?",
                "question" to obj("title" to "Pick a rating", "tag" to "csat", "ratings" to RATINGS.map { it.json() }),
                "submit_alert" to obj("title" to obj("text" to "Thank you"), "message" to obj("text" to "Your feedback helps us improve."),
                    "positive_action" to obj("text" to "OK")),
            )))
        } else {
            val rating = RATINGS.first { it.id == given.ratingId }
            Reply.raw(obj("show_rating" to false, "feedback" to obj(
                "header_title" to "Chat feedback",
                "status_alert" to obj("title" to obj("text" to "You rated this chat ${rating.value} of 5"),
                    "message" to obj("text" to "Thank you for your feedback."), "neutral_action" to obj("text" to "Close")),
            )))
        }
    }

    // A rating of the conversation: one of the form's ratings, with answers to its own questions only; once per issue.
    on("user/csat/submit") { call ->
        val issue = issueOf(store, call, call.param("conversation_id"))
        val rating = RATINGS.firstOrNull { it.id.toString() == call.param("rating_id") } ?: throw Refused(400, "Pick a rating")
        val answers = call.body.getAsJsonArray("answers")?.map { it.asJsonObject } ?: emptyList()
        val kept = answers.map { answer ->
            val question = rating.questions.firstOrNull { it.id == answer.get("question_id")?.asInt } ?: throw Refused(400, "That question is not asked for this rating")
            val picked = answer.getAsJsonArray("option_ids")?.map { it.asInt } ?: emptyList()
            if (picked.any { id -> question.options.none { it.first == id } }) throw Refused(400, "That option is not offered")
            if (question.options.isNotEmpty() && picked.size > 1 && !question.multi) throw Refused(400, "Pick one option")
            question.id to (picked.joinToString(",") + (answer.get("text")?.takeIf { it.isJsonPrimitive }?.asString?.let { " $it" } ?: ""))
        }
        synchronized(store) {
            if (issue.feedback != null) throw Refused(409, "You have already rated this chat")
            issue.feedback = Feedback(rating.id, kept.toMap(), LocalDateTime.now())
        }
        Reply.raw(obj("session" to obj()))
    }
}

/** A rating of a conversation: the rating's id and each question's answer (options picked, and text). */
class Feedback(val ratingId: Int, val answers: Map<Int, String>, val at: LocalDateTime)

private class RatingQuestion(val id: Int, val title: String, val options: List<Pair<Int, String>>, val multi: Boolean = false)

private class Rating(val id: Int, val value: String, val title: String, val questions: List<RatingQuestion>) {
    fun json() = obj("id" to id, "value" to value, "title" to title,
        "selected_image" to obj("url" to ratingImage(id, picked = true)), "unselected_image" to obj("url" to ratingImage(id, picked = false)),
        "questions" to questions.map { q ->
            obj("id" to q.id, "title" to q.title, "multi_select" to q.multi, "options" to q.options.map { obj("id" to it.first, "title" to it.second) },
                "placeholder" to "Tell us more")
        })
}

private val WHAT_WENT_WRONG = RatingQuestion(1, "What went wrong?",
    listOf(1 to "Slow replies", 2 to "My issue is not solved", 3 to "Unclear answers"), multi = true)
private val MORE = RatingQuestion(2, "Anything else?", emptyList())

/** The form's ratings, 1 to 5; the lower three ask what went wrong. */
private val RATINGS = listOf(
    Rating(1, "1", "Very poor", listOf(WHAT_WENT_WRONG, MORE)),
    Rating(2, "2", "Poor", listOf(WHAT_WENT_WRONG, MORE)),
    Rating(3, "3", "Average", listOf(WHAT_WENT_WRONG, MORE)),
    Rating(4, "4", "Good", listOf(MORE)),
    Rating(5, "5", "Excellent", listOf(MORE)),
)

/**
 * A rating's picture, which the form's rating row shows: a solid bar as high as the rating, red
 * once picked, grey until then (a PNG data URL, as the stand-in serves JSON only).
 */
private fun ratingImage(rating: Int, picked: Boolean): String {
    val image = BufferedImage(48, 48, BufferedImage.TYPE_INT_ARGB)
    val colour = if (picked) 0xFFE23744.toInt() else 0xFFB0B0B0.toInt()
    for (x in 14 until 34) for (y in 40 - 8 * rating until 48) image.setRGB(x, y, colour)
    val png = ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    return "data:image/png;base64," + Base64.getEncoder().encodeToString(png)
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
