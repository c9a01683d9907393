/*
 * Hosts the app's bottom-navigation screen. Each of five navigation graphs gets its own
 * NavHostFragment, only the selected one stays attached, and the current tab's NavController is
 * published through navControllerLiveData. Deep links arrive from a notification launch, from
 * onNewIntent, or from the shared deepLink LiveData. A link whose last segment is "page" opens
 * WebAppActivity for a configured app item, and any other link is routed to the tab whose graph
 * accepts it. onCreate also fetches the messaging token, registers the client through the view
 * model, and keeps the bar colour and the offline banner in step with settings and connectivity.
 * navControllerLiveData and navHostFragments stay null until setupBottomNavigation runs, so the
 * routing methods do nothing before then.
 */
package com.brivono.main;

import androidx.lifecycle.ViewModelKt;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.card.MaterialCardView;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessaging;
import com.brivono.android.R;
import com.brivono.webapp.presentation.WebAppActivity;

import app.config.model.AppItem;
import app.config.model.ThemeColors;
import app.core.locale.LanguageManager;
import app.core.permission.ActivityRequestCode;
import data.preferences.PreferenceProperty;
import app.core.util.AppUtilKt;
import app.core.util.BottomNavBackStackListener;
import app.core.util.BottomNavReselectListener;
import app.core.util.BottomNavSelectionListener;
import app.main.LiveDataHolder;
import app.main.LocaleActivity;
import app.main.DeepLinkObserver;
import app.main.MainViewModel;
import app.main.NavControllerObserver;
import app.main.UpdateClientInfoContinuation;
import app.user.model.AppSettings;


import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.Executor;

/**
 * Main activity which displays the bottom navigation bar.
 */
public final class MainActivity extends LocaleActivity {

  /**
   * Holds the single delegated-property reference, filled in by the static initializer, that
   * serves as the key for reading and writing the uuid preference through uuidStore.
   */
  public static final KProperty[] properties;

  /**
   * Created on the first findViewByIdCached call. It maps view ids to views found in the current
   * content view.
   */
  public HashMap viewCache;

  /**
   * Assigned at the end of setupBottomNavigation. Its value is the NavController of the tab being
   * shown.
   */
  public LiveData<NavController> navControllerLiveData;
  /**
   * Holds the host fragments in the same order as the graph list in setupBottomNavigation.
   * routeDeepLink reads it to find a tab that accepts a link.
   */
  public List<? extends NavHostFragment> navHostFragments;

  /**
   * The view model is resolved on first use rather than at construction, so getViewModel is the
   * single place that triggers creation.
   */
  public final Lazy viewModelLazy = AppUtilKt
      .lazy(() -> AppUtilKt.getViewModel(this, Reflection.getOrCreateKotlinClass(MainViewModel.class), null, null));

  /**
   * Resolved lazily because attachBaseContext reads it before onCreate runs.
   */
  public final Lazy configLazy = AppUtilKt
      .lazy(() -> AppUtilKt.getKoin(this).getRootScope().get(Reflection.getOrCreateKotlinClass(LanguageManager.class), null, null));

  /**
   * Backs the uuid value with a string in a private preferences file. It is read and written with
   * properties[0] as the property key.
   */
  public final PreferenceProperty uuidStore = new PreferenceProperty(
          App.getInstance().getSharedPreferences("ExampleWalletNextGeneration", Context.MODE_PRIVATE), "uuid", "");

  /**
   * Chooses the bar's visibility from each destination's arguments. A null bundle or a missing
   * flag counts as false, which leaves the bar visible.
   */
  public final NavController.OnDestinationChangedListener destinationChangedListener = new NavController.OnDestinationChangedListener() {
    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
      // Pages flagged as full screen hide the bottom navigation bar.
      if (arguments != null && arguments.getBoolean("fullscreen-page", false)) {
        BottomNavigationView bottomNavigationView = (BottomNavigationView) MainActivity.this.findViewByIdCached(R.id.bottom_navigation_view);
        bottomNavigationView.setVisibility(View.GONE);
      } else {
        BottomNavigationView bottomNavigationView = (BottomNavigationView) MainActivity.this.findViewByIdCached(R.id.bottom_navigation_view);
        bottomNavigationView.setVisibility(View.VISIBLE);
      }
    }
  };

  static {
    // The reference names the uuid getter, which matches how properties[0] is used with uuidStore.
    KProperty[] delegatedProperties = new KProperty[1];
    delegatedProperties[0] = new MutablePropertyReference1Impl(MainActivity.class, "uuid", "getUuid()Ljava/lang/String;", 0);
    properties = delegatedProperties;
  }

  @Override
  public void attachBaseContext(Context context) {
    // Wraps the base context before the activity's resources are created, so resources load in the
    // language chosen by LanguageManager.
    super.attachBaseContext(((LanguageManager) configLazy.getValue()).applyLocale(context));
  }

  @Override
  public boolean onSupportNavigateUp() {
    // Returns false when setup has not run or no controller is current, which leaves the Up action
    // unhandled.
    LiveData<NavController> liveData = this.navControllerLiveData;
    boolean handled = false;
    if (liveData != null) {
      NavController navController = liveData.getValue();
      if (navController != null) {
        handled = navController.navigateUp();
      }
    }
    return handled;
  }

  /**
   * When the current tab's graph cannot match the link, a tab whose graph matches is selected
   * first. The link is then handed to the current controller.
   */
  public final void routeDeepLink(Uri uri) {
    // Find the tab that will accept the deep link.
    if (navControllerLiveData == null)
      return;

    // A missing controller or graph drops the link without any effect.
    NavController navController = navControllerLiveData.getValue();
    if (navController == null)
      return;

    NavGraph graph = navController.getGraph();
    if (graph == null)
      return;

    // When the current graph accepts the link, no tab switch happens. Otherwise every host is
    // checked in list order and each matching tab is selected, so with several matches the last
    // one in the list ends up selected.
    if (!graph.hasDeepLink(uri)) {
      List<? extends NavHostFragment> list = navHostFragments;
      if (list != null) {
        for (NavHostFragment it : list) {
          NavGraph tabGraph = it.getNavController().getGraph();
          if (tabGraph.hasDeepLink(uri)) {
            // If route was found, move to the tab.
            BottomNavigationView bottomNavigationView = (BottomNavigationView) findViewByIdCached(R.id.bottom_navigation_view);
            int selectedItemId = bottomNavigationView.getSelectedItemId();
            // Menu item ids are compared with graph ids here and in setupBottomNavigation, so each
            // tab's menu item id must equal its graph's id for the switch to work.
            if (selectedItemId != tabGraph.getId()) {
              bottomNavigationView.setSelectedItemId(tabGraph.getId());
            }
          }
        }
      }
    }
    // Wrapping the uri as intent data lets the controller's handleDeepLink match it against the
    // graph's deep links.
    Intent deepLinkIntent = new Intent();
    deepLinkIntent.setData(uri);

    // The value is read again after any tab selection above, not taken from the earlier local.
    LiveData<NavController> liveData = this.navControllerLiveData;
    if (liveData != null) {
      NavController current = liveData.getValue();
      if (current != null) {
        current.handleDeepLink(deepLinkIntent);
      }
    }
  }

  /**
   * Example: for a link ending in "page" with query id=5 and identifier=abc, the method finds the
   * app item with id "5" and replaces "{id}" in its url with "abc". It then adds the user's theme
   * and language through getContractUri, using "fa-ir" when no language is set, and opens
   * WebAppActivity with that url. Null or empty links do nothing. Any exception thrown inside is
   * caught and ignored.
   */
  public final void handleDeepLink(String link) {
    try {
      if (link != null && link.length() != 0) {
        if (Intrinsics.areEqual(Uri.parse(link).getLastPathSegment(), "page")) {
          Uri transitionalPage = Uri.parse(link);
          MainViewModel viewModel = getViewModel();
          String queryParam = transitionalPage.getQueryParameter("id");
          // A missing id query parameter falls back to "0".
          String id = queryParam != null ? queryParam : "0";

          // Look up the menu item with the requested id.
          Iterable items = viewModel.configRepository.getLocalStore().getApps();
          // The first item with a matching id wins. With no match, theme stays null and the web
          // activity is still started, with a null theme, a null title and an empty url.
          AppItem theme = null;
          if (items != null) {
            for (Object item : items) {
              if (Intrinsics.areEqual(((AppItem) item).getId(), id)) {
                theme = (AppItem) item;
                break;
              }
            }
          }

          AppSettings appSettings = getViewModel().userInfoRepository.getUserData().getSettings();
          String deepLinkUrl = "";
          if (theme != null) {
            String url = theme.getUrl();
            if (url != null) {
              String identifierParam = transitionalPage.getQueryParameter("identifier");
              String identifier = identifierParam != null ? identifierParam : "";
              // Every occurrence of the placeholder is replaced, matched case-sensitively because
              // ignoreCase is false.
              String baseUrl = StringsKt.replace(url, "{id}", identifier, false);
              String appTheme = appSettings.getAppTheme();
              String language = appSettings.getLanguage();
              deepLinkUrl = AppUtilKt.getContractUri(baseUrl, appTheme, language == null ? "fa-ir" : language);
            }
          }
          if (theme != null) {
            // Only this call's copy changes: getLocalStore() parses the stored config afresh on
            // every call.
            theme.setUrl(deepLinkUrl);
          }

          Intent intent = new Intent(MainActivity.this, WebAppActivity.class);
          intent.putExtra("theme", theme);
          intent.putExtra("title", theme != null ? theme.getTitle() : null);
          intent.putExtra("localUrl", deepLinkUrl);
          // Started for a result so that onActivityResult can react when the web activity returns.
          startActivityForResult(intent, ActivityRequestCode.BackToHome.getRequestCode());
        } else {
          Uri uri = Uri.parse(link);
          routeDeepLink(uri);
        }
      }
    } catch (Exception unused) {
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only results for BackToHome are handled. A result code of 0 changes nothing; any other code
    // passes the home menu link to deepLink.
    if (requestCode == ActivityRequestCode.BackToHome.getRequestCode()) {
      if (resultCode == RESULT_CANCELED) {
        return;
      }
      // postValue hands the value to the main thread, so observers of deepLink receive it after
      // this method returns.
      LiveDataHolder.deepLink.postValue("examplewallet://in-app/menu1");
    }
  }

  public final MainViewModel getViewModel() {
    // Later calls return the same instance held by viewModelLazy.
    return (MainViewModel) viewModelLazy.getValue();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Before super.onCreate runs, the default locale and this activity's resource configuration
    // are switched to "fa", so views inflated afterwards use that locale.
    int sdkInt = Build.VERSION.SDK_INT;
    Locale locale = new Locale("fa");
    Resources resources = this.getResources();
    Configuration configuration = resources.getConfiguration();
    Locale.setDefault(locale);
    configuration.setLocale(locale);
    if (sdkInt >= 25) {
      getApplicationContext().createConfigurationContext(configuration);
      createConfigurationContext(configuration);
    }
    // updateConfiguration applies the locale to the existing resources on every API level,
    // including those below 25.
    getResources().updateConfiguration(configuration, resources.getDisplayMetrics());

    super.onCreate(savedInstanceState);
    // Once the fixed locale is in place, the language held by LanguageManager is applied on top of
    // it.
    AppUtilKt.setLocale(this, ((LanguageManager) this.configLazy.getValue()).getCurrentLanguage());
    setContentView(R.layout.activity_main);
    // On a fresh start the tabs are built here. After a restore, onRestoreInstanceState builds
    // them instead, so navControllerLiveData is still null at the observe step below and only the
    // restore path adds that observer.
    if (savedInstanceState == null) {
      setupBottomNavigation();
    }

    BottomNavigationView bottom = (BottomNavigationView) findViewByIdCached(R.id.bottom_navigation_view);
    // A null tint list lets the bar show its icon drawables in their own colours, including the
    // selector icons set further down.
    bottom.setItemIconTintList(null);

    // Observed with this activity as lifecycle owner, so a link posted while the activity is
    // stopped is delivered when it becomes active again.
    LiveDataHolder.deepLink.observe(this, new DeepLinkObserver<>(this));

    LiveData<NavController> liveData = this.navControllerLiveData;
    if (liveData != null) {
      liveData.observe(this, new NavControllerObserver<>(this));
    }

    // FirebaseMessaging.getToken() of later releases; the served firebase-messaging 20.0.1 reads the
    // token from the instance id, as that call does.
    Task<InstanceIdResult> idTask = FirebaseInstanceId.getInstance().getInstanceId();
    // Both the token mapping and the completion listener run on the main thread.
    Executor executor = TaskExecutors.MAIN_THREAD;
    // If the instance id task fails, getResult throws inside the continuation, which fails
    // tokenTask, and the listener then skips all of its work.
    Task<String> tokenTask = idTask.continueWith(executor, task -> task.getResult().getToken());
    OnCompleteListener<String> tokenListener = new OnCompleteListener<String>() {
      @Override
      public final void onComplete(Task<String> it) {
        if (it.isSuccessful()) {
          // Generate the device uuid once.
          if (((String) MainActivity.this.uuidStore.getValue(MainActivity.properties[0])).length() == 0) {
            String uuid = UUID.randomUUID().toString();
            MainActivity.this.uuidStore.setValue(MainActivity.properties[0], uuid);
          }

          FirebaseMessaging.getInstance().subscribeToTopic("android");

          MainViewModel viewModel = MainActivity.this.getViewModel();
          String token = (String) it.getResult();
          // The client-info update runs in the view model's scope, so it is cancelled when the
          // view model is cleared rather than when the activity is recreated.
          AppUtilKt.launchCoroutine(ViewModelKt.getViewModelScope(viewModel), new UpdateClientInfoContinuation(viewModel, token, null));
        }
      }
    };
    tokenTask.addOnCompleteListener(executor, tokenListener);

    // A notification launch carries the link in the "deepLinks" extra. On a fresh start this runs
    // after setup, so routing can reach the tab controllers.
    if (this.getIntent().getBooleanExtra("notif", false)) {
      Intent intent = MainActivity.this.getIntent();
      handleDeepLink(intent != null ? intent.getStringExtra("deepLinks") : null);
    }

    // Each settings value recolours the bar from the config's dark or light theme. Any theme other
    // than "dark" uses the light colours, and a null value leaves the colour unchanged.
    getViewModel().configState.observe(this, new Observer() {
      @Override
      public void onChanged(Object value) {
        AppSettings it = (AppSettings) value;
        if (it != null) {
          ThemeColors colors = MainActivity.this.getViewModel().getConfig().getTheme();
          String color;
          if (Intrinsics.areEqual(it.getAppTheme(), "dark")) {
            color = colors.getDark().getBackgroundColor();
          } else {
            color = colors.getLight().getBackgroundColor();
          }
          ((BottomNavigationView) MainActivity.this.findViewByIdCached(R.id.bottom_navigation_view))
                  .setBackgroundColor(Color.parseColor(color));
        }
      }
    });

    MaterialCardView bannerInternet = (MaterialCardView) findViewByIdCached(R.id.banner_internet);
    bannerInternet.setOnClickListener(
            new View.OnClickListener() {
              @Override
              public final void onClick(View it) {
                // Opens the system Wi-Fi picker so the user can reconnect.
                MainActivity.this.startActivity(new Intent(WifiManager.ACTION_PICK_WIFI_NETWORK));
              }
            });

    App.getInstance().connectivity.observe(this, new Observer() {
      @Override
      public void onChanged(Object value) {
        Boolean it = (Boolean) value;
        MaterialCardView banner = (MaterialCardView) MainActivity.this.findViewByIdCached(R.id.banner_internet);
        // A value of true (online) gives 8, View.GONE, which hides the banner. A value of false
        // gives 0, View.VISIBLE.
        banner.setVisibility(it.booleanValue() ? 8 : 0);
      }
    });

    // Icons are replaced by position 0 to 4, so the menu resource must keep this item order and
    // hold at least five items.
    if (Intrinsics.areEqual(getViewModel().userInfoRepository.getUserData().getSettings().getAppTheme(), "dark")) {
      BottomNavigationView bottomNavigationView = (BottomNavigationView) findViewByIdCached(R.id.bottom_navigation_view);
      bottomNavigationView.getMenu().getItem(0).setIcon(R.drawable.home_selector_icon_dark);

      bottomNavigationView = (BottomNavigationView) findViewByIdCached(R.id.bottom_navigation_view);
      bottomNavigationView.getMenu().getItem(1).setIcon(R.drawable.wallet_selector_icon_dark);

      bottomNavigationView = (BottomNavigationView) findViewByIdCached(R.id.bottom_navigation_view);
      bottomNavigationView.getMenu().getItem(2).setIcon(R.drawable.setting_selector_icon_dark);

      bottomNavigationView = (BottomNavigationView) findViewByIdCached(R.id.bottom_navigation_view);
      bottomNavigationView.getMenu().getItem(3).setIcon(R.drawable.currency_selector_icon_dark);

      bottomNavigationView = (BottomNavigationView) findViewByIdCached(R.id.bottom_navigation_view);
      bottomNavigationView.getMenu().getItem(4).setIcon(R.drawable.grup_selector_icon_dark);
    }
  }

  @Override
  public void onResume() {
    super.onResume();

    try {
      String color;
      // Repeats the bar colour and banner logic on every resume, so changes made while the
      // activity was away show at once. Any exception here is caught, and the remaining steps are
      // skipped.
      if (Intrinsics.areEqual(getViewModel().userInfoRepository.getUserData().getSettings().getAppTheme(), "dark")) {
        color = getViewModel().getConfig().getTheme().getDark().getBackgroundColor();
      } else {
        color = getViewModel().getConfig().getTheme().getLight().getBackgroundColor();
      }

      BottomNavigationView bottomNavigationView = (BottomNavigationView) findViewByIdCached(R.id.bottom_navigation_view);
      bottomNavigationView.setBackgroundColor(Color.parseColor(color));

      MaterialCardView banner = (MaterialCardView) findViewByIdCached(R.id.banner_internet);
      // Here the banner follows a direct online check rather than the connectivity LiveData.
      banner.setVisibility(AppUtilKt.isUserOnline(this) ? 8 : 0);
    } catch (Exception ex) {
    }
  }

  /**
   * Finds or creates one NavHostFragment per graph, tagged "bottomNavigation#0" to
   * "bottomNavigation#4" by position. It attaches only the host whose graph id equals the selected
   * item id, detaches the rest, then wires the selection, reselection and back-stack listeners,
   * which share the map and refs built here. Example: if the selected item id equals the home
   * graph's id, index 0 is attached and made primary, its controller becomes the LiveData value,
   * and isOnFirstFragment starts true.
   */
  public final void setupBottomNavigation() {
    BottomNavigationView bottomNavigationView =
            (BottomNavigationView) findViewByIdCached(R.id.bottom_navigation_view);
    Iterable navGraphIds = CollectionsKt.listOf(
            new Integer[]{
                    R.navigation.home,
                    R.navigation.group,
                    R.navigation.currency,
                    R.navigation.wallet,
                    R.navigation.profile
            });
    FragmentManager fragmentManager = getSupportFragmentManager();
    Intent intent = getIntent();
    // Maps each graph id to its fragment tag. The listeners get tags from it by menu item id.
    SparseArray graphIdToTagMap = new SparseArray();
    MutableLiveData<NavController> navControllerLiveData = new MutableLiveData<>();

    // First create a NavHostFragment for each NavGraph ID
    Ref.IntRef firstFragmentGraphId = new Ref.IntRef();
    firstFragmentGraphId.element = 0;
    ArrayList navHostFragments = new ArrayList();

    int index = 0;
    for (Object numberObj : navGraphIds) {
      int graphId = ((Number) numberObj).intValue();
      String tag = "bottomNavigation#" + index;

      // Find or create the navigation host fragment
      NavHostFragment navHostFragment = AppUtilKt.getNavHostFragment(fragmentManager, tag, graphId, R.id.nav_host_container);
      navHostFragments.add(navHostFragment);

      // Obtain the id of the graph
      NavController navController = navHostFragment.getNavController();
      NavGraph graph = navController.getGraph();
      int navGraphId = graph.getId();

      if (index == 0) {
        firstFragmentGraphId.element = navGraphId;
      }

      graphIdToTagMap.put(navGraphId, tag);
      // If no graph id equals the selected item id, every host is detached and the LiveData is
      // never given a value.
      if (bottomNavigationView.getSelectedItemId() == navGraphId) {
        navControllerLiveData.setValue(navHostFragment.getNavController());
        boolean isPrimary = index == 0;
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.attach(navHostFragment);
        // Only the first graph's fragment also becomes the primary navigation fragment when it is
        // the selected tab.
        if (isPrimary) {
          fragmentTransaction.setPrimaryNavigationFragment(navHostFragment);
        }
        // commitNow applies each attach or detach before the next iteration looks up or changes
        // fragments.
        fragmentTransaction.commitNow();
      } else {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.detach(navHostFragment);
        fragmentTransaction.commitNow();
      }
      ++index;
    }

    Ref.ObjectRef<String> selectedItemTag = new Ref.ObjectRef<>();
    // The tag is null when the selected item matches no graph.
    selectedItemTag.element = (String) graphIdToTagMap.get(bottomNavigationView.getSelectedItemId());

    String firstFragmentTag = (String) graphIdToTagMap.get(firstFragmentGraphId.element);
    Ref.BooleanRef isOnFirstFragment = new Ref.BooleanRef();
    isOnFirstFragment.element = Intrinsics.areEqual(selectedItemTag.element, firstFragmentTag);

    bottomNavigationView.setOnNavigationItemSelectedListener(
            new BottomNavSelectionListener(fragmentManager, graphIdToTagMap, selectedItemTag, firstFragmentTag, isOnFirstFragment, navControllerLiveData));
    bottomNavigationView.setOnNavigationItemReselectedListener(new BottomNavReselectListener(graphIdToTagMap, fragmentManager));

    // Let the tab whose graph can handle the launch intent take it and select that tab.
    int fragmentIndex = 0;
    for (Object numberObj : navGraphIds) {
      int graphId = ((Number) numberObj).intValue();
      NavHostFragment navHostFragment =
              AppUtilKt.getNavHostFragment(fragmentManager, "bottomNavigation#" + fragmentIndex, graphId, R.id.nav_host_container);
      // Every host is offered the launch intent, not just the first match, and each one that
      // handles it selects its own tab in turn.
      if (navHostFragment.getNavController().handleDeepLink(intent)) {
        int selectedItemId = bottomNavigationView.getSelectedItemId();
        NavGraph graph = navHostFragment.getNavController().getGraph();
        if (selectedItemId != graph.getId()) {
          bottomNavigationView.setSelectedItemId(graph.getId());
        }
      }
      ++fragmentIndex;
    }

    // Whenever the backstack changes we need to ensure the correct bottom navigation tab is selected
    BottomNavBackStackListener bottomNavBackStackListener = new BottomNavBackStackListener(bottomNavigationView, isOnFirstFragment, fragmentManager, firstFragmentTag, firstFragmentGraphId, navControllerLiveData);

    // Each call to this method adds one more listener.
    fragmentManager.addOnBackStackChangedListener(bottomNavBackStackListener);

    // Published last, so routeDeepLink and onSupportNavigateUp see nothing until all tabs exist.
    this.navControllerLiveData = (LiveData) navControllerLiveData;
    this.navHostFragments = (List) navHostFragments;
  }

  /**
   * Each view is looked up once and then served from the map. A view that is not found is cached
   * as null, so the next call searches again.
   */
  public View findViewByIdCached(int viewId) {
    if (viewCache == null) {
      viewCache = new HashMap();
    }
    View view = (View) viewCache.get(viewId);
    if (view == null) {
      view = findViewById(viewId);
      viewCache.put(viewId, view);
    }
    return view;
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Only the "deepLinks" extra of the new intent is routed; getIntent still returns the launch
    // intent.
    String link = intent != null ? intent.getStringExtra("deepLinks") : null;
    handleDeepLink(link);
  }

  @Override
  public void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
    // After a restore the tabs are built here instead of in onCreate, and this adds the controller
    // observer that onCreate skipped while navControllerLiveData was still null.
    setupBottomNavigation();
    this.navControllerLiveData.observe(this, new NavControllerObserver<>(this));
  }
}
