package app.data.settings

import java.io.BufferedReader
import java.io.InputStreamReader

/**
 * Pings a host five times with the system ping; ping gives the average round trip in ms, or -1.0.
 */
class PingCoroutine(private val host: String) {
suspend fun ping(): Double {
    return runCatching {
        val p = ProcessBuilder("ping", "-c 5", host)
        // Error output is merged so its lines are read from the same stream.
        p.redirectErrorStream(true)
        val r = p.start()
        val br = BufferedReader(InputStreamReader(r.inputStream))
        var line: String
        while (true) {
            line = br.readLine()
            if (line.startsWith("rtt "))
                break
            if (line.contains("Unreachable") || line.contains("Unknown") || line.contains("%100 packet loss"))
                continue
        }
        // Given "rtt min/avg/max/mdev = 1.1/2.2/3.3/0.4 ms", index 4 is "2.2", the average.
        val ping = line.split("/")[4].toDouble()
        r.waitFor()
        br.close()
        ping
    }.getOrDefault(-1.0)
}
}
