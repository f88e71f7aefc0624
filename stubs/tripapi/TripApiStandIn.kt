/*
 * Stand-in for the trip API server, which can't be reached from here. It serves, on a loopback
 * port, the endpoints that the app's Retrofit interfaces declare (app.trip.*), with the JSON fields
 * of their request and response classes. It starts from the trips in trips.json, keeps its state in
 * memory, issues a token at login and answers 401 to calls without a valid one. Events, files,
 * receipts and positions it receives are kept, so later calls see them; a receipt marks its stop
 * done. Built on the JDK's HTTP server and Gson; compiled with the tests, and started by the tests
 * and by the run command (RunApp).
 */
package stubs.tripapi

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

class TripApiStandIn(data: String = defaultData()) {

    class Product(val invoice: String, val description: String, val weight: Float, val width: Float,
                  val height: Float, val depth: Float, val value: Float, val emission_date: String)

    class Stop(val id: String, val name: String, val time: String, val lat: Float, val lng: Float,
               val street: String?, val number: String?, val district: String?, val city: String?,
               val state: String?, val country: String?, var status: Boolean,
               val pickup: List<Product>?, val delivery: List<Product>?)

    class Trip(val code: String, val id: String, val stops: List<Stop>)

    class Data(val trips: List<Trip>)

    /** What the server was sent, with the trip or stop it was sent for. */
    data class Received(val tripId: String, val stopId: String?, val body: JsonObject)

    class UploadedFile(val name: String, val contentType: String?, val bytes: ByteArray)

    private val gson = Gson()
    val trips: List<Trip> = gson.fromJson(data, Data::class.java).trips
    private val tokens = ConcurrentHashMap<String, Trip>()
    val events = CopyOnWriteArrayList<Received>()
    val receipts = CopyOnWriteArrayList<Received>()
    val positions = CopyOnWriteArrayList<Received>()
    val files = ConcurrentHashMap<String, UploadedFile>()
    /** Logins answered, the app's trip refreshes included. */
    val logins = AtomicInteger()

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { exchange ->
            try {
                handle(exchange)
            } catch (e: Exception) {
                exchange.reply(500, mapOf("message" to e.toString()))
            } finally {
                exchange.close()
            }
        }
        start()
    }

    val url: String get() = "http://127.0.0.1:${server.address.port}"

    fun stop() = server.stop(0)

    /** Every token issued so far stops being accepted, as when the server ends a session. */
    fun revokeTokens() = tokens.clear()

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trim('/').split('/')
        val method = exchange.requestMethod
        if (method == "POST" && path == listOf("trip", "login")) return login(exchange)
        val trip = tokens[exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ").orEmpty()]
            ?: return exchange.reply(401, mapOf("message" to "Invalid token"))
        when {
            method == "POST" && path == listOf("file") -> upload(exchange)
            method == "POST" && path == listOf("tracking") -> {
                gson.fromJson(exchange.text(), JsonObject::class.java).getAsJsonArray("positions")
                    .forEach { positions.add(Received(trip.id, null, it.asJsonObject)) }
                exchange.reply(201, mapOf<String, Any>())
            }
            path.size < 3 || path[0] != "trip" || path[1] != trip.id ->
                exchange.reply(404, mapOf("message" to "No such trip"))
            method == "GET" && path.size == 3 && path[2] == "events" ->
                exchange.reply(200, mapOf("events" to events.filter { it.tripId == trip.id }.map { it.body }))
            method == "POST" && path.size == 5 && path[2] == "legs" && path[4] == "events" -> createEvent(exchange, trip)
            path.size == 5 && path[2] == "locations" -> {
                val stop = trip.stops.firstOrNull { it.id == path[3] }
                    ?: return exchange.reply(404, mapOf("message" to "No such stop"))
                when {
                    method == "GET" && path[4] == "products" -> exchange.reply(200,
                        mapOf("pickup" to stop.pickup.orEmpty().map(::product), "deliver" to stop.delivery.orEmpty().map(::product)))
                    method == "POST" && path[4] == "receipts" -> {
                        receipts.add(Received(trip.id, stop.id, gson.fromJson(exchange.text(), JsonObject::class.java)))
                        stop.status = true
                        exchange.reply(201, mapOf<String, Any>())
                    }
                    else -> exchange.reply(404, mapOf("message" to "Not found"))
                }
            }
            else -> exchange.reply(404, mapOf("message" to "Not found"))
        }
    }

    private fun login(exchange: HttpExchange) {
        logins.incrementAndGet()
        val code = gson.fromJson(exchange.text(), JsonObject::class.java)?.get("login")?.asString
        val trip = trips.firstOrNull { it.code == code }
            ?: return exchange.reply(404, mapOf("message" to "Unknown travel code"))
        val token = UUID.randomUUID().toString()
        tokens[token] = trip
        exchange.reply(200, mapOf("id" to trip.id, "token" to token, "locations" to trip.stops.map {
            mapOf("id" to it.id, "name" to it.name, "time" to it.time, "lat" to it.lat, "lng" to it.lng,
                "street" to it.street, "number" to it.number, "district" to it.district, "city" to it.city,
                "state" to it.state, "country" to it.country, "status" to it.status)
        }))
    }

    private fun createEvent(exchange: HttpExchange, trip: Trip) {
        val request = gson.fromJson(exchange.text(), JsonObject::class.java)
        val event = gson.toJsonTree(mapOf(
            "id" to UUID.randomUUID().toString(),
            "type" to request.get("type")?.asString,
            "comments" to listOf(mapOf(
                "id" to UUID.randomUUID().toString(),
                "comment" to request.get("description")?.asString,
                "attachments" to request.getAsJsonArray("attachments")
            ))
        )).asJsonObject
        events.add(Received(trip.id, null, event))
        exchange.reply(201, event)
    }

    private fun product(product: Product) = gson.toJsonTree(product).asJsonObject.apply { add("extra", JsonObject()) }

    /** Stores each part of a multipart/form-data body and answers the new file ids. */
    private fun upload(exchange: HttpExchange) {
        val boundary = exchange.requestHeaders.getFirst("Content-Type")?.substringAfter("boundary=", "")
        if (boundary.isNullOrEmpty()) return exchange.reply(400, mapOf("message" to "Not multipart"))
        val body = exchange.requestBody.readBytes()
        val ids = multipartParts(body, "--$boundary".toByteArray()).map { (headers, content) ->
            val id = UUID.randomUUID().toString()
            files[id] = UploadedFile(
                Regex("filename=\"([^\"]*)\"").find(headers)?.groupValues?.get(1).orEmpty(),
                Regex("(?i)content-type: *(.*)").find(headers)?.groupValues?.get(1)?.trim(),
                content
            )
            id
        }
        exchange.reply(201, mapOf("filesId" to ids))
    }

    private fun multipartParts(body: ByteArray, delimiter: ByteArray): List<Pair<String, ByteArray>> {
        val parts = mutableListOf<Pair<String, ByteArray>>()
        var start = indexOf(body, delimiter, 0)
        while (start >= 0) {
            val partStart = start + delimiter.size + 2 // past the delimiter and its CRLF
            val next = indexOf(body, delimiter, partStart)
            if (next < 0) break
            val headerEnd = indexOf(body, "\r\n\r\n".toByteArray(), partStart)
            parts.add(String(body, partStart, headerEnd - partStart) to body.copyOfRange(headerEnd + 4, next - 2))
            start = next
        }
        return parts
    }

    private fun indexOf(data: ByteArray, pattern: ByteArray, from: Int): Int {
        for (i in from..data.size - pattern.size) {
            if (pattern.indices.all { data[i + it] == pattern[it] }) return i
        }
        return -1
    }

    private fun HttpExchange.text() = String(requestBody.readBytes())

    private fun HttpExchange.reply(code: Int, body: Any) {
        val bytes = gson.toJson(body).toByteArray()
        responseHeaders.add("Content-Type", "application/json")
        sendResponseHeaders(code, bytes.size.toLong())
        responseBody.write(bytes)
    }

    companion object {
        fun defaultData(): String =
            TripApiStandIn::class.java.getResourceAsStream("/trips.json")!!.bufferedReader().readText()
    }
}
