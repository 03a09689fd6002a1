/*
 * Stand-in for the app's server (README, "Stand-ins"), which can't be had: a small HTTP server on
 * this machine that answers the requests the built app sends along its jobs (sign-in, home and
 * catalogue, cart, checkout, orders, wallet, credit, profile, outlet and notification settings,
 * support chat), computed from the data set of DataSet.kt and what the requests change (Store.kt).
 * The README's start command starts it in-process; `main` starts it alone. Sign-in sends nothing
 * (it logs the OTP it accepts) and online payment stays unpaid: the payment kit's server
 * (PaymentKitRoutes) answers every payment unpaid.
 */
package com.evdara.stubserver

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URI
import java.net.URLDecoder
import java.util.concurrent.Executors

class StubServer(val port: Int, val store: Store = Store(DataSet.create())) {

    private val routes = Routes().apply {
        signInRoutes(store)
        catalogueRoutes(store)
        cartRoutes(store)
        orderRoutes(store)
        accountRoutes(store)
        chatRoutes(store)
        paymentKitRoutes(store)
    }
    private var socket: ServerSocket? = null
    private val workers = Executors.newCachedThreadPool { r -> Thread(r, "stub-server").apply { isDaemon = true } }
    /** The connections open now: stop closes them too, or a client's kept-alive connection would still be answered. */
    private val connections: MutableSet<Socket> = java.util.concurrent.ConcurrentHashMap.newKeySet()

    /**
     * Listens on the port. HTTP/1.1 is read and written here on a plain socket rather than on
     * com.sun.net.httpserver, whose header names are always capitalised: the app reads the login's
     * token from a header named "authorization", in lower case.
     */
    fun start(): StubServer {
        val server = ServerSocket(port, 50, InetAddress.getByName("localhost"))
        socket = server
        Thread({
            while (!server.isClosed) {
                val connection = runCatching { server.accept() }.getOrNull() ?: continue
                connections.add(connection)
                // Accepted as stop closed the server and after it closed the connections then open.
                if (server.isClosed) runCatching { connection.close() }
                workers.execute { runCatching { serve(connection) }; connections.remove(connection) }
            }
        }, "stub-server-accept").apply { isDaemon = true }.start()
        log("answering on http://localhost:$port/")
        return this
    }

    fun stop() {
        socket?.close()
        socket = null
        connections.forEach { runCatching { it.close() } }
    }

    private fun serve(connection: Socket) = connection.use {
        val input = BufferedInputStream(it.getInputStream())
        val output = it.getOutputStream()
        while (true) {
            val request = Request.read(input) ?: break
            val reply = answer(request)
            val bytes = reply.body.toByteArray(Charsets.UTF_8)
            val head = StringBuilder("HTTP/1.1 ${reply.status} ${if (reply.status < 400) "OK" else "Error"}\r\n")
            reply.headers.forEach { (name, value) -> head.append(name).append(": ").append(value).append("\r\n") }
            head.append("Content-Type: application/json; charset=utf-8\r\n")
            head.append("Content-Length: ${bytes.size}\r\n\r\n")
            output.write(head.toString().toByteArray(Charsets.UTF_8))
            output.write(bytes)
            output.flush()
            if (request.headers["connection"].equals("close", ignoreCase = true)) break
        }
    }

    private fun answer(request: Request): Reply = try {
        val call = Call.of(request, store)
        val handler = routes.find(call)
        if (handler == null) {
            log("${call.method} /${call.path}: not answered")
            Reply.error(404, "Not found: ${call.path}")
        } else {
            handler(call).also { reply -> log("${call.method} /${call.path} -> ${reply.status}") }
        }
    } catch (e: Exception) {
        log("${request.method} ${request.target}: ${e.javaClass.simpleName}: ${e.message}")
        Reply.error(500, e.message ?: "Something went wrong")
    }

    companion object {
        /** Starts the stand-in alone: the first argument (or -Dstart.port=N) names its port, 8080 by default. */
        @JvmStatic
        fun main(args: Array<String>) {
            val port = args.firstOrNull()?.toIntOrNull() ?: System.getProperty("start.port", "8080").toInt()
            StubServer(port).start()
            Thread.currentThread().join()
        }

        fun log(message: String) = println("[stub server] $message")
    }
}

/** An HTTP/1.1 request as read from the socket: its header names in lower case. */
class Request(val method: String, val target: String, val headers: Map<String, String>, val body: ByteArray) {
    companion object {
        fun read(input: InputStream): Request? {
            val first = line(input)?.takeIf { it.isNotBlank() } ?: return null
            val parts = first.split(' ')
            val headers = LinkedHashMap<String, String>()
            while (true) {
                val header = line(input) ?: return null
                if (header.isEmpty()) break
                headers[header.substringBefore(':').trim().lowercase()] = header.substringAfter(':').trim()
            }
            val body = when {
                headers["transfer-encoding"].equals("chunked", ignoreCase = true) -> ByteArrayOutputStream().apply {
                    while (true) {
                        val size = line(input)?.substringBefore(';')?.trim()?.toInt(16) ?: 0
                        if (size == 0) { line(input); break }
                        write(input.readNBytes(size))
                        line(input)
                    }
                }.toByteArray()
                else -> input.readNBytes(headers["content-length"]?.toIntOrNull() ?: 0)
            }
            return Request(parts[0], parts.getOrElse(1) { "/" }, headers, body)
        }

        private fun line(input: InputStream): String? {
            val bytes = ByteArrayOutputStream()
            while (true) {
                val b = input.read()
                if (b == -1) return if (bytes.size() == 0) null else bytes.toString(Charsets.UTF_8)
                if (b == '\n'.code) return bytes.toString(Charsets.UTF_8).trimEnd('\r')
                bytes.write(b)
            }
        }
    }
}

/** One request: its method, path (without the leading "/"), query, JSON or form body and user. */
class Call(
    val method: String,
    val path: String,
    val query: Map<String, String>,
    val body: JsonObject,
    val headers: Map<String, String>,
    private val store: Store,
) {
    /** The path's segments that a route's "{name}" stood for. */
    val pathParams = HashMap<String, String>()

    /**
     * The signed-in user: the one of the Authorization token (the chat's access-token), else the
     * last to sign in, as some of the app's requests carry no token.
     */
    val session: Session? get() = store.session(headers["authorization"] ?: headers["access-token"])

    fun user(): Session = session ?: throw Unauthorized()

    /** The outlet the request is for: the X-OutletId header's, else the user's current one. */
    fun outlet(): Outlet {
        val session = user()
        val id = headers["x-outletid"]?.toIntOrNull() ?: param("outletId")?.toDoubleOrNull()?.toInt()
        return session.user.outlets.firstOrNull { it.id == id } ?: session.outlet
    }

    /** A value of the query or the body, as text. */
    fun param(name: String): String? = query[name] ?: body.get(name)?.takeUnless { it is JsonNull }?.let {
        if (it.isJsonPrimitive) it.asString else it.toString()
    }

    fun int(name: String): Int? = param(name)?.toDoubleOrNull()?.toInt()

    companion object {
        fun of(request: Request, store: Store): Call {
            val uri = URI(request.target)
            val query = LinkedHashMap<String, String>()
            uri.rawQuery?.split('&')?.filter { it.isNotEmpty() }?.forEach {
                query[decode(it.substringBefore('='))] = decode(it.substringAfter('=', ""))
            }
            val text = request.body.toString(Charsets.UTF_8)
            val body = when {
                text.isBlank() -> JsonObject()
                request.headers["content-type"].orEmpty().contains("x-www-form-urlencoded") -> JsonObject().apply {
                    text.split('&').filter { it.isNotEmpty() }.forEach {
                        addProperty(decode(it.substringBefore('=')), decode(it.substringAfter('=', "")))
                    }
                }
                // A multipart form: each part's value, a file's name for a file.
                request.headers["content-type"].orEmpty().contains("multipart/") -> JsonObject().apply {
                    Regex("name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?\r\n(?:[^\r\n]+\r\n)*\r\n([^\r]*)").findAll(text)
                        .forEach { addProperty(it.groupValues[1], it.groupValues[2].ifEmpty { it.groupValues[3] }) }
                }
                else -> runCatching { JsonParser.parseString(text) }.getOrNull()
                    ?.let { if (it.isJsonObject) it.asJsonObject else JsonObject().apply { add("items", it) } }
                    ?: JsonObject()
            }
            return Call(request.method, uri.path.trimStart('/'), query, body, request.headers, store)
        }

        private fun decode(text: String) = URLDecoder.decode(text, "UTF-8")
    }
}

class Unauthorized : RuntimeException("Please sign in again")

/** A request that the data set can't meet: answered with its status and message. */
class Refused(val status: Int, message: String, val code: String? = null) : RuntimeException(message)

class Reply(val status: Int, val body: String, val headers: Map<String, String> = emptyMap()) {
    companion object {
        val gson: Gson = GsonBuilder().disableHtmlEscaping().create()

        /** A 200 answer whose body is {"response": value}, the form the app's models read. */
        fun ok(value: Any?, headers: Map<String, String> = emptyMap()) = Reply(200, gson.toJson(mapOf("response" to value)), headers)

        /** A 200 answer whose body is the value itself. */
        fun raw(value: Any?) = Reply(200, gson.toJson(value))

        /** An error in the form RequestError and HPError read: {"error": {"message": ..., "code": ...}}. */
        fun error(status: Int, message: String, code: String? = null) =
            Reply(status, gson.toJson(mapOf("error" to obj("message" to message, "title" to message, "code" to code, "showMessage" to true))))
    }
}

/** The dispatcher by path: each area registers its paths; "{name}" matches one segment. */
class Routes {
    private val exact = HashMap<String, (Call) -> Reply>()
    private val patterns = ArrayList<Pair<List<String>, (Call) -> Reply>>()

    fun on(vararg paths: String, handler: (Call) -> Reply) {
        for (path in paths) {
            if (path.contains('{')) patterns.add(path.split('/') to guard(handler)) else exact[path] = guard(handler)
        }
    }

    fun find(call: Call): ((Call) -> Reply)? {
        exact[call.path.trimEnd('/')]?.let { return it }
        val segments = call.path.trimEnd('/').split('/')
        for ((pattern, handler) in patterns) {
            if (pattern.size != segments.size) continue
            val params = HashMap<String, String>()
            val matches = pattern.indices.all { i ->
                val p = pattern[i]
                if (p.startsWith('{')) { params[p.trim('{', '}')] = segments[i]; true } else p == segments[i]
            }
            if (matches) {
                call.pathParams.putAll(params)
                return handler
            }
        }
        return null
    }

    private fun guard(handler: (Call) -> Reply): (Call) -> Reply = { call ->
        try {
            handler(call)
        } catch (e: Unauthorized) {
            Reply.error(401, e.message!!)
        } catch (e: Refused) {
            Reply.error(e.status, e.message!!, e.code)
        }
    }
}

/** A JSON object from pairs, leaving out null values (the app's models read them as absent). */
fun obj(vararg pairs: Pair<String, Any?>): Map<String, Any?> = linkedMapOf(*pairs.filter { it.second != null }.toTypedArray())

/** Reads a value that the app sent as JSON into a Gson tree (for bodies given as objects). */
fun JsonObject.objectAt(name: String): JsonObject? = get(name)?.takeIf { it.isJsonObject }?.asJsonObject

fun JsonElement?.textOrNull(): String? = this?.takeUnless { it is JsonNull }?.let { if (it.isJsonPrimitive) it.asString else it.toString() }
