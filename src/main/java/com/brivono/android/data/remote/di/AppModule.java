/*
 * Dagger module that builds the app's shared networking stack and the objects that depend on it.
 * The Context passed to the constructor feeds PhonePayLocalStorage and the HTTP cache. Gson, the
 * Cache and TokenAuthenticator go into one OkHttpClient, and that client and Gson go into one
 * Retrofit. Every remote service object is then built from that Retrofit plus the shared storage.
 * Most providers are @Singleton, so each of those objects is built once per component and shared.
 * DeviceInfo and AccountAuthenticator are unscoped, so each injection gets a new instance.
 */
package com.brivono.android.data.remote.di;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.authenticator.TokenAuthenticator;
import com.brivono.android.data.remote.retrofit.ChangeSecurityPinService;
import com.brivono.android.data.remote.retrofit.CreateSecurityPinService;
import com.brivono.android.data.remote.retrofit.EditIdService;
import com.brivono.android.data.remote.retrofit.FeedbackService;
import com.brivono.android.data.remote.retrofit.FeedbackTransactionService;
import com.brivono.android.data.remote.retrofit.ForceUpdateService;
import com.brivono.android.data.remote.retrofit.GenerateTransactionTokenService;
import com.brivono.android.data.remote.retrofit.GetDirectPaymentReceiptService;
import com.brivono.android.data.remote.retrofit.GetEServicesListService;
import com.brivono.android.data.remote.retrofit.GetFeedbackInfoService;
import com.brivono.android.data.remote.retrofit.GetForgotPasswordCodeService;
import com.brivono.android.data.remote.retrofit.GetInternetPackagesListService;
import com.brivono.android.data.remote.retrofit.GetInvitationListService;
import com.brivono.android.data.remote.retrofit.GetPaymentModelService;
import com.brivono.android.data.remote.retrofit.GetReferralService;
import com.brivono.android.data.remote.retrofit.GetUserHistorySingleUserInfoService;
import com.brivono.android.data.remote.retrofit.GetUserPaymentHistoryService;
import com.brivono.android.data.remote.retrofit.GetUserStateService;
import com.brivono.android.data.remote.retrofit.InvitePeopleService;
import com.brivono.android.data.remote.retrofit.LogoutUserService;
import com.brivono.android.data.remote.retrofit.LoyaltyCardsService;
import com.brivono.android.data.remote.retrofit.PaymentService;
import com.brivono.android.data.remote.retrofit.RateMerchantService;
import com.brivono.android.data.remote.retrofit.RegisterDeviceService;
import com.brivono.android.data.remote.retrofit.RegisterPhoneService;
import com.brivono.android.data.remote.retrofit.RegisterTitleService;
import com.brivono.android.data.remote.retrofit.RemoveAvatarService;
import com.brivono.android.data.remote.retrofit.RemoveSecurityPinService;
import com.brivono.android.data.remote.retrofit.ResetPasswordService;
import com.brivono.android.data.remote.retrofit.RetryVerificationService;
import com.brivono.android.data.remote.retrofit.ServiceInfoService;
import com.brivono.android.data.remote.retrofit.SyncContactService;
import com.brivono.android.data.remote.retrofit.TransactionHistoryService;
import com.brivono.android.data.remote.retrofit.UpdateAvatarService;
import com.brivono.android.data.remote.retrofit.UpdatePhoneRemoteService;
import com.brivono.android.data.remote.retrofit.UpdateTitleRemoteService;
import com.brivono.android.data.remote.retrofit.UploadAvatarService;
import com.brivono.android.data.remote.retrofit.UserPaymentOrderInfoService;
import com.brivono.android.data.remote.retrofit.UserService;
import com.brivono.android.data.remote.retrofit.VerifyPhoneService;
import com.brivono.android.data.remote.retrofit.VerifySecurityPinService;
import com.brivono.android.data.remote.retrofit.VerifyUpdatePhoneService;
import com.brivono.android.service.account.AccountAuthenticator;
import com.brivono.android.service.contact.ContactSyncAdapter;
import com.brivono.android.util.DeviceInfo;

import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class AppModule {

    /**
     * Set only by the constructor. provideContext hands it out, and provideHttpCache reads it
     * directly, so both paths use this same Context object.
     */
    private Context appContext;

    /**
     * Stores the Context without a null check. A null here only shows up later, when a provider
     * that needs it runs; for example, getCacheDir in provideHttpCache would then throw a
     * NullPointerException.
     */
    public AppModule(Context appContext) {
        this.appContext = appContext;
    }


    @Provides
    @Singleton
    public PhonePayLocalStorage providePhonePayLocalStorage(Context context) {
        return new PhonePayLocalStorage(context);
    }

    @Provides
    @Singleton
    public Context provideContext() {
        return appContext;
    }

    /**
     * No builder options are set, so the result behaves like a plain default Gson. This single
     * instance is the one the Retrofit converter uses for every request and response body.
     */
    @Provides
    @Singleton
    public Gson provideGson() {
        GsonBuilder builder = new GsonBuilder();
        return builder.create();
    }

    @Provides
    @Singleton
    public Cache provideHttpCache() {
        // The size limit is 10 * 1024 * 1024 = 10,485,760 bytes (10 MiB), kept under the app's
        // cache directory. Android may clear that directory when storage runs low, so cached
        // responses are not guaranteed to persist.
        return new Cache(appContext.getCacheDir(), 10 * 1024 * 1024);
    }

    /**
     * Built from the same storage singleton the services use, and passed on to provideOkhttpClient
     * as the client's authenticator.
     */
    @Provides
    @Singleton
    public TokenAuthenticator provideTokenAuthenticator(PhonePayLocalStorage storage) {
        return new TokenAuthenticator(storage);
    }

    @Provides
    @Singleton
    public OkHttpClient provideOkhttpClient(Cache cache, TokenAuthenticator authenticator) {
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();

        // OkHttp's default dispatcher allows 64 concurrent calls. A limit of 1 means only one
        // asynchronous call runs at a time through this client, and further enqueued calls wait in
        // the dispatcher's queue until it finishes. Because the client is a singleton shared by
        // every service, this serializes their asynchronous traffic.
        Dispatcher dispatcher = new Dispatcher();
        dispatcher.setMaxRequests(1);
        okHttpClientBuilder.dispatcher(dispatcher);

        // Responses are stored in and served from the 10 MiB cache according to their HTTP caching
        // headers.
        okHttpClientBuilder.cache(cache);


        // OkHttp calls the authenticator when a response comes back 401 Unauthorized. If it
        // returns a new request, that request is sent. If it returns null, the 401 response is
        // handed to the caller.
        okHttpClientBuilder.authenticator(authenticator);

        // True is also OkHttp's default. It lets the client silently retry after connectivity
        // problems such as a stale pooled connection.
        okHttpClientBuilder.retryOnConnectionFailure(true);

        // These are per-operation limits, not a limit on the whole call. For example, the
        // 30-second read timeout is the longest allowed gap between reads, so a slow but steady
        // download can take longer overall.
        okHttpClientBuilder.connectTimeout(15L, TimeUnit.SECONDS)
                .readTimeout(30L, TimeUnit.SECONDS)
                .writeTimeout(25L, TimeUnit.SECONDS);

        return okHttpClientBuilder.build();
    }

    @Provides
    @Singleton
    public Retrofit provideRetrofit(Gson gson, OkHttpClient okHttpClient) {
        // A JVM system property can override the default base URL. Retrofit requires the base URL
        // to end with a slash; an override without one makes build() throw
        // IllegalArgumentException. Endpoint paths declared in the services resolve relative to
        // this URL.
        return new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(System.getProperty("brivono.server.url", "https://api.mobilewallet.example/api/v1.0/"))
                .client(okHttpClient)
                .build();
    }

    @Provides
    @Singleton
    public RegisterDeviceService provideRegisterDeviceRepository(Retrofit retrofit, PhonePayLocalStorage storage) {
        return new RegisterDeviceService(retrofit, storage);
    }

    @Provides
    @Singleton
    public RegisterPhoneService provideRegisterPhoneRepository(Retrofit retrofit, PhonePayLocalStorage storage) {
        return new RegisterPhoneService(retrofit, storage);
    }

    @Provides
    @Singleton
    public ForceUpdateService provideForceUpdateRepository(Retrofit retrofit, PhonePayLocalStorage storage) {
        return new ForceUpdateService(retrofit, storage);
    }

    @Provides
    @Singleton
    public VerifyPhoneService provideVerifyPhoneRepository(Retrofit retrofit, PhonePayLocalStorage storage) {
        return new VerifyPhoneService(retrofit, storage);
    }

    @Provides
    @Singleton
    public RegisterTitleService provideRegisterTitleRepository(Retrofit retrofit, PhonePayLocalStorage storage) {
        return new RegisterTitleService(retrofit, storage);
    }


    /**
     * Dagger matches providers by return type, not by method name. This method therefore satisfies
     * requests for GetUserStateService, whatever its name says.
     */
    @Provides
    @Singleton
    public GetUserStateService provideGetBalanceRepository(Retrofit retrofit, PhonePayLocalStorage storage) {
        return new GetUserStateService(retrofit, storage);
    }

    @Provides
    @Singleton
    public TransactionHistoryService provideTransactionHistoryRepository(Retrofit retrofit, PhonePayLocalStorage storage) {
        return new TransactionHistoryService(retrofit, storage);
    }

    @Provides
    @Singleton
    public LoyaltyCardsService provideLoyaltyCardsRepository(Retrofit retrofit, PhonePayLocalStorage storage) {
        return new LoyaltyCardsService(retrofit, storage);
    }

    @Provides
    @Singleton
    public LogoutUserService provideLogoutUserRepository(Retrofit retrofit, PhonePayLocalStorage storage) {
        return new LogoutUserService(retrofit, storage);
    }

    @Provides
    @Singleton
    public RemoveAvatarService provideRemoveAvatarRepository(Retrofit retrofit, PhonePayLocalStorage storage) {
        return new RemoveAvatarService(retrofit, storage);
    }

    @Provides
    @Singleton
    public UploadAvatarService provideUploadAvatarRepository(Retrofit retrofit, PhonePayLocalStorage storage) {
        return new UploadAvatarService(retrofit, storage);
    }

    @Provides
    @Singleton
    public UpdateAvatarService provideUpdateAvatarRepository(Retrofit retrofit, PhonePayLocalStorage storage) {
        return new UpdateAvatarService(retrofit, storage);
    }

    @Provides
    @Singleton
    public EditIdService provideEditIdRepository(Retrofit retrofit, PhonePayLocalStorage storage) {
        return new EditIdService(retrofit, storage);
    }

    @Provides
    @Singleton
    public UpdateTitleRemoteService provideUpdateTitleRemoteRepository(Retrofit retrofit, PhonePayLocalStorage storage) {
        return new UpdateTitleRemoteService(retrofit, storage);
    }

    @Provides
    @Singleton
    public UpdatePhoneRemoteService provideUpdatePhoneRemoteRepository(Retrofit retrofit, PhonePayLocalStorage storage) {
        return new UpdatePhoneRemoteService(retrofit, storage);
    }

    @Provides
    @Singleton
    public VerifyUpdatePhoneService provideVerifyUpdatePhoneRepository(Retrofit retrofit, PhonePayLocalStorage storage) {
        return new VerifyUpdatePhoneService(retrofit, storage);
    }

    @Provides
    @Singleton
    public CreateSecurityPinService provideCreateSecurityPinRepository(Retrofit retrofit, PhonePayLocalStorage storage) {
        return new CreateSecurityPinService(retrofit, storage);
    }

    @Provides
    @Singleton
    public ChangeSecurityPinService provideChangeSecurityPinRepository(Retrofit retrofit, PhonePayLocalStorage storage) {
        return new ChangeSecurityPinService(retrofit, storage);
    }

    @Provides
    @Singleton
    public VerifySecurityPinService provideVerifySecurityPinRepository(Retrofit retrofit, PhonePayLocalStorage storage) {
        return new VerifySecurityPinService(retrofit, storage);
    }

    @Provides
    @Singleton
    public GenerateTransactionTokenService provideGenerateTransactionTokenRepository(Retrofit retrofit, PhonePayLocalStorage storage) {
        return new GenerateTransactionTokenService(retrofit, storage);
    }

    /**
     * Built from the same Retrofit, so payment calls share the client's single-request dispatcher,
     * cache and authenticator with every other service.
     */
    @Provides
    @Singleton
    public PaymentService providePaymentRepository(Retrofit retrofit, PhonePayLocalStorage storage) {
        return new PaymentService(retrofit, storage);
    }

    @Provides
    @Singleton
    public RetryVerificationService provideRetryVerificationRepository(Retrofit retrofit, PhonePayLocalStorage storage) {
        return new RetryVerificationService(retrofit, storage);
    }

    @Provides
    @Singleton
    public FeedbackService provideFeedbackRepository(Retrofit retrofit, PhonePayLocalStorage storage) {
        return new FeedbackService(retrofit, storage);
    }

    /**
     * Same construction as the other services. Injection sites receive it by the UserService type.
     */
    @Provides
    @Singleton
    public UserService provideUserService(Retrofit retrofit, PhonePayLocalStorage storage) {
        return new UserService(retrofit, storage);
    }

    @Provides
    @Singleton
    public RemoveSecurityPinService provideRemoveSecurityPinService(Retrofit retrofit, PhonePayLocalStorage storage) {
        return new RemoveSecurityPinService(retrofit, storage);
    }

    @Provides
    @Singleton
    public GetForgotPasswordCodeService provideGetForgotPasswordCodeService(Retrofit retrofit, PhonePayLocalStorage storage) {
        return new GetForgotPasswordCodeService(retrofit, storage);
    }

    @Provides
    @Singleton
    public ResetPasswordService provideResetPasswordService(Retrofit retrofit, PhonePayLocalStorage storage) {
        return new ResetPasswordService(retrofit, storage);
    }

    @Provides
    @Singleton
    public GetInvitationListService provideGetInvitationListService(Retrofit retrofit, PhonePayLocalStorage storage) {
        return new GetInvitationListService(retrofit, storage);
    }

    @Provides
    @Singleton
    public InvitePeopleService provideInvitePeopleService(Retrofit retrofit, PhonePayLocalStorage storage) {
        return new InvitePeopleService(retrofit, storage);
    }

    @Provides
    @Singleton
    public RateMerchantService provideRateMerchantService(Retrofit retrofit, PhonePayLocalStorage storage) {
        return new RateMerchantService(retrofit, storage);
    }

    @Provides
    @Singleton
    public SyncContactService provideSyncContactService(Retrofit retrofit, PhonePayLocalStorage storage) {
        return new SyncContactService(retrofit, storage);
    }

    @Provides
    @Singleton
    public GetEServicesListService provideGetEServicesListService(Retrofit retrofit, PhonePayLocalStorage storage) {
        return new GetEServicesListService(retrofit, storage);
    }

    @Provides
    @Singleton
    public GetPaymentModelService provideGetPaymentModelService(Retrofit retrofit, PhonePayLocalStorage storage) {
        return new GetPaymentModelService(retrofit, storage);
    }

    @Provides
    @Singleton
    public GetReferralService provideGetReferralService(Retrofit retrofit, PhonePayLocalStorage storage) {
        return new GetReferralService(retrofit, storage);
    }

    @Provides
    @Singleton
    public GetUserPaymentHistoryService provideGetUserPaymentHistoryService(Retrofit retrofit, PhonePayLocalStorage storage) {
        return new GetUserPaymentHistoryService(retrofit, storage);
    }

    @Provides
    @Singleton
    public GetDirectPaymentReceiptService provideGetDirectPaymentReceiptService(Retrofit retrofit, PhonePayLocalStorage storage) {
        return new GetDirectPaymentReceiptService(retrofit, storage);
    }

    @Provides
    @Singleton
    public GetUserHistorySingleUserInfoService provideGetUserHistorySingleUserInfoService(Retrofit retrofit, PhonePayLocalStorage storage) {
        return new GetUserHistorySingleUserInfoService(retrofit, storage);
    }

    @Provides
    @Singleton
    public GetInternetPackagesListService provideGetInternetPackagesListService(Retrofit retrofit, PhonePayLocalStorage storage) {
        return new GetInternetPackagesListService(retrofit, storage);
    }

    @Provides
    @Singleton
    public GetFeedbackInfoService provideGetFeedbackInfoService(Retrofit retrofit, PhonePayLocalStorage storage) {
        return new GetFeedbackInfoService(retrofit, storage);
    }

    @Provides
    @Singleton
    public FeedbackTransactionService provideFeedbackTransactionService(Retrofit retrofit, PhonePayLocalStorage storage) {
        return new FeedbackTransactionService(retrofit, storage);
    }


    @Provides
    @Singleton
    public ContactSyncAdapter provideContactSyncAdapter(Context context) {
        return new ContactSyncAdapter(context, true);
    }

    @Provides
    public DeviceInfo provideDeviceInfo(Context context) {
        return new DeviceInfo(context);
    }

    /**
     * Also unscoped, so every injection creates a new AccountAuthenticator around the shared
     * Context.
     */
    @Provides
    public AccountAuthenticator provideAccountAuthenticator(Context context) {
        return new AccountAuthenticator(context);
    }

    /**
     * Serves requests for ServiceInfoService, following the same Retrofit-plus-storage pattern as
     * the other service providers.
     */
    @Provides
    @Singleton
    public ServiceInfoService provideServiceTabService(Retrofit retrofit, PhonePayLocalStorage storage) {
        return new ServiceInfoService(retrofit, storage);
    }

    /**
     * The final service provider, built in the same shared pattern.
     */
    @Provides
    @Singleton
    public UserPaymentOrderInfoService provideUserPaymentOrderService(Retrofit retrofit, PhonePayLocalStorage storage){
        return new UserPaymentOrderInfoService(retrofit, storage);
    }
}
