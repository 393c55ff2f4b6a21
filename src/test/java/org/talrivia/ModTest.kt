/*
 * Drives the options screen the way Mod Menu opens it, on the stub client, whose draw context
 * turns each frame into text lines and numbered click actions. Tests click entries, press Done or
 * close the screen, then check the current screen, the saved file and the rendered blocks.
 * PhantomShapesClient is one object shared by every test, so start resets its options, shapes and
 * rendered blocks first. Whether the client has a world decides if closing re-renders.
 */
package org.talrivia

import java.awt.Color
import java.io.File
import kotlin.test.BeforeTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertSame
import kotlin.test.assertTrue
import net.minecraft.class_243
import net.minecraft.class_2561
import net.minecraft.class_310
import net.minecraft.class_332
import net.minecraft.class_437
import net.minecraft.class_638
import org.junit.jupiter.api.io.TempDir
import org.talrivia.shape.Hexagon
import org.talrivia.shape.Tunnel

class ModTest {
    @TempDir lateinit var dir: File
    /**
     * This is a getter, so dir is read only after JUnit has injected it; reading it during
     * construction would hit the uninitialised lateinit.
     */
    private val file get() = File(dir, "config/phantomshapes.json")
    private val client = class_310()
    private val parent = object : class_437(class_2561.method_43470("Parent")) {}
    private val hexagon = Hexagon("h", Color.RED, class_243(0.0, 64.0, 0.0), 2, 1)
    /**
     * Disabled, so only the hexagon should reach renderedBlocks.
     */
    private val tunnel = Tunnel("t", Color.RED, class_243(0.0, 64.0, 0.0), 1, 1).apply { enabled = false }

    @BeforeTest
    fun start() {
        PhantomShapesClient.options = Options(file)
        PhantomShapesClient.shapes.apply { clear(); add(hexagon); add(tunnel) }
        PhantomShapesClient.renderedBlocks.clear()
    }

    // opens the config screen as Mod Menu does and draws it
    private fun open(): Pair<class_437, class_332> {
        val screen = ModMenuIntegration().getModConfigScreenFactory().create(parent)
        client.method_1507(screen)
        return screen to draw(screen)
    }

    private fun draw(screen: class_437) = class_332().also { screen.method_25394(it, 0, 0, 0f) }

    @Test
    fun `clicks change the options and Done saves, re-renders in a world and goes back to the parent`() {
        client.field_1687 = class_638()
        val (screen, context) = open()
        // Widget numbers follow draw order, so clicks[1] is Draw on blocks and clicks[3] is Done.
        assertEquals(listOf("0. Render shapes: ON", "1. Draw on blocks: OFF", "2. Draw mode: Outline", "3. Done",
            "Phantom Shapes Options"), context.lines)
        context.clicks[1]()
        context.clicks[2]()
        // Text is captured when the screen is drawn, so a fresh draw is needed to see the cycled
        // values: OFF to ON, Outline to Filled.
        assertEquals(listOf("1. Draw on blocks: ON", "2. Draw mode: Filled"), draw(screen).lines.subList(1, 3))
        context.clicks[3]()
        assertEquals<Map<*, *>>(mapOf(hexagon to hexagon.generateBlocks()), PhantomShapesClient.renderedBlocks)
        assertSame(parent, client.field_1755)
        assertEquals(listOf(true, true), Options(file).let { listOf(it.drawOnBlocks.method_41753(), it.drawMode.method_41753()) })
    }

    @Test
    fun `closing saves and goes back, and re-renders the enabled shapes only in a world`() {
        // No world is set yet, so closing saves the file but leaves renderedBlocks empty.
        open().first.method_25419()
        assertTrue(PhantomShapesClient.renderedBlocks.isEmpty())
        assertSame(parent, client.field_1755)
        assertTrue(file.exists())
        client.field_1687 = class_638()
        open().first.method_25419()
        assertEquals<Map<*, *>>(mapOf(hexagon to hexagon.generateBlocks()), PhantomShapesClient.renderedBlocks)
    }

    @Test
    fun `with Render shapes off nothing is rendered`() {
        client.field_1687 = class_638()
        // Fills renderedBlocks first, so the empty check at the end proves that turning Render
        // shapes off clears it.
        PhantomShapesClient.rerenderAllShapes()
        val (screen, context) = open()
        context.clicks[0]()
        screen.method_25419()
        assertTrue(PhantomShapesClient.renderedBlocks.isEmpty())
    }
}
