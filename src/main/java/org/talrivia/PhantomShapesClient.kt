package org.talrivia

import java.io.File
import net.fabricmc.api.ClientModInitializer
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_243
import org.talrivia.shape.RadialShape

@Environment(EnvType.CLIENT)
object PhantomShapesClient : ClientModInitializer {
    lateinit var options: Options
    val shapes = mutableListOf<RadialShape>()
    // the blocks that the world shows for each shape; the game's renderer draws them each frame
    val renderedBlocks = mutableMapOf<RadialShape, Set<class_243>>()

    override fun onInitializeClient() {
        options = Options(File("config/phantomshapes.json"))
    }

    fun rerenderAllShapes() {
        renderedBlocks.clear()
        if (options.renderShapes.method_41753())
            shapes.filter { it.enabled }.associateWithTo(renderedBlocks) { it.generateBlocks() }
    }
}
