package com.lanlalix.engine

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlin.concurrent.thread

/**
 * Runs one of the stand-ins in stubs/ on loopback, on a port it picks, and reads its log.
 */
class StubServer(script: String, vararg args: String) : AutoCloseable {
    private val process = ProcessBuilder("python3", "stubs/$script", "--port", "0", *args)
        .redirectErrorStream(true).start()
    private val log = LinkedBlockingQueue<String>()
    val url: String

    init {
        val reader = process.inputStream.bufferedReader()
        val first = reader.readLine() ?: error("stubs/$script did not start")
        url = Regex("http://\\S+").find(first)!!.value
        thread(isDaemon = true) { reader.forEachLine { log.put(it) } }
    }

    /** The rest of the next log line that starts with prefix. */
    fun next(prefix: String): String {
        while (true) {
            val line = log.poll(10, TimeUnit.SECONDS) ?: error("no log line '$prefix...'")
            if (line.startsWith(prefix)) return line.removePrefix(prefix)
        }
    }

    override fun close() {
        process.destroy()
    }
}

/** A server on loopback that answers every request with 500, counting them in requests. */
fun failingServer(requests: AtomicInteger = AtomicInteger()): HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
    createContext("/") { requests.incrementAndGet(); it.sendResponseHeaders(500, -1); it.close() }
    start()
}

val HttpServer.url get() = "http://127.0.0.1:${address.port}/"

/** A loopback URL where nothing listens. */
fun closedUrl(): String = ServerSocket(0).use { "http://127.0.0.1:${it.localPort}/" }
