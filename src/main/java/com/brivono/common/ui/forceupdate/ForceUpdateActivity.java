/*
 * Shows a mandatory update screen built from a ForceUpdateResponse in the launching intent, with
 * the current version and APK file name as further extras. The install button opens the first
 * matching store (PLAY, then BAZAR, then MYKET, else Google Play). When no markets are listed, it
 * downloads the APK with Fetch and starts the package installer once the download finishes.
 * startDownload sets the directory and Fetch instance, then enqueues at once or asks for storage
 * permission, and onRequestPermissionsResult enqueues later using that same state.
 */
package com.brivono.common.ui.forceupdate;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.brivono.common.R;
import com.brivono.common.base.BaseActivity;
import com.brivono.common.base.IPresenter;
import com.brivono.common.data.model.forceupdate.ForceUpdateResponse;
import com.brivono.common.ui.widget.CompoundProgressButton;
import com.brivono.common.util.LogManager;
import com.brivono.common.util.PermissionHelper;
import com.brivono.common.util.StorageHelper;
import com.brivono.common.util.StringHelper;
import com.tonyodev.fetch.Fetch;
import com.tonyodev.fetch.listener.FetchListener;
import com.tonyodev.fetch.request.Request;

import java.io.File;
import java.util.List;

public class ForceUpdateActivity extends BaseActivity {

    /**
     * Intent extra keys read in onCreate; the response, current version and APK name are all used
     * later by this screen.
     */
    public static final String EXTRA_CURRENT_VERSION = "EXTRA_CURRENT_VERSION";
    public static final String ARG_FORCE_UPDATE_RESPONSE = "ARG_FORCE_UPDATE_RESPONSE";
    public static final String ARG_APK_NAME = "ARG_APK_NAME";


    private CompoundProgressButton installButton;
    private TextView moreTextView;
    private TextView versionInfoTextView;

    private ForceUpdateResponse updateResponse;
    private String currentVersion;
    /**
     * Set by startDownload and reused to build the APK path in enqueueDownload and both install
     * methods, so those must run after it.
     */
    private String downloadDirectory;
    private String apkName;

    private Fetch fetch;
    /**
     * Id returned by Fetch.enqueue; -1 signals that queuing failed.
     */
    private long downloadId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_force_update);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey(ARG_FORCE_UPDATE_RESPONSE)) {
                updateResponse = extras.getParcelable(ARG_FORCE_UPDATE_RESPONSE);
            }
            if (extras.containsKey(EXTRA_CURRENT_VERSION)) {
                currentVersion = extras.getString(EXTRA_CURRENT_VERSION);
            }
            if (extras.containsKey(ARG_APK_NAME)) {
                apkName = extras.getString(ARG_APK_NAME);
            }
        }

        installButton = findViewById(R.id.installButton);
        installButton.setOnButtonClickListener(new CompoundProgressButton.OnButtonClickListener() {
            @Override
            public void onButtonClick(View view) {
                openMarket();
            }
        });

        moreTextView = findViewById(R.id.moreTextView);
        // The "more" link is shown only when the response carries a landing page URL.
        if (StringHelper.isEmpty(updateResponse.getLandingPageUrl())) {
            moreTextView.setVisibility(View.GONE);
        } else {
            moreTextView.setVisibility(View.VISIBLE);
            moreTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openLandingPage();
                }
            });
        }


        versionInfoTextView = findViewById(R.id.versionInfoTextView);
        showVersionInfo();
    }


    private void openLandingPage() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse((updateResponse.getLandingPageUrl()))));
    }

    @Override
    public IPresenter getPresenter() {
        return null;
    }

    private void openMarket() {
        // No listed markets means the APK is fetched directly instead of opening a store.
        if (updateResponse.getMarkets() == null || updateResponse.getMarkets().isEmpty()) {
            startDownload();
        } else {
            String packageName = getPackageName();

            List<String> markets = updateResponse.getMarkets();
            // Markets are checked in a fixed priority, so a list holding both BAZAR and PLAY opens
            // Google Play.
            if (markets != null && markets.contains("PLAY")) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            } else if (markets != null && markets.contains("BAZAR")) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("bazaar://details?id=" + packageName));
                    // Restricting the intent to the Bazaar package makes startActivity throw when
                    // that app is absent, and the catch turns that into a toast asking the user to
                    // install it.
                    intent.setPackage("com.farsitel.bazaar");
                    startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(this, R.string.install_bazaar, Toast.LENGTH_SHORT).show();
                }
            } else if (markets != null && markets.contains("MYKET")) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("myket://details?id=" + packageName));
                    startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(this, R.string.install_myket, Toast.LENGTH_SHORT).show();
                }
            } else {
                // An unrecognised market name falls back to the Google Play page.
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            }
        }
    }


    private void startDownload() {
        // Loading mode also makes the button ignore further taps until the download ends or fails.
        installButton.setLoading(true);

        // Below API 24 the APK goes to external storage so the installer can read it through a
        // file URI; from API 24 it stays in app-private storage and is shared through a
        // FileProvider.
        if (Build.VERSION.SDK_INT < 24) {
            downloadDirectory = StorageHelper.getExternalStorageDirectory().getPath();
        } else {
            downloadDirectory = this.getFilesDir().getPath();
        }


        // A repeated attempt releases the old Fetch instance, and removeAll clears requests Fetch
        // still holds before a new listener is attached.
        if (fetch != null) {
            fetch.release();
        }
        fetch = Fetch.newInstance(this);
        fetch.removeAll();
        fetch.addFetchListener(new FetchListener() {
            @Override
            public void onUpdate(long id, int status, int progress, long downloadedBytes, long fileBytes, int error) {

                // Progress is only logged; the button stays in loading state until the status
                // becomes DONE or ERROR.
                if (status == Fetch.STATUS_DOWNLOADING) {
                    LogManager.d("DOWNLOAD_FU", "Downloading... " + progress + "%");
                } else if (status == Fetch.STATUS_ERROR) {
                    installButton.setLoading(false);
                    showMessage(R.string.string_error_download_apk);
                } else if (status == Fetch.STATUS_DONE) {

                    installButton.setLoading(false);
                    // Same API 24 split as the directory choice: a content-URI install from N
                    // upward, a file-URI install below.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        installApk();
                    } else {
                        installApkLegacy();
                    }
                }
            }
        });


        if (PermissionHelper.hasWriteStoragePermission(this)) {
            enqueueDownload();
        } else {
            PermissionHelper.requestWriteStoragePermission(this);
        }
    }


    @Override
    protected void onDestroy() {
        // Releasing Fetch here keeps its listener from outliving the activity.
        if (fetch != null) {
            fetch.release();
        }
        super.onDestroy();
    }

    private void showVersionInfo() {
        // Fills the {0} and {1} placeholders, e.g. a template "{0} to {1}" with versions 1.2 and
        // 1.3 reads "1.2 to 1.3".
        String versionInfo = getString(R.string.download_message)
                .replace("{0}", currentVersion)
                .replace("{1}", updateResponse.getAppVersion());
        versionInfoTextView.setText(versionInfo);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 with the first permission granted starts the download; any other
        // result does nothing here.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            enqueueDownload();
        }
    }

    private void enqueueDownload() {
        File downloadFile = new File(downloadDirectory + File.separator + apkName);
        // A leftover file with the same name is removed first so the new download writes to a
        // fresh path.
        if (downloadFile.exists()) {
            downloadFile.delete();
        }


        Request request = new Request(updateResponse.getAppUrl(), downloadDirectory, apkName);
        downloadId = fetch.enqueue(request);

        if (downloadId != -1) {
            showMessage(R.string.msg_download_started);
        } else {
            showMessage(R.string.string_error_download_apk);
        }
    }


    private void installApkLegacy() {
        // Finishing first closes this screen; the installer still starts because the intent
        // carries FLAG_ACTIVITY_NEW_TASK.
        finish();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(downloadDirectory + File.separator + apkName)), "application/vnd.android.package-archive");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    void installApk() {
        finish();

        // The authority must match a FileProvider declared in the manifest, or getUriForFile
        // throws.
        Uri uri = FileProvider.getUriForFile(this, "com.brivono.android.provider", new File(downloadDirectory, apkName));

        Intent intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
        intent.setData(uri);
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Every activity able to handle the install intent is granted read and write access to the
        // content URI explicitly.
        List<ResolveInfo> resolvedIntentActivities = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolvedIntentInfo : resolvedIntentActivities) {
            String packageName = resolvedIntentInfo.activityInfo.packageName;
            grantUriPermission(packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        startActivity(intent);
    }
}
