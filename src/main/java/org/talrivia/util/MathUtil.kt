package org.talrivia.util

object MathUtil {
    fun lengthSq(x: Double, z: Double) = x * x + z * z
}
