/*
 * Keeps three client on/off settings as game option objects, fills them from a JSON file when
 * constructed and writes all three back when saveToFile is called.
 */
package org.talrivia

import java.io.File
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_2561
import net.minecraft.class_7172

@Environment(EnvType.CLIENT)
class Options(private val file: File) {
    val renderShapes: class_7172<Boolean> = class_7172.method_42402("Render shapes", true)
    val drawOnBlocks: class_7172<Boolean> = class_7172.method_42402("Draw on blocks", false)
    /**
     * Built with the full constructor so its text reads Filled or Outline instead of ON or OFF; it
     * still cycles between true and false, with false meaning Outline.
     */
    val drawMode: class_7172<Boolean> = class_7172("Draw mode", class_7172.method_42399(), { _, filled ->
        class_2561.method_43470("Draw mode: " + if (filled) "Filled" else "Outline")
    }, class_7172.field_38278, false, {})
    private val saved = mapOf("renderShapes" to renderShapes, "drawOnBlocks" to drawOnBlocks, "drawMode" to drawMode)

    init {
        // A missing file keeps the defaults; file keys not in saved are skipped, and a value that
        // is not a JSON boolean throws.
        if (file.exists()) Json.parseToJsonElement(file.readText()).jsonObject.forEach { (name, value) ->
            saved[name]?.method_41748(value.jsonPrimitive.boolean)
        }
    }

    fun saveToFile() {
        file.parentFile?.mkdirs()
        file.writeText(buildJsonObject { saved.forEach { (name, option) -> put(name, option.method_41753()) } }.toString())
    }
}
