// Stand-in for the game with Fabric Loader and Mod Menu, not the game: it starts the mod from its
// fabric.mod.json, loads a world and opens the mod's Mod Menu config screen over a title screen.
// The screen is drawn as text with its widgets numbered; a number clicks that widget, esc closes it.
@file:JvmName("Game")
package host

import com.terraformersmc.modmenu.api.ModMenuApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import net.fabricmc.api.ClientModInitializer
import net.minecraft.class_2561
import net.minecraft.class_310
import net.minecraft.class_332
import net.minecraft.class_437
import net.minecraft.class_638

private fun entrypoint(mod: JsonObject, name: String): Any {
    val entry = mod["entrypoints"]!!.jsonObject[name]!!.jsonArray[0]
    val type = Class.forName(((entry as? JsonObject)?.get("value") ?: entry).jsonPrimitive.content)
    return if (entry is JsonObject && entry["adapter"]?.jsonPrimitive?.content == "kotlin")
        type.getField("INSTANCE").get(null)
    else type.getDeclaredConstructor().newInstance()
}

fun main() {
    val mod = Json.parseToJsonElement(class_310::class.java.getResource("/fabric.mod.json")!!.readText()).jsonObject
    (entrypoint(mod, "client") as ClientModInitializer).onInitializeClient()
    val client = class_310().apply { field_1687 = class_638() }
    val title = object : class_437(class_2561.method_43470("Title screen")) {}
    val screen = (entrypoint(mod, "modmenu") as ModMenuApi).getModConfigScreenFactory().create(title)
    client.method_1507(screen)
    while (client.field_1755 === screen) {
        val context = class_332()
        screen.method_25394(context, 0, 0, 0f)
        context.lines.forEach(::println)
        val line = readlnOrNull()?.trim() ?: break
        if (line == "esc") screen.method_25419() else line.toIntOrNull()?.let { context.clicks.getOrNull(it)?.invoke() }
    }
    println("Current screen: ${client.field_1755?.method_25440()}")
}
