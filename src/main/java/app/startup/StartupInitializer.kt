package app.startup

import app.config.selector.ConfigSelector

/**
 * Integrity check over the app's signing certificates (the hex SHA-1 digests from
 * PackageSignatures), run once when the main screen starts.
 *
 * The app gives no expected digest to compare against, so the check refuses nothing: [a] records
 * the digests it was given and returns.
 */
class StartupInitializer(private val signatures: Array<String>) : ConfigSelector {

    /** The digests seen by the last [a] call; empty until then. */
    var checkedSignatures: List<String> = emptyList()
        private set

    /**
     * Replaces the list from any earlier call.
     */
    override fun a() {
        // toList copies the array, so later writes to signatures do not change the recorded list.
        checkedSignatures = signatures.toList()
    }
}
