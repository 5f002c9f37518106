/*
 * Holds one launchable app entry and resolves its icon, preferring the named activity's icon and
 * falling back to the package's application icon.
 */
package net.raltatia.accessibility_shortcut.model

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import unnamed.PackageManagers

data class App(
    var packageName: String = "",
    var activityName: String = "",
    var appName: String = ""
) {
    // 差分用のキー
    val diffKey : String get() = "${packageName}:${activityName}"

    // アイコン取得
    fun getIcon(context: Context) : Drawable? {
        val pm: PackageManager = context.packageManager
        var icon: Drawable? = null

        try {
            val componentName = ComponentName(packageName, activityName)
            // Any failure here, such as a missing package or activity, is swallowed so the
            // application-icon fallback below still runs.
            val ai = PackageManagers.getActivityInfoCompat(pm, componentName)
            icon = ai.loadIcon(pm)
        }
        catch (ignore: Exception) {
        }

        if (icon == null) {
            try {
                icon = pm.getApplicationIcon(packageName)
            } catch (ignore: Exception) {
            }
        }

        // Null only when both lookups failed.
        return icon
    }
}
