/*
 * Checks the blocks each shape generates against hand-built sets around an off-origin centre, and
 * also covers rotation and the JSON each shape writes.
 */
package org.talrivia.shape

import java.awt.Color
import kotlin.test.Test
import kotlin.test.assertEquals
import net.minecraft.class_243

class ShapesTest {
    private val pos = class_243(10.0, 64.0, 20.0)

    // the outline of radius 2 around the origin, shifted by -1 on X like every hexagon
    private fun hexagonLayer(y: Int) = listOf(1 to 0, 0 to 1, -1 to 1, -2 to 1, -3 to 0, -2 to -1, -1 to -1, 0 to -1)
        .map { (x, z) -> class_243(10.0 + x, 64.0 + y, 20.0 + z) }

    // a ring of radius 1 in X and Y around pos, for each Z offset
    private fun tunnelBlocks(zs: IntRange) = zs.flatMap { z ->
        (-1..1).flatMap { x -> (-1..1).map { y -> Triple(x, y, z) } }.filter { (x, y) -> x != 0 || y != 0 }
    }.map { (x, y, z) -> class_243(10.0 + x, 64.0 + y, 20.0 + z) }.toSet()

    @Test
    fun `hexagon is the outline of radius 2, one layer a unit of height`() {
        assertEquals(hexagonLayer(0).toSet(), Hexagon("h", Color.RED, pos, 2, 1).generateBlocks())
        // Height 3 stacks layers at Y offsets 0, 1 and 2, giving 24 blocks.
        assertEquals((0..2).flatMap(::hexagonLayer).toSet(), Hexagon("h", Color.RED, pos, 2, 3).generateBlocks())
    }

    @Test
    fun `tunnel is a ring along Z from -(height - 1) to height - 1`() {
        assertEquals(tunnelBlocks(0..0), Tunnel("t", Color.RED, pos, 1, 1).generateBlocks())
        // Height 2 gives Z offsets -1 to 1, so three rings of 8 make 24 blocks.
        assertEquals(tunnelBlocks(-1..1), Tunnel("t", Color.RED, pos, 1, 2).generateBlocks())
    }

    @Test
    fun `a rotated tunnel turns about Y through pos`() {
        val rotated = Tunnel("t", Color.RED, pos, 1, 2).apply { rotation = 90.0 }.generateBlocks()
        val turned = tunnelBlocks(-1..1).map { class_243(30.0 - it.field_1350, it.field_1351, it.field_1352 + 10.0) }
        // Math.rint removes the small floating errors left by the rotation before the sets are
        // compared.
        assertEquals(turned.toSet(), rotated.map { class_243(Math.rint(it.field_1352), it.field_1351, Math.rint(it.field_1350)) }.toSet())
    }

    @Test
    fun `shapes write their fields as JSON`() {
        val hexagon = Hexagon("h", Color.RED, class_243(1.0, 2.0, 3.0), 4, 5)
        val tunnel = Tunnel("t", Color.BLUE, class_243(1.5, 2.0, 3.0), 6, 7).apply { enabled = false; rotation = 45.0 }
        // -65536 is Color.RED as an ARGB int, 0xFFFF0000; the expected string also fixes the key
        // order that toJsonObject has to keep.
        assertEquals("""{"name":"h","type":"HEXAGON","color":-65536,"pos":{"x":1.0,"y":2.0,"z":3.0},""" +
            """"radius":4,"height":5,"enabled":true,"rotation":0.0}""", hexagon.toJsonObject().toString())
        // -16776961 is Color.BLUE, 0xFF0000FF; enabled and rotation come from the base-class
        // fields set above.
        assertEquals("""{"name":"t","type":"TUNNEL","color":-16776961,"pos":{"x":1.5,"y":2.0,"z":3.0},""" +
            """"radius":6,"height":7,"enabled":false,"rotation":45.0}""", tunnel.toJsonObject().toString())
    }
}
