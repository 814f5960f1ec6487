// Stand-in for a Wasabi A/B-testing server: answers WasabiService's assignment call on loopback.
package wasabi

import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.zip.CRC32

// experiments maps "application/page" to the experiments there; port 0 takes a free one.
class WasabiServer(port: Int, private val experiments: Map<String, List<Experiment>>) {
    // buckets maps each bucket to its allocation in percent.
    class Experiment(val label: String, val buckets: Map<String, Double>)

    /**
     * Assignments live only in this map for the object's lifetime, while a Wasabi server stores
     * them in its database, where they survive a restart.
     */
    private val assigned = ConcurrentHashMap<String, String>()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    val port: Int get() = server.address.port

    init {
        server.createContext("/api/v1/assignments/applications/") { exchange ->
            val p = exchange.requestURI.path.split("/")
            val ok = p.size == 10 && p[6] == "pages" && p[8] == "users"
            val body = if (ok) Gson().toJson(mapOf("assignments" to assignments(p[5], p[7], p[9]))).toByteArray() else ByteArray(0)
            exchange.sendResponseHeaders(if (ok) 200 else 404, if (ok) body.size.toLong() else -1)
            exchange.responseBody.use { it.write(body) }
        }
    }

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    private fun assignments(application: String, page: String, user: String) = experiments["$application/$page"].orEmpty().map {
        mapOf("experimentLabel" to it.label, "assignment" to assigned.computeIfAbsent("${it.label}/$user") { _ -> bucket(it, user) })
    }

    // The user's stable hash is a point in 0..100 that the buckets share in turn.
    private fun bucket(experiment: Experiment, user: String): String {
        var point = CRC32().apply { update("${experiment.label}:$user".toByteArray()) }.value % 10000 / 100.0
        for ((bucket, allocation) in experiment.buckets) {
            if (point < allocation) return bucket
            point -= allocation
        }
        return experiment.buckets.keys.last()
    }
}
