// Stand-in for Fabric Loader's API, not the loader: only the members that the mod uses.
package net.fabricmc.api

enum class EnvType { CLIENT, SERVER }

annotation class Environment(val value: EnvType)

interface ClientModInitializer {
    fun onInitializeClient()
}
