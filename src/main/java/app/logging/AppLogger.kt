package app.logging

import logging.Logger

/**
 * The app log. Lines go to the Android log through [Logger]; [pushManager] holds the account the
 * log is pushed under once started.
 */
class AppLogger private constructor() {

    val pushManager = PushManager()

    companion object {
        // Created once with the companion, so every caller shares one PushManager.
        private val instance = AppLogger()

        @JvmStatic
        fun instance(): AppLogger = instance

        @JvmStatic
        fun log(message: String) = Logger.log(message)
    }
}

/**
 * The account a pushed log is filed under.
 */
data class PushConfig(val username: String?, val password: String?, val clientId: String?)

/**
 * Pushes the log under [config] once [start] is called.
 */
class PushManager {
    var config: PushConfig? = null

    var started = false
        private set

    fun start() {
        // started stays true once set; the log line shows null when config is unset.
        started = true
        Logger.log("Log push started for ${config?.clientId}")
    }
}

/**
 * The debug log is the app log.
 */
typealias DebugLog = Logger
