// Replacement for the ip-api JSON service, which can't be reached from here. It runs on 127.0.0.1
// and answers GET /json/ for the caller's address, looked up in the table it is given: one
// "address|isp|country|countryCode" line per address (ip-table.txt beside this folder).
package ipapi

import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress

class IpApiServer(table: List<String>) : AutoCloseable {
    private val answers = table.filter { it.isNotBlank() && !it.startsWith("#") }.associate { line ->
        val (address, isp, country, countryCode) = line.split("|").map(String::trim)
        // The real service also returns fields such as city and timezone.
        address to mapOf("status" to "success", "isp" to isp, "country" to country, "countryCode" to countryCode)
    }

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/json") { exchange ->
            val caller = exchange.remoteAddress.address.hostAddress
            val answer = answers[caller] ?: mapOf("status" to "fail", "message" to "reserved range")
            val fields = exchange.requestURI.query?.substringAfter("fields=", "")?.substringBefore("&")?.split(",")
                ?.filter(String::isNotEmpty).orEmpty()
            val body = Gson().toJson(if (fields.isEmpty()) answer else answer.filterKeys(fields::contains))
                .toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    val url = "http://127.0.0.1:${server.address.port}/json/?fields=status,message,isp,country,countryCode"

    override fun close() = server.stop(0)

    companion object {
        fun fromFile(path: String) = IpApiServer(File(path).readLines())
    }
}
