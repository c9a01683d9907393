// Stand-in for Fetch 1.x (com.tonyodev.fetch, not served): the download listener the app implements.
package com.tonyodev.fetch.listener;

public interface FetchListener {
    /** status: 901 downloading, 903 done, 904 failed; error: -1 none, 0 no answer, else HTTP code */
    void onUpdate(long id, int status, int progress, long downloadedBytes, long fileBytes, int error);
}
