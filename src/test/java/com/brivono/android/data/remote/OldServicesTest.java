package com.brivono.android.data.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.brivono.android.OldHost;
import com.brivono.android.OldHost.Result;
import com.brivono.android.data.model.registration.VerifyPhoneNumberRequest;
import com.brivono.android.data.model.registration.VerifyPhoneNumberResponse;
import com.brivono.android.data.model.user.GetUserStateResponse;
import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.di.AppModule;
import com.brivono.common.data.model.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Retrofit;
import server.StubServer;

/** The older data layer's services, wired as AppModule builds them, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class OldServicesTest {
    private static final String PHONE = "09121234567";
    private OldHost host;
    private AppModule module;
    private PhonePayLocalStorage storage;
    private Retrofit retrofit;
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        host = new OldHost();
        server = host.server;
        module = host.module;
        storage = host.storage;
        retrofit = host.retrofit;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String registerPhone() {
        return host.registerPhone(PHONE);
    }

    private Result<VerifyPhoneNumberResponse> verify(String code) {
        return OldHost.run(module.provideVerifyPhoneRepository(retrofit, storage),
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
        Result<GetUserStateResponse> r = OldHost.run(module.provideGetBalanceRepository(retrofit, storage), null);
        assertNull(r.error);
        assertEquals(12345, r.data.getBalance());
        assertEquals(12345, storage.loadBalance());
        assertNotEquals(before, storage.loadToken().getAccessToken());
        assertNotEquals(refresh, storage.loadToken().getRefreshToken());
    }
}
