// Stand-in for Minecraft's client classes under their intermediary names, not the game: only the
// members that the mod calls. Screens are drawn as lines of text, with their widgets numbered.
package net.minecraft

import java.util.function.Consumer

/** Vec3d */
data class class_243(val field_1352: Double, val field_1351: Double, val field_1350: Double)

/** Vec3i */
class class_2382(private val x: Int, y: Int, private val z: Int) {
    /**
     * This stub drops the y passed to the constructor and has no getter for it, unlike Minecraft's
     * Vec3i, which keeps all three coordinates.
     */
    fun method_10263() = x
    fun method_10260() = z
}

/** Text */
class class_2561(private val string: String) {
    override fun toString() = string

    companion object {
        @JvmStatic fun method_43470(string: String) = class_2561(string)
    }
}

/** ScreenTexts */
object class_5244 {
    @JvmField val field_24334 = class_2561.method_43470("Done")
}

/** TextRenderer */
class class_327

/** ClientWorld */
class class_638

/** MinecraftClient, with a window of 320 x 240 */
class class_310 {
    @JvmField var field_1687: class_638? = null
    @JvmField var field_1755: class_437? = null

    /**
     * Setting null here just clears the screen, even with no world loaded, unlike Minecraft, which
     * opens the title screen in that case; this stub also never tells the old screen that it was
     * removed.
     */
    fun method_1507(screen: class_437?) {
        field_1755 = screen
        screen?.method_25423(this, 320, 240)
    }
}

/** DrawContext: keeps the lines drawn, and what clicking each numbered widget does. */
class class_332 {
    val lines = mutableListOf<String>()
    val clicks = mutableListOf<() -> Unit>()

    fun method_27534(textRenderer: class_327, text: class_2561, centerX: Int, y: Int, color: Int) {
        lines.add(text.toString())
    }

    fun widget(message: class_2561, click: () -> Unit) {
        lines.add("${clicks.size}. $message")
        clicks.add(click)
    }
}

/** Drawable */
interface class_4068 {
    fun method_25394(context: class_332, mouseX: Int, mouseY: Int, delta: Float)
}

/** Screen */
abstract class class_437(protected val field_22785: class_2561) : class_4068 {
    protected var field_22787: class_310? = null
    protected var field_22789 = 0
    protected var field_22790 = 0
    protected val field_22793 = class_327()
    private val children = mutableListOf<class_4068>()

    fun method_25440() = field_22785

    fun method_25423(client: class_310, width: Int, height: Int) {
        field_22787 = client
        field_22789 = width
        field_22790 = height
        children.clear()
        method_25426()
    }

    protected open fun method_25426() {}

    protected fun <T : class_4068> method_37063(child: T): T = child.also { children.add(it) }

    override fun method_25394(context: class_332, mouseX: Int, mouseY: Int, delta: Float) =
        children.forEach { it.method_25394(context, mouseX, mouseY, delta) }

    open fun method_25419() {
        field_22787?.method_1507(null)
    }
}

/** ButtonWidget */
class class_4185(private val message: class_2561, private val onPress: class_4241) : class_4068 {
    fun method_25306() = onPress.onPress(this)

    override fun method_25394(context: class_332, mouseX: Int, mouseY: Int, delta: Float) =
        context.widget(message) { method_25306() }

    /** PressAction */
    fun interface class_4241 {
        fun onPress(button: class_4185)
    }

    /** Builder; the text screen has no layout, so dimensions are not kept. */
    class class_7840(private val message: class_2561, private val onPress: class_4241) {
        fun method_46434(x: Int, y: Int, width: Int, height: Int) = this
        fun method_46431() = class_4185(message, onPress)
    }

    companion object {
        @JvmStatic fun method_46430(message: class_2561, onPress: class_4241) = class_7840(message, onPress)
    }
}

/** OptionListWidget: one entry an option, which takes its next value on a click. */
class class_353(client: class_310?, width: Int, height: Int, y: Int, itemHeight: Int) : class_4068 {
    private val options = mutableListOf<class_7172<*>>()

    fun method_20406(option: class_7172<*>) {
        options.add(option)
    }

    override fun method_25394(context: class_332, mouseX: Int, mouseY: Int, delta: Float) =
        options.forEach { option -> context.widget(option.text()) { option.cycle() } }
}

/** SimpleOption */
class class_7172<T>(
    private val key: String,
    tooltip: class_7277<T>,
    private val valueText: class_7303<T>,
    private val callbacks: class_7178<T>,
    defaultValue: T,
    private val changeCallback: Consumer<T>
) {
    private var value = defaultValue

    fun method_41753() = value

    fun method_41748(value: T) {
        this.value = value
        changeCallback.accept(value)
    }

    internal fun text() = valueText.toString(class_2561.method_43470(key), value)

    internal fun cycle() = method_41748(callbacks.next(value))

    /** TooltipFactory */
    fun interface class_7277<T> {
        fun apply(value: T): class_2561?
    }

    /** ValueTextGetter */
    fun interface class_7303<T> {
        fun toString(optionText: class_2561, value: T): class_2561
    }

    /** Callbacks */
    interface class_7178<T> {
        fun next(value: T): T
    }

    /** Callbacks that cycle through a list of values */
    class class_7173<T>(private val values: List<T>) : class_7178<T> {
        override fun next(value: T) = values[(values.indexOf(value) + 1) % values.size]
    }

    companion object {
        @JvmField val field_38278 = class_7173(listOf(true, false))

        @JvmStatic fun <T> method_42399() = class_7277<T> { null }

        @JvmStatic fun method_42402(key: String, defaultValue: Boolean) = class_7172(key, method_42399(),
            { text, value -> class_2561.method_43470("$text: " + if (value) "ON" else "OFF") },
            field_38278, defaultValue, {})
    }
}
