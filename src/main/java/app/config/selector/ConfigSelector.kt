package app.config.selector

/**
 * The startup check the main activity is given by the DI root and runs once when it starts
 * ([a]). [app.startup.StartupInitializer] is the implementation (FeatureProvider id 0).
 */
interface ConfigSelector {
    /**
     * No arguments and no result, so implementations act only through side effects or exceptions.
     */
    fun a()
}
