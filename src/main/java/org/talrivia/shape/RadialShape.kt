/*
 * Base of the shapes the mod draws: each kind gives its block positions and its JSON form, and all
 * kinds share rotation and enabled.
 */
package org.talrivia.shape

import java.awt.Color
import kotlinx.serialization.json.JsonObject
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_243

@Environment(EnvType.CLIENT)
abstract class RadialShape {
    abstract var name: String
    abstract var color: Color
    abstract var pos: class_243
    abstract var radius: Int
    abstract val type: ShapeType
    // degrees about the Y axis
    var rotation = 0.0
    var enabled = true

    abstract fun generateBlocks(): Set<class_243>

    abstract fun toJsonObject(): JsonObject
}
