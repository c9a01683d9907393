package com.brivono.android;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.FileProvider;

import com.brivono.android.data.database.AppDatabase;
import com.brivono.android.data.model.registration.RegisterDeviceRequest;
import com.brivono.android.data.model.registration.RegisterPhoneNumberRequest;
import com.brivono.android.data.model.registration.RegisterTitleRequest;
import com.brivono.android.data.model.registration.VerifyPhoneNumberRequest;
import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.di.AppModule;
import com.brivono.common.data.model.ServiceError;
import com.brivono.common.data.remote.BaseService;
import com.brivono.common.data.remote.ServiceCallback;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import retrofit2.Retrofit;
import server.StubServer;

/**
 * What the host does for the older version's tests: starts the stand-in server and points both generations at
 * it, runs the app's own services (as AppModule wires them) and signs a user up the way the registration screens do.
 */
public final class OldHost {
    public final StubServer server;
    public final AppModule module;
    public final PhonePayLocalStorage storage;
    public final Retrofit retrofit;

    public OldHost() throws Exception {
        // Butterknife's click debouncing is a static flag re-enabled by a post to the main looper; a test that
        // ended before that post ran leaves it off for the next (on a device the process would have restarted).
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
        // Likewise the app's Room handle is static: a fresh process opens the new install's database, not the last test's.
        AppDatabase.destroyInstance();
        // And FileProvider (both builds) keeps its roots statically: the first test's directories, which a later test's files are not under.
        for (Class<?> provider : new Class<?>[]{FileProvider.class, android.support.v4.content.FileProvider.class}) {
            Field roots = provider.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        }
        server = StubServer.start(0);
        System.setProperty("brivono.server.url", server.url());
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("PhonePayNextGeneration", Context.MODE_PRIVATE).edit()
                .putString("base_url", server.host()).commit();
        module = new AppModule(app);
        storage = module.providePhonePayLocalStorage(module.provideContext());
        retrofit = module.provideRetrofit(module.provideGson(),
                module.provideOkhttpClient(module.provideHttpCache(), module.provideTokenAuthenticator(storage)));
    }

    /** Records what a service hands its caller (what a presenter's callback gets). */
    public static final class Result<R> extends ServiceCallback<R> {
        public volatile boolean done;
        public R data;
        public ServiceError error;

        Result() { super(null); }

        @Override public void loadSuccess(R r) { data = r; done = true; }

        @Override public void errorHappened(ServiceError e) { error = e; done = true; }
    }

    public static <T, R> Result<R> run(BaseService<T, R> service, T request, String... path) {
        Result<R> result = new Result<>();
        service.call(request, null, null, result, path);
        assertTrue("no answer from the service", waitFor(() -> result.done));
        return result;
    }

    /** Runs the main looper (where Retrofit calls back) until the condition holds or 20 s pass. */
    public static boolean waitFor(BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) return true;
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        return condition.getAsBoolean();
    }

    /** An SMS as the phone's radio hands it over: a GSM SMS-DELIVER PDU (UCS-2 text) in an SMS_RECEIVED broadcast. */
    public static void deliverSms(String text) {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        byte[] body = text.getBytes(StandardCharsets.UTF_16BE);
        for (int b : new int[]{0x00, 0x04, 0x04, 0x81, 0x03, 0x00, 0x00, 0x08, 0x52, 0x10, 0x10, 0x21, 0x43, 0x65, 0x00, body.length}) pdu.write(b);
        pdu.write(body, 0, body.length);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", new Object[]{pdu.toByteArray()}).putExtra("format", "3gpp"));
        waitFor(() -> true);
    }

    /** Registers the device and the phone as the presenters do; returns the code the server sent by SMS. */
    public String registerPhone(String phone) {
        RegisterDeviceRequest device = new RegisterDeviceRequest();
        device.setVendorId("vendor-1");
        assertNull(run(module.provideRegisterDeviceRepository(retrofit, storage), device).error);
        RegisterPhoneNumberRequest request = new RegisterPhoneNumberRequest();
        request.setDeviceId(storage.loadDeviceId());
        request.setPhoneNumber(phone);
        assertNull(run(module.provideRegisterPhoneRepository(retrofit, storage), request).error);
        String sms = server.lastSms(phone);
        return sms.substring(sms.length() - 6);
    }

    /** A registered user (step COMPLETE), token and user info stored as the registration screens store them. */
    public OldHost signUp(String phone, String title) {
        // the app has run before: the splash's one-time migration of older versions' keys is done
        RuntimeEnvironment.getApplication().getSharedPreferences("PHONEPAY_PREF", Context.MODE_PRIVATE).edit()
                .putBoolean("MIGRATION_V2_DONE", true).commit();
        String code = registerPhone(phone);
        assertNull(run(module.provideVerifyPhoneRepository(retrofit, storage),
                new VerifyPhoneNumberRequest(storage.loadDeviceId(), code), storage.loadUserInfo().getPhoneNumberId()).error);
        storage.saveIntroPlayed(true); // as VerifyPhonePresenter does on success
        RegisterTitleRequest name = new RegisterTitleRequest();
        name.setTitle(title);
        assertNull(run(module.provideRegisterTitleRepository(retrofit, storage), name).error);
        return this;
    }
}
