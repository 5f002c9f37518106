/*
 * Collects many unrelated helpers behind one class whose `kind` byte chooses which executor
 * `create` hands out. The helpers cover a weak-key map segment and entry factory, close-exception
 * logging, and reflective creation of a WorkManager worker. They also cover accessibility-node
 * label lookup for quick-settings tiles, a gated purchase-promotion dialog backed by a Play
 * Billing query, and syncing of Firebase Cloud Messaging topics. The rest build launcher shortcut
 * intents, labels and icons, and read unknown protobuf fields. The promotion and topic code share
 * state only through default SharedPreferences keys. `maybeShowPurchasePromotion` must check its
 * gates, then query the price text, then check the gates again before it shows the dialog.
 */
package unnamed

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageItemInfo
import android.content.pm.PackageManager
import android.content.pm.ShortcutManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Rect
import android.text.TextUtils
import android.util.Log
import android.view.accessibility.AccessibilityNodeInfo
import androidx.core.content.ContextCompat
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.preference.PreferenceManager
import androidx.work.Logger
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PendingPurchasesParams
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.google.firebase.annotations.concurrent.Background
import com.google.firebase.annotations.concurrent.Lightweight
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import com.google.firebase.messaging.FirebaseMessaging
import java.io.Closeable
import java.io.IOException
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.logging.Level
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withTimeoutOrNull
import net.raltatia.accessibility_shortcut.MyApplication
import net.raltatia.accessibility_shortcut.R
import net.raltatia.accessibility_shortcut.ui.ActivitySelectionMenu
import net.raltatia.accessibility_shortcut.ui.ActivityShortcutClearRecents
import net.raltatia.accessibility_shortcut.ui.ActivityShortcutEndCall
import net.raltatia.accessibility_shortcut.ui.ActivityShortcutLockScreen
import net.raltatia.accessibility_shortcut.ui.ActivityShortcutNotifications
import net.raltatia.accessibility_shortcut.ui.ActivityShortcutPowerDialog
import net.raltatia.accessibility_shortcut.ui.ActivityShortcutQuickSettings
import net.raltatia.accessibility_shortcut.ui.ActivityShortcutReboot
import net.raltatia.accessibility_shortcut.ui.ActivityShortcutRecents
import net.raltatia.accessibility_shortcut.ui.ActivityShortcutSelectionMenu
import net.raltatia.accessibility_shortcut.ui.ActivityShortcutTakeScreenshot
import net.raltatia.accessibility_shortcut.ui.ActivityShortcutTorch
import net.raltatia.accessibility_shortcut.ui.ActivityShortcutVolume

/**
 * The companion keeps one preset instance per `kind` value; 6 is the only value `create` treats
 * differently, and every other method ignores `kind`.
 */
class AccessibilityShortcutHelper(@JvmField val kind: Byte) :
    CloseSuppressor, SharedBehavior, ComponentFactory<Any>, EntryHelper, ValueTransformer {

    /**
     * Logs the exception raised while closing at WARNING level and rethrows nothing, so closing
     * goes on quietly.
     */
    override fun suppress(closeable: Closeable, thrown: Throwable, suppressed: Throwable) {
        CloseableLogging.logger.log(Level.WARNING, "Suppressing exception thrown when closing $closeable", suppressed)
    }

    /**
     * Each segment gets its own key reference queue, which `newEntry` and `copy` register every
     * entry against.
     */
    override fun newSegment(map: InternalMap, initialCapacity: Int): MapSegment {
        return WeakKeySegment(map, initialCapacity)
    }

    // Dummy values carry no state, so there is nothing to store.
    override fun setValue(segment: MapSegment, entry: MapEntry, value: Any) {
    }

    /**
     * A null `next` makes a chain tail without a link; otherwise the new entry points at `next`.
     * Both forms register with the segment's reference queue, so a collected key can be noticed
     * through that queue.
     */
    override fun newEntry(segment: MapSegment, key: Any, hash: Int, next: MapEntry?): MapEntry {
        val weakSegment = segment as WeakKeySegment
        val nextEntry = next as WeakKeyEntry?
        if (nextEntry == null) {
            return WeakKeyEntry(weakSegment.keyReferenceQueue, key, hash)
        }
        return LinkedWeakKeyEntry(weakSegment.keyReferenceQueue, key, hash, nextEntry)
    }

    /**
     * Kind 6 asks the container for the Executor qualified with `Lightweight`, and any other kind
     * asks for the `Background` one. Either is wrapped as a coroutine dispatcher, and the cast
     * throws if the component is not an Executor.
     */
    override fun create(container: ComponentContainer): Any {
        return when (kind.toInt()) {
            6 -> {
                val executor = container.get(Qualified.qualified(Lightweight::class.java, Executor::class.java))
                (executor as Executor).asCoroutineDispatcher()
            }
            else -> {
                val executor = container.get(Qualified.qualified(Background::class.java, Executor::class.java))
                (executor as Executor).asCoroutineDispatcher()
            }
        }
    }

    /**
     * Rebuilds an entry with a new successor and keeps the stored hash, so it is not recomputed.
     * Null is returned when the weak key is already gone, which tells the caller to drop that
     * entry.
     */
    override fun copy(segment: MapSegment, original: MapEntry, newNext: MapEntry?): MapEntry? {
        val weakSegment = segment as WeakKeySegment
        val entry = original as WeakKeyEntry
        val next = newNext as WeakKeyEntry?
        // The key has already been collected.
        val key = entry.get() ?: return null
        val hash = entry.hash
        if (next == null) {
            return WeakKeyEntry(weakSegment.keyReferenceQueue, key, hash)
        }
        return LinkedWeakKeyEntry(weakSegment.keyReferenceQueue, key, hash, next)
    }

    /**
     * Looks for a readable label in a fixed order: the node's subtree, then its own text, then the
     * parent's subtree and text, then each sibling in index order, skipping the node itself. A
     * candidate counts only when `isPlaceholderText` rejects it. For example, a tile whose text is
     * "Off" and whose sibling reads "Bluetooth" yields "Bluetooth".
     */
    fun findTileLabel(node: AccessibilityNodeInfo, fallback: String): String {
        val ownLabel = findNodeLabel(this, node)
        if (!isPlaceholderText(ownLabel)) {
            return ownLabel
        }
        val ownText = getNodeText(node)
        if (!isPlaceholderText(ownText)) {
            return ownText
        }
        val parent = node.parent
        if (parent != null) {
            val parentLabel = findNodeLabel(this, parent)
            if (!isPlaceholderText(parentLabel)) {
                return parentLabel
            }
            val parentText = getNodeText(parent)
            if (!isPlaceholderText(parentText)) {
                return parentText
            }
            val childCount = parent.childCount
            for (index in 0 until childCount) {
                val child = parent.getChild(index)
                if (child != null && child != node) {
                    val childLabel = findNodeLabel(this, child)
                    if (!isPlaceholderText(childLabel)) {
                        return childLabel
                    }
                    val childText = getNodeText(child)
                    if (!isPlaceholderText(childText)) {
                        return childText
                    }
                }
            }
        }
        // When no node gives a usable label, the trimmed fallback is tried. After that comes the
        // node's raw text, which is not placeholder-filtered, so "On" can come back here. If
        // everything is blank, the fixed "QS Tile" is returned.
        var label = fallback.trim()
        if (label.isBlank()) {
            label = getNodeText(node)
        }
        return if (label.isBlank()) "QS Tile" else label
    }

    /**
     * Returns the value unchanged; `input` plays no part.
     */
    override fun transform(value: TransformTarget, input: TransformInput): TransformTarget {
        return value
    }

    /**
     * Loads `className` reflectively, and it must be a Worker subclass with a (Context,
     * WorkerParameters) constructor. A failure to load or construct it is logged under the
     * "WorkerFactory" tag and then rethrown.
     */
    fun createWorker(context: Context, className: String, parameters: WorkerParameters): Worker? {
        val workerClass = try {
            Class.forName(className).asSubclass(Worker::class.java)
        } catch (e: Throwable) {
            Logger.get().error(Logger.tagWithPrefix("WorkerFactory"), "Invalid class: $className", e)
            throw e
        }
        val worker = try {
            workerClass.getDeclaredConstructor(Context::class.java, WorkerParameters::class.java)
                .newInstance(context, parameters) as Worker
        } catch (e: Throwable) {
            Logger.get().error(Logger.tagWithPrefix("WorkerFactory"), "Could not instantiate $className", e)
            throw e
        }
        if (!worker.isUsed) {
            return worker
        }
        // A worker that was already used is reported through `Failures.illegalState`; null comes
        // back only if that call returns.
        Failures.illegalState(
            TextConcat.of(
                "WorkerFactory (", javaClass.name, ") returned an instance of a ListenableWorker (", className,
                ") which has already been invoked. createWorker() must always return a new instance of a ListenableWorker."
            )
        )
        return null
    }

    /**
     * Opens a fresh billing connection for a single query, with a purchase listener that does
     * nothing. It returns the query's text, or null on timeout or on any error other than
     * cancellation. Cancellation is rethrown so the calling coroutine still stops. The connection
     * is ended in `finally` on every path.
     */
    suspend fun queryPromotionText(activity: BaseActivity, productId: String): String? {
        val builder = BillingClient.newBuilder(activity.applicationContext)
        builder.setListener { _, _ -> }
        builder.enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        builder.enableAutoServiceReconnection()
        val connection = builder.build()
        return try {
            // If `PromotionTextQuery` has not finished within 10,000 ms, `withTimeoutOrNull` gives
            // null instead of throwing.
            withTimeoutOrNull(10_000L.milliseconds, PromotionTextQuery(connection, productId, null)) as String?
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        } finally {
            connection.endConnection()
        }
    }

    /**
     * Shows the promotion at most three times, each time only when nothing is bought and the gates
     * pass. The first showing needs 30 days since install, and each later one needs 30 days since
     * the last showing. The activity must also be able to take a dialog both before and after the
     * network query.
     */
    suspend fun maybeShowPurchasePromotion(
        activity: BaseActivity,
        productId: String,
        isPurchased: () -> Boolean,
        createDialog: (String) -> DialogFragment,
    ) {
        val preferences = PreferenceManager.getDefaultSharedPreferences(activity)
        if (isPurchased()) {
            return
        }
        // The count goes up only when a dialog was really shown, so at 3 the promotion stops for
        // good.
        val shownCount = preferences.getInt("purchase_promo_count", 0)
        if (shownCount >= 3) {
            return
        }
        val now = System.currentTimeMillis()
        val firstInstallTime = try {
            activity.packageManager.getPackageInfo(activity.packageName, 0).firstInstallTime
        } catch (e: Exception) {
            return
        }
        // Only after 30 days since install, and 30 days since the last promotion.
        if (1L > firstInstallTime || firstInstallTime > now || now - firstInstallTime < 2592000000L) {
            return
        }
        // 2592000000 ms is 30 × 86,400,000. A time below 1 or later than now makes the call
        // ineligible. For example, installing 40 days ago with count 0 passes, while a count of 1
        // and a last showing 10 days ago returns here.
        if (shownCount > 0) {
            val lastShown = preferences.getLong("purchase_promo_last_shown", 0L)
            if (1L > lastShown || lastShown > now || now - lastShown < 2592000000L) {
                return
            }
        }
        // Checked before the query so no billing connection opens when no dialog could appear
        // anyway.
        if (!canShowPromotionDialog(activity)) {
            return
        }
        val promotionText = queryPromotionText(activity, productId)
        // The query can take up to 10 seconds, so the purchase state and the activity state are
        // checked again before showing.
        if (promotionText != null && !isPurchased() && canShowPromotionDialog(activity)) {
            try {
                val dialogFragment = createDialog(promotionText)
                val fragmentManager = activity.getSupportFragmentManager()
                // Shown at once, so that its dialog exists below. An IllegalStateException is
                // caught below, so the promotion is skipped quietly rather than crashing.
                dialogFragment.showNow(fragmentManager, "DIALOG_PURCHASE_PROMOTION")
                // Only a dialog that is actually showing updates the count and the time; otherwise
                // nothing is saved and a later call can try again.
                val dialog = dialogFragment.dialog
                if (dialog != null && dialog.isShowing) {
                    val editor = preferences.edit()
                    editor.putInt("purchase_promo_count", shownCount + 1)
                    editor.putLong("purchase_promo_last_shown", System.currentTimeMillis())
                    editor.apply()
                    return
                }
            } catch (e: IllegalStateException) {
                // The dialog could not be shown now; try again another time.
            }
        }
    }

    /**
     * Works out the wanted topics from the first configured locale, then subscribes only to new
     * ones and unsubscribes only from dropped ones. The saved set is compared against that result.
     */
    suspend fun updateFcmTopics(application: MyApplication) {
        val locale = application.resources.configuration.locales.get(0)
        val defaultLocale = Locale.getDefault()
        // Example: a package "x.y" with locale "in_ID" gives the topics "x_y_all",
        // "x_y_country_id" and "x_y_lang_id".
        val prefix = application.packageName.replace('.', '_').lowercase(Locale.ROOT)
        val language = locale.language
        // Map legacy ISO 639 codes to their current forms.
        val languageCode = when (language.lowercase(Locale.ROOT)) {
            "in" -> "id"
            "iw" -> "he"
            "ji" -> "yi"
            else -> language.lowercase(Locale.ROOT)
        }
        // A locale with no country borrows the JVM default locale's country; if that is blank too,
        // no country topic is added.
        var country = locale.country
        if (country.isBlank()) {
            country = defaultLocale.country
        }
        val countryCode = country.lowercase(Locale.ROOT)
        val topics = buildSet {
            add(prefix + "_all")
            if (!countryCode.isBlank()) {
                add(prefix + "_country_" + countryCode)
            }
            if (!languageCode.isBlank()) {
                add(prefix + "_lang_" + languageCode)
            }
        }
        val store = PreferenceStore(application)
        // The set returned by SharedPreferences must not be changed, so it is copied before the
        // set differences are taken.
        val savedTopics = (store.preferences.getStringSet("fcm_topics", emptySet()) ?: emptySet()).toSet()
        val addedTopics = topics - savedTopics
        val removedTopics = savedTopics - topics
        // Each subscribe and unsubscribe call is awaited in turn. If one fails, the rest are
        // skipped and the saved set is left as it was, so the next run computes the same
        // differences again.
        val result = runCatching {
            for (topic in addedTopics) {
                FirebaseMessaging.getInstance().subscribeToTopic(topic).await()
            }
            for (topic in removedTopics) {
                FirebaseMessaging.getInstance().unsubscribeFromTopic(topic).await()
            }
            // Written only after every call succeeded, so the saved set reflects the topics
            // actually subscribed.
            val editor = store.preferences.edit()
            editor.putStringSet("fcm_topics", topics.toSet())
            editor.apply()
        }
        // A failure is only logged under the "FCM" tag; callers see no error.
        val error = result.exceptionOrNull()
        if (error != null) {
            Log.w("FCM", "Failed to update FCM topics", error)
        }
    }

    /**
     * Shared preset instances; kinds 4, 11 and 16 have none here.
     */
    companion object {
        @JvmField val KIND_ONE: AccessibilityShortcutHelper = AccessibilityShortcutHelper(1)
        @JvmField val KIND_TWO: AccessibilityShortcutHelper = AccessibilityShortcutHelper(2)
        @JvmField val KIND_THREE: AccessibilityShortcutHelper = AccessibilityShortcutHelper(3)
        @JvmField val KIND_FIVE: AccessibilityShortcutHelper = AccessibilityShortcutHelper(5)
        @JvmField val KIND_SIX: AccessibilityShortcutHelper = AccessibilityShortcutHelper(6)
        @JvmField val KIND_SEVEN: AccessibilityShortcutHelper = AccessibilityShortcutHelper(7)
        @JvmField val KIND_EIGHT: AccessibilityShortcutHelper = AccessibilityShortcutHelper(8)
        @JvmField val KIND_NINE: AccessibilityShortcutHelper = AccessibilityShortcutHelper(9)
        @JvmField val KIND_TEN: AccessibilityShortcutHelper = AccessibilityShortcutHelper(10)
        @JvmField val FLAG_TRUE: ByteKind = ByteKind(1)
        @JvmField val FLAG_FALSE: ByteKind = ByteKind(0)
        @JvmField val KIND_TWELVE: AccessibilityShortcutHelper = AccessibilityShortcutHelper(12)
        @JvmField val KIND_THIRTEEN: AccessibilityShortcutHelper = AccessibilityShortcutHelper(13)
        @JvmField val KIND_FOURTEEN: AccessibilityShortcutHelper = AccessibilityShortcutHelper(14)
        @JvmField val KIND_FIFTEEN: AccessibilityShortcutHelper = AccessibilityShortcutHelper(15)
        @JvmField val KIND_SEVENTEEN: AccessibilityShortcutHelper = AccessibilityShortcutHelper(17)
        @JvmField val KIND_EIGHTEEN: AccessibilityShortcutHelper = AccessibilityShortcutHelper(18)
        @JvmField val KIND_NINETEEN: AccessibilityShortcutHelper = AccessibilityShortcutHelper(19)
        @JvmField val KIND_TWENTY: AccessibilityShortcutHelper = AccessibilityShortcutHelper(20)
        @JvmField val KIND_TWENTY_ONE: AccessibilityShortcutHelper = AccessibilityShortcutHelper(21)
        @JvmField val KIND_TWENTY_TWO: AccessibilityShortcutHelper = AccessibilityShortcutHelper(22)
        @JvmField val KIND_TWENTY_THREE: AccessibilityShortcutHelper = AccessibilityShortcutHelper(23)
        @JvmField val KIND_TWENTY_FOUR: AccessibilityShortcutHelper = AccessibilityShortcutHelper(24)
        @JvmField val KIND_TWENTY_FIVE: AccessibilityShortcutHelper = AccessibilityShortcutHelper(25)
        @JvmField val KIND_TWENTY_SIX: AccessibilityShortcutHelper = AccessibilityShortcutHelper(26)
        @JvmField val KIND_TWENTY_SEVEN: AccessibilityShortcutHelper = AccessibilityShortcutHelper(27)
        @JvmField val KIND_TWENTY_EIGHT: AccessibilityShortcutHelper = AccessibilityShortcutHelper(28)
        @JvmField val KIND_TWENTY_NINE: AccessibilityShortcutHelper = AccessibilityShortcutHelper(29)

        /**
         * Every condition must hold: the activity is not finishing or destroyed, it is RESUMED and
         * it has window focus. Its fragment manager must also be able to commit, meaning the state
         * is not saved, and no promotion fragment may be attached yet.
         */
        @JvmStatic
        fun canShowPromotionDialog(activity: BaseActivity): Boolean {
            if (!activity.isFinishing && !activity.isDestroyed &&
                activity.lifecycle.currentState == Lifecycle.State.RESUMED && activity.hasWindowFocus()
            ) {
                val fragmentManager = activity.getSupportFragmentManager()
                if (!fragmentManager.isStateSaved() &&
                    fragmentManager.findFragmentByTag("DIALOG_PURCHASE_PROMOTION") == null
                ) {
                    val fragments = fragmentManager.fragments
                    // Any other DialogFragment already showing blocks the promotion, so two
                    // dialogs never stack.
                    for (fragment in fragments) {
                        if (fragment is DialogFragment) {
                            val dialog = fragment.dialog
                            if (dialog != null && dialog.isShowing) {
                                return false
                            }
                        }
                    }
                    return true
                }
            }
            return false
        }

        /**
         * Assembles a flow with a single step that uses `DefaultFlowTask.instance`; `manager` goes
         * to the flow unchanged.
         */
        @JvmStatic
        fun buildFlow(
            env: ShortcutRequestOwner,
            manager: ShortcutCallback,
            steps: ShortcutResultCallback
        ): ShortcutFlow {
            val context = ShortcutFlowState(env, steps)
            val config = FlowConfig(25)
            val flowSteps = listOf(FlowStep(DefaultFlowTask.instance, null, 4))
            return ShortcutFlow(context, flowSteps, config, manager)
        }

        /**
         * The start node is checked first, then a breadth-first walk in child order begins again
         * from it, so the start node counts toward the 120-node limit. For example, children "50%"
         * and "Wi-Fi" give "Wi-Fi". A null node, or nothing found within 120 nodes, gives "".
         */
        @JvmStatic
        fun findNodeLabel(
            helper: AccessibilityShortcutHelper,
            node: AccessibilityNodeInfo?
        ): String {
            node ?: return ""
            val ownLabel = getNodeTextOrDescription(node)
            if (!ownLabel.isBlank()) {
                return ownLabel
            }
            val queue = ArrayDeque<AccessibilityNodeInfo>()
            queue.addLast(node)
            var visited = 0
            // Breadth-first search over at most 120 nodes.
            while (!queue.isEmpty() && visited < 120) {
                // The queue only ever holds non-null nodes, so this cast cannot fail.
                val current = queue.removeFirst() as AccessibilityNodeInfo
                visited++
                val candidate = getNodeTextOrDescription(current)
                if (!candidate.isBlank()) {
                    return candidate
                }
                val childCount = current.childCount
                for (index in 0 until childCount) {
                    val child = current.getChild(index)
                    if (child != null) {
                        queue.addLast(child)
                    }
                }
            }
            return ""
        }

        /**
         * Prefers the trimmed text and falls back to the content description; if both are
         * placeholders, the result is "".
         */
        @JvmStatic
        fun getNodeTextOrDescription(node: AccessibilityNodeInfo?): String {
            node ?: return ""
            val text = node.text?.toString()?.trim().orEmpty()
            if (!isPlaceholderText(text)) {
                return text
            }
            val description = node.contentDescription?.toString()?.trim().orEmpty()
            return if (isPlaceholderText(description)) "" else description
        }

        /**
         * The pseudo-package "QS" maps to this app's own quick-settings label and icon. Otherwise
         * the activity's info is used, falling back to the application's info when the activity
         * lookup fails or is null. The label falls back to `className`, and the icon falls back to
         * the application icon and then the default activity icon.
         */
        @JvmStatic
        fun resolveShortcutInfo(
            context: Context,
            packageName: String,
            className: String,
        ): Pair<String, Drawable> {
            if (packageName == "QS") {
                val label = context.getString(R.string.pref_quick_settings)
                val drawable = ContextCompat.getDrawable(context, R.mipmap.ic_quick_settings)!!
                return Pair(label, drawable)
            }
            val packageManager = context.packageManager
            try {
                val componentInfo: PackageItemInfo = runCatching {
                    PackageManagers.getActivityInfoCompat(packageManager, ComponentName(packageName, className))
                }.getOrNull() ?: PackageManagers.getApplicationInfoCompat(packageManager, packageName, 0)
                val label = runCatching { componentInfo.loadLabel(packageManager).toString() }.getOrElse { className }
                var iconResult = runCatching { componentInfo.loadIcon(packageManager) }
                if (iconResult.exceptionOrNull() != null) {
                    iconResult = runCatching { packageManager.getApplicationIcon(packageName) }
                }
                val icon = normalizeIcon(
                    iconResult.getOrElse { packageManager.defaultActivityIcon },
                    context
                )
                return Pair(label, icon)
            } catch (_: Exception) {
            }
            return Pair(className, normalizeIcon(packageManager.defaultActivityIcon, context))
        }

        @JvmStatic
        fun normalizeIcon(icon: Drawable, context: Context): Drawable {
            // Another app's icon, of any kind, is drawn once into a bitmap of its own size (the
            // app icon size when it has none), as screens and pinned shortcuts take bitmaps.
            val size = context.resources.getDimensionPixelSize(android.R.dimen.app_icon_size)
            // Drawables that report no size, such as a ColorDrawable giving -1, are drawn at the
            // square app-icon size instead.
            val width = if (icon.intrinsicWidth > 0) icon.intrinsicWidth else size
            val height = if (icon.intrinsicHeight > 0) icon.intrinsicHeight else size
            return BitmapDrawable(context.resources, icon.toBitmap(width, height))
        }

        /**
         * Any key not listed, including null and the selection-menu key, gets the `ic_hide` icon.
         */
        @JvmStatic
        fun getShortcutIconRes(actionKey: String?): Int {
            return when (actionKey) {
                "net.raltatia.accessibility_shortcut.ACTION_NOTIFICATIONS" -> R.mipmap.ic_notifications
                "net.raltatia.accessibility_shortcut.ACTION_QUICK_SETTINGS" -> R.mipmap.ic_quick_settings
                "net.raltatia.accessibility_shortcut.ACTION_RECENTS" -> R.mipmap.ic_recents
                "net.raltatia.accessibility_shortcut.ACTION_POWER_DIALOG" -> R.mipmap.ic_power_dialog
                "net.raltatia.accessibility_shortcut.ACTION_LOCK_SCREEN" -> R.mipmap.ic_lock_screen
                "net.raltatia.accessibility_shortcut.ACTION_TAKE_SCREENSHOT" -> R.mipmap.ic_take_screenshot
                "net.raltatia.accessibility_shortcut.ACTION_VOLUME" -> R.mipmap.ic_volume
                "net.raltatia.accessibility_shortcut.ACTION_TORCH" -> R.mipmap.ic_torch
                "net.raltatia.accessibility_shortcut.ACTION_END_CALL" -> R.mipmap.ic_end_call
                "net.raltatia.accessibility_shortcut.ACTION_CLEAR_RECENTS" -> R.mipmap.ic_clear_recents
                "net.raltatia.accessibility_shortcut.ACTION_REBOOT" -> R.mipmap.ic_reboot
                else -> R.mipmap.ic_hide
            }
        }

        /**
         * Maps an action key to the activity it starts. Only the selection menu depends on
         * `requestPinShortcut`, choosing the shortcut activity or the plain menu activity. An
         * unknown key sets no component, so the intent carries only an action and flags.
         */
        @JvmStatic
        fun createShortcutIntent(
            context: Context,
            actionKey: String?,
            requestPinShortcut: Boolean,
        ): Intent {
            return Intent().apply {
                when (actionKey) {
                    "net.raltatia.accessibility_shortcut.ACTION_SELECTION_MENU" -> setClass(context, if (requestPinShortcut) ActivityShortcutSelectionMenu::class.java else ActivitySelectionMenu::class.java)
                    "net.raltatia.accessibility_shortcut.ACTION_NOTIFICATIONS" -> setClass(context, ActivityShortcutNotifications::class.java)
                    "net.raltatia.accessibility_shortcut.ACTION_QUICK_SETTINGS" -> setClass(context, ActivityShortcutQuickSettings::class.java)
                    "net.raltatia.accessibility_shortcut.ACTION_RECENTS" -> setClass(context, ActivityShortcutRecents::class.java)
                    "net.raltatia.accessibility_shortcut.ACTION_POWER_DIALOG" -> setClass(context, ActivityShortcutPowerDialog::class.java)
                    "net.raltatia.accessibility_shortcut.ACTION_LOCK_SCREEN" -> setClass(context, ActivityShortcutLockScreen::class.java)
                    "net.raltatia.accessibility_shortcut.ACTION_TAKE_SCREENSHOT" -> setClass(context, ActivityShortcutTakeScreenshot::class.java)
                    "net.raltatia.accessibility_shortcut.ACTION_VOLUME" -> setClass(context, ActivityShortcutVolume::class.java)
                    "net.raltatia.accessibility_shortcut.ACTION_TORCH" -> setClass(context, ActivityShortcutTorch::class.java)
                    "net.raltatia.accessibility_shortcut.ACTION_END_CALL" -> setClass(context, ActivityShortcutEndCall::class.java)
                    "net.raltatia.accessibility_shortcut.ACTION_CLEAR_RECENTS" -> setClass(context, ActivityShortcutClearRecents::class.java)
                    "net.raltatia.accessibility_shortcut.ACTION_REBOOT" -> setClass(context, ActivityShortcutReboot::class.java)
                }
                // A pin request gets this app's custom action, while a normal launch uses
                // ACTION_MAIN.
                action = if (requestPinShortcut) {
                    "net.raltatia.accessibility_shortcut.action.REQUEST_PIN_SHORTCUT"
                } else {
                    Intent.ACTION_MAIN
                }
                // NEW_TASK allows starting from a non-activity context, and CLEAR_TASK, which only
                // takes effect together with NEW_TASK, empties the target task first.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
        }

        /**
         * Treats blank text, on/off style words, clock times such as "9:05" and bare numbers or
         * sizes such as "85%", "3" and "1.5GB" as placeholders. So is any text containing one of
         * the listed instruction phrases, so "Turn on Bluetooth" counts while "Wi-Fi" does not.
         * The matching is case-insensitive because everything is compared in lower case.
         */
        @JvmStatic
        fun isPlaceholderText(text: String): Boolean {
            val trimmed = text.trim()
            if (trimmed.isBlank()) {
                return true
            }
            val normalized = trimmed.lowercase(Locale.ROOT)
            if (normalized in setOf(
                    "オン", "オフ", "有効", "無効", "開", "閉",
                    "on", "off", "enabled", "disabled", "enable", "disable", "open", "close"
                )
            ) {
                return true
            }
            // One or two digits before the colon, so "123:45" is not treated as a time.
            if (trimmed.matches(Regex("^\\d{1,2}:\\d{2}$"))) {
                return true
            }
            if (trimmed.matches(Regex("^[\\d.]+(%|kb|mb|gb)?$", RegexOption.IGNORE_CASE))) {
                return true
            }
            return listOf(
                "設定を開いて",
                "設定を開き",
                "設定オーダー",
                "変更してください",
                "してください",
                "open settings",
                "tap to open",
                "change settings",
                "turn on",
                "turn off",
            ).any { normalized.contains(it, false) }
        }

        /**
         * Unlike `getNodeTextOrDescription`, nothing is filtered here. Non-blank text wins;
         * otherwise the trimmed description or "" is returned.
         */
        @JvmStatic
        fun getNodeText(node: AccessibilityNodeInfo): String {
            val text = node.text?.toString()?.trim().orEmpty()
            if (!text.isBlank()) {
                return text
            }
            return node.contentDescription?.toString()?.trim().orEmpty()
        }

        @JvmStatic
        fun formatBounds(bounds: Rect): String {
            // Integer division truncates toward zero, so 123 becomes 120 and -7 becomes 0.
            // Rect(123, 456, 789, 1011) gives "bounds:120,450,780,1010", and positions within the
            // same 10-pixel step give equal strings.
            val left = bounds.left / 10 * 10
            val top = bounds.top / 10 * 10
            val right = bounds.right / 10 * 10
            val bottom = bounds.bottom / 10 * 10
            return "bounds:$left,$top,$right,$bottom"
        }

        @JvmStatic
        fun requestPinShortcut(
            activity: Activity,
            activityClass: Class<*>,
            labelRes: Int,
            iconRes: Int,
            requestAction: String?,
        ) {
            // The shortcut opens `activityClass` in a fresh task. Its id appends the current time
            // to the label, so repeated requests make distinct shortcuts.
            val label = activity.getString(labelRes)
            val intent = Intent(activity, activityClass)
            val intents = arrayOf(intent)
            intent.action = Intent.ACTION_MAIN
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            val shortcutId = label + "_" + System.currentTimeMillis()
            // The builder checks that the label and the intents are not empty.
            val spec = ShortcutInfoCompat.Builder(activity, shortcutId)
                .setIntents(intents)
                .setShortLabel(label)
                .setLongLabel(label)
                .setIcon(IconCompat.createWithResource(activity, iconRes))
                .build()
            // When the activity was started for CREATE_SHORTCUT, the shortcut goes back as the
            // activity result instead of through a pin request.
            if ("android.intent.action.CREATE_SHORTCUT" == requestAction) {
                val resultIntent = ShortcutManagerCompat.createShortcutResultIntent(activity, spec)
                activity.setResult(Activity.RESULT_OK, resultIntent)
                return
            }
            // No callback intent is given, so this code is not told whether the user accepted the
            // pin.
            ShortcutManagerCompat.requestPinShortcut(activity, spec, null)
        }

        /**
         * Always builds the non-pin intent; any failure to start, such as a missing activity, is
         * shown through `ActivityUtils.showError` rather than thrown.
         */
        @JvmStatic
        fun startShortcutActivity(context: Context, actionKey: String?) {
            try {
                context.startActivity(createShortcutIntent(context, actionKey, false))
            } catch (e: Exception) {
                ActivityUtils.showError(context, e)
            }
        }

        // Reads one unknown protobuf field into the given store; returns false at an end-group tag.
        @JvmStatic
        @Throws(IOException::class)
        fun readUnknownField(
            nestedDepth: Int,
            input: FieldReader,
            unknownFields: Any,
        ): Boolean {
            // The low three bits of the tag are the wire type and the rest is the field number.
            // For example, tag 26 is field 3 with wire type 2 and is stored again under 3 shl 3 or
            // 2, which is 26.
            val stream = input.stream as CodedStream
            val fieldTag = input.tag
            val fieldNumber = fieldTag ushr 3
            when (fieldTag and 7) {
                0 -> {
                    input.requireWireType(0)
                    val value = stream.readInt64()
                    (unknownFields as UnknownFieldStore).storeField(fieldNumber shl 3, value)
                    return true
                }
                1 -> {
                    input.requireWireType(1)
                    val value = stream.readFixed64()
                    (unknownFields as UnknownFieldStore).storeField(fieldNumber shl 3 or 1, value)
                    return true
                }
                2 -> {
                    val value = input.readBytes()
                    (unknownFields as UnknownFieldStore).storeField(fieldNumber shl 3 or 2, value)
                    return true
                }
                // A start-group reads nested fields into a new store until the input ends or a
                // nested call hits an end-group. The group's end tag must then equal the field
                // number shifted left by 3, ORed with 4, and the child is frozen before it is
                // stored.
                3 -> {
                    val child = UnknownFieldStore.newInstance()
                    val childTag = fieldNumber shl 3
                    val childDepth = nestedDepth + 1
                    // Depth is capped at 100 nested groups; at the cap, and on a mismatched end
                    // tag, the error is reported through `ProtocolErrors`.
                    if (childDepth < 100) {
                        while (input.nextFieldNumber() != Int.MAX_VALUE && readUnknownField(childDepth, input, child)) {
                        }
                        if ((childTag or 4) == input.tag) {
                            if (child.isMutable) {
                                child.isMutable = false
                            }
                            (unknownFields as UnknownFieldStore).storeField(childTag or 3, child)
                            return true
                        }
                        ProtocolErrors.invalidProtocol("Protocol message end-group tag did not match expected tag.")
                        return false
                    }
                    ProtocolErrors.invalidProtocol("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.")
                    return false
                }
                4 -> {
                    // Inside a group, returning false ends the caller's read loop; at depth 0 an
                    // end-group has nothing to close and is reported as an error.
                    if (nestedDepth != 0) {
                        return false
                    }
                    ProtocolErrors.invalidProtocol("Protocol message end-group tag did not match expected tag.")
                    return false
                }
                5 -> {
                    input.requireWireType(5)
                    val value = stream.readFixed32()
                    (unknownFields as UnknownFieldStore).storeField(fieldNumber shl 3 or 5, value)
                    return true
                }
                else -> {
                    ProtocolErrors.invalidWireType()
                    return false
                }
            }
        }

        /**
         * Compared by identity, so only the shared default store is swapped for a new one, which
         * is written back onto the message before returning.
         */
        @JvmStatic
        fun getUnknownFields(message: Any): UnknownFieldStore {
            val messageLite = message as MessageWithUnknownFields
            var fields = messageLite.unknownFields
            // The shared default instance is immutable, so give the message its own store.
            if (fields === UnknownFieldStore.DEFAULT_INSTANCE) {
                fields = UnknownFieldStore.newInstance()
                messageLite.unknownFields = fields
            }
            return fields
        }
    }
}
