/*
 * Part of the backend stand-in (stubs/): a small replacement for the app's backend, written from the
 * app's callers (data/remote/ApiService.kt, AppApiHelper.kt, the data/model classes and the screens that read
 * the answers). It is an HTTP server on 127.0.0.1 (the JDK's com.sun.net.httpserver) that answers only
 * the calls the app makes; Store.kt computes the answers, Jwt.kt signs the tokens.
 */
package com.selrivel.stub

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.stream.JsonReader
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.io.StringReader
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors

/**
 * The backend stand-in. Its state lives in memory, seeded from stubs/seed.json (the file named by the
 * system property `selrivel.stub.seed`, else `stubs/seed.json` under the working directory).
 *
 * Settings (all go back to their defaults on [reset]):
 * - [location]: what GET /v5/ip/location reports. "Iran" (default) answers owner "iran"; any other value
 *   answers owner "foreign"; "" leaves the location service without an answer (503).
 * - [foreignSales]: the `foreign` flag of that answer (false by default: a foreign user gets the warning;
 *   true: the PayPal subscription is offered).
 * - [accessTokenSeconds]: lifetime of the access tokens issued from now on (default 3600).
 * - [newerVersion]: makes the current version newer than the app's own (optionally forced), so the
 *   update check answers it.
 * - [setPremiumDays]: gives the account with this mobile or email a subscription of that many days from
 *   now (0 ends it).
 * - [revokeTokens]: every token issued so far stops passing (both access and refresh).
 * - [received]: what the app sent to services the stand-in does not rebuild, by kind: "device-token",
 *   "gateway" (pages opened), "payman", "paypal", "inapp", "verify".
 *
 * Seed accounts: "(98)9121111111" (سارا, premium for 30 days, owns book 1, email sara@example.com),
 * "(98)9122222222" (علی, not premium), "(49)15112345678" (نیما, abroad, email nima@example.com).
 */
object BackendStub {
    var location: String = "Iran"
    var foreignSales = false
    var accessTokenSeconds: Long
        get() = store().accessSeconds
        set(value) { store().accessSeconds = value }

    private var server: HttpServer? = null
    private var state: Store? = null
    private val jwt = Jwt()
    private var base = ""

    private class Route(val method: String, pattern: String, val auth: Boolean = true, val run: (Req) -> Any?) {
        val regex = Regex(pattern.replace("{}", "([^/]+)"))
    }

    private class Raw(val type: String, val bytes: ByteArray)

    private fun store(): Store = state ?: Store(seedText(), jwt) { base }.also { state = it }

    private fun seedText(): String {
        val path = System.getProperty("selrivel.stub.seed") ?: "stubs/seed.json"
        val file = File(path)
        return if (file.exists()) file.readText() else
            BackendStub::class.java.getResource("/seed.json")?.readText() ?: error("seed file not found: ${file.absolutePath}")
    }

    private val routes: List<Route> = listOf(
        Route("POST", "/v1/auth/otp", false) { store().otp(it) },
        Route("POST", "/v1/auth/otp/verify", false) { store().verifyOtp(it) },
        Route("POST", "/v1/auth/refresh", false) { store().refresh(it) },
        Route("POST", "/v1/update/check") { store().checkUpdate(it) },
        Route("GET", "/v5/ip/location") { if (location.isEmpty()) throw ApiError(503, "سرویس موقعیت در دسترس نیست"); JsonObject().apply {
            addProperty("owner", if (location.equals("Iran", true)) "iran" else "foreign"); addProperty("foreign", foreignSales) } },
        Route("GET", "/v1/home") { store().home(it) },
        Route("GET", "/v1/plans") { store().plans(it) },
        Route("GET", "/v5/payment/payman/banks") { it.me(); store().banks() },
        Route("POST", "/v5/payment/payman/enable") { store().debitEnable(it) },
        Route("POST", "/v5/payment/payman/disable") { store().debitDisable(it) },
        Route("GET", "/v5/payment/payman/status") { store().debitStatus(it) },
        Route("GET", "/v1/stories") { store().stories(it) },
        Route("GET", "/v1/stories/{}/similar_stories") { store().similar(it) },
        Route("GET", "/v1/stories/{}") { store().storyDetail(it) },
        Route("POST", "/v1/stories/{}/view") { store().view(it) },
        Route("POST", "/v1/stories/{}/like") { store().like(it, true) },
        Route("DELETE", "/v1/stories/{}/like") { store().like(it, false) },
        Route("POST", "/v1/stories/{}/favorite") { store().favorite(it, true) },
        Route("DELETE", "/v1/stories/{}/favorite") { store().favorite(it, false) },
        Route("GET", "/v1/stories/{}/comments") { store().comments(it) },
        Route("POST", "/v1/stories/{}/comments") { store().sendComment(it) },
        Route("GET", "/v1/stories/{}/content") { store().content(it) },
        Route("GET", "/v1/categories") { store().categories(it) },
        Route("GET", "/v1/favorite_stories") { store().myFavorites(it) },
        Route("GET", "/v1/accounts/{}/favorite_stories") { store().accountFavorites(it) },
        Route("GET", "/v1/viewed_stories") { store().viewed(it) },
        Route("GET", "/v1/search") { store().search(it) },
        Route("GET", "/v1/accounts") { store().accountsList(it) },
        Route("GET", "/v1/accounts/{}") { store().accountProfile(it) },
        Route("POST", "/v1/accounts/{}/follow") { store().follow(it, true) },
        Route("DELETE", "/v1/accounts/{}/follow") { store().follow(it, false) },
        Route("GET", "/v1/accounts/{}/followers") { store().accountFollowers(it) },
        Route("GET", "/v1/accounts/{}/followings") { store().accountFollowings(it) },
        Route("GET", "/v1/countries") { store().countries(it) },
        Route("GET", "/v1/provinces") { store().provinces(it) },
        Route("POST", "/v1/orders") { store().createOrder(it) },
        Route("GET", "/v1/orders/{}") { store().getOrder(it) },
        Route("POST", "/v1/voucher/{}") { store().redeemVoucher(it) },
        Route("DELETE", "/v1/voucher/{}") { store().deleteVoucher(it) },
        Route("POST", "/v1/payment/init") { store().initPayment(it, "IPG") },
        Route("POST", "/v1/payment/verify") { store().verifyPayment(it) },
        Route("POST", "/v1/payment/tally/init") { store().initPayment(it, "TALLY") },
        Route("POST", "/v5/paypal/payment/request") { store().paypal(it) },
        Route("GET", "/v1/my_orders") { store().myOrders(it) },
        Route("GET", "/v1/profile") { store().profile(it) },
        Route("PUT", "/v1/profile") { store().updateProfile(it) },
        Route("GET", "/v1/profile/followers") { store().myFollowers(it) },
        Route("GET", "/v1/profile/followings") { store().myFollowings(it) },
        Route("GET", "/v1/avatars") { store().avatars(it) },
        Route("POST", "/v1/device-token") {
            if (it.body.s("token").isNullOrBlank()) throw ApiError(400, "توکن دستگاه خالی است")
            store().received.add("device-token" to it.body.s("token")!!)
            JsonObject()
        },
        Route("GET", "/v5/book") { store().booksList(it) },
        Route("GET", "/v5/book/demo/{}", false) { Raw("audio/wav", store().demo(it)) },
        Route("GET", "/v5/book/{}") { store().bookById(it) },
        Route("GET", "/v5/premium/book/{}") { store().bookBought(it) },
        Route("POST", "/v5/payment/verify/inApp") { store().verifyInApp(it) },
        Route("GET", "/v5/app/book/{}") { store().myBooks(it) },
        Route("GET", "/v5/app/book/{}/{}") { store().completeBook(it) },
        Route("GET", "/v5/banner/title/{}") { store().bannerTitle(it) },
        // The pages the app opens in a browser for the bank gateway and direct debit: not rebuilt here.
        Route("GET", "/gateway/{}/{}", false) {
            store().received.add("gateway" to "${it.p[0]}/${it.p[1]}")
            Raw("text/html; charset=utf-8", ("<html><body dir=\"rtl\"><p>درگاه پرداخت در این محیط در دسترس نیست. " +
                "پرداختی انجام نشد و سفارش پرداخت\u200cنشده می\u200cماند.</p></body></html>").toByteArray())
        },
    )

    /** Starts the server (once) and answers its base URL, like http://127.0.0.1:PORT/. */
    @Synchronized
    fun start(port: Int = 0): String {
        server?.let { return base }
        val s = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        s.createContext("/") { handle(it) }
        s.executor = Executors.newFixedThreadPool(4) { r -> Thread(r, "backend-stub").apply { isDaemon = true } }
        s.start()
        server = s
        base = "http://127.0.0.1:${s.address.port}/"
        store()
        println("[backend-stub] listening on $base")
        return base
    }

    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }

    /** The last one-time code made for this mobile ("(98)9123456789", as the app sends it) or email. */
    @Synchronized
    fun lastCode(key: String): String? = store().lastCodes[key]

    /** Back to the seed: data, settings, and a new signing key (earlier tokens no longer pass). */
    @Synchronized
    fun reset() {
        location = "Iran"
        foreignSales = false
        jwt.rotate()
        state = Store(seedText(), jwt) { base }
    }

    @Synchronized
    fun newerVersion(force: Boolean = false) {
        val v = store().version
        v.addProperty("version_no", 2005004)
        v.addProperty("version_no_str", "2.5.4")
        v.addProperty("force_update", force)
    }

    @Synchronized
    fun setPremiumDays(mobileOrEmail: String, days: Int) = store().setPremium(mobileOrEmail, days)

    @Synchronized
    fun revokeTokens() = jwt.rotate()

    @Synchronized
    fun received(kind: String): List<String> = store().received.filter { it.first == kind }.map { it.second }

    private fun handle(ex: HttpExchange) {
        val (code, type, bytes) = try {
            answer(ex)
        } catch (e: ApiError) {
            Triple(e.code, JSON, JsonObject().apply { addProperty("message", e.message) }.toString().toByteArray())
        } catch (e: Exception) {
            e.printStackTrace()
            Triple(500, JSON, """{"message":"خطای سمت سرور"}""".toByteArray())
        }
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) ex.responseBody.use { it.write(bytes) }
        ex.close()
    }

    private const val JSON = "application/json; charset=utf-8"

    private fun answer(ex: HttpExchange): Triple<Int, String, ByteArray> {
        val bodyText = ex.requestBody.readBytes().toString(Charsets.UTF_8)
        val path = ex.requestURI.rawPath.replace(Regex("/+"), "/").removeSuffix("/").ifEmpty { "/" }
        val query = LinkedHashMap<String, String>()
        ex.requestURI.rawQuery?.split('&')?.filter { it.isNotEmpty() }?.forEach {
            query.putIfAbsent(decode(it.substringBefore('=')), decode(it.substringAfter('=', "")))
        }
        synchronized(this) {
            val matching = routes.mapNotNull { r -> r.regex.matchEntire(path)?.let { r to it } }
            val (route, m) = matching.firstOrNull { it.first.method == ex.requestMethod }
                ?: throw ApiError(if (matching.isEmpty()) 404 else 405, "این درخواست پشتیبانی نمی\u200cشود")
            val token = ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim()?.takeIf { it.isNotEmpty() }
            val user = if (token != null && route.auth) store().userFor(token)
                ?: throw ApiError(401, "نشست شما منقضی شده است؛ دوباره وارد شوید") else null
            val body = if (bodyText.isBlank()) JsonObject() else try {
                JsonParser.parseReader(JsonReader(StringReader(bodyText)).apply { isLenient = true }).asJsonObject
            } catch (e: Exception) {
                throw ApiError(400, "درخواست نامعتبر است")
            }
            val result = route.run(Req(query, body, user, m.groupValues.drop(1).map { decode(it) }))
            return when (result) {
                null -> Triple(204, JSON, ByteArray(0))
                is Raw -> Triple(200, result.type, result.bytes)
                is JsonElement -> Triple(200, JSON, result.toString().toByteArray())
                is List<*> -> Triple(200, JSON, el(result).toString().toByteArray())
                else -> error("unexpected answer $result")
            }
        }
    }

    private fun decode(s: String) = URLDecoder.decode(s.replace("+", "%2B"), "UTF-8")
}
