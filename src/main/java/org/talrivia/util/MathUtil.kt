/*
 * Squared 2D length without a square root: lengthSq(3.0, 4.0) gives 25.0.
 */
package org.talrivia.util

object MathUtil {
    fun lengthSq(x: Double, y: Double) = x * x + y * y
}
