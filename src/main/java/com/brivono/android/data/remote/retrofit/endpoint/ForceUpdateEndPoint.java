package com.brivono.android.data.remote.retrofit.endpoint;

import com.brivono.common.data.model.forceupdate.ForceUpdateResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface ForceUpdateEndPoint {
    @GET("force-update/{app}/{os}/{version}")
    Call<ForceUpdateResponse> queryForceUpdate(@Path("app") String app, @Path("os") String os, @Path("version") String version);
}
