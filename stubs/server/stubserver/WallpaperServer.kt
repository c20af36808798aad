// Stand-in for the wallpaper server: serves the app's API on 127.0.0.1 from data.json beside this
// file, paging and filtering for real, and draws each image as a PNG.
package stubserver

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import javax.imageio.ImageIO

class WallpaperServer(port: Int = 0, dataFile: File = File("stubs/server/data.json")) {
    private val gson = Gson()
    private val data = gson.fromJson(dataFile.readText(), JsonObject::class.java)
    private val wallpapers = data.getAsJsonArray("wallpapers").map { it.asJsonObject }
    private val categories = data.getAsJsonArray("categories").map { it.asJsonObject }
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    val url get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/api/wallpapers") { ex -> ex.reply { wallpapersPage(query(ex)) } }
        server.createContext("/api/categories") { ex -> ex.reply { 200 to gson.toJson(categories) } }
        server.createContext("/api/settings") { ex -> ex.reply { 200 to gson.toJson(data.get("settings")) } }
        server.createContext("/storage/") { ex -> image(ex) }
        server.start()
    }

    fun stop() = server.stop(0)

    private fun wallpapersPage(query: Map<String, String>): Pair<Int, String> {
        val page = query["page"]?.toIntOrNull() ?: 1
        val categoryId = query["category_id"]?.let { it.toIntOrNull() ?: return 400 to error("bad category_id") }
        if (categoryId != null && categories.none { it.get("id").asInt == categoryId }) return 404 to error("no category $categoryId")
        val matching = wallpapers.filter { categoryId == null || it.get("category_id").asInt == categoryId }
        val lastPage = maxOf(1, (matching.size + PAGE_SIZE - 1) / PAGE_SIZE)
        if (page !in 1..lastPage) return 404 to error("no page $page")
        val pageData = matching.drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE)
        return 200 to gson.toJson(mapOf("data" to pageData, "current_page" to page, "last_page" to lastPage))
    }

    private fun image(ex: HttpExchange) {
        val name = ex.requestURI.path.removePrefix("/storage/")
        val known = (wallpapers + categories).any { it.get("image").asString == name }
        if (!known) return ex.send(404, "text/plain", "no image $name".toByteArray())
        // Every image name found in the data gets a newly drawn 90x160 PNG instead of stored
        // bytes; the hue comes from the name's hash masked to 0..255, so one name always gets the
        // same colour.
        val picture = BufferedImage(90, 160, BufferedImage.TYPE_INT_RGB)
        picture.createGraphics().apply {
            color = Color.getHSBColor((name.hashCode() and 0xff) / 255f, 0.6f, 0.9f)
            fillRect(0, 0, 90, 160)
            color = Color.BLACK
            drawString(name, 8, 80)
            dispose()
        }
        val png = ByteArrayOutputStream().also { ImageIO.write(picture, "png", it) }.toByteArray()
        ex.send(200, "image/png", png)
    }

    /**
     * Query values are not percent-decoded and a repeated key keeps its last value, so
     * category_id=%33 gives 400 as a bad category_id.
     */
    private fun query(ex: HttpExchange) = ex.requestURI.rawQuery.orEmpty().split("&").filter { "=" in it }
        .associate { it.substringBefore("=") to it.substringAfter("=") }

    private fun error(message: String) = gson.toJson(mapOf("message" to message))

    private fun HttpExchange.reply(handler: () -> Pair<Int, String>) {
        val (status, body) = handler()
        send(status, "application/json", body.toByteArray())
    }

    private fun HttpExchange.send(status: Int, type: String, body: ByteArray) {
        responseHeaders.add("Content-Type", type)
        sendResponseHeaders(status, body.size.toLong())
        responseBody.use { it.write(body) }
    }

    companion object {
        const val PAGE_SIZE = 6
    }
}
