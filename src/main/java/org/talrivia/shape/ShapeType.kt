/*
 * The two kinds of shape, written as the JSON "type" field.
 */
package org.talrivia.shape

enum class ShapeType { HEXAGON, TUNNEL }
