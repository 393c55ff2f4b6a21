/*
 * Shows a client-only settings screen for three Options values: method_25426 puts renderShapes,
 * drawOnBlocks and drawMode into a class_353 list and adds a bottom button that calls
 * method_25419. Closing through that method applies any shape rerender, saves the options to file,
 * then reopens the parent screen.
 */
package org.talrivia.screen

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_2561
import net.minecraft.class_332
import net.minecraft.class_353
import net.minecraft.class_4185
import net.minecraft.class_437
import net.minecraft.class_5244
import org.talrivia.Options
import org.talrivia.PhantomShapesClient

@Environment(EnvType.CLIENT)
class OptionsScreen(private val parent: class_437, private var options: Options) :
    class_437(class_2561.method_43470("Phantom Shapes Options")) {
    private lateinit var list: class_353

    override fun method_25426() {
        super.method_25426()
        // Height is field_22790 minus 64, leaving 32-pixel bands above and below; a 240-high
        // screen gives 176.
        method_37063(class_353(field_22787, field_22789, field_22790 - 32 - 32, 32, 25).also {
            list = it
        })

        list.method_20406(options.renderShapes)
        list.method_20406(options.drawOnBlocks)
        list.method_20406(options.drawMode)

        method_37063(
            class_4185.method_46430(class_5244.field_24334) {
                method_25419()
            }.method_46434(field_22789 / 2 - 100, field_22790 - 27, 200, 20).method_46431()
        )
    }

    override fun method_25394(context: class_332, mouseX: Int, mouseY: Int, delta: Float) {
        super.method_25394(context, mouseX, mouseY, delta)
        context.method_27534(field_22793, field_22785, field_22789 / 2, 20, 0xFFFFFF)
    }

    override fun method_25419() {
        // Rerendering needs field_1687 set, but saving below runs either way.
        if (field_22787?.field_1687 != null) {
            PhantomShapesClient.rerenderAllShapes()
        }
        options.saveToFile()
        field_22787?.method_1507(parent)
    }
}
