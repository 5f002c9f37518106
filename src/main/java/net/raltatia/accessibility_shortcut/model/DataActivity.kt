/*
 * Mutable record of one activity's label, package name and activity name.
 */
package net.raltatia.accessibility_shortcut.model

data class DataActivity(
    var label: String = "",
    var packageName: String = "",
    var activityName: String = ""
)
