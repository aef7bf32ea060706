/*
 * Part of the backend stand-in (stubs/): a small replacement for the app's backend, written from the
 * app's callers (data/remote/ApiService.kt, AppApiHelper.kt, the data/model classes and the screens that read
 * the answers). This file holds the state (seeded from stubs/seed.json) and computes every answer.
 */
package com.selrivel.stub

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.google.gson.stream.JsonReader
import java.io.StringReader
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.ceil
import kotlin.math.min
import kotlin.math.roundToLong

/** A refused call: answered with [code] and {"message": message}. */
internal class ApiError(val code: Int, message: String) : Exception(message)

/** One call as the server sees it: path parameters [p], query [q] (first value of each name), JSON body. */
internal class Req(val q: Map<String, String>, val body: JsonObject, val user: JsonObject?, val p: List<String>) {
    fun me(): JsonObject = user ?: throw ApiError(401, "برای این کار ابتدا وارد حساب کاربری خود شوید")
}

internal const val DAY = 86_400_000L

internal fun obj(vararg kv: Pair<String, Any?>) = JsonObject().apply { kv.forEach { (k, v) -> add(k, el(v)) } }

internal fun el(v: Any?): JsonElement = when (v) {
    null -> JsonNull.INSTANCE
    is JsonElement -> v
    is String -> JsonPrimitive(v)
    is Number -> JsonPrimitive(v)
    is Boolean -> JsonPrimitive(v)
    is Iterable<*> -> JsonArray().apply { v.forEach { add(el(it)) } }
    else -> JsonPrimitive(v.toString())
}

internal fun JsonObject.s(k: String): String? =
    get(k)?.takeUnless { it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else it.toString() }

private fun JsonObject.list(k: String): List<String> =
    (get(k) as? JsonArray)?.map { it.asString } ?: emptyList()

private fun JsonObject.num(k: String): Double = get(k)?.takeUnless { it.isJsonNull }?.asDouble ?: 0.0

internal fun iso(ms: Long): String =
    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(ms))

private fun parseIso(s: String?): Long? = try {
    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(s).time
} catch (e: Exception) {
    null
}

internal class Store(seedText: String, private val jwt: Jwt, private val baseUrl: () -> String) {
    private val seed = JsonParser.parseString(seedText).asJsonObject
    private val rnd = SecureRandom()
    private fun seedList(k: String) = seed.getAsJsonArray(k).map { it.asJsonObject.deepCopy() }
    private fun <K> byId(k: String, key: (JsonObject) -> K) = LinkedHashMap<K, JsonObject>().apply { seedList(k).forEach { put(key(it), it) } }
    private fun pairs(k: String) = seed.getAsJsonArray(k).map { it.asJsonArray.let { a -> a[0].asString to a[1].asString } }

    var version: JsonObject = seed.getAsJsonObject("version").deepCopy()
    var accessSeconds = 3600L
    val received = mutableListOf<Pair<String, String>>()
    private val codes = HashMap<String, Pair<String, Long>>()
    val lastCodes = HashMap<String, String>()

    private val accounts = byId("accounts") { it.s("id")!! }
    private val stories = byId("stories") { it.s("id")!! }
    private val categories = byId("categories") { it.s("id")!! }
    private val plans = byId("plans") { it.s("id")!! }
    private val books = byId("books") { it.get("id").asInt }
    private val vouchers = byId("vouchers") { it.s("code")!!.uppercase(Locale.US) }
    private val countries = seedList("countries")
    private val provinces = seedList("provinces")
    private val avatars = seedList("avatars")
    private val banks = seedList("banks")
    private val contents = byId("story_contents") { it.s("story_id")!! }
    private val comments = seedList("comments").toMutableList()
    private val follows = pairs("follows").toMutableSet()
    private val likes = pairs("likes").toMutableSet()
    private val favorites = pairs("favorites").toMutableSet()
    private val views = pairs("views").toMutableList()
    private val orders = LinkedHashMap<String, JsonObject>()
    private val directDebit = HashMap<String, Boolean>()
    private var nextId = 1001L

    init {
        val now = System.currentTimeMillis()
        accounts.values.forEach { a ->
            a.get("premium_days")?.asInt?.let { a.addProperty("premium_until", now + it * DAY) }
            if (a.get("books") == null) a.add("books", JsonArray())
        }
        seedList("orders").forEach { o ->
            val order = newOrder(o.s("account_id")!!, o.s("plan_id")!!, o.s("book_id")?.toInt(), parseIso(o.s("created_at")) ?: now)
            if (o.get("paid")?.asBoolean == true) {
                order.addProperty("last_state", "PAID")
                order.add("transaction", transaction(order, "IPG", true))
            }
        }
    }

    // ---------------------------------------------------------------- accounts, login and tokens

    private fun premiumUntil(a: JsonObject) = a.get("premium_until")?.asLong ?: 0L
    private fun isPremium(a: JsonObject?) = a != null && premiumUntil(a) > System.currentTimeMillis()
    private fun owns(a: JsonObject?, bookId: Int) = a != null && a.getAsJsonArray("books").any { it.asInt == bookId }
    private fun account(id: String) = accounts[id] ?: throw ApiError(404, "کاربر پیدا نشد")

    fun userFor(token: String): JsonObject? = jwt.verify(token, "access")?.let { accounts[it.s("sub")] }

    fun findByKey(key: String) = accounts.values.firstOrNull { it.s("mobile") == key || it.s("email").equals(key, true) }

    private fun tokens(a: JsonObject, isNew: Boolean): JsonObject {
        val now = System.currentTimeMillis() / 1000
        val access = obj("sub" to a.s("id"), "iat" to now, "exp" to now + accessSeconds, "use" to "access")
        if (isPremium(a)) access.addProperty("pu", iso(premiumUntil(a)))
        val refresh = obj("sub" to a.s("id"), "iat" to now, "exp" to now + 30 * 86_400, "use" to "refresh")
        return obj("access_token" to jwt.sign(access), "refresh_token" to jwt.sign(refresh), "is_new" to isNew, "profile" to person(a, a))
    }

    /** The mobile number ("(98)9123456789") or the email the body names; checks its form. */
    private fun loginKey(b: JsonObject): String {
        b.s("mobile")?.let {
            if (!Regex("""\(\d{1,4}\)\d{6,14}""").matches(it)) throw ApiError(400, "شماره موبایل وارد شده معتبر نیست")
            return it
        }
        if (b.s("key_type") == "EMAIL") {
            val email = b.s("key")?.trim() ?: ""
            if (!Regex("""[^@\s]+@[^@\s]+\.[^@\s]+""").matches(email)) throw ApiError(400, "ایمیل وارد شده معتبر نیست")
            return email
        }
        throw ApiError(400, "شماره موبایل یا ایمیل را وارد کنید")
    }

    fun otp(r: Req): Any? {
        val key = loginKey(r.body)
        val code = (1000 + rnd.nextInt(9000)).toString()
        codes[key] = code to System.currentTimeMillis() + 300_000
        lastCodes[key] = code
        println("[backend-stub] SMS to $key: کد ورود شما $code")
        return null
    }

    fun verifyOtp(r: Req): Any {
        val key = loginKey(r.body)
        val (code, until) = codes[key] ?: throw ApiError(400, "ابتدا کد ورود را درخواست کنید")
        if (until < System.currentTimeMillis()) {
            codes.remove(key)
            throw ApiError(400, "زمان کد ورود تمام شده است؛ دوباره درخواست کنید")
        }
        if (r.body.s("code")?.trim() != code) throw ApiError(400, "کد وارد شده اشتباه است")
        codes.remove(key)
        findByKey(key)?.let { return tokens(it, false) }
        val now = iso(System.currentTimeMillis())
        val a = obj("id" to "usr-${nextId++}", "created_at" to now, "updated_at" to now, "type" to "USER", "roles" to JsonArray(),
            "score" to 0, "books" to JsonArray())
        if (r.body.has("mobile")) {
            a.addProperty("mobile", key)
            val code98 = key.substringAfter('(').substringBefore(')').toIntOrNull()
            countries.firstOrNull { it.get("code").asInt == code98 }?.let { a.addProperty("country_id", it.s("id")) }
        } else a.addProperty("email", key)
        accounts[a.s("id")!!] = a
        return tokens(a, true)
    }

    fun refresh(r: Req): Any {
        val claims = jwt.verify(r.body.s("token"), "refresh") ?: throw ApiError(401, "نشست شما معتبر نیست؛ دوباره وارد شوید")
        return tokens(accounts[claims.s("sub")] ?: throw ApiError(401, "نشست شما معتبر نیست؛ دوباره وارد شوید"), false)
    }

    fun setPremium(key: String, days: Int) {
        val a = findByKey(key) ?: throw IllegalArgumentException("no account $key")
        a.addProperty("premium_until", System.currentTimeMillis() + days * DAY)
    }

    /** An account as Profile and Author read it (Profile says "summary", Author "summery"). */
    private fun person(a: JsonObject, viewer: JsonObject?): JsonObject {
        val id = a.s("id")!!
        val self = viewer?.s("id") == id
        val o = JsonObject()
        listOf("id", "created_at", "updated_at", "name", "family_name", "username", "avatar_id", "birth_date", "summary",
            "province_id", "score", "type", "roles").forEach { k -> a.get(k)?.let { o.add(k, it) } }
        if (self) listOf("mobile", "email").forEach { k -> a.get(k)?.let { o.add(k, it) } }
        a.s("summary")?.let { o.addProperty("summery", it) }
        val picture = a.getAsJsonObject("profile_picture") ?: avatars.firstOrNull { it.s("id") == a.s("avatar_id") }
        picture?.let { o.add("profile_picture", it) }
        provinces.firstOrNull { it.s("id") == a.s("province_id") }?.let { o.add("province", it) }
        countries.firstOrNull { it.s("id") == a.s("country_id") }?.let { o.add("country", it) }
        o.addProperty("is_following", viewer != null && (viewer.s("id") to id) in follows)
        o.addProperty("total_followers_count", follows.count { it.second == id })
        o.addProperty("total_followings_coings", follows.count { it.first == id })
        if (self) {
            o.addProperty("is_premium", isPremium(a))
            o.addProperty("premium_remaining_days",
                if (isPremium(a)) ceil((premiumUntil(a) - System.currentTimeMillis()).toDouble() / DAY).toInt() else 0)
        }
        return o
    }

    fun profile(r: Req) = person(r.me(), r.me())
    fun accountProfile(r: Req) = person(account(r.p[0]), r.user)

    fun updateProfile(r: Req): Any {
        val me = r.me()
        val b = r.body
        b.s("username")?.let { u ->
            if (accounts.values.any { it !== me && it.s("username").equals(u, true) }) throw ApiError(400, "این نام کاربری قبلاً انتخاب شده است")
        }
        b.s("email")?.let { e ->
            if (accounts.values.any { it !== me && it.s("email").equals(e, true) }) throw ApiError(400, "این ایمیل برای حساب دیگری ثبت شده است")
        }
        b.s("province_id")?.let { p -> if (provinces.none { it.s("id") == p }) throw ApiError(400, "استان انتخاب\u200cشده پیدا نشد") }
        b.s("avatar_id")?.let { v -> if (avatars.none { it.s("id") == v }) throw ApiError(400, "تصویر انتخاب\u200cشده پیدا نشد") }
        listOf("name", "family_name", "username", "email", "province_id", "summary", "birth_date", "avatar_id", "profile_picture")
            .forEach { k -> b.get(k)?.let { me.add(k, it) } }
        me.addProperty("updated_at", iso(System.currentTimeMillis()))
        return person(me, me)
    }

    // ---------------------------------------------------------------- lists, paging and filters

    /** Parses the `filters` parameter leniently (the app builds one of them with HashMap.toString). */
    private fun filters(r: Req): JsonObject? {
        val text = r.q["filters"]?.takeIf { it.isNotBlank() && it != "null" } ?: return null
        return try {
            JsonParser.parseReader(JsonReader(StringReader(text)).apply { isLenient = true }).asJsonObject
        } catch (e: Exception) {
            throw ApiError(400, "فیلتر جستجو معتبر نیست")
        }
    }

    private fun matches(o: JsonObject, f: JsonObject?): Boolean = f == null || f.entrySet().all { (k, want) ->
        when (k) {
            "\$or" -> (want as? JsonArray)?.any { it.isJsonObject && matches(o, it.asJsonObject) } ?: false
            "ref_type" -> true
            else -> {
                val have = o.get(k)?.let { if (it.isJsonArray) it.asJsonArray.toList() else listOf(it) } ?: emptyList()
                val wanted = if (want.isJsonArray) want.asJsonArray.toList() else listOf(want)
                wanted.any { w -> have.any { h -> h.isJsonPrimitive && w.isJsonPrimitive && h.asString == w.asString } }
            }
        }
    }

    private fun text(q: String?, o: JsonObject, vararg keys: String) =
        q.isNullOrBlank() || keys.any { o.s(it)?.contains(q.trim(), true) == true } ||
            (keys.contains("name") && "${o.s("name")} ${o.s("family_name")}".contains(q.trim(), true))

    private fun sorted(items: List<JsonObject>, sort: String?): List<JsonObject> {
        if (sort.isNullOrBlank()) return items
        val key = sort.removePrefix("-")
        val cmp = Comparator<JsonObject> { a, b ->
            val x = a.get(key)
            val y = b.get(key)
            if (x is JsonPrimitive && y is JsonPrimitive && x.isNumber && y.isNumber) x.asDouble.compareTo(y.asDouble)
            else (a.s(key) ?: "").compareTo(b.s(key) ?: "")
        }
        return items.sortedWith(if (sort.startsWith("-")) cmp.reversed() else cmp)
    }

    /** The Ighe3Result wrapper: {items, pagination{total, pages, page, has_next, per_page}}. */
    private fun page(r: Req, items: List<JsonObject>, perPage: Int = 20): JsonObject {
        val per = (r.q["per_page"]?.toIntOrNull() ?: perPage).coerceAtLeast(1)
        val page = (r.q["page"]?.toIntOrNull() ?: 1).coerceAtLeast(1)
        val pages = (items.size + per - 1L) / per
        val from = min(items.size.toLong(), (page - 1L) * per).toInt()
        return obj("items" to items.subList(from, min(items.size.toLong(), from.toLong() + per).toInt()),
            "pagination" to obj("total" to items.size, "pages" to pages, "page" to page, "has_next" to (page < pages), "per_page" to per))
    }

    private fun list(r: Req, items: List<JsonObject>, perPage: Int = 20, defaultSort: String? = null) =
        page(r, sorted(items.filter { matches(it, filters(r)) }, r.q["sort"] ?: defaultSort), perPage)

    // ---------------------------------------------------------------- stories

    private fun story(id: String) = stories[id] ?: throw ApiError(404, "قصه پیدا نشد")

    private fun storyJson(st: JsonObject, viewer: JsonObject?): JsonObject {
        val id = st.s("id")!!
        val o = st.deepCopy()
        val me = viewer?.s("id")
        if (!o.has("name")) o.addProperty("name", st.s("title"))
        o.addProperty("author_id", st.list("author_ids").firstOrNull())
        o.add("categories", el(st.list("category_ids").mapNotNull { categories[it] }))
        listOf("authors" to "author_ids", "illustrators" to "illustrator_ids", "narrators" to "narrator_ids").forEach { (k, ids) ->
            o.add(k, el(st.list(ids).mapNotNull { accounts[it] }.map { person(it, viewer) }))
        }
        o.addProperty("total_likes_count", likes.count { it.second == id })
        o.addProperty("is_liked", me != null && (me to id) in likes)
        o.addProperty("is_favorite", me != null && (me to id) in favorites)
        return o
    }

    private fun storyList(r: Req, src: Collection<JsonObject>, perPage: Int = 20, defaultSort: String? = "-created_at") =
        list(r, src.filter { text(r.q["q"], it, "title", "name") }.map { storyJson(it, r.user) }, perPage, defaultSort)

    fun stories(r: Req) = storyList(r, stories.values)
    fun storyDetail(r: Req) = storyJson(story(r.p[0]), r.user)

    fun similar(r: Req): Any {
        val st = story(r.p[0])
        val cats = st.list("category_ids").toSet()
        val similar = stories.values.filter { it !== st && it.list("category_ids").any { c -> c in cats } }
            .sortedByDescending { it.list("category_ids").count { c -> c in cats } }
        return storyList(r, similar, defaultSort = null)
    }

    fun view(r: Req): Any {
        val st = story(r.p[0])
        st.addProperty("total_views_count", st.get("total_views_count").asInt + 1)
        r.user?.let { u -> (u.s("id")!! to st.s("id")!!).let { views.remove(it); views.add(it) } }
        return storyJson(st, r.user)
    }

    fun like(r: Req, on: Boolean): Any? {
        val pair = r.me().s("id")!! to story(r.p[0]).s("id")!!
        if (on) likes.add(pair) else likes.remove(pair)
        return if (on) storyJson(story(r.p[0]), r.user) else null
    }

    fun favorite(r: Req, on: Boolean): Any? {
        val pair = r.me().s("id")!! to story(r.p[0]).s("id")!!
        if (on) favorites.add(pair) else favorites.remove(pair)
        return if (on) storyJson(story(r.p[0]), r.user) else null
    }

    private fun favoritesOf(id: String) = favorites.filter { it.first == id }.mapNotNull { stories[it.second] }
    fun myFavorites(r: Req) = storyList(r, favoritesOf(r.me().s("id")!!), defaultSort = null)
    fun accountFavorites(r: Req) = storyList(r, favoritesOf(account(r.p[0]).s("id")!!), defaultSort = null)
    fun viewed(r: Req) = storyList(r, views.filter { it.first == r.me().s("id") }.reversed().mapNotNull { stories[it.second] }, defaultSort = null)

    fun search(r: Req) = if (filters(r)?.s("ref_type") == "ACCOUNT") accountsList(r) else stories(r)

    private fun commentJson(c: JsonObject) = c.deepCopy().apply {
        remove("account_id")
        addProperty("updated_at", c.s("updated_at") ?: c.s("created_at"))
        accounts[c.s("account_id")]?.let { add("account", person(it, null)) }
    }

    fun comments(r: Req): Any {
        val id = story(r.p[0]).s("id")
        return list(r, comments.filter { it.s("story_id") == id }.map { commentJson(it) }, 20, "-created_at")
    }

    fun sendComment(r: Req): Any {
        val me = r.me()
        val st = story(r.p[0])
        val content = r.body.s("content")?.trim()
        if (content.isNullOrEmpty()) throw ApiError(400, "متن نظر نمی\u200cتواند خالی باشد")
        val c = obj("id" to "cm-${nextId++}", "story_id" to st.s("id"), "account_id" to me.s("id"), "content" to content,
            "created_at" to iso(System.currentTimeMillis()))
        comments.add(c)
        return commentJson(c)
    }

    fun content(r: Req): Any {
        val st = story(r.p[0])
        if (st.get("premium_required").asBoolean && !isPremium(r.user)) throw ApiError(403, "متن این قصه فقط برای مشترکان است")
        val c = contents[st.s("id")] ?: throw ApiError(404, "متن این قصه هنوز آماده نشده است")
        val date = st.s("created_at")
        val sections = c.getAsJsonArray("sections").mapIndexed { i, s ->
            s.asJsonObject.deepCopy().apply {
                addProperty("id", "${c.s("story_id")}-section-${i + 1}"); addProperty("order", i + 1); addProperty("enabled", true)
                addProperty("created_at", date); addProperty("updated_at", date)
            }
        }
        return obj("id" to "content-${st.s("id")}", "created_at" to date, "updated_at" to date, "order" to 1, "enabled" to true,
            "owner_type" to "STORY", "owner_id" to st.s("id"), "name" to c.s("name"), "sections" to sections, "story" to storyJson(st, r.user))
    }

    // ---------------------------------------------------------------- catalogue

    fun home(r: Req): Any {
        val h = seed.getAsJsonObject("home")
        fun ids(k: String) = h.getAsJsonArray(k).map { it.asString }
        val o = obj("profiles" to ids("profiles").mapNotNull { accounts[it] }.map { person(it, r.user) },
            "special_categories" to ids("special_categories").mapNotNull { categories[it] },
            "daily_stories" to ids("daily_stories").mapNotNull { stories[it] }.map { storyJson(it, r.user) },
            "special_stories" to ids("special_stories").mapNotNull { stories[it] }.map { storyJson(it, r.user) },
            "special_story" to h.s("special_story")?.let { stories[it] }?.let { storyJson(it, r.user) })
        listOf("banners", "banners1", "banner1", "banners2", "banner2", "banners3", "banner3", "suggest_banners")
            .forEach { o.add(it, h.get(it).deepCopy()) }
        return o
    }

    fun categories(r: Req) = list(r, categories.values.filter { text(r.q["q"], it, "title") }, 20, "order")

    fun accountsList(r: Req) = list(r, accounts.values.filter { text(r.q["q"], it, "name", "username") }.map { person(it, r.user) })

    fun follow(r: Req, on: Boolean): Any? {
        val me = r.me().s("id")!!
        val other = account(r.p[0]).s("id")!!
        if (me == other) throw ApiError(400, "نمی\u200cتوانید خودتان را دنبال کنید")
        if (on) follows.add(me to other) else follows.remove(me to other)
        return null
    }

    private fun followers(id: String, r: Req) = list(r, follows.filter { it.second == id }.mapNotNull { accounts[it.first] }.map { person(it, r.user) }, 40)
    private fun followings(id: String, r: Req) = list(r, follows.filter { it.first == id }.mapNotNull { accounts[it.second] }.map { person(it, r.user) }, 40)
    fun accountFollowers(r: Req) = followers(account(r.p[0]).s("id")!!, r)
    fun accountFollowings(r: Req) = followings(account(r.p[0]).s("id")!!, r)
    fun myFollowers(r: Req) = followers(r.me().s("id")!!, r)
    fun myFollowings(r: Req) = followings(r.me().s("id")!!, r)

    fun countries(r: Req) = list(r, countries, 20)
    fun provinces(r: Req) = list(r, provinces, 33)
    fun avatars(r: Req) = list(r, avatars.filter { it.get("enabled")?.asBoolean != false }, 100)
    fun bannerTitle(r: Req) = seed.getAsJsonArray("banner_titles").map { it.asJsonObject }.firstOrNull { it.s("id") == r.p[0] }
        ?: throw ApiError(404, "عنوان پیدا نشد")

    fun checkUpdate(r: Req): Any? {
        val sent = r.body.get("version_no")?.asInt ?: 0
        return if (version.get("enabled").asBoolean && version.get("version_no").asInt > sent) version else null
    }

    // ---------------------------------------------------------------- plans, orders, vouchers, payments

    private fun newOrder(accountId: String, planId: String, bookId: Int?, at: Long): JsonObject {
        val id = nextId++
        val o = obj("id" to id, "order_id" to id.toString(), "account_id" to accountId, "plan_id" to planId, "book_id" to bookId,
            "last_state" to "PENDING", "created_at" to iso(at), "updated_at" to iso(at))
        orders[id.toString()] = o
        return o
    }

    private fun order(r: Req, id: String?): JsonObject {
        val o = orders[id ?: ""]
        if (o == null || o.s("account_id") != r.me().s("id")) throw ApiError(404, "سفارش پیدا نشد")
        return o
    }

    private fun unpaid(o: JsonObject) = o.also { if (it.s("last_state") == "PAID") throw ApiError(400, "این سفارش قبلاً پرداخت شده است") }

    /** Prices of an order: [price, discount (plan discount + voucher), final price with tax]. */
    private fun prices(o: JsonObject): Triple<Double, Double, Long> {
        val plan = plans[o.s("plan_id")]!!
        val price = plan.num("price")
        val base = price * (100 - plan.num("discount_percent")) / 100
        val v = o.s("voucher")?.let { vouchers[it] }
        var off = v?.let { base * it.num("discount") / 100 } ?: 0.0
        v?.num("max_discount_amount")?.takeIf { it > 0 }?.let { off = min(off, it) }
        val tax = plan.s("tax_percent")?.removeSuffix("%")?.toDoubleOrNull() ?: 0.0
        return Triple(price, price - base + off, ((base - off) * (100 + tax) / 100).roundToLong())
    }

    private fun orderJson(o: JsonObject): JsonObject {
        val (price, off, final) = prices(o)
        return obj("order_id" to o.s("order_id"), "last_state" to o.s("last_state"), "final_price" to final.toDouble(),
            "discount_price" to off.roundToLong().toInt(), "price" to price, "voucher" to o.s("voucher")?.let { vouchers[it] },
            "tax_percent" to plans[o.s("plan_id")]!!.s("tax_percent"), "plan_id" to o.s("plan_id"), "book_id" to o.get("book_id"),
            "created_at" to o.s("created_at"), "updated_at" to o.s("updated_at"))
    }

    fun plans(r: Req) = list(r, plans.values.toList(), 20)

    fun createOrder(r: Req): Any {
        val me = r.me()
        val item = (r.body.get("cart") as? JsonArray)?.firstOrNull()?.asJsonObject ?: throw ApiError(400, "سبد خرید خالی است")
        if (item.s("type") != "PLAN") throw ApiError(400, "نوع کالای سبد خرید معتبر نیست")
        val plan = plans[item.s("product_id")] ?: throw ApiError(400, "طرح انتخاب\u200cشده پیدا نشد")
        val bookId = item.s("book_id")?.takeIf { it.isNotBlank() && it != "null" }?.let {
            it.toIntOrNull() ?: throw ApiError(400, "کتاب پیدا نشد")
        }
        if (bookId != null) {
            val book = books[bookId] ?: throw ApiError(400, "کتاب پیدا نشد")
            if (book.s("planId") != plan.s("id")) throw ApiError(400, "این طرح برای خرید این کتاب نیست")
            if (owns(me, bookId)) throw ApiError(400, "این کتاب را قبلاً خریده\u200cاید")
        }
        return orderJson(newOrder(me.s("id")!!, plan.s("id")!!, bookId, System.currentTimeMillis()))
    }

    fun getOrder(r: Req) = orderJson(order(r, r.p[0]))

    fun redeemVoucher(r: Req): Any {
        val o = unpaid(order(r, r.p[0]))
        val code = r.body.s("code")?.trim()?.uppercase(Locale.US) ?: ""
        val v = vouchers[code] ?: throw ApiError(400, "کد تخفیف معتبر نیست")
        if (o.s("voucher") != null) throw ApiError(400, "برای این سفارش قبلاً کد تخفیف ثبت شده است")
        if ((parseIso(v.s("expires_at")) ?: Long.MAX_VALUE) < System.currentTimeMillis()) throw ApiError(400, "مهلت استفاده از این کد تخفیف تمام شده است")
        if (v.get("count").asInt <= 0) throw ApiError(400, "ظرفیت این کد تخفیف تمام شده است")
        if (plans[o.s("plan_id")]!!.num("price") < v.num("min_cart_amount")) throw ApiError(400, "مبلغ سفارش برای این کد تخفیف کافی نیست")
        v.addProperty("count", v.get("count").asInt - 1)
        o.addProperty("voucher", code)
        o.addProperty("updated_at", iso(System.currentTimeMillis()))
        return obj("message" to "کد تخفیف با موفقیت ثبت شد")
    }

    fun deleteVoucher(r: Req): Any {
        val o = unpaid(order(r, r.p[0]))
        val v = o.s("voucher")?.let { vouchers[it] } ?: throw ApiError(400, "کد تخفیفی برای این سفارش ثبت نشده است")
        v.addProperty("count", v.get("count").asInt + 1)
        o.remove("voucher")
        o.addProperty("updated_at", iso(System.currentTimeMillis()))
        return obj("message" to "کد تخفیف حذف شد")
    }

    private fun transaction(o: JsonObject, gateway: String, paid: Boolean) = obj("id" to nextId++, "gateway_type" to gateway,
        "price" to prices(o).third.toInt(), "is_paid" to paid, "callback_url" to o.s("callback_url"),
        "created_at" to iso(System.currentTimeMillis()), "updated_at" to iso(System.currentTimeMillis()))

    private fun initAnswer(o: JsonObject, tx: JsonObject, gateway: JsonObject?) = obj("order_id" to o.s("order_id"), "gateway" to gateway,
        "order" to orderJson(o), "callback_url" to o.s("callback_url"), "transaction" to tx, "transaction_id" to tx.s("id"),
        "tax_percent" to plans[o.s("plan_id")]!!.s("tax_percent"))

    /** IPG and TALLY: a gateway page on this machine, or, for an order whose final price is 0, the order is paid here. */
    fun initPayment(r: Req, defaultGateway: String): Any {
        val me = r.me()
        val o = unpaid(order(r, r.body.s("order_id")))
        val type = r.body.getAsJsonObject("gateway")?.s("type") ?: defaultGateway
        o.addProperty("callback_url", r.body.s("callback_url"))
        if (prices(o).third > 0) {
            val tx = transaction(o, type, false)
            o.add("transaction", tx)
            return initAnswer(o, tx, obj("type" to type, "url" to baseUrl() + "gateway/${type.lowercase(Locale.US)}/${tx.s("id")}"))
        }
        val now = System.currentTimeMillis()
        o.addProperty("last_state", "PAID")
        o.addProperty("updated_at", iso(now))
        val tx = transaction(o, type, true)
        o.add("transaction", tx)
        val bookId = o.get("book_id")?.takeUnless { it.isJsonNull }?.asInt
        if (bookId != null) me.getAsJsonArray("books").add(bookId)
        else me.addProperty("premium_until", maxOf(now, premiumUntil(me)) + plans[o.s("plan_id")]!!.get("days_count").asInt * DAY)
        return initAnswer(o, tx, null)
    }

    fun verifyPayment(r: Req): Any {
        received.add("verify" to r.body.toString())
        val o = orders[r.body.s("order_id") ?: ""]?.takeIf { it.s("account_id") == r.me().s("id") && it.s("last_state") == "PAID" }
            ?: throw ApiError(400, "پرداخت این سفارش تأیید نشد")
        return initAnswer(o, o.getAsJsonObject("transaction"), null)
    }

    fun verifyInApp(r: Req): Any {
        r.me()
        received.add("inapp" to r.body.toString())
        throw ApiError(400, "خرید از فروشگاه تأیید نشد")
    }

    fun paypal(r: Req): Any {
        r.me()
        if (listOf("paypalName", "paypalEmail", "paypalTransactionId").any { r.body.s(it).isNullOrBlank() }) throw ApiError(400, "لطفاً همه\u200cی موارد را کامل کنید")
        received.add("paypal" to r.body.toString())
        return obj("message" to "درخواست شما ثبت شد و پس از بررسی، نتیجه به شما اعلام می\u200cشود")
    }

    fun myOrders(r: Req): Any {
        val me = r.me().s("id")
        val items = orders.values.filter { it.s("account_id") == me }.map {
            val (price, _, final) = prices(it)
            obj("id" to it.get("id").asLong, "order_id" to it.s("order_id"), "created_at" to it.s("created_at"), "updated_at" to it.s("updated_at"),
                "price" to price.roundToLong().toInt(), "final_price" to final, "last_state" to it.s("last_state"),
                "is_paid" to (it.s("last_state") == "PAID"), "is_verified" to (it.s("last_state") == "PAID"))
        }
        return list(r, items, 20, "-updated_at")
    }

    fun banks() = obj("banks" to banks)
    fun debitStatus(r: Req) = obj("price" to seed.s("direct_debit_price"), "active" to (directDebit[r.me().s("id")] ?: false))

    fun debitEnable(r: Req): Any {
        val me = r.me().s("id")!!
        if (banks.none { it.s("code") == r.body.s("bankCode") }) throw ApiError(400, "بانک انتخاب\u200cشده معتبر نیست")
        if (r.body.s("nationalCode")?.matches(Regex("\\d{10}")) != true) throw ApiError(400, "کد ملی باید ۱۰ رقم باشد")
        received.add("payman" to r.body.toString())
        directDebit[me] = true
        return obj("url" to baseUrl() + "gateway/payman/$me")
    }

    fun debitDisable(r: Req): Any {
        val me = r.me().s("id")!!
        if (directDebit[me] != true) throw ApiError(400, "پرداخت مستقیم فعال نیست")
        directDebit[me] = false
        return JsonObject()
    }

    // ---------------------------------------------------------------- audio books

    private fun book(id: String) = id.toIntOrNull()?.let { books[it] } ?: throw ApiError(404, "کتاب پیدا نشد")

    private fun bookFields(b: JsonObject, vararg keys: String) = JsonObject().apply { keys.forEach { k -> b.get(k)?.let { add(k, it) } } }

    private fun chapters(b: JsonObject) = b.getAsJsonArray("chapters").mapIndexed { i, c ->
        c.asJsonObject.deepCopy().apply {
            addProperty("chapterId", i + 1); addProperty("bookId", b.s("id")); addProperty("bookName", b.s("title"))
            addProperty("bannerAddress", b.s("imageAddress"))
        }
    }

    fun booksList(r: Req) = books.values.map { b ->
        bookFields(b, "id", "title", "description", "price", "authors", "narrators", "illustrators", "imageAddress", "totalViewsCount",
            "publication", "tprice").apply { addProperty("paid", owns(r.user, b.get("id").asInt)); add("order", b.get("featured")) }
    }

    fun bookById(r: Req) = bookFields(book(r.p[0]), "id", "title", "description", "price", "tprice", "authors", "narrators", "illustrators",
        "imageAddress", "publication", "totalViewsCount", "planId")

    fun bookBought(r: Req) = obj("bookBought" to owns(r.me(), book(r.p[0]).get("id").asInt))

    private fun myBook(b: JsonObject) = bookFields(b, "id", "createTime", "updateTime", "title", "description", "authors", "narrators",
        "publication", "illustrators", "imageAddress", "totalViewsCount", "totalLikesCount", "totalCommentsCount", "planId", "tprice", "order")
        .apply { addProperty("price", b.num("price").roundToLong().toInt()); add("chapters", el(chapters(b))); addProperty("enabled", true) }

    fun myBooks(r: Req): Any {
        val me = r.me()
        if (me.s("id") != r.p[0]) throw ApiError(403, "شما اجازه\u200cی دیدن کتاب\u200cهای این حساب را ندارید")
        return me.getAsJsonArray("books").mapNotNull { books[it.asInt] }.map { myBook(it) }
    }

    fun completeBook(r: Req): Any {
        val me = r.me()
        val b = book(r.p[1])
        if (me.s("id") != r.p[0] || !owns(me, b.get("id").asInt)) throw ApiError(403, "این کتاب را نخریده\u200cاید؛ برای شنیدن همه\u200cی فصل\u200cها ابتدا آن را بخرید")
        return bookFields(b, "id", "authors", "description", "illustrators", "imageAddress", "narrators", "price", "title", "totalViewsCount",
            "createTime", "updateTime", "totalLikesCount", "totalCommentsCount")
            .apply { addProperty("deleteTime", ""); addProperty("isEnabled", true); add("chapters", el(chapters(b))) }
    }

    /** The free demo the book page plays ("v5/book/demo/<id>"): a second of silence, for anyone. */
    fun demo(r: Req): ByteArray {
        book(r.p[0])
        val data = ByteArray(8000) { 0x80.toByte() }
        val head = java.nio.ByteBuffer.allocate(44).order(java.nio.ByteOrder.LITTLE_ENDIAN)
        head.put("RIFF".toByteArray()).putInt(36 + data.size).put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1)
            .putInt(8000).putInt(8000).putShort(1).putShort(8).put("data".toByteArray()).putInt(data.size)
        return head.array() + data
    }
}
