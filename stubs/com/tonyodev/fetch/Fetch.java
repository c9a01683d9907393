// Stand-in for Fetch 1.x (com.tonyodev.fetch, not served): downloads a request's URL into its file
// with OkHttp and reports status and progress to this instance's listeners on the main thread.
package com.tonyodev.fetch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tonyodev.fetch.listener.FetchListener;
import com.tonyodev.fetch.request.Request;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class Fetch {
    public static final int STATUS_DOWNLOADING = 901;
    public static final int STATUS_DONE = 903;
    public static final int STATUS_ERROR = 904;
    /** error values passed to onUpdate: none, or no HTTP answer (else the HTTP status code) */
    private static final int NO_ERROR = -1;
    private static final int ERROR_IO = 0;

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final AtomicLong IDS = new AtomicLong();
    /** running downloads of every instance, as removeAll sees them */
    private static final Map<Long, Call> DOWNLOADS = new ConcurrentHashMap<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<FetchListener> listeners = new CopyOnWriteArrayList<>();

    private Fetch() {
    }

    public static Fetch newInstance(Context context) {
        return new Fetch();
    }

    public void addFetchListener(FetchListener listener) {
        listeners.add(listener);
    }

    /** Drops this instance's listeners; its downloads go on. */
    public void release() {
        listeners.clear();
    }

    /** Cancels every running download; their partial files are deleted. */
    public void removeAll() {
        for (Call call : DOWNLOADS.values()) call.cancel();
        DOWNLOADS.clear();
    }

    /** Starts the download and returns its id, or -1 when the URL can't be requested. */
    public long enqueue(final Request request) {
        okhttp3.Request httpRequest;
        try {
            httpRequest = new okhttp3.Request.Builder().url(request.getUrl()).build();
        } catch (IllegalArgumentException | NullPointerException e) {
            return -1;
        }
        final long id = IDS.incrementAndGet();
        Call call = CLIENT.newCall(httpRequest);
        DOWNLOADS.put(id, call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                DOWNLOADS.remove(id);
                if (!call.isCanceled()) report(id, STATUS_ERROR, 0, 0, -1, ERROR_IO);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    download(id, call, response, new File(request.getFilePath()));
                } finally {
                    DOWNLOADS.remove(id);
                }
            }
        });
        return id;
    }

    private void download(long id, Call call, Response response, File file) {
        try (ResponseBody body = response.body()) {
            if (!response.isSuccessful()) {
                report(id, STATUS_ERROR, 0, 0, -1, response.code());
                return;
            }
            long total = body.contentLength();
            long done = 0;
            int lastProgress = -1;
            file.getParentFile().mkdirs();
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    int progress = total > 0 ? (int) (done * 100 / total) : 0;
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        report(id, STATUS_DOWNLOADING, progress, done, total, NO_ERROR);
                    }
                }
            }
            report(id, STATUS_DONE, 100, done, done, NO_ERROR);
        } catch (IOException e) {
            file.delete();
            if (!call.isCanceled()) report(id, STATUS_ERROR, 0, 0, -1, ERROR_IO);
        }
    }

    private void report(long id, int status, int progress, long downloadedBytes, long fileBytes, int error) {
        mainHandler.post(() -> {
            for (FetchListener listener : listeners)
                listener.onUpdate(id, status, progress, downloadedBytes, fileBytes, error);
        });
    }
}
