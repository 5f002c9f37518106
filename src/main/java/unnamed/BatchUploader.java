/*
 * Checks network connectivity and schedules batch uploads for the measurement service that owns
 * this task. uploadBatch must run on the worker thread after initialization. It turns the
 * request's URL string into a URL, serializes the payload, and hands a BatchUploadTask to the
 * owner's scheduler. If parsing fails, it logs an error and schedules nothing.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Collections;
import java.util.Map;

public final class BatchUploader extends UploadTaskParent {
    public final byte kind;

    public BatchUploader(UploadTaskBase task, byte kind) {
        super(task);
        this.kind = kind;
    }

    @Override
    public final void onInitialize() {
    }

    private void releaseResources() {
    }

    private void resetState() {
    }

    public final boolean isNetworkConnected() {
        checkInitialized();
        AppMeasurementRoot root = (AppMeasurementRoot) this.owner;
        Context context = root.context;
        // The "connectivity" system service is the ConnectivityManager. A null manager, or a
        // SecurityException while reading the active network, leaves info null, so the result is
        // false.
        ConnectivityManager mgr = (ConnectivityManager) context.getSystemService("connectivity");
        NetworkInfo info = null;
        if (mgr != null) {
            try {
                info = mgr.getActiveNetworkInfo();
            } catch (SecurityException e) {
                // Ignore
            }
        }
        return info != null && info.isConnected();
    }

    public final void uploadBatch(String appId, UploadRequest headers, BatchPayload data, UploadCallback callback) {
        Map headerMap;
        String urlString = headers.url;
        AppMeasurementRoot root = (AppMeasurementRoot) this.owner;
        URL url = null;
        checkWorkerThread();
        checkInitialized();
        try {
            // URI rejects a malformed string with URISyntaxException, and toURL throws
            // IllegalArgumentException for a relative URI; the catch below handles both.
            url = new URI(urlString).toURL();
            this.taskBase.prepareUpload();
            byte[] requestBody = data.toByteArray();
            TaskScheduler manager = root.scheduler;
            AppMeasurementRoot.requireInitialized(manager);
            headerMap = headers.headers;
            // A request without headers is sent with an empty map rather than null.
            if (headerMap == null) {
                headerMap = Collections.EMPTY_MAP;
            }
            BatchUploadTask upload = new BatchUploadTask(this, appId, url, requestBody, headerMap, callback);
            manager.schedule(upload);
        } catch (IllegalArgumentException | MalformedURLException | URISyntaxException e) {
            ServiceLogger logger = root.logger;
            AppMeasurementRoot.requireInitialized(logger);
            Object key = ServiceLogger.formatAppId(appId);
            Object obj = urlString;
            logger.errorChannel.logWithArgs(key, obj, "Failed to parse URL. Not uploading MeasurementBatch. appId");
        }
    }
}
