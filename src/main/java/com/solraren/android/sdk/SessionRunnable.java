/*
 * Handles the app being hidden. It hands the builder to the manager's event consumer and clears
 * the pending-hide flag. When an uploader exists, it rolls the event file store over to a new file
 * and submits an upload task to the uploader's executor. Last, it marks the app as hidden and
 * clears the manager's pending task.
 */
package com.solraren.android.sdk;

import com.solraren.android.common.features.logging.Logger;
import com.solraren.android.common.features.preferences.PreferencesStore;
import com.solraren.android.common.utils.http.HttpConnection;

import java.io.File;

public final class SessionRunnable implements Runnable {
    public final AppStateManager manager;
    public final AppHideAction.AppHideBuilder task;

    public SessionRunnable(AppStateManager manager, AppHideAction.AppHideBuilder task) {
        this.manager = manager;
        this.task = task;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.manager.eventConsumer.accept(this.task);
        // The flag is cleared once the consumer has accepted the builder.
        this.manager.hidePreferences.store.remove("is_hide_event_pending");
        EventStorage eventStore = this.manager.eventSystem.eventStore;
        // Without an uploader, the file store is left alone and the method goes straight to the
        // visibility update.
        if (eventStore.uploader != null) {
            EventFileStore fileStore = eventStore.fileStore;
            synchronized (fileStore) {
                // Roll over to a new event file under <baseDir>/evts/<folderId>/<fileIndex>
                fileStore.fileIndex++;
                // The count restarts with each new file; the old stream is closed before the new
                // file is opened, all under the store's lock.
                fileStore.eventCount = 0;
                fileStore.files.closeStream(fileStore.outputStream);
                int folderId = fileStore.folderId;
                int fileIndex = fileStore.fileIndex;
                String baseDir = fileStore.baseDir;
                String separator = File.separator;
                String folderPath = baseDir + separator + "evts" + separator + folderId;
                // Example: with baseDir "base", folderId 3 and a fileIndex that has just risen to
                // 5, the new file is base/evts/3/5.
                String filePath = folderPath + separator + fileIndex;
                fileStore.outputStream = fileStore.files.openFile(new File(filePath));
            }
            EventUploader uploader = eventStore.uploader;
            EventFileStore uploaderFileStore = uploader.fileStore;
            HttpConnection httpConnection = uploader.httpConnection;
            Logger logger = uploader.logger;
            String endpoint = uploader.endpoint;
            EventBatchReader batchReader = uploader.batchReader;
            PreferencesStore preferencesStore = uploader.preferencesStore;
            FileCleaner fileCleaner = uploader.fileCleaner;
            UploadCallback uploadCallback = uploader.uploadCallback;
            // Each task gets its own payload builder and response parser; the remaining parts are
            // shared from the uploader.
            PayloadBuilder payloadBuilder = new PayloadBuilder();
            ResponseParser responseParser = new ResponseParser();
            EventUploader.UploadTask uploadTask = new EventUploader.UploadTask(uploaderFileStore, httpConnection, logger, endpoint,
                    payloadBuilder, responseParser, batchReader, preferencesStore, fileCleaner, uploadCallback);
            uploader.executor.submit(uploadTask);
        }
        // This part runs whether or not an uploader exists.
        AppStateManager manager = this.manager;
        manager.visibilityMonitor.state.appHidden = true;
        manager.pendingTask = null;
    }
}
