/*
 * Runs the app's settings screen. A nested preference fragment gives each row a
 * PreferenceClickHandler, chosen by a tag byte or by the consent manager. Its onResume rewrites
 * icons and summaries from the accessibility manager, the secure "assistant" setting and stored
 * preferences. Unless the purchase flag is set, the activity sets up a banner, queues a consent
 * information request and starts ads once consent allows. The adsInitialized flag and the
 * application's adsInitStarted flag keep ad startup from repeating. onCreate also requests
 * notification permission, schedules a one-time review prompt, launches two startup coroutines and
 * can forward developer-news extras to another activity. onConfigurationChanged resizes and
 * reloads the banner, and onDestroy tears it down.
 */
package net.raltatia.accessibility_shortcut.ui;

import ads_mobile_sdk.b63;
import ads_mobile_sdk.n13;
import ads_mobile_sdk.sy3;
import ads_mobile_sdk.v03;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;

import androidx.activity.EdgeToEdge;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.preference.Preference;

import com.google.android.gms.activity;
import com.google.android.libraries.ads.mobile.sdk.banner.AdView;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import net.raltatia.accessibility_shortcut.MyApplication;
import net.raltatia.accessibility_shortcut.R;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import unnamed.AboutDialogFragment;
import unnamed.ActivityUtils;
import unnamed.AdsInitBlock;
import unnamed.AdsReadyCallback;
import unnamed.BannerAdHandle;
import unnamed.BannerSize;
import unnamed.BaseActivity;
import unnamed.BasePreferenceFragment;
import unnamed.CallbackDispatcher;
import unnamed.CompletionListener;
import unnamed.ConsentDebugBuilder;
import unnamed.ConsentExecutor;
import unnamed.ConsentRequestBuilder;
import unnamed.ConsentRequestParams;
import unnamed.ConsentRequestRunner;
import unnamed.ConsentRequestTask;
import unnamed.ConsentStore;
import unnamed.DebugSettings;
import unnamed.DeveloperNews;
import unnamed.GoogleMobileAdsConsentManager;
import unnamed.InitCallback;
import unnamed.IoStartupBlock;
import unnamed.LifecycleStartupBlock;
import unnamed.PreferenceClickHandler;
import unnamed.TaggedDispatcher;
import unnamed.ViewUtils;

public final class ActivitySetting extends BaseActivity {

    /**
     * Stays null when purchased or when the layout has no adView. onDestroy sets it back to null,
     * so later null checks skip banner work.
     */
    public AdView adView;
    /**
     * Recomputed from the banner's current width on creation and on every configuration change. It
     * is null whenever there is no banner.
     */
    public BannerSize adSize;
    public GoogleMobileAdsConsentManager googleMobileAdsConsentManager;
    /**
     * This class only reads it, in onConfigurationChanged, to decide whether a reload is due.
     */
    public boolean adsLoaded;
    /**
     * initializeAds flips it with getAndSet, so its body runs at most once per activity instance,
     * even if two callers race. onConfigurationChanged also checks it before reloading.
     */
    public final AtomicBoolean adsInitialized = new AtomicBoolean(false);

    /**
     * Assigned in the constructor because the Activity Result API requires registration before the
     * activity reaches STARTED.
     */
    public final ActivityResultLauncher<String[]> permissionLauncher;

    /**
     * Copied from appPreferences in onCreate and not re-read. A purchase made while this activity
     * lives takes effect only after it is recreated.
     */
    public boolean purchased;

    /**
     * The four Preference fields behave like late-initialised properties. onCreatePreferences
     * assigns them, and onResume throws an uninitialized-property exception if one is still null.
     */
    public static final class SettingsFragment extends BasePreferenceFragment {

        public Preference mAccessibility;

        public Preference mDefaultApp;

        public Preference mCatePowerConnected;

        public Preference mCateAutoReboot;

        @Override
        public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            // Every findPreference below depends on keys declared in pref_setting. Each getClass()
            // call on a result is a null check, so a missing key fails here with a
            // NullPointerException instead of later.
            setPreferencesFromResource(R.xml.pref_setting, rootKey);
            Preference purchase = findPreference("purchase");
            if (purchase != null) {
                purchase.setOnPreferenceClickListener(new PreferenceClickHandler(this, (byte) 0));
            }
            // The purchase row stays in the hierarchy but is hidden once the purchase flag is set.
            Preference purchaseEntry = findPreference("purchase");
            if (purchaseEntry != null) {
                purchaseEntry.setVisible(!appPreferences().isPurchased());
            }
            Preference developerApps = findPreference("developer_apps");
            if (developerApps != null) {
                developerApps.setOnPreferenceClickListener(new PreferenceClickHandler(this, (byte) 3));
            }
            Preference accessibility = findPreference("accessibility");
            accessibility.getClass();
            this.mAccessibility = accessibility;
            accessibility.setOnPreferenceClickListener(new PreferenceClickHandler(this, (byte) 4));
            Preference shortcut = findPreference("shortcut");
            shortcut.getClass();
            shortcut.setOnPreferenceClickListener(new PreferenceClickHandler(this, (byte) 5));
            String shortcutTitle = getString(R.string.pref_shortcut);
            shortcutTitle.getClass();
            // The title is the count of entries in arr_assist_action, substituted into
            // pref_shortcut using the default locale. For example, a 12-entry array and a "%d
            // shortcuts" pattern give "12 shortcuts".
            String format = String.format(shortcutTitle, Integer.valueOf(getResources().getStringArray(R.array.arr_assist_action).length));
            shortcut.setTitle(format);
            Preference defaultApp = findPreference("default_app");
            defaultApp.getClass();
            this.mDefaultApp = defaultApp;
            defaultApp.setOnPreferenceClickListener(new PreferenceClickHandler(this, (byte) 6));
            Preference powerConnected = findPreference("cate_power_connected");
            powerConnected.getClass();
            this.mCatePowerConnected = powerConnected;
            powerConnected.setOnPreferenceClickListener(new PreferenceClickHandler(this, (byte) 7));
            // Below API 28 the power-connected row is hidden. It still gets a listener and, in
            // onResume, a summary.
            if (Build.VERSION.SDK_INT < 28) {
                powerConnected.setVisible(false);
            }
            Preference autoReboot = findPreference("cate_auto_reboot");
            autoReboot.getClass();
            this.mCateAutoReboot = autoReboot;
            autoReboot.setOnPreferenceClickListener(new PreferenceClickHandler(this, (byte) 8));
            Preference switchOnOff = findPreference("cate_switch_on_off");
            switchOnOff.getClass();
            switchOnOff.setOnPreferenceClickListener(new PreferenceClickHandler(this, (byte) 9));
            Preference selectionEdit = findPreference("selection_edit");
            selectionEdit.getClass();
            selectionEdit.setOnPreferenceClickListener(new PreferenceClickHandler(this, (byte) 10));
            Preference waitTime = findPreference("cate_wait_time");
            waitTime.getClass();
            waitTime.setOnPreferenceClickListener(new PreferenceClickHandler(this, (byte) 1));
            // The ad category and privacy row are made visible and wired only when nothing has
            // been purchased and privacyOptionsStatus() returns 3. Otherwise they keep whatever
            // visibility the XML declares.
            if (!appPreferences().isPurchased()) {
                GoogleMobileAdsConsentManager consentManager = GoogleMobileAdsConsentManager.Companion.getInstance(requireContext());
                if (consentManager.consentInformation.privacyOptionsStatus() == 3) {
                    Preference adCategory = findPreference("cate_ad");
                    if (adCategory != null) {
                        adCategory.setVisible(true);
                    }
                    Preference privacySettings = findPreference("privacy_settings");
                    if (privacySettings != null) {
                        // This handler takes the consent manager itself rather than a tag byte.
                        privacySettings.setOnPreferenceClickListener(new PreferenceClickHandler(consentManager, this));
                    }
                }
            }
        }

        @Override
        public final void onResume() {
            // This runs on every resume, so returning from the system accessibility or assistant
            // screens shows the new state at once.
            super.onResume();
            Context context = requireContext();
            StringBuilder serviceIdBuilder = new StringBuilder();
            serviceIdBuilder.append(context.getPackageName());
            // The id is compared to each service's getId() by exact string. For package
            // net.raltatia.accessibility_shortcut, the id sought is
            // "net.raltatia.accessibility_shortcut/.service.ServiceAccessibility".
            serviceIdBuilder.append("/.service.ServiceAccessibility");
            String serviceId = serviceIdBuilder.toString();
            Object systemService = context.getSystemService("accessibility");
            systemService.getClass();
            // FEEDBACK_ALL_MASK lists enabled services of every feedback type, so the check does
            // not depend on the feedback type the service declares.
            List<AccessibilityServiceInfo> enabledAccessibilityServiceList = ((AccessibilityManager) systemService).getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK);
            boolean serviceEnabled = false;
            Iterator<AccessibilityServiceInfo> it = enabledAccessibilityServiceList.iterator();
            // The loop stops at the first match; an empty list leaves serviceEnabled false.
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                if (Intrinsics.areEqual(it.next().getId(), serviceId)) {
                    serviceEnabled = true;
                    break;
                }
            }
            Preference accessibility = this.mAccessibility;
            if (accessibility == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAccessibility");
                throw null;
            }
            // An enabled service gets the OK icon and no summary. Otherwise the row gets the NG
            // icon and a prompt to turn the service on.
            if (serviceEnabled) {
                accessibility.setIcon(R.drawable.ic_stat_ok);
                Preference accessibilityOk = this.mAccessibility;
                if (accessibilityOk == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAccessibility");
                    throw null;
                }
                accessibilityOk.setSummary(null);
            } else {
                accessibility.setIcon(R.drawable.ic_stat_ng);
                Preference accessibilityNg = this.mAccessibility;
                if (accessibilityNg == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAccessibility");
                    throw null;
                }
                accessibilityNg.setSummary(getString(R.string.str_turn_on));
            }
            Context assistantContext = requireContext();
            boolean isDefaultAssistant = false;
            // A null setting or any exception while reading it leaves isDefaultAssistant false, so
            // the row falls back to the plain summary.
            try {
                String assistantSetting = Settings.Secure.getString(assistantContext.getContentResolver(), "assistant");
                StringBuilder assistantIdBuilder = new StringBuilder();
                assistantIdBuilder.append(assistantContext.getPackageName());
                assistantIdBuilder.append("/.ui.ActivityAssist");
                isDefaultAssistant = Intrinsics.areEqual(assistantSetting, assistantIdBuilder.toString());
            } catch (Exception unused) {
            }
            Preference defaultApp = this.mDefaultApp;
            if (defaultApp == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mDefaultApp");
                throw null;
            }
            // When this app is the default assistant, the summary gets a second line marking it as
            // selected.
            if (isDefaultAssistant) {
                StringBuilder summaryBuilder = new StringBuilder();
                summaryBuilder.append(getString(R.string.pref_default_app_summary));
                summaryBuilder.append("\n");
                summaryBuilder.append(getString(R.string.str_selected));
                defaultApp.setSummary(summaryBuilder.toString());
            } else {
                defaultApp.setSummary(defaultApp.getContext().getString(R.string.pref_default_app_summary));
            }
            Preference powerConnected = this.mCatePowerConnected;
            if (powerConnected == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mCatePowerConnected");
                throw null;
            }
            // The summary names the feature only when "power_connected" is true; a missing key
            // counts as false.
            powerConnected.setSummary(powerConnected.getContext().getString(appPreferences().preferences.getBoolean("power_connected", false) ? R.string.pref_power_connected : R.string.str_none));
            // There are three summaries. With auto_reboot off, the row reads str_do_not. With it
            // on but no stored time (0), it reads str_enable. With it on and a stored time, it
            // shows the last reboot. Both "on" branches return early.
            if (appPreferences().preferences.getBoolean("auto_reboot", false)) {
                if (appPreferences().preferences.getLong("auto_reboot_time_millis", 0L) == 0) {
                    Preference autoRebootNoTime = this.mCateAutoReboot;
                    if (autoRebootNoTime == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mCateAutoReboot");
                        throw null;
                    }
                    autoRebootNoTime.setSummary(autoRebootNoTime.getContext().getString(R.string.str_enable));
                    return;
                }
                Calendar rebootCalendar = Calendar.getInstance();
                // The stored epoch milliseconds are placed in a Calendar in the default time zone,
                // so the shown date follows the device's zone and locale.
                rebootCalendar.setTimeInMillis(appPreferences().preferences.getLong("auto_reboot_time_millis", 0L));
                Preference autoRebootLast = this.mCateAutoReboot;
                if (autoRebootLast == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mCateAutoReboot");
                    throw null;
                }
                String lastReboot = getString(R.string.str_last_reboot);
                lastReboot.getClass();
                // A full date and a short time, in the device locale.
                String dateTime = DateFormat.getDateTimeInstance(DateFormat.FULL, DateFormat.SHORT, Locale.getDefault()).format(rebootCalendar.getTime());
                dateTime.getClass();
                autoRebootLast.setSummary(String.format(lastReboot, dateTime));
                return;
            }
            Preference autoRebootOff = this.mCateAutoReboot;
            if (autoRebootOff == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mCateAutoReboot");
                throw null;
            }
            autoRebootOff.setSummary(autoRebootOff.getContext().getString(R.string.str_do_not));
        }
    }

    public ActivitySetting() {
        // The answer is not needed: notifications simply stay off when refused.
        this.permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> { });
    }

    /**
     * While unpurchased, the size is recomputed on every change, even before ads start, so a later
     * first load uses the current width. A reload happens only once ads are both initialized and
     * loaded.
     */
    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        configuration.getClass();
        super.onConfigurationChanged(configuration);
        if (!this.purchased) {
            AdView banner = this.adView;
            this.adSize = banner != null ? InitCallback.adaptiveSize(banner) : null;
            if (this.adsInitialized.get()) {
                if (this.adsLoaded) {
                    AdView bannerToReload = this.adView;
                    if (bannerToReload != null) {
                        InitCallback.loadAd(bannerToReload, this.adSize);
                    }
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        activity.onCreate(this);
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        View rootContent = findViewById(R.id.root_content);
        rootContent.getClass();
        // Applies window insets to the root so content clears the system bars that edge-to-edge
        // drawing exposes.
        ViewUtils.applyInsets(rootContent, 18);
        OnBackPressedDispatcher backDispatcher = getOnBackPressedDispatcher();
        backDispatcher.getClass();
        // The back callback is enabled from the start and tied to this activity's lifecycle, so it
        // is removed when the activity is destroyed.
        OnBackPressedDispatcherKt.addCallback(backDispatcher, this, true, (Function1) new CallbackDispatcher(this, (byte) 3));
        boolean purchased = appPreferences().isPurchased();
        this.purchased = purchased;
        if (!purchased) {
            AdView banner = (AdView) findViewById(R.id.adView);
            this.adView = banner;
            this.adSize = banner != null ? InitCallback.adaptiveSize(banner) : null;
            // Steps for the consent request: build debug settings with the test device ids, and
            // mark the store pending under its lock. Then record the request time and run the task
            // on the runner's executor. Completion goes to completionListener and failure to
            // failureCallback, which wraps taggedDispatcher.
            GoogleMobileAdsConsentManager consentManager = GoogleMobileAdsConsentManager.Companion.getInstance(this);
            this.googleMobileAdsConsentManager = consentManager;
            TaggedDispatcher taggedDispatcher = new TaggedDispatcher(this, (byte) 2);
            ConsentDebugBuilder debugBuilder = new ConsentDebugBuilder(this, (byte) 2);
            debugBuilder.enabled = true;
            for (String testDeviceId : GoogleMobileAdsConsentManager.testDeviceIds) {
                ((ArrayList) debugBuilder.testDeviceIds).add(testDeviceId);
            }
            DebugSettings debugSettings = debugBuilder.build();
            ConsentRequestBuilder requestBuilder = new ConsentRequestBuilder();
            requestBuilder.debugSettings = debugSettings;
            ConsentRequestParams requestParams = new ConsentRequestParams(requestBuilder);
            ConsentStore consentStore = consentManager.consentInformation;
            CompletionListener completionListener = new CompletionListener(consentManager, this, taggedDispatcher);
            TaggedDispatcher failureCallback = new TaggedDispatcher(taggedDispatcher, (byte) 10);
            synchronized (consentStore.lock) {
                consentStore.requestPending = true;
            }
            consentStore.requestParameters = requestParams;
            ((Queue) consentStore.metrics.requestTimes.get()).add(System.currentTimeMillis());
            ConsentRequestRunner requestRunner = consentStore.requestRunner;
            ((ConsentExecutor) requestRunner.executor).execute(new ConsentRequestTask(requestRunner, this, requestParams, completionListener, failureCallback, (byte) 2));
            // Checked right after the asynchronous request is queued, so this reflects the consent
            // state the store already holds at that moment.
            GoogleMobileAdsConsentManager manager = this.googleMobileAdsConsentManager;
            if (manager != null) {
                if (manager.consentInformation.canRequestAds()) {
                    initializeAds();
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("googleMobileAdsConsentManager");
                throw null;
            }
        }
        // The fragment is added only on a fresh start. After recreation the FragmentManager
        // restores it, and replacing it again would discard the restored instance.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            fragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, new SettingsFragment())
                    .commit();
        }
        // On API 33 and above, notification posting needs a runtime grant. The request repeats on
        // each launch until it is granted.
        if (Build.VERSION.SDK_INT >= 33) {
            String[] permissions = {"android.permission.POST_NOTIFICATIONS"};
            if (!ActivityUtils.hasPermissions(this, permissions)) {
                this.permissionLauncher.launch(permissions, null);
            }
        }
        // Ask for a review once, three days after the first launch
        long firstLaunchTime = appPreferences().preferences.getLong("first_launch_time", 0);
        long currentTimeMillis = System.currentTimeMillis();
        // The first launch only records the time. Later launches prompt once 259200000 ms (3 × 24
        // × 3600 × 1000, i.e. three days) have passed and no review has been requested yet.
        if (firstLaunchTime == 0) {
            SharedPreferences launchPrefs = appPreferences().preferences;
            launchPrefs.getClass();
            SharedPreferences.Editor launchEditor = launchPrefs.edit();
            launchEditor.getClass();
            launchEditor.putLong("first_launch_time", currentTimeMillis);
            launchEditor.apply();
        } else if (currentTimeMillis - firstLaunchTime >= 259200000 && !appPreferences().preferences.getBoolean("review_requested", false)) {
            SharedPreferences reviewPrefs = appPreferences().preferences;
            reviewPrefs.getClass();
            SharedPreferences.Editor reviewEditor = reviewPrefs.edit();
            reviewEditor.getClass();
            // The flag is stored before the flow starts, so another launch during the async
            // request does not prompt again.
            reviewEditor.putBoolean("review_requested", true);
            reviewEditor.apply();
            try {
                Context applicationContext = getApplicationContext();
                if (applicationContext == null) {
                    applicationContext = this;
                }
                ReviewManager reviewClient = ReviewManagerFactory.create(applicationContext);
                reviewClient.requestReviewFlow().addOnCompleteListener(new CompletionListener(reviewClient, this, (byte) 0));
            } catch (Exception unused) {
                // If creating the client or starting the request throws synchronously, the flag is
                // cleared so a later launch tries again.
                SharedPreferences retryPrefs = appPreferences().preferences;
                retryPrefs.getClass();
                SharedPreferences.Editor retryEditor = retryPrefs.edit();
                retryEditor.getClass();
                retryEditor.putBoolean("review_requested", false);
                retryEditor.apply();
            }
        }
        // This coroutine runs in a standalone IO scope, not the activity's lifecycle, so it is not
        // cancelled when the activity finishes.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new IoStartupBlock(this, null, (byte) 0));
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            Intent forwardIntent = null;
            // Opened from a developer news notification: forward its non-blank extras
            if (extras.containsKey("news_developer_action") || extras.containsKey("news_developer_package_name")) {
                Set<String> keySet = extras.keySet();
                keySet.getClass();
                // Every extra becomes a string value. Non-string extras make getString return
                // null, which is stored as "" and then dropped by the blank filter. For example,
                // {news_developer_action: "open", news_developer_package_name: " "} forwards only
                // the action.
                int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(keySet, 10));
                Map extrasMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
                for (String key : keySet) {
                    String value = extras.getString(key);
                    if (value == null) {
                        value = "";
                    }
                    extrasMap.put(key, value);
                }
                Map nonBlankExtras = new LinkedHashMap();
                Iterator it = extrasMap.entrySet().iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Map.Entry entry = (Map.Entry) it.next();
                    if (!StringsKt.isBlank((String) entry.getValue())) {
                        nonBlankExtras.put(entry.getKey(), entry.getValue());
                    }
                }
                // If createIntent returns null, the settings screen stays open.
                forwardIntent = DeveloperNews.createIntent(this, nonBlankExtras);
            }
            if (forwardIntent != null) {
                startActivity(forwardIntent);
                // finish() does not stop this method, so the lifecycle coroutine below is still
                // launched.
                finish();
            }
        }
        // Launched in lifecycleScope, so it is cancelled when this activity is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LifecycleStartupBlock(this, null, (byte) 0));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        menu.getClass();
        // MenuBuilder is the AppCompat menu class. Enabling optional icons makes items in the
        // overflow show their icons, and group dividers separate item groups.
        if (menu instanceof MenuBuilder) {
            ((MenuBuilder) menu).setOptionalIconsVisible(true);
        }
        MenuCompat.setGroupDividerEnabled(menu, true);
        getMenuInflater().inflate(R.menu.menu_setting, menu);
        return true;
    }

    @Override
    public final void onDestroy() {
        // The banner stops its animations, drops its pending handler messages and detaches from
        // its parent before its own release calls run. All of this happens before super.onDestroy.
        AdView banner = this.adView;
        if (banner != null) {
            banner.animate().cancel();
            Handler handler = banner.getHandler();
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            ViewParent parent = banner.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(banner);
            }
            BannerAdHandle bannerAdHandle = banner.a;
            banner.a = null;
            banner.removeAllViews();
            if (bannerAdHandle == null) {
                banner.a();
            } else {
                banner.c = null;
            }
            banner.b();
            if (bannerAdHandle != null) {
                n13 session = ((b63) bannerAdHandle).e;
                sy3.a(session.b, null, new v03(session, null, (byte) 0), 3);
            }
        }
        // Cleared so anything that runs after destruction finds no banner.
        this.adView = null;
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        menuItem.getClass();
        int itemId = menuItem.getItemId();
        // The dialog is skipped once state is saved, because committing a fragment transaction
        // after onSaveInstanceState throws. The menu item still returns true.
        if (itemId == R.id.M_ABOUT) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            DialogFragment aboutDialog = new AboutDialogFragment();
            if (!fragmentManager.isStateSaved()) {
                // Any dialog already shown under the same tag is dismissed. Pending transactions
                // are flushed so the dismissal completes before the new show; exceptions from the
                // flush are ignored.
                Fragment existing = fragmentManager.findFragmentByTag("DIALOG_ABOUT");
                DialogFragment promoDialogFragment = existing instanceof DialogFragment ? (DialogFragment) existing : null;
                if (promoDialogFragment != null) {
                    promoDialogFragment.dismiss();
                }
                try {
                    fragmentManager.executePendingTransactions();
                } catch (Throwable unused) {
                }
                aboutDialog.show(fragmentManager, "DIALOG_ABOUT");
                try {
                    fragmentManager.executePendingTransactions();
                } catch (Throwable ignored) {
                }
            }
            return true;
        }
        if (itemId == R.id.M_FOLLOW) {
            try {
                // The profile URL comes from a format resource, and the handle is its argument.
                // Any failure, such as no app able to open the link, is reported through
                // showError.
                String profileUrl = getString(R.string.url_x_profile, "sample_author");
                profileUrl.getClass();
                Uri profileUri = Uri.parse(profileUrl);
                profileUri.getClass();
                startActivity(new Intent("android.intent.action.VIEW", profileUri));
            } catch (Exception e) {
                ActivityUtils.showError(this, e);
            }
            return true;
        }
        if (itemId == R.id.M_PRIVACY) {
            String privacyPolicyUrl = getString(R.string.url_privacy_policy);
            privacyPolicyUrl.getClass();
            ActivityUtils.openUrl(this, privacyPolicyUrl);
            return true;
        }
        if (itemId == R.id.M_PURCHASE) {
            startActivity(new Intent(this, ActivityPurchase.class));
            return true;
        }
        // Unhandled ids, such as the toolbar's home button, go to the superclass.
        return super.onOptionsItemSelected(menuItem);
    }

    public final void initializeAds() {
        // Startup has two guards. The per-activity flag stops repeat calls from this screen. The
        // application-wide adsInitStarted flag stops another activity from starting ads again. If
        // the application is not a MyApplication, nothing happens, but this activity's flag stays
        // set.
        if (!this.adsInitialized.getAndSet(true)) {
            Application application = getApplication();
            MyApplication myApplication = application instanceof MyApplication ? (MyApplication) application : null;
            if (myApplication != null) {
                AdsReadyCallback adsReadyCallback = new AdsReadyCallback(this, (byte) 0);
                // When startup already began elsewhere, the callback runs at once only if it has
                // completed. While it is still in progress, this call returns without the
                // callback.
                if (myApplication.adsInitStarted.getAndSet(true)) {
                    if (myApplication.adsInitComplete) {
                        adsReadyCallback.invoke();
                        return;
                    }
                    return;
                }
                String applicationId = null;
                Bundle metaData = null;
                try {
                    PackageManager packageManager = myApplication.getPackageManager();
                    packageManager.getClass();
                    String packageName = myApplication.getPackageName();
                    packageName.getClass();
                    // The ads application id is read from the manifest meta-data. A lookup failure
                    // or missing key leaves applicationId null, so no startup coroutine is
                    // launched and adsInitStarted stays set.
                    metaData = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData;
                    if (metaData != null) {
                        applicationId = metaData.getString("com.google.android.gms.ads.APPLICATION_ID");
                    }
                } catch (Exception unused) {
                }
                if (applicationId != null) {
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AdsInitBlock(myApplication, applicationId, adsReadyCallback, null));
                }
            }
        }
    }
}
