/*
 * Hands Mod Menu a factory that builds the options screen over the screen it opens from, editing
 * the options created at client start.
 */
package org.talrivia

import com.terraformersmc.modmenu.api.ConfigScreenFactory
import com.terraformersmc.modmenu.api.ModMenuApi
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import org.talrivia.screen.OptionsScreen

@Environment(EnvType.CLIENT)
class ModMenuIntegration : ModMenuApi {
    override fun getModConfigScreenFactory() = ConfigScreenFactory { parent ->
        OptionsScreen(parent, PhantomShapesClient.options)
    }
}
