/*
 * Runs the home screen: a five-page view pager kept in step with a bottom navigation bar whose tab
 * index equals the page index. onCreate binds views, builds the bar, creates one fragment per page
 * and shows the page named by the POSITION extra. One second later it offers a rating dialog and
 * checks whether a new-version dialog is due. While the activity is started, a broadcast receiver
 * updates the badge on the invite tab and the balance on the QR code page. Page changes are
 * announced to every fragment, and back presses go first to the current fragment, then to the main
 * page.
 */
package com.brivono.android.ui.home.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.codemybrainsout.ratingdialog.RatingDialog;
import com.brivono.android.R;
import com.brivono.android.data.model.user.GetUserStateResponse;
import com.brivono.android.data.remote.di.AppModule;
import com.brivono.android.service.fabric.KpiHandler;
import com.brivono.android.ui.base.PhonepayActivity;
import com.brivono.android.ui.home.invite.InviteTabFragment;
import com.brivono.android.ui.home.main.newversiondialog.NewVersionDialog;
import com.brivono.android.ui.home.profile.ProfileFragment;
import com.brivono.android.ui.home.qrcode.QrCodeScannerFragment;
import com.brivono.android.ui.home.service.ServiceTabFragment;
import com.brivono.android.ui.home.transaction.TransactionHistoryFragment;
import com.brivono.android.ui.splash.SplashActivity;
import com.brivono.common.base.IPresenter;
import com.brivono.common.data.model.forceupdate.ForceUpdateResponse;
import com.brivono.common.ui.widget.CustomViewPager;
import com.brivono.common.ui.widget.bottomnavigation.BottomNavItem;
import com.brivono.common.ui.widget.bottomnavigation.BottomNavigation;
import com.brivono.common.ui.widget.bottomnavigation.notification.AHNotification;
import com.brivono.common.util.DateHelper;
import com.brivono.common.util.KeyboardHelper;

import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

public class HomeActivity extends PhonepayActivity implements HomeActivityListener, HomeContract.View {

    /**
     * Page indices in the pager and in fragments; the bottom bar is filled in the same order, so
     * the same numbers select tabs.
     */
    public static final int HISTORY_POSITION = 1;
    public static final int INVITE_POSITION = 2;
    public static final int MAIN_POSITION = 4;
    public static final int SERVICE_POSITION = 3;
    public static final int PROFILE_POSITION = 0;
    /**
     * Intent extra holding the page to open first; MAIN_POSITION is used when it is absent.
     */
    public static final String POSITION = "POSITION";

    public static final String MERCHANT_CODE_ID = "MERCHANT_CODE_ID";
    public static final String WIDGET_QR_CODE_ID = "WIDGET_QR_CODE_ID";

    private RatingDialog ratingDialog;

    @BindView(R.id.bottom_navigation)
    BottomNavigation bottomNav;
    @BindView(R.id.vpPager)
    CustomViewPager viewPager;

    private HomeAdapter adapter;
    /**
     * The previously selected page, passed as the "from" page to onFragmentTransition; set to
     * the first page shown when the pager is set up.
     */
    private int currentPage = 4;
    /**
     * Indexed by the position constants and also the adapter's page source, so its order is the
     * pager's order.
     */
    private HomeFragmentListener[] fragments;
    private HomeFragmentListener profileFragment;
    private HomeFragmentListener historyFragment;
    private HomeFragmentListener qrCodeFragment;
    private HomeFragmentListener inviteFragment;
    private HomeFragmentListener serviceFragment;
    /**
     * Last badge count shown on the invite tab, used to skip repeated updates; it is 0 after the
     * badge is cleared.
     */
    private int messageCount;

    @Inject
    HomePresenter presenter;

    /**
     * These three come from the launching intent and stay null when it carries no extras;
     * appVersion is compared with version below.
     */
    private String htmlMessage;
    private ForceUpdateResponse forceUpdateResponse;
    private String appVersion;

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            //HomeActivity has been recreated - reset the app.
            startActivity(new Intent(this, SplashActivity.class));
            finish();
        }
        setContentView(R.layout.activity_home2);

        // Runs before the delayed version check, which reads these fields.
        readIntentExtras();

        // Views must be bound before the bar and pager are set up below.
        ButterKnife.bind(this);

        onNewIntent(getIntent());
        setupBottomNavigation();
        // Fragments must exist before setupViewPager hands the array to the adapter.
        createFragments();
        setupViewPager(getIntent().getIntExtra(POSITION, MAIN_POSITION));
        // Both tasks run a second later on the main thread, and each checks isFinishing first.
        new Handler().postDelayed(() -> showFeedbackDialog(), 1000);
        new Handler().postDelayed(() -> scheduleNewVersionCheck(), 1000);
        KpiHandler.sendEvent("Open Home");
    }

    private void scheduleNewVersionCheck() {

        if (!isFinishing())
            checkNewVersionDialog();

    }

    private void checkNewVersionDialog() {
        // A stored time of 0 means none was saved yet: the current time is stored and no dialog is
        // shown now, so the first one can appear no sooner than seven days later.
        if (localStorage.loadTimeShowNewVersionDialog() == 0) {
            localStorage.saveTimeShowNewVersionDialog(getCurrentTime());
        } else {
            showNewVersionDialogIfNeeded(localStorage.loadTimeShowNewVersionDialog());

        }
    }

    /**
     * Shows the dialog when the stored date (year and day of year) is at or before today's minus 7 and the
     * versions differ. Today day 100 gives 93; a stored day 90 passes. Showing resets the stored
     * time.
     */
    private void showNewVersionDialogIfNeeded(Long lastDate) {
        DateHelper.getCurrentTime();
        Calendar c = Calendar.getInstance(DateHelper.getTimeZone());
        Calendar lastDateTemp = Calendar.getInstance(DateHelper.getTimeZone());
        lastDateTemp.setTime(new Date(lastDate));
        // Calendar is lenient by default, so going below day 1 rolls into the previous year: day 3
        // becomes day 361 of a 365-day previous year and YEAR drops by one, which the year test
        // below catches.
        c.set(Calendar.DAY_OF_YEAR, c.get(Calendar.DAY_OF_YEAR) - 7);
        int result = c.get(Calendar.DAY_OF_YEAR);
        int nowDate = lastDateTemp.get(Calendar.DAY_OF_YEAR);
        if (c.get(Calendar.YEAR) > lastDateTemp.get(Calendar.YEAR)
                || (c.get(Calendar.YEAR) == lastDateTemp.get(Calendar.YEAR) && result >= nowDate)) {
            // Matching versions leave the stored time unchanged, so the check repeats on every
            // launch until the versions differ.
            if (!isAppVersionUpToDate()) {
                localStorage.saveTimeShowNewVersionDialog(getCurrentTime());
                new NewVersionDialog(this, appVersion, htmlMessage, forceUpdateResponse) {
                    @Override
                    public void onConfirm(boolean forceUpdate) {

                    }

                    @Override
                    public void onClose() {

                    }
                }.show();
            }
        }
    }

    /**
     * Version string of this build, compared against appVersion from the intent.
     */
    final String version = "2.14.0";

    /**
     * Joins the three dot-separated parts into one integer and compares them: "2.14.0" gives 2140
     * and "2.15.1" gives 2151, so the result is false. Any difference, older or newer, counts as
     * out of date. Null or empty strings, fewer than three parts or non-numeric parts all end in
     * true.
     */
    private Boolean isAppVersionUpToDate() {
        try {
            int newVersionInt;
            if (version == null || appVersion == null)
                return true;
            if (version.isEmpty() || appVersion.isEmpty())
                return true;
            String[] versionNew = appVersion.split("\\.");
            newVersionInt = Integer.parseInt(versionNew[0] + versionNew[1] + versionNew[2]);
            String[] versionLocal = version.split("\\.");
            if (newVersionInt != Integer.parseInt(versionLocal[0] + versionLocal[1] + versionLocal[2])) {
                return false;
            }
        } catch (Exception ex) {
            return true;
        }
        return true;
    }

    /**
     * Epoch milliseconds of DateHelper's current time; this is the value stored for the version
     * dialog.
     */
    public Long getCurrentTime() {
        Date now = DateHelper.getCurrentTime();
        return now.getTime();
    }

    /**
     * With no extras the first call throws, the exception is swallowed and all three fields stay
     * null, which makes isAppVersionUpToDate return true so no dialog appears.
     */
    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        try {
            htmlMessage = extras.getString("HTML_MESSAGE");
            forceUpdateResponse = extras.getParcelable("FORCE_UPDATE_RESPONSE");
            appVersion = extras.getString("APP_VERSION");
        } catch (Exception ignored) {
        }

    }

    /**
     * The builder requires both modules; HomePresenterModule receives this activity, which serves
     * as the HomeContract.View for the presenter.
     */
    @Override
    public void injectDependencies() {
        DaggerHomeComponent.builder()
                .appModule(new AppModule(this))
                .homePresenterModule(new HomePresenterModule(this))
                .build()
                .inject(this);
    }

    /**
     * Falls back to default handling before the pager and fragments exist.
     */
    @Override
    public void onBackPressed() {
        if (fragments == null || fragments.length <= 0 || viewPager == null) {
            super.onBackPressed();
            return;
        }
        // A fragment returning true has consumed the press.
        if (fragments[viewPager.getCurrentItem()].onBackPressed())
            return;
        // From any other page, back goes to the main page first; only from the main page does it
        // leave the activity.
        if (viewPager.getCurrentItem() == MAIN_POSITION)
            super.onBackPressed();
        else
            viewPager.setCurrentItem(MAIN_POSITION);
    }

    // because we need to update notification on Invite tab.
    @Override
    protected void onStart() {
        super.onStart();
        // The action string also serves as the extra key the receiver reads.
        final IntentFilter intFilt = new IntentFilter("USER_STATE_RESPONSE");
        // Registration here pairs with the unregistration in onStop, so updates arrive only while
        // the activity is started.
        if (userStateReceiver != null) {
            this.registerReceiver(userStateReceiver, intFilt);
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        if (userStateReceiver != null) {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered; that exception is ignored.
            try {
                unregisterReceiver(userStateReceiver);
            } catch (Exception exc) {

            }
        }

    }

    /**
     * Moving the pager triggers onPageSelected, which syncs the bar and notifies the fragments.
     */
    public void setCurrentPage(int currentPage) {
        viewPager.setCurrentItem(currentPage);
    }

    private void setupBottomNavigation() {
        BottomNavItem item1 = new BottomNavItem(R.string.navigation_home_tab_1, R.drawable.ic_tab_messages, R.color.black);
        BottomNavItem item2 = new BottomNavItem(R.string.navigation_home_tab_2, R.drawable.ic_tab_new_payment_active, R.color.black);
        BottomNavItem item3 = new BottomNavItem(R.string.navigation_home_tab_3, R.drawable.ic_tab_wallet, R.color.black);
        BottomNavItem item4 = new BottomNavItem(R.string.navigation_home_tab_4, R.drawable.ic_tab_more, R.color.black);
        BottomNavItem item5 = new BottomNavItem(R.string.navigation_home_tab_5, R.drawable.ic_servicetab_deactive, R.color.black);
        // The add order gives the bar indices 0 to 4, and the listener below maps bar index i to
        // pager page i through setCurrentPage.
        bottomNav.addItem(item4);
        bottomNav.addItem(item3);
        bottomNav.addItem(item1);
        bottomNav.addItem(item5);
        bottomNav.addItem(item2);
        bottomNav.setInactiveColor(Color.parseColor("#747474"));
        bottomNav.setAccentColor(getResources().getColor(R.color.black));
        bottomNav.setDefaultBackgroundColor(getResources().getColor(R.color.white));
        bottomNav.setTitleState(BottomNavigation.TitleState.ALWAYS_HIDE);
        // Starts on the main tab; setupViewPager then moves it to the requested page.
        bottomNav.setCurrentItem(4);
        // Each case marks only the chosen tab's icon as active and the other four as inactive,
        // then moves the pager to the same index.
        bottomNav.setOnTabSelectedListener((position, wasSelected) -> {
            switch (position) {
                case 0:
                    bottomNav.getItem(0).setDrawable(R.drawable.ic_tab_more_active);
                    bottomNav.getItem(1).setDrawable(R.drawable.ic_tab_wallet);
                    bottomNav.getItem(4).setDrawable(R.drawable.ic_tab_new_payment);
                    bottomNav.getItem(2).setDrawable(R.drawable.ic_tab_messages);
                    bottomNav.getItem(3).setDrawable(R.drawable.ic_servicetab_deactive);
                    setCurrentPage(0);
                    break;
                case 1:
                    bottomNav.getItem(0).setDrawable(R.drawable.ic_tab_more);
                    bottomNav.getItem(1).setDrawable(R.drawable.ic_tab_wallet_active);
                    bottomNav.getItem(4).setDrawable(R.drawable.ic_tab_new_payment);
                    bottomNav.getItem(2).setDrawable(R.drawable.ic_tab_messages);
                    bottomNav.getItem(3).setDrawable(R.drawable.ic_servicetab_deactive);
                    setCurrentPage(1);
                    break;
                case 2:
                    bottomNav.getItem(0).setDrawable(R.drawable.ic_tab_more);
                    bottomNav.getItem(1).setDrawable(R.drawable.ic_tab_wallet);
                    bottomNav.getItem(4).setDrawable(R.drawable.ic_tab_new_payment);
                    bottomNav.getItem(2).setDrawable(R.drawable.ic_tab_messages_active);
                    bottomNav.getItem(3).setDrawable(R.drawable.ic_servicetab_deactive);
                    setCurrentPage(2);
                    break;
                case 3:
                    bottomNav.getItem(0).setDrawable(R.drawable.ic_tab_more);
                    bottomNav.getItem(1).setDrawable(R.drawable.ic_tab_wallet);
                    bottomNav.getItem(4).setDrawable(R.drawable.ic_tab_new_payment);
                    bottomNav.getItem(2).setDrawable(R.drawable.ic_tab_messages);
                    bottomNav.getItem(3).setDrawable(R.drawable.ic_servicetabs_active);
                    setCurrentPage(3);
                    break;
                case 4:
                    bottomNav.getItem(0).setDrawable(R.drawable.ic_tab_more);
                    bottomNav.getItem(1).setDrawable(R.drawable.ic_tab_wallet);
                    bottomNav.getItem(4).setDrawable(R.drawable.ic_tab_new_payment_active);
                    bottomNav.getItem(2).setDrawable(R.drawable.ic_tab_messages);
                    bottomNav.getItem(3).setDrawable(R.drawable.ic_servicetab_deactive);
                    setCurrentPage(4);
                    break;
            }

            return true;
        });
        bottomNav.setDefaultBackgroundColor(0x00000FFF);
    }


    private void createFragments() {
        qrCodeFragment = QrCodeScannerFragment.newInstance();
        profileFragment = ProfileFragment.newInstance();
        historyFragment = TransactionHistoryFragment.newInstance();
        inviteFragment = InviteTabFragment.newInstance();
        serviceFragment = ServiceTabFragment.newInstance();
        // Five slots, one per position constant; every slot is filled, so onBackPressed can index
        // the array without a null check.
        fragments = new HomeFragmentListener[5];
        fragments[PROFILE_POSITION] = profileFragment;
        fragments[HISTORY_POSITION] = historyFragment;
        fragments[MAIN_POSITION] = qrCodeFragment;
        fragments[INVITE_POSITION] = inviteFragment;
        fragments[SERVICE_POSITION] = serviceFragment;
    }

    private void setupViewPager(int position) {
        adapter = new HomeAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // With five pages, a limit of 4 keeps every other page alive, so no fragment is torn down
        // when switching.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setCurrentItem(position);
        bottomNav.setCurrentItem(position);
        currentPage = position;
        // Added after the initial setCurrentItem, so opening on a page raises no
        // onFragmentTransition; currentPage is set directly above instead.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (position != MAIN_POSITION) //Don't hide the keyboard when we go to the QR code screen
                    KeyboardHelper.hideKeyboard(HomeActivity.this);
                bottomNav.setCurrentItem(position);
                // Every fragment, not just the two involved, hears about the move from the old
                // page to the new one.
                for (HomeFragmentListener fragme : fragments) {
                    if (fragme != null)
                        fragme.onFragmentTransition(currentPage, position);
                }
                // Updated only after the loop, so fragments receive the previous page as the first
                // argument.
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int positionOffset) {

            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void showFeedbackDialog() {
        if (!isFinishing()) {
            // Only a submitted form reaches the presenter, which sends the feedback text;
            // cancelling the dialog is only logged as an event.
            ratingDialog = new RatingDialog.Builder(this).session(5).threshold(4)
                    .title(getString(R.string.feedback_dialog_title))
                    .titleTextColor(R.color.black)
                    .positiveButtonText(getString(R.string.feedback_dialog_later))
                    .negativeButtonText(getString(R.string.feedback_dialog_never))
                    .positiveButtonTextColor(R.color.grey_500)
                    .negativeButtonTextColor(R.color.grey_500)
                    .formTitle(getString(R.string.feedback_dialog_form_title))
                    .formHint(getString(R.string.feedback_dialog_form_message))
                    .formSubmitText(getString(R.string.feedback_dialog_form_submit))
                    .formCancelText(getString(R.string.feedback_dialog_form_cancel))
                    .ratingBarColor(android.R.color.holo_red_light)
                    .onRatingBarFormSumbit(new RatingDialog.Builder.RatingDialogFormListener() {
                        @Override
                        public void onFormSubmitted(String feedback) {
                            presenter.sendFeedback(feedback);
                        }
                    }).build();

            ratingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    KpiHandler.sendEvent("Feedback Canceled");
                }
            });

            ratingDialog.show();
        }
    }

    @Override
    public int getCurrentTab() {
        // Pager index, comparable with the position constants.
        return viewPager.getCurrentItem();
    }

    @Override
    public void addNotificationToTabPosition(int tabPosition, int number) {
        // Counts above 0 show a red badge with the number on the given tab.
        if (number > 0) {
            AHNotification notification = new AHNotification.Builder()
                    .setText("" + number)
                    .setBackgroundColor(ContextCompat.getColor(HomeActivity.this, R.color.red))
                    .setTextColor(ContextCompat.getColor(HomeActivity.this, R.color.white))
                    .build();
            bottomNav.setNotification(notification, tabPosition);
            // The invite fragment is told only when the count changes, and always with
            // INVITE_POSITION whatever tab was passed. Example: a stored 0 and a new 3 notifies
            // it, while a second call with 3 only redraws the badge.
            if (number != messageCount) {
                this.messageCount = number;
                inviteFragment.onTabNotificationChanged(INVITE_POSITION);
            }
        } else {
            // Zero or negative counts clear the badge on tab 2, the invite tab, whatever
            // tabPosition was passed.
            bottomNav.setNotification("", 2);
            this.messageCount = 0;
        }
    }


    public void switchToAnotherPage(int otherTabIndex) {
        final int pos = otherTabIndex;
        // The change runs 100 ms later on the pager's message queue; the index is not checked
        // against the five pages.
        viewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                viewPager.setCurrentItem(pos);
            }
        }, 100);

    }


    private BroadcastReceiver userStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts arriving while the activity is finishing are dropped.
            if (isFinishing())
                return;
            if (intent != null) {
                if (intent.getExtras() != null) {
                    // The response is read from the extras under the same key as the action.
                    GetUserStateResponse userStateResponse = (GetUserStateResponse) intent.getExtras().get("USER_STATE_RESPONSE");
                    if (userStateResponse != null) {
                        // The badge is refreshed only when the message count differs from
                        // the one last stored; the balance is refreshed on every broadcast.
                        if (messageCount != userStateResponse.getMessageCount()) {
                            addNotificationToTabPosition(2, userStateResponse.getMessageCount());
                        }
                        if (qrCodeFragment != null) {
                            // The cast holds because createFragments always stores a
                            // QrCodeScannerFragment in this field.
                            QrCodeScannerFragment qrCodeScannerFragment = (QrCodeScannerFragment) qrCodeFragment;
                            if (qrCodeScannerFragment != null) {
                                qrCodeScannerFragment.onLoadBalance(userStateResponse.getBalance());
                            }
                        }
                    }
                }

            }
        }
    };

    @Override
    public IPresenter getPresenter() {
        return presenter;
    }
}
