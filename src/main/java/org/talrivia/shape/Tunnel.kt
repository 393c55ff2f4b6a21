/*
 * Builds the block positions of a hollow tube centered on pos, and serializes the shape's settings
 * to JSON. generateBlocks scans one quadrant of a circle in the x-y plane and keeps only the
 * outline cells. It mirrors each kept cell into all four quadrants and extrudes it along z in both
 * directions. If rotation is nonzero, it then turns the whole set about the vertical axis through
 * pos.
 */
package org.talrivia.shape

import java.awt.Color
import kotlin.math.cos
import kotlin.math.sin
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_243
import org.talrivia.util.MathUtil

@Environment(EnvType.CLIENT)
class Tunnel(
    override var name: String,
    override var color: Color,
    override var pos: class_243,
    override var radius: Int,
    var height: Int
): RadialShape() {
    override val type = ShapeType.TUNNEL

    override fun generateBlocks(): Set<class_243> {
        val positions = mutableSetOf<class_243>()
        // Cells are scaled by 1 / (radius + 0.5) so the unit-circle test reaches half a block past
        // radius; radius 2 gives invRadius 0.4 and ceilRadius 3.
        val invRadius = 1 / (radius + 0.5)
        val ceilRadius = Math.ceil(radius + 0.5).toInt()

        // Each normalized coordinate reuses the value computed on the previous iteration, so xn
        // and nextXn are the near and far edges of column x.
        var nextXn = 0.0
        forX@ for (x in 0..ceilRadius) {
            val xn = nextXn
            nextXn = (x + 1) * invRadius
            var nextYn = 0.0
            forY@ for (y in 0..ceilRadius) {
                val yn = nextYn
                nextYn = (y + 1) * invRadius

                val distanceSq = MathUtil.lengthSq(xn, yn)
                if (distanceSq > 1) {
                    // A column that is already outside at y 0 ends the whole scan; in any other
                    // column only that column ends.
                    if (y == 0) break@forX
                    break@forY
                }

                // skip points inside the outline, only the shell is kept
                if (MathUtil.lengthSq(nextXn, yn) <= 1 && MathUtil.lengthSq(xn, nextYn) <= 1)
                    continue

                // z runs from 0 until height and is mirrored, so the tube spans 2 * height - 1
                // layers centered on pos. Copies that coincide because x, y or z is 0 collapse
                // into one entry in the set.
                for (z in 0..<height) {
                    positions.add(class_243(
                        pos.field_1352 + x, pos.field_1351 + y, pos.field_1350 + z
                    ))
                    positions.add(class_243(
                        pos.field_1352 - x, pos.field_1351 + y, pos.field_1350 + z
                    ))
                    positions.add(class_243(
                        pos.field_1352 + x, pos.field_1351 + y, pos.field_1350 - z
                    ))
                    positions.add(class_243(
                        pos.field_1352 - x, pos.field_1351 + y, pos.field_1350 - z
                    ))
                    positions.add(class_243(
                        pos.field_1352 + x, pos.field_1351 - y, pos.field_1350 + z
                    ))
                    positions.add(class_243(
                        pos.field_1352 - x, pos.field_1351 - y, pos.field_1350 + z
                    ))
                    positions.add(class_243(
                        pos.field_1352 + x, pos.field_1351 - y, pos.field_1350 - z
                    ))
                    positions.add(class_243(
                        pos.field_1352 - x, pos.field_1351 - y, pos.field_1350 - z
                    ))
                }
            }
        }

        // return positions if rotation is 0
        if (rotation == 0.0) return positions

        // Offsets from pos are turned by rotation degrees in the x-z plane and then moved back. y
        // is unchanged, and the results are not rounded to whole blocks.
        val rotatedSet = mutableSetOf<class_243>()
        positions.forEach { vec ->
            val x = vec.field_1352 - pos.field_1352
            val y = vec.field_1351 - pos.field_1351
            val z = vec.field_1350 - pos.field_1350

            val x1 = x*cos(Math.toRadians(rotation)) - z*sin(Math.toRadians(rotation))
            val z1 = x*sin(Math.toRadians(rotation)) + z*cos(Math.toRadians(rotation))

            rotatedSet.add(class_243(
                x1 + pos.field_1352,
                y + pos.field_1351,
                z1 + pos.field_1350
            ))
        }

        return rotatedSet
    }

    override fun toJsonObject(): JsonObject = buildJsonObject {
        put("name", name)
        put("type", type.toString())
        put("color", color.rgb)
        put("pos", buildJsonObject {
            put("x", pos.field_1352)
            put("y", pos.field_1351)
            put("z", pos.field_1350)
        })
        put("radius", radius)
        put("height", height)
        put("enabled", enabled)
        put("rotation", rotation)
    }
}
