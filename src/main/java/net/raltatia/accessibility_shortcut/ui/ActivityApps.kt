/*
 * Shows a list of exported activities from other installed, enabled apps, with a search box in the
 * toolbar. onCreate sets up the list and launches loadApps in the lifecycle scope. loadApps shows
 * the progress view, runs collectApps on the IO dispatcher, then either shows a toast and finishes
 * on failure or fills the adapter. collectApps sorts applications by display name, gathers their
 * exported activities and puts a quick-settings entry first.
 */
package net.raltatia.accessibility_shortcut.ui

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.l4digital.fastscroll.FastScrollRecyclerView
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import net.raltatia.accessibility_shortcut.R
import net.raltatia.accessibility_shortcut.model.App
import unnamed.ActivityUtils
import unnamed.AppsAdapter
import unnamed.AppsQueryListener
import unnamed.CallbackDispatcher
import unnamed.ErrorText
import unnamed.LoadResult
import unnamed.PackageInfos
import unnamed.TaggedDispatcher
import unnamed.ViewUtils

class ActivityApps : AppCompatActivity() {
	private lateinit var contentProgress: LinearLayout
	private lateinit var rvApps: FastScrollRecyclerView

	/**
	 * Assigned only after a successful load; reading it earlier throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var adapterApps: AppsAdapter
	private var searchView: SearchView? = null
	@JvmField
	val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), TaggedDispatcher(this, 0)::onActivityResult)

	/**
	 * searchView is null until the options menu is created, so the safe call skips it then.
	 */
	private fun setLoading(isLoading: Boolean) {
		searchView?.isEnabled = !isLoading
		contentProgress.visibility = if (isLoading) View.VISIBLE else View.GONE
		rvApps.visibility = if (isLoading) View.GONE else View.VISIBLE
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		enableEdgeToEdge()
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_apps)
		setSupportActionBar(findViewById(R.id.toolbar))
		// Set before anything else, so leaving without a choice reports RESULT_CANCELED.
		setResult(RESULT_CANCELED)

		ViewUtils.applyInsets(findViewById<View>(R.id.rootContent), 16)

		contentProgress = findViewById(R.id.contentProgress)!!
		rvApps = findViewById(R.id.rvApps)!!

		rvApps.layoutManager = LinearLayoutManager(this)
		rvApps.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
		rvApps.setHasFixedSize(true)

		lifecycleScope.launch {
			loadApps()
		}
	}

	override fun onCreateOptionsMenu(menu: Menu): Boolean {
		menuInflater.inflate(R.menu.menu_apps, menu)
		// The filter item's action view must be a SearchView, or this cast throws.
		searchView = (menu.findItem(R.id.M_FILTER).actionView as SearchView).apply {
			queryHint = getString(R.string.menu_filter)
			setOnQueryTextListener(AppsQueryListener(this@ActivityApps))
		}
		return true
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		return if (item.itemId == android.R.id.home) {
			onBackPressedDispatcher.onBackPressed()
			true
		} else {
			super.onOptionsItemSelected(item)
		}
	}

	/**
	 * Runs on the main thread; only collectApps moves to the IO dispatcher.
	 */
	private suspend fun loadApps() {
		setLoading(true)
		val result = try {
			withContext(Dispatchers.IO) {
				collectApps(this@ActivityApps)
			}
		} catch (e: Exception) {
			// If handleException returns true, loading stops here; the finally block still hides
			// the progress view.
			if (ActivityUtils.handleException(this, e)) return
			null
		} finally {
			setLoading(false)
		}
		// A null result means the exception was not handled above, so the list stays unset.
		if (result == null) return
		if (result.failed) {
			ActivityUtils.showToast(this, result.message, Toast.LENGTH_SHORT)
			finish()
			return
		}
		adapterApps = AppsAdapter(this, CallbackDispatcher(this, 1))
		val apps = result.apps ?: emptyList()
		// allApps gets its own mutable copy, while submitList receives the loaded list.
		adapterApps.allApps = apps.toMutableList()
		adapterApps.submitList(apps)
		rvApps.adapter = adapterApps
	}

	/**
	 * Exceptions from the package queries become a failed LoadResult carrying ErrorText's message
	 * rather than propagating.
	 */
	private suspend fun collectApps(context: Context): LoadResult {
		val apps = mutableListOf<App>()
		return try {
			val packageManager = context.packageManager
			val ownPackageName = context.packageName
			val installedApps = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				packageManager.getInstalledApplications(
					PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA.toLong())
				)
			} else {
				packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
			}
			// Sorts by application display name, so activities are grouped per app, in the order
			// each PackageInfo lists them.
			Collections.sort(installedApps, ApplicationInfo.DisplayNameComparator(packageManager))
			installedApps.forEach { applicationInfo ->
				if (!applicationInfo.enabled) return@forEach
				val packageInfo = PackageInfos.get(packageManager, applicationInfo.packageName, PackageManager.GET_ACTIVITIES)
				packageInfo.activities?.forEach { activityInfo ->
					// Gives other coroutines a chance to run and honours cancellation.
					yield()
					// Drops this app's own activities and any not exported.
					if (activityInfo.packageName != ownPackageName && activityInfo.exported) {
						apps.add(
							App(
								packageName = activityInfo.packageName,
								activityName = activityInfo.name,
								appName = activityInfo.loadLabel(packageManager).toString()
							)
						)
					}
				}
			}
			// Inserted at index 0 after sorting, so the quick-settings entry comes first; for apps
			// A and B with two activities each the list is QS, A1, A2, B1, B2.
			apps.add(0, App("QS", "", context.getString(R.string.pref_quick_settings)))
			LoadResult(apps, false, "")
		} catch (e: Exception) {
			LoadResult(null, true, ErrorText.describe(e))
		}
	}
}
