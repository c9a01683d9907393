/*
 * Fetches a file by URL with Retrofit and hands the whole body to a callback as a byte array, or
 * reports a service error. The caller builds the service with a URL and a callback, then calls
 * start, which queues the request asynchronously. The callback is checked for null before each
 * use, so it may be omitted.
 */
package com.brivono.common.data.remote.download;

import com.brivono.common.data.model.ServiceError;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Url;

public class DownloadService
{

    String url;
    DownloadServiceCallback callback;
    
    /**
     * The base URL comes from the brivono.server.url system property, with a default; an absolute
     * URL passed to getFile replaces it, and a relative one resolves against it.
     */
    Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(System.getProperty("brivono.server.url", "https://api.base.url"))
            .build();
    
    public DownloadService(String url, DownloadServiceCallback callback)
    {
        this.callback = callback;
        this.url = url;
    }
    
    public void start()
    {
        IMyService downloadService = retrofit.create(IMyService.class);

        downloadService.getFile(url).enqueue(new Callback<ResponseBody>() 
        {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response)
            {
                if (!response.isSuccessful())
                {
                    //error
                    if(callback != null)
                        callback.errorHappened(new ServiceError(1, null));
                    
                    return;
                }


                // Reading bytes loads the full body into memory; any exception raised here is
                // reported with the same ServiceError arguments as an unsuccessful response or a
                // network failure.
                try
                {
                    if (callback != null)
                    {
                        callback.loadSuccess(response.body().bytes());
                    }
                } catch (Exception e)
                {
                    if (callback != null)
                    {
                        callback.errorHappened(new ServiceError(1, null));
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t)
            {
                if(callback != null)
                    callback.errorHappened(new ServiceError(1, null));
            }
        });
    }
    
    public interface IMyService
    {
        @GET
        Call<ResponseBody> getFile( @Url String fileUrl);
    }

}
