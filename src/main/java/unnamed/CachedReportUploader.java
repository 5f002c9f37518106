package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * The type byte selects the job: 0 caches overlay keys, 1 reports cached entries, others close all
 * overlays.
 */
public final class CachedReportUploader implements Runnable {
    public final byte type;
    public final CacheStore store;

    public CachedReportUploader(CacheStore cacheStore, byte b) {
        this.type = b;
        this.store = cacheStore;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                CacheStore cacheStore = this.store;
                Set keySet = ((AbstractMap) cacheStore.overlays).keySet();
                Iterator it = keySet.iterator();
                while (it.hasNext()) {
                    String str = (String) it.next();
                    Context context2 = cacheStore.context;
                    // Every read-modify-write of pending_reports holds the ReportLock class lock,
                    // so concurrent runs cannot drop entries.
                    synchronized (ReportLock.class) {
                        SharedPreferences sharedPreferences = context2.getSharedPreferences("hsdp_report_cache", 0);
                        Set<String> stringSet = sharedPreferences.getStringSet("pending_reports", new HashSet());
                        // Copies the set, since the one getStringSet returns must not be modified.
                        // Duplicate entries collapse.
                        HashSet hashSet = new HashSet(stringSet);
                        // Key "abc" is stored as "abc:4:5" and later parsed as BindingFailure(4,
                        // "abc", 5).
                        hashSet.add(str + ":" + 4 + ":" + 5);
                        sharedPreferences.edit().putStringSet("pending_reports", hashSet).apply();
                    }
                }
                return;
            case 1:
                CacheStore cacheStore2 = this.store;
                Context context = cacheStore2.context;
                ArrayList arrayList;
                synchronized (ReportLock.class) {
                    SharedPreferences sharedPreferences2 = context.getSharedPreferences("hsdp_report_cache", 0);
                    Set<String> stringSet2 = sharedPreferences2.getStringSet("pending_reports", new HashSet());
                    arrayList = new ArrayList();
                    for (String str2 : stringSet2) {
                        String[] split = str2.split(":", -1);
                        BindingFailure failure = null;
                        // Entries without exactly three parts are skipped, including keys that
                        // contain ':'. Skipped entries stay stored.
                        if (split.length == 3) {
                            try {
                                String str3 = split[0];
                                int parseInt = Integer.parseInt(split[1]);
                                int parseInt2 = Integer.parseInt(split[2]);
                                failure = new BindingFailure(parseInt, str3, parseInt2);
                            } catch (NumberFormatException unused) {
                            }
                        }
                        if (failure != null) {
                            arrayList.add(failure);
                        }
                    }
                }
                // The task is submitted outside the lock and only when at least one entry parsed.
                if (!arrayList.isEmpty()) {
                    Log.i("HsdpClientImpl", "Reporting " + arrayList.size() + " cached binding failures.");
                    cacheStore2.taskRunner.submit(new ReportTask(cacheStore2, arrayList, (byte) 14));
                    return;
                }
                return;
            default:
                CacheStore cacheStore3 = this.store;
                Iterator it2 = cacheStore3.overlays.values().iterator();
                while (it2.hasNext()) {
                    ((OverlayListener) it2.next()).onStatus(4);
                    // Removes through the iterator after notifying, so the map ends empty without
                    // a ConcurrentModificationException.
                    it2.remove();
                }
                Log.d("HsdpClientImpl", "HSDP overlays: empty");
                return;
        }
    }
}
