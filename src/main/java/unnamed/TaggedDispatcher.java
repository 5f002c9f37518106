/*
 * Gathers small, unrelated callbacks into one class: each instance wraps one target object, and
 * the callback that fires casts that target to the type it needs. Where one interface method
 * serves several cases, the tag byte picks the branch, so a given instance is useful only for the
 * tag and target it was built with. The bodies forward activity and fragment results to screens,
 * run event-store database work, send a gzip-compressed JSON upload over HTTP, build objects for
 * Gson, and handle consent, messaging-token and task-completion events. Callbacks keep no state of
 * their own beyond the final tag and target.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.TooltipCompat;
import androidx.fragment.app.FragmentResultListener;
import androidx.preference.Preference;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.google.android.datatransport.cct.internal.BatchedLogRequest;
import com.google.android.datatransport.runtime.util.PriorityMapping;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.internal.CheckableImageButton;

import com.google.firebase.encoders.EncodingException;

import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.UnsafeAllocator;
import com.google.gson.internal.reflect.ReflectionHelper;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ScheduledFuture;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import kotlin.jvm.internal.Intrinsics;

import net.raltatia.accessibility_shortcut.R;
import net.raltatia.accessibility_shortcut.model.DataSwitch;
import net.raltatia.accessibility_shortcut.ui.ActivityApps;
import net.raltatia.accessibility_shortcut.ui.ActivityPowerConnected;
import net.raltatia.accessibility_shortcut.ui.ActivitySetting;
import net.raltatia.accessibility_shortcut.ui.ActivitySettingWidget;
import net.raltatia.accessibility_shortcut.ui.ActivitySwitchEdit;

/**
 * Holds one of several small callbacks; {@code tag} picks the body to run where a method is shared.
 */
public final class TaggedDispatcher implements Preference.OnPreferenceClickListener, ActivityResultCallback, FragmentResultListener, OnCompleteListener, ap0, TransactionWork, EventCallback, ViewAction, ObjectConstructor, TaskContinuation, OpenHelperFactory {

    /**
     * Branch selector read by execute, onFragmentResult, postResult, onComplete and construct; the
     * other callbacks ignore it. A tag that matches no case falls to that method's default branch
     * rather than failing.
     */
    public final byte tag;

    /**
     * Cast to a different type in each callback, so the object passed in must match the callback
     * that will fire; a mismatch surfaces as a ClassCastException at call time, not at
     * construction.
     */
    public final Object target;

    public TaggedDispatcher(Object target, byte tag) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object activityResult) {
        // The target must be an ActivityApps screen, which this result closes and reports back to
        // its own caller.
        Activity activity = (ActivityApps) this.target;
        androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) activityResult;
        Intent data;
        // The switch is passed back and the activity closed only when the result is OK, data is present and it carries a DataSwitch. In every other case the
        // activity stays open.
        if (result.getResultCode() == Activity.RESULT_OK && (data = result.getData()) != null) {
            // Reads the DataSwitch extra out of the returned intent; a result with no such extra
            // leaves the activity untouched.
            DataSwitch dataSwitch = (DataSwitch) TypefaceCreator.getDataSwitchExtra(data);
            if (dataSwitch != null) {
                Intent intent = new Intent();
                intent.putExtra("data_switch", dataSwitch);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
        }
    }

    /**
     * Tag 16 resets the dropped-event records and stamps the upload time, while every other tag
     * finds the transport contexts that still have events and reschedules each one. Both branches
     * return null.
     */
    @Override
    public final Object execute() {
        switch (this.tag) {
            case 16:
                EventStoreOwner eventStoreOwner = (EventStoreOwner) this.target;
                SqlEventStore eventStore = (SqlEventStore) eventStoreOwner.eventStore;
                SQLiteDatabase metricsDatabase = eventStore.getDatabase();
                // Both statements run in one transaction: if either throws, endTransaction runs
                // without setTransactionSuccessful and the delete is rolled back together with the
                // timestamp update.
                metricsDatabase.beginTransaction();
                try {
                    metricsDatabase.compileStatement("DELETE FROM log_event_dropped").execute();
                    // The current clock time is joined straight into the SQL text as the new
                    // last_metrics_upload_ms value.
                    metricsDatabase.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventStore.clock.getTime()).execute();
                    metricsDatabase.setTransactionSuccessful();
                } finally {
                    metricsDatabase.endTransaction();
                }
                break;
            default:
                ValueHolder holder = (ValueHolder) this.target;
                SQLiteDatabase database = ((SqlEventStore) holder.third).getDatabase();
                database.beginTransaction();
                ArrayList arrayList;
                try {
                    // The join with events keeps only contexts that have at least one stored
                    // event, and distinct collapses a context with many events into one row.
                    Cursor cursor = database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
                    try {
                        arrayList = new ArrayList();
                        while (cursor.moveToNext()) {
                            ContextualService builder = TransportInfo.builder();
                            builder.setBackendName(cursor.getString(1));
                            // The stored integer column is mapped back to the priority enum, so
                            // only values the mapping knows can be read back.
                            builder.priority = PriorityMapping.valueOf(cursor.getInt(2));
                            String extras = cursor.getString(3);
                            // Extras are stored as Base64 text and decoded to bytes here; a null
                            // column stays null instead of becoming an empty array.
                            builder.extras = extras == null ? null : Base64.decode(extras, Base64.DEFAULT);
                            arrayList.add(builder.build());
                        }
                    } finally {
                        // The cursor is closed before the transaction is marked successful, so a
                        // failure while reading rows ends the transaction without committing.
                        cursor.close();
                    }
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                // Scheduling happens after the transaction has ended.
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    // Each collected context is scheduled once, with 1 and false as the fixed
                    // arguments.
                    TransportInfo transportInfo = (TransportInfo) it.next();
                    ((ConfigEntry) holder.fourth).schedule(transportInfo, 1, false);
                }
                break;
        }
        return null;
    }

    /**
     * Runs two independent checks against the activity's consent manager, which is re-read before
     * each check. If the lateinit field was never set, an UninitializedPropertyAccessException is
     * thrown and nothing else happens.
     */
    public final void refreshConsentState() {
        ActivitySetting activitySetting = (ActivitySetting) this.target;

        GoogleMobileAdsConsentManager consentManager = activitySetting.googleMobileAdsConsentManager;
        if (consentManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("googleMobileAdsConsentManager");
            throw null;
        }
        // Ads are initialized only once the consent state allows ad requests.
        if (consentManager.consentInformation.canRequestAds()) {
            activitySetting.initializeAds();
        }

        GoogleMobileAdsConsentManager consentManager2 = activitySetting.googleMobileAdsConsentManager;
        if (consentManager2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("googleMobileAdsConsentManager");
            throw null;
        }
        // A privacy status equal to 3 makes the activity rebuild its options menu.
        if (consentManager2.consentInformation.getPrivacyStatus() == 3) {
            activitySetting.invalidateOptionsMenu();
        }
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        ActivityPowerConnected.PowerConnectedFragment powerConnectedFragment = (ActivityPowerConnected.PowerConnectedFragment) this.target;
        // Label index 0, 1 and 2 pairs with power source 1, 2 and 3 in the checked array built
        // next.
        String[] labels = {powerConnectedFragment.getString(R.string.str_plugged1), powerConnectedFragment.getString(R.string.str_plugged2), powerConnectedFragment.getString(R.string.str_plugged3)};
        boolean[] checkedItems = {powerConnectedFragment.appPreferences().isPowerSourceEnabled(1), powerConnectedFragment.appPreferences().isPowerSourceEnabled(2), powerConnectedFragment.appPreferences().isPowerSourceEnabled(3)};
        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(powerConnectedFragment.requireContext());
        dialogBuilder.setTitle(R.string.pref_power_connected_plugged);
        dialogBuilder.setMessage(null);
        // The same checkedItems array goes to both the toggle listener and the OK listener, so
        // ticks the user makes in the dialog are what the OK handler reads; cancelling simply
        // drops them.
        dialogBuilder.setPositiveButton(android.R.string.ok, new DialogClickDispatcher(powerConnectedFragment, checkedItems, (byte) 1));
        dialogBuilder.setMultiChoiceItems(labels, checkedItems, new ChoiceToggleDispatcher(checkedItems, (byte) 1));
        dialogBuilder.show();
        // Returning true tells the preference framework the click was handled.
        return true;
    }

    /**
     * Tag 3 applies an alpha dialog result to the widget settings screen, and any other tag
     * applies a switch-found dialog result to the switch edit screen. A result is used only when
     * the request key matches and the bundle's "result" string equals "ok"; areEqual is null-safe,
     * so a missing "result" is simply ignored.
     */
    @Override
    public final void onFragmentResult(String requestKey, Bundle result) {
        switch (this.tag) {
            case 3:
                ActivitySettingWidget activitySettingWidget = (ActivitySettingWidget) this.target;
                if (requestKey.equals("DIALOG_ALPHA") && Intrinsics.areEqual(result.getString("result"), "ok")) {
                    // Bundle.getInt yields 0 when "alpha" is absent, so an "ok" result without
                    // that key sets alpha to 0.
                    activitySettingWidget.alpha = result.getInt("alpha");
                    activitySettingWidget.updateAlphaSummary();
                }
                break;
            default:
                ActivitySwitchEdit activitySwitchEdit = (ActivitySwitchEdit) this.target;
                if (requestKey.equals("DIALOG_SWITCH_FOUND") && Intrinsics.areEqual(result.getString("result"), "ok")) {
                    // With a missing "target_switch" the summary is set to null text; an unset
                    // lateinit view throws instead.
                    TextView textView = activitySwitchEdit.targetSwitchSummary;
                    if (textView != null) {
                        textView.setText(result.getString("target_switch"));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mTvTargetSwitchSummary");
                        throw null;
                    }
                }
                break;
        }
    }

    /**
     * The error is not inspected; the target dispatcher re-checks consent whatever the outcome of
     * the consent form.
     */
    @Override
    public final void onEvent(ConsentFormError error) {
        ((TaggedDispatcher) this.target).refreshConsentState();
    }

    /**
     * Moves the outcome onto the main thread: tag 18 pairs it with its target and runnable tag 25,
     * other tags with runnable tag 26. The runnable runs later on the main looper, not inside this
     * call.
     */
    public final void postResult(LoadOutcome outcome) {
        Object owner;
        byte runnableTag;
        switch (this.tag) {
            case 18:
                owner = (ads_mobile_sdk.ra) this.target;
                runnableTag = 25;
                break;
            default:
                owner = (TaggedDispatcher) this.target;
                runnableTag = 26;
                break;
        }
        new Handler(Looper.getMainLooper()).post(new TaggedRunnable(owner, outcome, runnableTag));
    }

    /**
     * Runs when the task finishes, whether it succeeded or failed, since the task is never
     * inspected. Tag 17 completes the held intent, tag 20 completes the pending operation with a
     * null result, and other tags cancel a scheduled future with false, so a run already in
     * progress is not interrupted.
     */
    @Override
    public final void onComplete(Task taskResult) {
        switch (this.tag) {
            case 17:
                WakefulIntentHelper.completeIntent((Intent) this.target);
                break;
            case 20:
                ((PendingOperation) this.target).completion.setResult(null);
                break;
            default:
                ((ScheduledFuture) this.target).cancel(false);
                break;
        }
    }

    @Override
    public final Object get() {
        // Each call returns a new instance; nothing is cached.
        return new ProvidedComponent();
    }

    /**
     * The context target supplies the helper. A null or empty name in the configuration goes to
     * Errors.error, and null is returned if that call comes back.
     */
    @Override
    public final DatabaseHandle createOpenHelper(SupportSQLiteOpenHelper.Configuration config) {
        Context context = (Context) this.target;
        String name = config.name;
        SupportSQLiteOpenHelper.Callback callback = config.callback;
        if (name != null && name.length() != 0) {
            return new DatabaseOpenHelper(context, name, callback, true, true);
        }
        Errors.error("Must set a non-null database name to a configuration that uses the no backup directory.");
        return null;
    }

    /**
     * Reads the URL, cookie, API key and request body from the third, second, fifth and fourth
     * slots of the holder, posts the body as gzip-compressed JSON, and turns the reply into a
     * SendResponse. Redirects come back as their code plus the Location URL, other non-200 codes
     * as the bare code, and a 200 carries the server's wait time and any NID cookie.
     */
    public final SendResponse sendRequest(ValueHolder request) throws IOException {
        CctSender cctSender = (CctSender) this.target;
        URL url = (URL) request.third;
        String nidCookie = null;
        if (Log.isLoggable("TRuntime.CctTransportBackend", Log.INFO)) {
            Log.i("TRuntime.CctTransportBackend", String.format("Making request to: %s", url));
        }
        HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
        // Allows 30 seconds to connect and 130 seconds for each read.
        httpURLConnection.setConnectTimeout(30000);
        httpURLConnection.setReadTimeout(130000);
        httpURLConnection.setDoOutput(true);
        // Redirects are not followed automatically, so a 301, 302 or 307 reaches the check below
        // and the caller receives the target URL.
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "5.0.0"));
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
        httpURLConnection.setRequestProperty("Content-Type", "application/json");
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
        String cookie = (String) request.second;
        if (cookie != null) {
            // A stored cookie value is sent back under the NID name, for example "NID=abc" for
            // "abc".
            httpURLConnection.setRequestProperty("Cookie", "NID=".concat(cookie));
        }
        String apiKey = (String) request.fifth;
        if (apiKey != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        // Only opening the connection and writing the body map to 500/400; later I/O errors propagate.
        try (OutputStream outputStream = httpURLConnection.getOutputStream();
             OutputStream gZIPOutputStream = new GZIPOutputStream(outputStream)) {
            EncoderWrapper encoderWrapper = cctSender.encoder;
            BatchedLogRequest body = (BatchedLogRequest) request.fourth;
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(gZIPOutputStream));
            JsonEncoderConfig config = (JsonEncoderConfig) encoderWrapper.config;
            JsonEncoderContext encoderContext = new JsonEncoderContext(writer, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues);
            encoderContext.add(body);
            encoderContext.finish();
            // Flushing the buffered writer pushes the remaining JSON into the gzip stream before
            // try-with-resources closes it and writes the gzip trailer; without the flush the tail
            // of the body would be lost.
            encoderContext.jsonWriter.flush();
        } catch (ConnectException | UnknownHostException e) {
            SingletonFactory.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new SendResponse(500, (URL) null, 0L, (String) null);
        } catch (EncodingException | IOException e2) {
            SingletonFactory.error("CctTransportBackend", "Couldn't encode request, returning with 400", e2);
            return new SendResponse(400, (URL) null, 0L, (String) null);
        }
        // Reading the status code is the point where the request is completed and the reply
        // received.
        int responseCode = httpURLConnection.getResponseCode();
        Integer statusCode = Integer.valueOf(responseCode);
        if (Log.isLoggable("TRuntime.CctTransportBackend", Log.INFO)) {
            Log.i("TRuntime.CctTransportBackend", String.format("Status Code: %d", statusCode));
        }
        SingletonFactory.debug("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
        SingletonFactory.debug("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            String headerField = httpURLConnection.getHeaderField("Location");
            URL url2 = new URL(headerField);
            SendResponse redirectResponse = new SendResponse(responseCode, url2, 0L, (String) null);
            return redirectResponse;
        }
        // Any code other than 200 or the three redirects returns with zero wait time and no
        // cookie, and the response body is not read.
        if (responseCode != 200) {
            return new SendResponse(responseCode, (URL) null, 0L, (String) null);
        }
        try (InputStream inputStream = httpURLConnection.getInputStream();
             InputStream responseStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream) {
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(responseStream));
            UploadResponse uploadResponse = UploadResponse.fromJson(bufferedReader);
            long nextRequestWaitMillis = uploadResponse.nextRequestWaitMillis;
            String setCookie = httpURLConnection.getHeaderField("Set-Cookie");
            if (setCookie != null) {
                // Each ';'-separated part is trimmed and split on its first '=' only, and the
                // first part named NID wins. For "NID=a=b; Path=/" the parts are "NID","a=b", so
                // nidCookie becomes "a=b".
                for (String part : setCookie.split(";")) {
                    String[] cookieParts = part.trim().split("=", 2);
                    if (cookieParts.length == 2 && cookieParts[0].equals("NID")) {
                        nidCookie = cookieParts[1];
                        break;
                    }
                }
            }
            return new SendResponse(responseCode, (URL) null, nextRequestWaitMillis, nidCookie);
        }
    }

    /**
     * Tag 6 calls a no-argument constructor. Other tags allocate the class through Gson's
     * UnsafeAllocator, which creates the object without running any constructor; any exception
     * from that path is wrapped in a RuntimeException that suggests registering an InstanceCreator
     * or TypeAdapter.
     */
    @Override
    public final Object construct() {
        switch (this.tag) {
            case 6:
                Constructor constructor = (Constructor) this.target;
                Object instance = null;
                try {
                    // A null argument array counts as an empty argument list for the reflective
                    // call.
                    instance = constructor.newInstance(null);
                } catch (InstantiationException e2) {
                    // Only InstantiationException is rethrown here. The other two failures go to
                    // ErrorReporter.report, and if that call returns, construct returns null.
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args", e2);
                } catch (InvocationTargetException e3) {
                    ErrorReporter.report("Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args", e3.getCause());
                } catch (IllegalAccessException e4) {
                    ErrorReporter.report("Unexpected IllegalAccessException occurred (Gson 2.13.2). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e4);
                }
                return instance;
            default:
                Class cls = (Class) this.target;
                try {
                    return UnsafeAllocator.INSTANCE.newInstance(cls);
                } catch (Exception e) {
                    throw new RuntimeException("Unable to create instance of " + cls + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e);
                }
        }
    }

    @Override
    public final void refreshContentDescription() {
        // Copies the button's current content description into its tooltip, so it needs calling
        // again whenever the description changes.
        CheckableImageButton checkableImageButton = ((EndIconHelper) this.target).iconButton;
        TooltipCompat.setTooltipText(checkableImageButton, checkableImageButton.getContentDescription());
    }

    /**
     * Only a failed task whose exception message contains "FID_ALREADY_USED:" leads to a retry.
     * That path deletes the installation data file and returns a new token fetch, while any other
     * failure, or a success, returns the original task unchanged.
     */
    @Override
    public final Object retryOnFidUsed(Task taskResult) {
        MessagingClient messagingClient = (MessagingClient) this.target;
        if (!taskResult.isSuccessful()) {
            Throwable exception = taskResult.getException();
            if (exception != null && !TextUtils.isEmpty(exception.getMessage()) && exception.getMessage().contains("FID_ALREADY_USED:")) {
                Log.w("FirebaseMessaging", "FID_ALREADY_USED Detected. Retrying with FID cache clearing!");
                ((InstallationsClient) (InstallationsApi) messagingClient.installations).persistence.getDataFile().delete();
                return messagingClient.fetchToken();
            }
        }
        return taskResult;
    }
}
