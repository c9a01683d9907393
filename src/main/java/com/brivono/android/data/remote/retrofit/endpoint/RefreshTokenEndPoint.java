package com.brivono.android.data.remote.retrofit.endpoint;

import com.brivono.android.data.model.refreshtoken.RefreshTokenRequest;
import com.brivono.android.data.model.refreshtoken.RefreshTokenResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RefreshTokenEndPoint {
    @POST("tokens/refresh")
    Call<RefreshTokenResponse> getRefreshToken(@Body RefreshTokenRequest request);
}
