/*
 * Immutable record of a tile's stable id, label and bounding Rect.
 */
package net.raltatia.accessibility_shortcut.model

import android.graphics.Rect

data class DataQsTile(
    val stableId: String,
    val label: String,
    val bounds: Rect
)
