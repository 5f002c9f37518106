/*
 * A Runnable whose type byte picks one of three jobs on a CacheStore. Type 0 adds a "key:4:5"
 * entry to the "pending_reports" preference set for each overlay key. Type 1 parses those entries
 * into BindingFailure objects and submits them all as one ReportTask. Any other type sends status
 * 4 to every overlay listener and removes it. Every read-modify-write of the preference set holds
 * the ReportLock.class monitor, so threads using that lock cannot lose each other's entries.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class CachedReportUploader implements Runnable {
    public final byte type;
    public final CacheStore store;

    public CachedReportUploader(CacheStore store, byte type) {
        this.type = type;
        this.store = store;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                CacheStore cacheStore = this.store;
                Set keySet = ((AbstractMap) cacheStore.overlays).keySet();
                Iterator it = keySet.iterator();
                while (it.hasNext()) {
                    String overlayKey = (String) it.next();
                    Context storeContext = cacheStore.context;
                    synchronized (ReportLock.class) {
                        SharedPreferences sharedPreferences = storeContext.getSharedPreferences("hsdp_report_cache", 0);
                        Set<String> stringSet = sharedPreferences.getStringSet("pending_reports", new HashSet());
                        // Android forbids changing the set that getStringSet returns, so a copy is
                        // edited and then stored.
                        HashSet hashSet = new HashSet(stringSet);
                        // For example, overlay key "abc" becomes the entry "abc:4:5".
                        hashSet.add(overlayKey + ":" + 4 + ":" + 5);
                        sharedPreferences.edit().putStringSet("pending_reports", hashSet).apply();
                    }
                }
                return;
            case 1:
                CacheStore reportStore = this.store;
                Context context = reportStore.context;
                ArrayList arrayList;
                synchronized (ReportLock.class) {
                    SharedPreferences reportCache = context.getSharedPreferences("hsdp_report_cache", 0);
                    Set<String> entries = reportCache.getStringSet("pending_reports", new HashSet());
                    arrayList = new ArrayList();
                    for (String entry : entries) {
                        // The limit of -1 keeps trailing empty fields, so "k:4:" gives three parts
                        // and then fails to parse.
                        String[] split = entry.split(":", -1);
                        BindingFailure failure = null;
                        // An entry without exactly three parts is skipped, and so is a key that
                        // itself contains ":". An entry with a non-numeric field is also skipped,
                        // because failure stays null.
                        if (split.length == 3) {
                            try {
                                String key = split[0];
                                int code = Integer.parseInt(split[1]);
                                int status = Integer.parseInt(split[2]);
                                // BindingFailure takes its arguments in the order code, key,
                                // status, not the order they appear in the entry.
                                failure = new BindingFailure(code, key, status);
                            } catch (NumberFormatException unused) {
                            }
                        }
                        if (failure != null) {
                            arrayList.add(failure);
                        }
                    }
                }
                // The report is submitted outside the lock, and nothing is submitted when no entry
                // parsed.
                if (!arrayList.isEmpty()) {
                    Log.i("HsdpClientImpl", "Reporting " + arrayList.size() + " cached binding failures.");
                    reportStore.taskRunner.submit(new ReportTask(reportStore, arrayList, (byte) 14));
                    return;
                }
                return;
            default:
                CacheStore overlayStore = this.store;
                Iterator overlays = overlayStore.overlays.values().iterator();
                while (overlays.hasNext()) {
                    ((OverlayListener) overlays.next()).onStatus(4);
                    // Removing through the iterator empties the map during the walk, so each
                    // listener is notified only once.
                    overlays.remove();
                }
                Log.d("HsdpClientImpl", "HSDP overlays: empty");
                return;
        }
    }
}
