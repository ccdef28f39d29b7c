// A stand-in for the news server, for tests and local runs only: it serves the data in
// news-data.json on the loopback address, in the shape the app's client reads. It is not the real
// server and must never be shipped with the app.
package newsserver

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.pelvibex.domain.api.Api
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap

class NewsServer(dataFile: File = File("stubs/newsserver/news-data.json")) {

    private class Item(
        val id: Long, val title: String, val preview: String, val canonicalUrl: String,
        val uxtm: Long, val img: String, val html: String
    )

    private class Category(val id: String, val href: String, val name: String, val free: Boolean, val news: List<Item>)

    private class Data(val hash: String, val categories: List<Category>)

    /** Thrown by a handler to answer with status and a small JSON error body. */
    private class HttpError(val status: Int, message: String) : Exception(message)

    private val gson: Gson = GsonBuilder().disableHtmlEscaping().create()
    private val data: Data = gson.fromJson(dataFile.readText(), Data::class.java)
    private val placeholder: ByteArray = dataFile.absoluteFile.resolveSibling("placeholder.png").readBytes()
    private val images: Set<String> = data.categories.flatMap { c -> c.news.map { it.img } }.toSet()
    private val tokens = ConcurrentHashMap.newKeySet<String>()
    private var server: HttpServer? = null

    /** A snapshot of the push tokens subscribed and not unsubscribed since start. */
    val subscribedTokens: Set<String> get() = tokens.toSet()

    val baseUrl: String
        get() = "http://127.0.0.1:${checkNotNull(server) { "not started" }.address.port}$API_PREFIX"

    /** Binds to 127.0.0.1 only; port 0 picks any free port. */
    fun start(port: Int = 0): NewsServer {
        check(server == null) { "already started" }
        val loopback = InetAddress.getByAddress(byteArrayOf(127, 0, 0, 1))
        server = HttpServer.create(InetSocketAddress(loopback, port), 0).apply {
            createContext("/") { exchange -> exchange.use { handle(it) } }
            start()
        }
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun handle(exchange: HttpExchange) {
        try {
            val path = exchange.requestURI.path
            when {
                path.startsWith(API_PREFIX) -> api(exchange, path.removePrefix(API_PREFIX))
                path.startsWith("/images/") -> image(exchange, path)
                else -> throw HttpError(404, "no such path: $path")
            }
        } catch (e: HttpError) {
            if (e.status == 405) exchange.responseHeaders.add("Allow", allowedMethod(exchange.requestURI.path))
            sendJson(exchange, e.status, mapOf("error" to mapOf("status" to e.status, "message" to e.message)))
        } catch (e: Exception) {
            sendJson(exchange, 500, mapOf("error" to mapOf("status" to 500, "message" to e.toString())))
        }
    }

    private fun api(exchange: HttpExchange, path: String) {
        val query = queryOf(exchange)
        val result: Any = when {
            path == Api.CATEGORIES -> get(exchange) {
                mapOf(RESULTS to data.categories.map { categoryJson(it) }, METADATA to metadata(0))
            }
            path == Api.HASH -> get(exchange) {
                mapOf(RESULTS to mapOf("valid" to (query[Api.PARAM_HASH] == data.hash)))
            }
            path.startsWith(Api.NEWS_IN_CATEGORY + "/") -> get(exchange) {
                val href = path.removePrefix(Api.NEWS_IN_CATEGORY + "/")
                val category = data.categories.find { it.href == href } ?: throw HttpError(404, "unknown category: $href")
                val page = positiveInt(query, Api.PARAM_PAGE, 1)
                val limit = positiveInt(query, Api.PARAM_LIMIT, 10)
                val from = (page.toLong() - 1) * limit
                val items = if (from >= category.news.size) emptyList()
                else category.news.subList(from.toInt(), minOf(category.news.size, from.toInt() + limit))
                mapOf(RESULTS to items.map { newsJson(it, exchange) })
            }
            path.startsWith(Api.NEWS + "/") -> get(exchange) {
                val raw = path.removePrefix(Api.NEWS + "/")
                val id = raw.toLongOrNull() ?: throw HttpError(404, "bad news id: $raw")
                val item = data.categories.flatMap { it.news }.find { it.id == id } ?: throw HttpError(404, "unknown news id: $id")
                mapOf(
                    RESULTS to mapOf("id" to item.id, "canonicalUrl" to item.canonicalUrl, "html" to item.html),
                    METADATA to metadata(item.id)
                )
            }
            path == Api.SUBSCRIBE -> post(exchange) { tokens.add(tokenOf(exchange)); mapOf(RESULTS to emptyMap<String, Any>()) }
            path == Api.UNSUBSCRIBE -> post(exchange) { tokens.remove(tokenOf(exchange)); mapOf(RESULTS to emptyMap<String, Any>()) }
            else -> throw HttpError(404, "no such endpoint: $path")
        }
        sendJson(exchange, 200, result)
    }

    private fun image(exchange: HttpExchange, path: String) {
        get(exchange) { if (path !in images) throw HttpError(404, "no such image: $path") }
        exchange.responseHeaders.add("Content-Type", "image/png")
        exchange.sendResponseHeaders(200, placeholder.size.toLong())
        exchange.responseBody.write(placeholder)
    }

    private fun categoryJson(c: Category) = mapOf("id" to c.id, "href" to c.href, "name" to c.name, "free" to c.free)

    private fun newsJson(item: Item, exchange: HttpExchange): Map<String, Any> {
        val host = exchange.requestHeaders.getFirst("Host") ?: "127.0.0.1:${exchange.localAddress.port}"
        return mapOf(
            "id" to item.id, "title" to item.title, "preview" to item.preview, "img" to "http://$host${item.img}",
            "canonicalUrl" to item.canonicalUrl, "date" to mapOf("uxtm" to item.uxtm)
        )
    }

    private fun metadata(id: Long) = mapOf("hash" to data.hash, "id" to id)

    private fun <T> get(exchange: HttpExchange, body: () -> T): T = method(exchange, "GET", body)

    private fun <T> post(exchange: HttpExchange, body: () -> T): T = method(exchange, "POST", body)

    private fun <T> method(exchange: HttpExchange, method: String, body: () -> T): T {
        if (exchange.requestMethod != method) throw HttpError(405, "use $method")
        return body()
    }

    private fun allowedMethod(path: String) =
        if (path == API_PREFIX + Api.SUBSCRIBE || path == API_PREFIX + Api.UNSUBSCRIBE) "POST" else "GET"

    private fun tokenOf(exchange: HttpExchange): String =
        exchange.requestBody.readBytes().toString(Charsets.UTF_8).trim().ifEmpty { throw HttpError(400, "empty token") }

    private fun positiveInt(query: Map<String, String>, name: String, default: Int): Int {
        val raw = query[name] ?: return default
        return raw.toIntOrNull()?.takeIf { it > 0 } ?: throw HttpError(404, "bad $name: $raw")
    }

    private fun queryOf(exchange: HttpExchange): Map<String, String> =
        exchange.requestURI.rawQuery.orEmpty().split("&").filter { it.isNotEmpty() }.associate {
            val (key, value) = (it.split("=", limit = 2) + "").take(2)
            URLDecoder.decode(key, Charsets.UTF_8) to URLDecoder.decode(value, Charsets.UTF_8)
        }

    private fun sendJson(exchange: HttpExchange, status: Int, body: Any) {
        val bytes = gson.toJson(body).toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private companion object {
        const val API_PREFIX = "/api/"
        const val RESULTS = "results"
        const val METADATA = "metadata"
    }
}

/** Serves on the port in args[0] (default 8080) until killed. */
fun main(args: Array<String>) {
    val server = NewsServer().start(args.firstOrNull()?.toInt() ?: 8080)
    println(server.baseUrl)
}
