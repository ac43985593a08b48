// A replacement, for local runs and tests, of the app's REST backend, which can't be had here.
package backend

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.Executors

enum class Access { PUBLIC, GUEST, USER }

class HttpError(val code: Int, message: String, val body: Any? = null) : Exception(message)

class Bytes(val type: String, val data: ByteArray)

class Account(val email: String, var password: String, var validated: Boolean, var locale: String) {
    var validationRequested = false
    var privacyAccepted = false
    var pushToken = ""
    val id: String = UUID.randomUUID().toString()
    val created = System.currentTimeMillis()
    val companies = mutableListOf<String>()
    val viewedCompanies = mutableSetOf<String>()
    val discarded = mutableSetOf<String>()
    val inscriptions = mutableListOf<JsonObject>()
    val alerts = mutableListOf<JsonObject>()
    val notifications = mutableListOf<JsonObject>()
    val nps = mutableListOf<JsonObject>()
    val profile = JsonObject()
    val files = mutableMapOf<String, Bytes>()
}

class Session(val token: String, val account: Account?, val expires: Long)

class Mail(val to: String, val subject: String, val key: String)

class Call(val method: String, val params: Map<String, String>, val body: ByteArray, val type: String, val session: Session?, val base: String) {
    val json: JsonElement by lazy { if (body.isEmpty()) JsonObject() else JsonParser.parseString(String(body)) }
    val obj: JsonObject get() = json as? JsonObject ?: throw HttpError(400, "A JSON object was expected")
    val account: Account get() = session?.account ?: throw HttpError(401, "Unauthorized")
    operator fun get(name: String): String = params.getValue(name)

    fun form(): Map<String, String> = String(body).split("&").filter { it.contains("=") }
        .associate { it.substringBefore("=").decode() to it.substringAfter("=").decode() }
}

private class Route(val method: String, val parts: List<String>, val access: Access, val handler: (Call) -> Any?) {
    val literals = parts.count { !it.startsWith("{") }

    fun match(method: String, path: List<String>): Map<String, String>? {
        if (method != this.method || path.size != parts.size) return null
        val params = mutableMapOf<String, String>()
        parts.zip(path).forEach { (part, value) ->
            if (part.startsWith("{")) params[part.trim('{', '}')] = value else if (part != value) return null
        }
        return params
    }
}

private fun String.decode() = URLDecoder.decode(this, "UTF-8")

private fun String.segments() = split("/").filter { it.isNotEmpty() }

class Backend(val seed: JsonObject = seed(), private val tokenLife: Long = 24 * 3600_000L) {
    val gson = Gson()
    val accounts = mutableMapOf<String, Account>()
    val sessions = mutableMapOf<String, Session>()
    val mails = mutableListOf<Mail>()
    private val routes = mutableListOf<Route>()
    private var server: HttpServer? = null

    init {
        seed.list("accounts").forEach { entry ->
            val account = newAccount(entry.str("email"), entry.str("password"), entry.str("locale"))
            account.validated = entry.bool("validated")
            account.privacyAccepted = entry.bool("privacyAccepted")
            entry.list("inscriptions").forEach { account.inscriptions += it.deepCopy() }
            entry.list("alerts").forEach { account.alerts += it.deepCopy().apply { addProperty("candidateId", account.id) } }
            entry.getAsJsonArray("companies")?.forEach { if (it.asString !in account.companies) account.companies += it.asString }
            entry.list("invitations").forEach {
                val offer = offer(it.str("jobId"))
                notify(account, offer.str("companyId"), "com.b4workapp.user.message.code.InviteToApply", offer.str("title"),
                    "${company(offer.str("companyId")).str("name")} te invita a inscribirte en esta oferta", mapOf("invitationId" to it.str("id"), "jobId" to offer.str("id")), invitation = true)
            }
        }
        authRoutes()
        catalogRoutes()
        candidateRoutes()
        profileRoutes()
    }

    fun newAccount(email: String, password: String, locale: String): Account =
        Account(email.trim().lowercase(), password, false, locale).also { account ->
            account.companies += seed.list("companies").filter { it.bool("default") }.map { it.str("id") }
            accounts[account.email] = account
        }

    fun route(method: String, path: String, access: Access = Access.USER, handler: (Call) -> Any?) {
        routes += Route(method, path.segments(), access, handler)
    }

    fun start(port: Int = 8090): Backend {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
            executor = Executors.newCachedThreadPool { Thread(it, "backend").apply { isDaemon = true } }
            createContext("/") { exchange -> exchange.use { answer(it) } }
            start()
        }
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    fun issue(account: Account?): Session =
        Session(UUID.randomUUID().toString(), account, System.currentTimeMillis() + tokenLife).also { sessions[it.token] = it }

    fun tokenFor(email: String): String = issue(accounts.getValue(email)).token

    fun send(to: String, subject: String): String =
        UUID.randomUUID().toString().also {
            mails += Mail(to, subject, it)
            println("backend: mail to $to: $subject, key $it")
        }

    private fun answer(exchange: HttpExchange) {
        val (code, payload) = try {
            200 to dispatch(exchange)
        } catch (e: HttpError) {
            e.code to (e.body ?: mapOf("status" to e.code, "error" to e.message))
        } catch (e: Exception) {
            e.printStackTrace()
            500 to mapOf("status" to 500, "error" to (e.message ?: e.toString()))
        }
        when (payload) {
            Unit, null -> exchange.sendResponseHeaders(if (code == 200) 204 else code, -1)
            is Bytes -> exchange.reply(code, payload.type, payload.data)
            else -> exchange.reply(code, "application/json; charset=utf-8", gson.toJson(payload).toByteArray())
        }
    }

    private fun HttpExchange.reply(code: Int, type: String, data: ByteArray) {
        responseHeaders.add("Content-Type", type)
        sendResponseHeaders(code, data.size.toLong())
        responseBody.write(data)
    }

    private fun dispatch(exchange: HttpExchange): Any? {
        val path = exchange.requestURI.rawPath.segments().map { it.decode() }
        val found = routes.mapNotNull { route -> route.match(exchange.requestMethod, path)?.let { route to it } }
            .maxByOrNull { it.first.literals } ?: throw HttpError(404, "No such path: ${exchange.requestMethod} ${exchange.requestURI.path}")
        val (route, params) = found
        val body = exchange.requestBody.readBytes()
        val type = exchange.requestHeaders.getFirst("Content-Type").orEmpty()
        synchronized(this) {
            val session = authorize(exchange.requestHeaders.getFirst("Authorization"), route.access)
            val base = "http://${exchange.requestHeaders.getFirst("Host") ?: "localhost"}/"
            return route.handler(Call(exchange.requestMethod, params, body, type, session, base))
        }
    }

    private fun authorize(header: String?, access: Access): Session? {
        val token = header?.removePrefix("Bearer ")?.trim()
        if (token.isNullOrEmpty()) {
            if (access == Access.PUBLIC) return null
            throw HttpError(401, "Unauthorized: no access token")
        }
        val session = sessions[token]
        if (access == Access.PUBLIC) return session
        session ?: throw HttpError(401, "Invalid access token")
        if (session.expires < System.currentTimeMillis()) throw HttpError(401, "Expired Access Token")
        if (access == Access.USER && session.account == null) throw HttpError(403, "A user token is needed")
        return session
    }

    companion object {
        fun seed(): JsonObject = Backend::class.java.getResourceAsStream("/seed.json")!!.reader().use { JsonParser.parseReader(it).asJsonObject }

        @JvmStatic
        fun main(args: Array<String>) {
            val port = args.firstOrNull()?.toInt() ?: 8090
            Backend().start(port)
            println("backend: listening on http://localhost:$port/")
            Thread.currentThread().join()
        }
    }
}

fun JsonObject.list(name: String): List<JsonObject> = getAsJsonArray(name)?.map { it.asJsonObject } ?: emptyList()
fun JsonObject.str(name: String): String = get(name)?.takeIf { !it.isJsonNull }?.asString.orEmpty()
fun JsonObject.int(name: String): Int = get(name)?.takeIf { !it.isJsonNull }?.asInt ?: 0
fun JsonObject.bool(name: String): Boolean = get(name)?.takeIf { !it.isJsonNull }?.asBoolean ?: false
fun JsonObject.ints(name: String): List<Int> = (get(name) as? JsonArray)?.map { it.asInt } ?: emptyList()

fun <T> List<T>.page(current: Int, size: Int): List<T> = drop(current * size).take(size)
fun pages(count: Int, size: Int): Int = if (size <= 0) 0 else (count + size - 1) / size
