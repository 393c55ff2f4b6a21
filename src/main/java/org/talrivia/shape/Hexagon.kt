package org.talrivia.shape

import java.awt.Color
import kotlin.math.cos
import kotlin.math.sin
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_2382
import net.minecraft.class_243

@Environment(EnvType.CLIENT)
class Hexagon(
    override var name: String,
    override var color: Color,
    override var pos: class_243,
    override var radius: Int,
    var height: Int
): RadialShape() {
    override val type = ShapeType.HEXAGON

    override fun generateBlocks(): Set<class_243> {
        // kept as a list so coinciding vertices on small radii still leave six entries
        val hexagonVertices = mutableListOf<class_2382>()
        val blockPositions = mutableSetOf<class_243>()
        // Even radii get an extra 0.1 before the cosine and sine results are truncated, so
        // vertices at exact multiples of the radius do not shrink by one, e.g. radius 4 scales by
        // 4.1.
        val correctedRadius = if (radius % 2 == 0)
            radius + .1f
        else radius.toFloat()

        // generate all vertices of hexagon
        for (i in 0..5) {
            val angle = (i * Math.PI / 3) // 60 degrees
            // toInt() truncates toward zero, so vertices on the negative side round in the
            // opposite direction to those on the positive side.
            val x = (correctedRadius * cos(angle + Math.toRadians(rotation))).toInt()
            val z = (correctedRadius * sin(angle + Math.toRadians(rotation))).toInt()
            // The vertex Y is never read again, since blockLine takes only X and Z and uses pos
            // for height.
            hexagonVertices.add(class_2382(x, pos.field_1351.toInt(), z))
        }

        // draw diagonal lines between points generated above and add returned set to blockPositions
        for (i in 0..5) {
            // wrap around so that the last vertex (5) connects back to the first one (0)
            val next = (i + 1) % 6
            // Vertex pairs hold block offsets around the origin; translation to pos happens after
            // all edges are drawn.
            val vertex1 = hexagonVertices[i]
            val vertex2 = hexagonVertices[next]
            blockPositions.addAll(blockLine(
                vertex1.method_10263().toDouble(),vertex1.method_10260().toDouble(),
                vertex2.method_10263().toDouble(), vertex2.method_10260().toDouble()
            ))
        }

        // The translated set is a new set, so moving blocks never changes blockPositions while it
        // is being walked.
        val translatedBlocks = mutableSetOf<class_243>()
        for (block in blockPositions) {
            // move blocks to the player
            translatedBlocks.add(class_243(
                block.field_1352 + pos.field_1352 - 1, // minus 1 to center the hexagon on player
                block.field_1351,
                block.field_1350 + pos.field_1350)
            )
        }

        val baseLayer = translatedBlocks.toList()
        // add layers of blocks above the base layer
        for (h in 1..<height)
            for (block in baseLayer) {
                // Each pass adds the base shifted by h, so the result spans the base Y up to
                // height - 1 above it.
                translatedBlocks.add(
                    class_243(
                        block.field_1352,
                        block.field_1351 + h,
                        block.field_1350
                    )
                )
            }

        return translatedBlocks
    }

    /**
     * Creates a line between two points.
     *
     * @param x1 X of first point
     * @param y1 Y of first point
     * @param x2 X of second point
     * @param y2 Y of second point
     * @return Set of blocks on line
     */
    private fun blockLine(x1: Double, y1: Double, x2: Double, y2: Double): Set<class_243> {
        val blockPositions = mutableSetOf<class_243>()
        // Each edge is sampled at a fixed 120 points, endpoint excluded, and rounded to whole
        // blocks; the next edge begins at that endpoint.
        val xStep = (x2 - x1) / 120
        val yStep = (y2 - y1) / 120
        for (i in 0..<120) {
            blockPositions.add(
                class_243(
                    Math.rint(x1 + i * xStep),
                    pos.field_1351,
                    Math.rint(y1 + i * yStep)
                )
            )
        }
        return blockPositions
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
