package com.brivono.android.data.remote.retrofit.endpoint;

import com.brivono.android.data.model.info.destination.PaymentResponse;
import com.brivono.android.data.model.layoltycards.LoyaltyCardsResponse;
import com.brivono.android.data.model.p2p.UserPaymentHistory;
import com.brivono.android.data.model.pay.GetTransactionTokenRequest;
import com.brivono.android.data.model.pay.GetTransactionTokenResponse;
import com.brivono.android.data.model.pay.PayRequest;
import com.brivono.android.data.model.pay.PayResponse;
import com.brivono.android.data.model.registration.RegisterPhoneNumberRequest;
import com.brivono.android.data.model.registration.RegisterPhoneNumberResponse;
import com.brivono.android.data.model.securitypin.ChangeSecurityPinRequest;
import com.brivono.android.data.model.securitypin.CreateSecurityPinRequest;
import com.brivono.android.data.model.securitypin.RemoveSecurityPinRequest;
import com.brivono.android.data.model.securitypin.VerifySecurityPinRequest;
import com.brivono.android.data.model.serviceinfo.ServiceInfoResponse;
import com.brivono.android.data.model.transactionhistory.TransactionHistoryResponse;
import com.brivono.android.data.model.user.FeedbackDetails;
import com.brivono.android.data.model.user.FeedbackRequest;
import com.brivono.android.data.model.user.FeedbackTransactionRequest;
import com.brivono.android.data.model.user.GetReferralResponse;
import com.brivono.android.data.model.user.GetUserStateResponse;
import com.brivono.android.data.model.user.InviteContact;
import com.brivono.android.data.model.user.InviteContactResponse;
import com.brivono.android.data.model.user.InviteRequest;
import com.brivono.android.data.model.user.RateMerchantRequest;
import com.brivono.android.data.model.user.RateMerchantResponse;
import com.brivono.android.data.model.user.UpdateAvatarRequest;
import com.brivono.android.data.model.user.UpdateAvatarResponse;
import com.brivono.android.data.model.user.UpdateIdRequest;
import com.brivono.android.data.model.user.UpdateTitleRequest;
import com.brivono.android.data.model.user.UploadAvatarResponse;
import com.brivono.android.data.model.user.UserHistorySingleUserInfoResponse;
import com.brivono.android.data.model.user.VerifyUpdatePhoneRequest;
import com.brivono.common.data.model.ListResponse;
import com.brivono.common.data.model.UserInfo;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface UserEndPoint {
    @GET("users/me")
    Call<UserInfo> getUser(@HeaderMap Map<String, String> headers);

    @GET("users/me/state")
    Call<GetUserStateResponse> getUserState(@HeaderMap Map<String, String> headers);

    @PUT("users/me/title")
    Call<Void> updateTitle(@HeaderMap Map<String, String> headers, @Body UpdateTitleRequest request);

    @PUT("users/me/identifier")
    Call<Void> updateId(@HeaderMap Map<String, String> headers, @Body UpdateIdRequest request);

    @PUT("users/me/phone-number")
    Call<RegisterPhoneNumberResponse> updatePhoneNumber(@HeaderMap Map<String, String> headers, @Body RegisterPhoneNumberRequest request);

    @POST("users/me/phone-number/{phoneNumberId}/verify")
    Call<Void> verifyUpdatePhoneNumber(@HeaderMap Map<String, String> headers, @Path("phoneNumberId") String phoneNumberId, @Body VerifyUpdatePhoneRequest request);

    @Multipart
    @POST("images/{type}")
    Call<UploadAvatarResponse> uploadImage(@HeaderMap Map<String, String> headers, @Path("type") String type, @Part MultipartBody.Part file);

    @PUT("users/me/avatar")
    Call<UpdateAvatarResponse> updateAvatar(@HeaderMap Map<String, String> headers, @Body UpdateAvatarRequest request);

    @DELETE("users/me/avatar")
    Call<Void> removeAvatar(@HeaderMap Map<String, String> headers);

    @POST("users/me/sign-out")
    Call<Void> signOut(@HeaderMap Map<String, String> headers);

    @POST("users/me/password")
    Call<Void> createSecurityPin(@HeaderMap Map<String, String> headers, @Body CreateSecurityPinRequest request);

    @PUT("users/me/password")
    Call<Void> changeSecurityPin(@HeaderMap Map<String, String> headers, @Body ChangeSecurityPinRequest request);

    @POST("users/me/password/remove")
    Call<Void> removeSecurityPin(@HeaderMap Map<String, String> headers, @Body RemoveSecurityPinRequest request);

    @POST("users/me/password/verify")
    Call<Void> verifySecurityPin(@HeaderMap Map<String, String> headers, @Body VerifySecurityPinRequest request);

    @GET("users/me/referral")
    Call<GetReferralResponse> getReferral(@HeaderMap Map<String, String> headers);

    @GET("users/me/payment-orders")
    Call<ListResponse<PaymentResponse>> getUserPaymentOrderInfo(@HeaderMap Map<String, String> headers);

    @GET("users/{userId}")
    Call<UserHistorySingleUserInfoResponse> getUserHistorySingleUserInfoService(@HeaderMap Map<String, String> headers, @Path("userId") String userId);

    @GET("users/{userId}/payment-history")
    Call<List<UserPaymentHistory>> getUserPaymentHistory(@HeaderMap Map<String, String> headers, @Path("userId") String userId, @QueryMap Map<String, String> query);

    @GET("transactions")
    Call<ListResponse<TransactionHistoryResponse>> getTransactionList(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> query);

    @POST("transactions/{type}/token")
    Call<GetTransactionTokenResponse> generateTransactionToken(@HeaderMap Map<String, String> headers, @Body GetTransactionTokenRequest request, @Path("type") String type, @Query("accountNumber") String accountNumber);

    @POST("payments")
    Call<PayResponse> paymentProcess(@HeaderMap Map<String, String> headers, @Body PayRequest request);

    @POST("rates")
    Call<RateMerchantResponse> rateMerchant(@Body RateMerchantRequest request, @HeaderMap Map<String, String> headers);

    @GET("loyalty-cards")
    Call<ListResponse<LoyaltyCardsResponse>> getLayoltyCardsList(@HeaderMap Map<String, String> headers);

    @POST("contacts/sync")
    Call<List<InviteContact>> syncContact(@HeaderMap Map<String, String> headers, @Body InviteRequest request);

    @POST("invitations")
    Call<List<InviteContactResponse>> invitePeople(@Body List<InviteContact> invitations, @HeaderMap Map<String, String> headers);

    @GET("invitations")
    Call<List<InviteContactResponse>> getInviteList(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> query);

    @GET("service-info")
    Call<ServiceInfoResponse> getServiceInfoService(@HeaderMap Map<String, String> headers);

    @POST("feedbacks")
    Call<Void> sendFeedback(@HeaderMap Map<String, String> headers, @Body FeedbackRequest request);

    @GET("feedbacks/{feedbackId}")
    Call<FeedbackDetails> getFeedbackInfo(@HeaderMap Map<String, String> headers, @Path("feedbackId") String feedbackId);

    @POST("feedbacks/{feedbackId}")
    Call<Void> sendFeedbackTransaction(@HeaderMap Map<String, String> headers, @Body FeedbackTransactionRequest request, @Path("feedbackId") String feedbackId);
}
