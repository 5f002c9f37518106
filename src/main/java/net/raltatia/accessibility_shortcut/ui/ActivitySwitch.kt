/*
 * Lists saved DataSwitch entries in a ListView backed by SwitchAdapter, loaded off the main thread
 * when the activity is created. Adding, editing and removing first persist through MiscUtils on
 * the IO dispatcher and only then change the adapter's items. pendingPosition is shared state: a
 * row tap sets it, and both the overlay/edit result and requestRemove use it as the row to replace
 * or delete. Each resume checks the overlay permission and offers to open its settings screen.
 */
package net.raltatia.accessibility_shortcut.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.MenuItem
import android.view.View
import android.widget.ListView
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.IntentCompat
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.raltatia.accessibility_shortcut.R
import net.raltatia.accessibility_shortcut.model.DataSwitch
import unnamed.ActivityUtils
import unnamed.BaseActivity
import unnamed.CallbackDispatcher
import unnamed.MiscUtils
import unnamed.SwitchAdapter
import unnamed.SwitchDialogListener
import unnamed.ViewUtils

class ActivitySwitch : BaseActivity() {

    var pendingPosition = 0
    @JvmField
    var premium = false
    lateinit var mAdapter: SwitchAdapter
    // Also returns from ActivitySwitchEdit when an existing switch was edited.
    @JvmField
    val overlayPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { r -> dataSwitchOf(r.resultCode, r.data)?.let { lifecycleScope.launch { updateSwitch(pendingPosition, it) } } }
    @JvmField
    val switchEditLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { r -> dataSwitchOf(r.resultCode, r.data)?.let { lifecycleScope.launch { addSwitch(it) } } }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_switch)
        setSupportActionBar(findViewById(R.id.toolbar))
        ViewUtils.applyInsets(findViewById(R.id.root_content), 26)
        ViewUtils.applyInsets(findViewById(R.id.lv_main), 23)
        ViewUtils.applyButtonInsets(findViewById(R.id.bt_add))
        premium = appPreferences().isPurchased()
        findViewById<View>(R.id.bt_add)!!.setOnClickListener { CallbackDispatcher(this, 5).invoke(it) }
        mAdapter = SwitchAdapter(this, ArrayList())
        findViewById<ListView>(R.id.lv_main)!!.apply {
            setScrollingCacheEnabled(false)
            setOnItemClickListener { _, _, position, _ ->
                pendingPosition = position
                // The position is stored before the dialog opens, so a later edit result or
                // removal targets this row.
                AlertDialog.Builder(this@ActivitySwitch).setItems(R.array.arr_switch_item, SwitchDialogListener(this@ActivitySwitch, mAdapter.items[position], 2)).show()
            }
            setOnItemLongClickListener { _, _, position, _ ->
                AlertDialog.Builder(this@ActivitySwitch).setItems(R.array.arr_switch_pin, SwitchDialogListener(this@ActivitySwitch, mAdapter.items[position], 1)).show()
                // Returning true consumes the long press, so the item click does not also fire.
                true
            }
            adapter = mAdapter
            // Shown whenever the adapter is empty, including before loadSwitches finishes.
            emptyView = this@ActivitySwitch.findViewById(R.id.ll_empty)
        }
        lifecycleScope.launch { loadSwitches() }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressedDispatcher.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so the prompt comes back after returning from settings without
        // granting it.
        if (!Settings.canDrawOverlays(this)) {
            AlertDialog.Builder(this).apply {
                setTitle(R.string.str_can_draw_overlays)
                setMessage(R.string.msg_allow)
                setOnCancelListener { }
                setPositiveButton(android.R.string.ok) { _, _ ->
                    overlayPermissionLauncher.launch(
                        Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:$packageName"))
                    )
                }
                setOnDismissListener { }
                show()
            }
        }
    }

    /**
     * Null unless the result is RESULT_OK with data; it is also null when the "data_switch" extra
     * is absent.
     */
    fun dataSwitchOf(resultCode: Int, data: Intent?): DataSwitch? =
        if (resultCode == RESULT_OK && data != null) IntentCompat.getParcelableExtra(data, "data_switch", DataSwitch::class.java) else null

    fun requestRemove(d: DataSwitch) {
        lifecycleScope.launch { removeSwitch(pendingPosition, d) }
    }

    /**
     * If handleException returns true, nothing more happens; otherwise a thrown exception becomes
     * a null result, which is ignored. An error result shows a toast and closes the activity,
     * while a null switch list adds nothing.
     */
    suspend fun loadSwitches() {
        val result = try {
            withContext(Dispatchers.IO) {
                MiscUtils.loadSwitches(this@ActivitySwitch)
            }
        } catch (e: Exception) {
            if (ActivityUtils.handleException(this@ActivitySwitch, e)) return
            null
        }
        if (result != null) {
            if (result.isError) {
                ActivityUtils.showToast(this@ActivitySwitch, result.errorMessage, Toast.LENGTH_SHORT)
                finish()
            } else {
                mAdapter.items.addAll(result.switches ?: emptyList())
                mAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * The adapter changes only after the save succeeds, so a failure leaves the list as it was.
     */
    suspend fun addSwitch(d: DataSwitch) {
        try {
            withContext(Dispatchers.IO) {
                MiscUtils.updateSwitch(this@ActivitySwitch, d)
            }
            mAdapter.items.add(d)
            mAdapter.notifyDataSetChanged()
        } catch (e: Exception) {
            ActivityUtils.handleException(this@ActivitySwitch, e)
        }
    }

    /**
     * position comes from pendingPosition and must still index the same row, or the wrong entry is
     * replaced.
     */
    suspend fun updateSwitch(position: Int, s: DataSwitch) {
        try {
            withContext(Dispatchers.IO) {
                MiscUtils.updateSwitch(this@ActivitySwitch, s)
            }
            mAdapter.items[position] = s
            mAdapter.notifyDataSetChanged()
        } catch (e: Exception) {
            ActivityUtils.handleException(this@ActivitySwitch, e)
        }
    }

    /**
     * The file entry is deleted first, then the row at position, which must be the row holding d.
     */
    suspend fun removeSwitch(position: Int, d: DataSwitch) {
        try {
            withContext(Dispatchers.IO) {
                MiscUtils.deleteSwitch(this@ActivitySwitch, d)
            }
            mAdapter.items.removeAt(position)
            mAdapter.notifyDataSetChanged()
        } catch (e: Exception) {
            ActivityUtils.handleException(this@ActivitySwitch, e)
        }
    }
}
