package com.brivono.android.ui.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.ISyncAdapter;
import android.content.ISyncContext;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SyncResult;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.brivono.android.AddressBook;
import com.brivono.android.OldHost;
import com.brivono.android.R;
import com.brivono.android.data.database.AppDatabase;
import com.brivono.android.data.model.info.destination.PaymentResponse;
import com.brivono.android.data.model.pay.GetTransactionTokenRequest;
import com.brivono.android.data.model.pay.PayRequest;
import com.brivono.android.data.model.user.GetUserStateResponse;
import com.brivono.android.service.contact.ContactSyncService;
import com.brivono.android.service.firebase.cloudmessaging.MyFirebaseInstanceIdService;
import com.brivono.android.service.firebase.cloudmessaging.PhonepayFirebaseMessagingService;
import com.brivono.android.service.firebase.remoteconfig.RemoteSettingsService;
import com.brivono.android.service.oneSignal.OSNotificationExtenderService;
import com.brivono.android.ui.feedback.FeedbackActivity;
import com.brivono.android.ui.home.main.notification.NotifCustomTab;
import com.brivono.android.ui.p2p.UserHistoryActivity;
import com.brivono.android.ui.p2p.VideoPlayerActivity;
import com.brivono.android.ui.p2p.WebActionMessageActivity;
import com.brivono.android.ui.pay.PayActivity;
import com.brivono.android.ui.privacy.PrivacyPolicyActivity;
import com.brivono.android.util.SyncUtil;
import com.brivono.common.data.model.RemoteSettings;
import com.brivono.common.ui.news.item.NewsItemActivity;
import com.brivono.common.ui.news.list.NewsListActivity;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBinder;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

import saschpe.android.customtabs.WebViewActivity;

/** Messages, transaction feedback, web trampolines, push, remote settings, contact sync. */
@RunWith(RobolectricTestRunner.class)
public class MessagingJobsTest {
    private static final String ME = "09121110000", FRIEND = "09122220000", SHOP = "09000000001";
    private OldHost host;
    private Context app;

    @Before
    public void setUp() throws Exception {
        AppDatabase.destroyInstance();
        app = RuntimeEnvironment.getApplication();
        host = new OldHost().signUp(ME, "Sara");
    }

    @After
    public void tearDown() {
        host.server.stop();
    }

    /** Pays the sample shop 20,000 through the app's own services (as PayActivity does); returns the shop's user id. */
    private String payShop() {
        host.server.setBalance(ME, 100000);
        PaymentResponse model = OldHost.run(host.module.provideGetPaymentModelService(host.retrofit, host.storage), null, "merchant", "1234567").data;
        GetTransactionTokenRequest token = new GetTransactionTokenRequest();
        token.setAmount(20000);
        PayRequest pay = new PayRequest();
        pay.setToken(OldHost.run(host.module.provideGenerateTransactionTokenRepository(host.retrofit, host.storage), token,
                "payment", model.getPaymentAccount().getAccountNumber()).data.getToken());
        assertNull(OldHost.run(host.module.providePaymentRepository(host.retrofit, host.storage), pay).error);
        return String.valueOf(model.getPaymentAccount().getUserId());
    }

    /** The thread with a user, opened by its messageHistory link; waits until it shows the given number of messages. */
    private static UserHistoryActivity history(String userId, int messages) {
        UserHistoryActivity a = Robolectric.buildActivity(UserHistoryActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("phonepay://messageHistory/" + userId))).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        assertTrue(OldHost.waitFor(() -> list.getAdapter().getItemCount() == messages && list.findViewHolderForAdapterPosition(0) != null));
        return a;
    }

    private static View row(Activity a, int position) {
        RecyclerView list = a.findViewById(R.id.recyclerView);
        list.scrollToPosition(position);
        assertTrue(OldHost.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the first button of an ACTION message and returns the intent it starts. */
    private static Intent tapAction(Activity a, int position) {
        RecyclerView buttons = row(a, position).findViewById(R.id.recyclerView_buttons);
        buttons.getChildAt(0).findViewById(R.id.msgBtnItemList).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    private static Notification onlyNotification() {
        List<Notification> all = shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, all.size());
        return all.get(0);
    }

    private static boolean notified() {
        return !shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().isEmpty();
    }

    @Test
    public void userHistoryShowsFriendAndThreadAndOpensMediaActionsAndPay() {
        String shop = payShop();
        String video = host.server.host() + "files/menu.mp4", offer = host.server.host() + "web/offer";
        host.server.message(ME, SHOP, "{type:'MEDIA',text:'Our new menu',media:{type:'VIDEO',url:'" + video
                + "',thumbnailUrl:'" + host.server.host() + "img/menu.png',thumbnailWidth:160,thumbnailHeight:90}}");
        host.server.message(ME, SHOP, "{type:'ACTION',text:'This week only',actions:[{text:'See the offer',type:'URL',value:'" + offer + "'}]}");
        UserHistoryActivity a = history(shop, 3);
        assertEquals("Sample Coffee Shop", ((TextView) a.findViewById(R.id.title)).getText().toString());
        assertEquals("This week only", ((TextView) row(a, 0).findViewById(R.id.description)).getText().toString());

        assertEquals(offer, tapAction(a, 0).getDataString());
        Intent feedback = tapAction(a, 2);
        assertEquals(FeedbackActivity.class.getName(), feedback.getComponent().getClassName());
        assertNotNull(feedback.getStringExtra(FeedbackActivity.FEED_BACK_DETAILS));

        row(a, 1).findViewById(R.id.image).performClick();
        Intent play = shadowOf(a).getNextStartedActivity();
        assertEquals(video, play.getStringExtra("VIDEO_URL"));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), new ShadowMediaPlayer.MediaInfo(60000, 0));
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, play).setup().get();
        SurfaceView surface = player.findViewById(R.id.surface);
        for (SurfaceHolder.Callback c : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) c.surfaceCreated(surface.getHolder());
        assertTrue(OldHost.waitFor(() -> player.findViewById(R.id.show_loading).getVisibility() == View.GONE));

        a.findViewById(R.id.submit).performClick();
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("account", pay.getStringExtra("PAYMENT_FETCH_TYPE"));
        assertEquals("AC" + shop, pay.getStringExtra("PAYMENT_FETCH_ID"));
    }

    @Test
    public void threadPagesOlderMessagesAndIsKeptInRoomForOfflineUse() {
        String friend = host.server.userId(FRIEND);
        for (int i = 1; i <= 25; i++) host.server.message(ME, FRIEND, "{type:'TEXT',text:'Message " + i + "'}");
        UserHistoryActivity a = history(friend, 20);
        assertEquals("Message 25", ((TextView) row(a, 0).findViewById(R.id.description)).getText().toString());
        assertTrue(OldHost.waitFor(() -> AppDatabase.getAppDatabase().userPaymentHistoryDao().getAll(friend).size() == 20));

        // scrolling up to the oldest message asks for the page before it
        RecyclerView list = a.findViewById(R.id.recyclerView);
        list.smoothScrollToPosition(19);
        assertTrue(OldHost.waitFor(() -> list.getAdapter().getItemCount() == 25));
        assertEquals("Message 1", ((TextView) row(a, 24).findViewById(R.id.description)).getText().toString());

        // offline, the stored messages stand in
        host.server.stop();
        UserHistoryActivity offline = Robolectric.buildActivity(UserHistoryActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("phonepay://messageHistory/" + friend))).setup().get();
        RecyclerView cached = offline.findViewById(R.id.recyclerView);
        assertTrue(OldHost.waitFor(() -> cached.getAdapter().getItemCount() == 20));
    }

    @Test
    public void feedbackFormSendsRateQuestionsAndText() throws Exception {
        Intent open = tapAction(history(payShop(), 1), 0);
        FeedbackActivity f = Robolectric.buildActivity(FeedbackActivity.class, open).setup().get();
        assertTrue(OldHost.waitFor(() -> f.findViewById(R.id.mainContainer).getVisibility() == View.VISIBLE));
        assertEquals("How was your visit to Sample Coffee Shop?", ((TextView) f.findViewById(R.id.titleQuestion)).getText().toString());

        RecyclerView rates = f.findViewById(R.id.rateList);
        assertTrue(OldHost.waitFor(() -> rates.findViewHolderForAdapterPosition(3) != null));
        rates.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.rateItemContainer).performClick();
        RecyclerView pairs = f.findViewById(R.id.rateItemsList);
        assertTrue(OldHost.waitFor(() -> pairs.findViewHolderForAdapterPosition(1) != null));
        pairs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rightPairItem).performClick();
        pairs.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.leftPairItem).performClick();
        ((EditText) f.findViewById(R.id.editText)).setText("Great coffee");
        f.findViewById(R.id.confirmButton).findViewById(R.id.button).performClick();

        String id = open.getStringExtra(FeedbackActivity.FEED_BACK_DETAILS);
        assertTrue(OldHost.waitFor(() -> host.server.feedbackAnswer(id) != null && f.isFinishing()));
        assertEquals("{\"rate\":3,\"selectedQuestionIds\":[1,4],\"description\":\"Great coffee\"}", host.server.feedbackAnswer(id));
        assertEquals(app.getString(R.string.feedback_was_succussfull), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void trampolinesAndWebPagesOpenWhatTheirExtrasName() {
        String page = host.server.host() + "web/news";
        NotifCustomTab tab = Robolectric.buildActivity(NotifCustomTab.class, new Intent().putExtra(NotifCustomTab.EXTRA_URL, page)).setup().get();
        assertTrue(tab.isFinishing());
        Intent opened = shadowOf(tab).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(page, opened.getDataString());

        WebActionMessageActivity web = Robolectric.buildActivity(WebActionMessageActivity.class,
                new Intent().putExtra("WEB_URL", page).putExtra("TXT_TITLE", "News")).setup().get();
        assertEquals(page, shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals("News", ((TextView) web.findViewById(R.id.title_web_activity)).getText().toString());

        PrivacyPolicyActivity privacy = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        assertEquals("https://mobile-wallet.example/privacy", shadowOf((WebView) privacy.findViewById(R.id.webView)).getLastLoadedUrl());

        assertFalse(Robolectric.buildActivity(NewsListActivity.class).setup().get().isFinishing());
        NewsItemActivity item = Robolectric.buildActivity(NewsItemActivity.class, new Intent().putExtra(NewsItemActivity.EXTRA_URL, page)).setup().get();
        assertEquals(page, shadowOf((WebView) item.findViewById(R.id.webView)).getLastLoadedUrl());
        assertTrue(Robolectric.buildActivity(NewsItemActivity.class, new Intent().putExtra(NewsItemActivity.EXTRA_URL, "")).setup().get().isFinishing());
    }

    @Test
    public void fcmDataMessageShowsNotificationAndBroadcastsUserState() {
        String friend = host.server.userId(FRIEND);
        host.server.setBalance(ME, 5000);
        host.server.message(ME, FRIEND, "{type:'TEXT',text:'Lunch money'}");
        List<GetUserStateResponse> states = new ArrayList<>();
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                states.add(intent.getParcelableExtra("USER_STATE_RESPONSE"));
            }
        }, new IntentFilter("USER_STATE_RESPONSE"), Context.RECEIVER_NOT_EXPORTED);

        // the push host's part: the data message FCM hands the app's messaging service
        Bundle data = new Bundle();
        data.putString("title", "Ali paid you");
        data.putString("message", "You received 5,000");
        data.putString("userId", friend);
        data.putString("date", "2024-03-01T10:00:00.000+0330");
        Robolectric.buildService(PhonepayFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));

        assertTrue(OldHost.waitFor(() -> notified() && states.size() == 1));
        Notification n = onlyNotification();
        assertEquals("Ali paid you", String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals("You received 5,000", String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)));
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(UserHistoryActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("phonepay://messageHistory/" + friend, tap.getDataString());
        assertEquals(5000, states.get(0).getBalance());
        assertEquals(1, states.get(0).getMessageCount());
    }

    /** The push host's part of the token: the token Firebase hands the app (no Play services here). */
    @Implements(FirebaseInstanceId.class)
    public static class PushHost {
        static String token;

        @Implementation
        public String getToken() { return token; }
    }

    @Test
    @Config(shadows = PushHost.class)
    public void newFcmTokenReRegistersTheDevice() {
        // DeviceInfo reads ANDROID_ID through Settings.System, which a device forwards to Secure; Robolectric's does not
        Settings.System.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "vendor-h");
        PushHost.token = "fcm-token-h";
        Robolectric.buildService(MyFirebaseInstanceIdService.class, new Intent("com.google.firebase.INSTANCE_ID_EVENT")).create().startCommand(0, 1);
        assertTrue(OldHost.waitFor(() -> "fcm-token-h".equals(host.server.pushToken("vendor-h"))));
    }

    @Test
    public void oneSignalPayloadShowsNotificationThatOpensFeedback() throws Exception {
        JSONObject data = new JSONObject().put("title", "Rate your visit").put("message", "Tell us how it went").put("feedbackId", "77");
        JSONObject payload = new JSONObject().put("alert", "OneSignal text").put("title", "OneSignal title")
                .put("custom", new JSONObject().put("i", "0c8d1f8e-0000-4000-8000-000000000001").put("a", data).toString());
        Robolectric.buildService(OSNotificationExtenderService.class, new Intent().putExtra("json_payload", payload.toString()))
                .create().startCommand(0, 1);

        assertTrue(OldHost.waitFor(MessagingJobsTest::notified));
        Notification n = onlyNotification();
        assertEquals("Rate your visit", String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)));
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(FeedbackActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("77", tap.getStringExtra(FeedbackActivity.FEED_BACK_DETAILS));
    }

    @Test
    public void remoteSettingsStoreTheCallCentreNumber() {
        host.storage.saveRemoteSettings(new RemoteSettings("+981111111111", "Spend your points", "Welcome"));
        Robolectric.buildService(RemoteSettingsService.class).create().startCommand(0, 1);
        assertTrue(OldHost.waitFor(() -> "+980000000000".equals(host.storage.loadRemoteSettings().getCallCenterNumber())));
        assertEquals("Welcome", host.storage.loadRemoteSettings().getMerchantSuccessSignupMessage());
    }

    @Test
    public void syncAccountIsMadeAtStartAndASyncRunsTheAdapter() throws Exception {
        Account account = SyncUtil.getAccount("PhonePay");
        assertEquals(1, AccountManager.get(app).getAccountsByType("PhonePay").length);
        assertEquals(1, ContentResolver.getIsSyncable(account, SyncUtil.CONTENT_AUTHORITY));
        assertTrue(ShadowContentResolver.getStatus(account, SyncUtil.CONTENT_AUTHORITY).syncRequests > 0);

        Robolectric.setupContentProvider(AddressBook.class, ContactsContract.AUTHORITY)
                .add(1, "Ali", "0912 222 0000").add(2, "Mina", "+98 912 333 0000");
        shadowOf((android.app.Application) app).grantPermissions(Manifest.permission.READ_CONTACTS);
        SyncResult[] done = new SyncResult[1];
        ISyncAdapter adapter = ISyncAdapter.Stub.asInterface(Robolectric.buildService(ContactSyncService.class).create().get()
                .onBind(new Intent("android.content.SyncAdapter")));
        ShadowBinder.setCallingUid(Process.SYSTEM_UID); // the sync manager calls from the system server
        adapter.startSync(new ISyncContext.Stub() {
            @Override public void sendHeartbeat() { }

            @Override public void onFinished(SyncResult result) { done[0] = result; }
        }, SyncUtil.CONTENT_AUTHORITY, account, new Bundle());

        assertTrue(OldHost.waitFor(() -> done[0] != null));
        assertFalse(done[0].hasError());
        assertTrue(ShadowLog.getLogsForTag("ContactSyncAdapter").stream().anyMatch(l -> l.msg.equals("onPerformSync: 2")));
    }
}
