package com.brivono.android.data.remote.retrofit.endpoint;

import com.brivono.android.data.model.info.destination.PaymentResponse;
import com.brivono.android.data.model.info.eservice.EService;
import com.brivono.android.data.model.internet.InternetPackagesResponse;
import com.brivono.android.data.model.pay.PayResponse;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Path;

public interface NewApiEndpoint {
    @GET("eservices")
    Call<List<EService>> getEServicesList(@HeaderMap Map<String, String> headers);

    @GET("eservices/{eServiceId}/internet-packages")
    Call<InternetPackagesResponse> getInternetPackages(@HeaderMap Map<String, String> headers, @Path("eServiceId") String eServiceId);

    @GET("payment-models/{type}/{fetchId}")
    Call<PaymentResponse> getPaymentModel(@HeaderMap Map<String, String> headers, @Path("type") String type, @Path("fetchId") String fetchId);

    @GET("direct-payments/{transactionId}/receipt")
    Call<PayResponse> getDirectPaymentReceipt(@HeaderMap Map<String, String> headers, @Path("transactionId") String transactionId);
}
