package com.brivono.android.data.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brivono.android.data.model.registration.RegisterDeviceRequest;
import com.brivono.android.data.model.registration.RegisterPhoneNumberRequest;
import com.brivono.android.data.model.registration.VerifyPhoneNumberRequest;
import com.brivono.android.data.model.registration.VerifyPhoneNumberResponse;
import com.brivono.android.data.model.user.GetUserStateResponse;
import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.di.AppModule;
import com.brivono.common.data.model.ServiceError;
import com.brivono.common.data.model.UserInfo;
import com.brivono.common.data.remote.BaseService;
import com.brivono.common.data.remote.ServiceCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import retrofit2.Retrofit;
import server.StubServer;

/** The older data layer's services, wired as AppModule builds them, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class OldServicesTest {
    private static final String PHONE = "09121234567";
    private StubServer server;
    private AppModule module;
    private PhonePayLocalStorage storage;
    private Retrofit retrofit;

    /** Records what the service hands its caller (what a presenter's callback gets). */
    static final class Result<R> extends ServiceCallback<R> {
        volatile boolean done;
        R data;
        ServiceError error;

        Result() { super(null); }

        @Override public void loadSuccess(R r) { data = r; done = true; }

        @Override public void errorHappened(ServiceError e) { error = e; done = true; }
    }

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        System.setProperty("brivono.server.url", server.url());
        module = new AppModule(RuntimeEnvironment.getApplication());
        storage = module.providePhonePayLocalStorage(module.provideContext());
        retrofit = module.provideRetrofit(module.provideGson(),
                module.provideOkhttpClient(module.provideHttpCache(), module.provideTokenAuthenticator(storage)));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static <T, R> Result<R> run(BaseService<T, R> service, T request, String... path) throws InterruptedException {
        Result<R> result = new Result<>();
        service.call(request, null, null, result, path);
        for (long end = System.currentTimeMillis() + 20000; !result.done && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue("no answer from the service", result.done);
        return result;
    }

    /** Registers the device and the phone as the presenters do; returns the code the server sent. */
    private String registerPhone() throws InterruptedException {
        RegisterDeviceRequest device = new RegisterDeviceRequest();
        device.setVendorId("vendor-1");
        assertNull(run(module.provideRegisterDeviceRepository(retrofit, storage), device).error);
        RegisterPhoneNumberRequest phone = new RegisterPhoneNumberRequest();
        phone.setDeviceId(storage.loadDeviceId());
        phone.setPhoneNumber(PHONE);
        assertNull(run(module.provideRegisterPhoneRepository(retrofit, storage), phone).error);
        String sms = server.lastSms(PHONE);
        return sms.substring(sms.length() - 6);
    }

    private Result<VerifyPhoneNumberResponse> verify(String code) throws InterruptedException {
        return run(module.provideVerifyPhoneRepository(retrofit, storage),
                new VerifyPhoneNumberRequest(storage.loadDeviceId(), code), storage.loadUserInfo().getPhoneNumberId());
    }

    @Test
    public void verifyPhoneStoresTokenStepAndUserInfo() throws Exception {
        Result<VerifyPhoneNumberResponse> r = verify(registerPhone());
        assertNull(r.error);
        assertEquals(r.data.getToken().getAccessToken(), storage.loadToken().getAccessToken());
        assertNotNull(storage.loadToken().getRefreshToken());
        assertEquals("TITLE", storage.loadRegistrationStep());
        UserInfo info = storage.loadUserInfo();
        assertEquals(r.data.getUserId(), info.getUserId());
        assertEquals("+989121234567", info.getPhoneNumber());
        assertNotNull(info.getPhoneNumberId());
    }

    @Test
    public void errorBodyReachesCallerAsServiceError() throws Exception {
        String code = registerPhone();
        Result<VerifyPhoneNumberResponse> r = verify(code.equals("000000") ? "111111" : "000000");
        assertNull(r.data);
        assertEquals(2005, r.error.getCode());
        assertEquals("The code is not correct", r.error.getMessage());
        assertNull(storage.loadToken().getAccessToken());
    }

    @Test
    public void expiredTokenIsRefreshedAndCallRetried() throws Exception {
        assertNull(verify(registerPhone()).error);
        server.setBalance(PHONE, 12345);
        String before = storage.loadToken().getAccessToken(), refresh = storage.loadToken().getRefreshToken();
        server.expireTokens();
        Result<GetUserStateResponse> r = run(module.provideGetBalanceRepository(retrofit, storage), null);
        assertNull(r.error);
        assertEquals(12345, r.data.getBalance());
        assertEquals(12345, storage.loadBalance());
        assertNotEquals(before, storage.loadToken().getAccessToken());
        assertNotEquals(refresh, storage.loadToken().getRefreshToken());
    }
}
