/*
 * Shows the internet packages offered for one e-service and lets the user pick one to pay for.
 * onCreate sets up two lists and hands the launch intent to the injected presenter, which fetches
 * the data and reports back through changeViewState, onLoadHeaderInfo and onLoadInternetPackages.
 * The package list is narrowed by the selected SIM type and by five day-range checkboxes, and each
 * change re-runs the adapter's filter. Tapping a package copies presenter data and the package's
 * amounts into an intent that opens PayActivity. The presenter field is set only by injection, so
 * injectDependencies must have run before onCreate uses it.
 */
package com.brivono.android.ui.home.invite.internet;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.brivono.android.R;
import com.brivono.android.data.model.internet.InternetPackage;
import com.brivono.android.data.model.internet.InternetPackageSimType;
import com.brivono.android.data.remote.di.AppModule;
import com.brivono.android.ui.base.PhonepayActivity;
import com.brivono.android.ui.pay.PayActivity;
import com.brivono.common.base.IPresenter;
import com.brivono.common.util.Utils;

import java.util.List;

import javax.inject.Inject;

/**
 * Serves as the contract View for the presenter and as the item listener for both list adapters,
 * passing itself into each adapter's constructor.
 */
public class InternetPackeagesActivity extends PhonepayActivity implements InternetPackageListListener, InternetPackageSimTypesListListener, InternetPackeagesContract.View {

    @BindView(R.id.packagesRecycler)
    RecyclerView packagesRecyclerView;
    @BindView(R.id.simTypesRecyclerView)
    RecyclerView simTypesRecyclerView;
    @BindView(R.id.avatar)
    ImageView avatarImageView;
    @BindView(R.id.title)
    TextView titleTextView;
    @BindView(R.id.filledLayout)
    View filledLayout;
    @BindView(R.id.retryView)
    View retryView;
    @BindView(R.id.loadingView)
    View loadingView;
    @BindView(R.id.emptyView)
    View emptyView;
    /**
     * Set by Dagger through injectDependencies; onCreate calls initData and start on it without a
     * null check.
     */
    @Inject
    InternetPackeagesPresenter presenter;
    /**
     * Both adapters are created in onCreate after the views are bound; the filter, SIM-type and
     * load callbacks use them without a null check.
     */
    InternetPackageListAdapter packageListAdapter;
    InternetPackagesSimTypesListAdapter simTypesListAdapter;

    /**
     * Reached from the retry panel shown in the FAILED state; the presenter switches back to
     * LOADING itself before it calls the service again.
     */
    @OnClick(R.id.retry)
    public void onRetryClick() {
        presenter.fetchInternetPackageFromServer();
    }

    @OnClick(R.id.back)
    void onBackButtonClicked() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Clears the SIM-type adapter's state before leaving; the null check covers a back press
        // that comes before onCreate has built the adapter.
        if (simTypesListAdapter != null) simTypesListAdapter.clearStates();
        super.onBackPressed();
    }

    /**
     * Maps each of the five checkbox ids to a FilterType and records its checked flag, then
     * applies the filter once. For example, unchecking the 30-day box calls setFilter(DAYS_30,
     * false) and then filter(). An id outside the switch changes no flag but still re-filters.
     */
    @OnCheckedChanged({R.id.checkbox_filters_all, R.id.checkbox_filters_30_days, R.id.checkbox_filters_less_30_days, R.id.checkbox_filters_more_30_days, R.id.checkbox_filters_combinational})
    public void onDaysFilterCheckedChange(CompoundButton cb, boolean checked) {
        switch(cb.getId()) {
            case R.id.checkbox_filters_all:
                packageListAdapter.setFilter(InternetPackageListAdapter.FilterType.ALL, checked);
                break;
            case R.id.checkbox_filters_30_days:
                packageListAdapter.setFilter(InternetPackageListAdapter.FilterType.DAYS_30, checked);
                break;
            case R.id.checkbox_filters_less_30_days:
                packageListAdapter.setFilter(InternetPackageListAdapter.FilterType.DAYS_LESS_30, checked);
                break;
            case R.id.checkbox_filters_more_30_days:
                packageListAdapter.setFilter(InternetPackageListAdapter.FilterType.DAYS_MORE_30, checked);
                break;
            case R.id.checkbox_filters_combinational:
                packageListAdapter.setFilter(InternetPackageListAdapter.FilterType.COMBINATION, checked);
                break;
        }

        packageListAdapter.filter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_internet_packages);
        ButterKnife.bind(this);

        // The SIM-type list scrolls horizontally with reverseLayout set to true, so its first item
        // sits at the end side; the package list is a plain top-to-bottom vertical list.
        RecyclerView.LayoutManager simTypesLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true);
        RecyclerView.LayoutManager packagesLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        simTypesRecyclerView.setLayoutManager(simTypesLayoutManager);
        packagesRecyclerView.setLayoutManager(packagesLayoutManager);
        // Results arrive later in onLoadInternetPackages, which needs both adapters, so this order
        // relies on the service callback running after this method has returned.
        presenter.initData(getIntent());
        packageListAdapter = new InternetPackageListAdapter(this, this);
        simTypesListAdapter = new InternetPackagesSimTypesListAdapter(this, this);
        simTypesRecyclerView.setAdapter(simTypesListAdapter);
        packagesRecyclerView.setAdapter(packageListAdapter);
        // start() is empty in the presenter, so loading is triggered only by initData.
        presenter.start();
    }

    @Override
    public void injectDependencies() {
        // Passes this activity both as the AppModule context and as the contract View, then fills
        // the presenter field.
        DaggerInternetPackeagesComponent.builder()
                .appModule(new AppModule(this))
                .internetPackeagesPresenterModule(new InternetPackeagesPresenterModule(this))
                .build()
                .inject(this);
    }

    @Override
    public IPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void changeViewState(InternetPackeagesContract.ViewState viewState) {
        // Each state makes exactly one of the four panels visible and hides the other three.
        switch (viewState) {
            case LOADING:
                loadingView.setVisibility(View.VISIBLE);
                filledLayout.setVisibility(View.GONE);
                retryView.setVisibility(View.GONE);
                emptyView.setVisibility(View.GONE);
                break;
            case LOADED:
                loadingView.setVisibility(View.GONE);
                filledLayout.setVisibility(View.VISIBLE);
                retryView.setVisibility(View.GONE);
                emptyView.setVisibility(View.GONE);
                break;
            case FAILED:
                loadingView.setVisibility(View.GONE);
                filledLayout.setVisibility(View.GONE);
                retryView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                break;
            case EMPTY:
                loadingView.setVisibility(View.GONE);
                filledLayout.setVisibility(View.GONE);
                retryView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onLoadHeaderInfo(String name, String avatarUrl) {
        titleTextView.setText(name);

        // The same offline avatar drawable serves as both the placeholder and the error image.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.ic_avatar_offline)
                .error(R.drawable.ic_avatar_offline);

        // Glide is called only for a non-empty URL; otherwise the image view keeps its current
        // drawable and these options are never applied.
        if (!Utils.isNullOrEmpty(avatarUrl)) {
            Glide.with(this).applyDefaultRequestOptions(requestOptions).load(avatarUrl).into(avatarImageView);
        }
    }

    @Override
    public void onLoadInternetPackages(List<InternetPackage> packages, List<InternetPackageSimType> simTypes) {
        // Both adapters receive the full lists, and narrowing happens only through the flags and
        // the filter() call below.
        simTypesListAdapter.addData(simTypes);
        packageListAdapter.addData(packages);
        // With a null or empty SIM-type list, nothing is selected and no SIM type is set on the
        // package adapter.
        if (simTypes != null && simTypes.size() > 0) {
            simTypes.get(0).setSelected(true);
            packageListAdapter.setSimType(simTypes.get(0));
        }
        // Turns on the four day-range filters other than ALL, then filters once, so the first SIM
        // type's packages show with those four ranges enabled.
        packageListAdapter.setFilter(InternetPackageListAdapter.FilterType.DAYS_LESS_30, true);
        packageListAdapter.setFilter(InternetPackageListAdapter.FilterType.DAYS_30, true);
        packageListAdapter.setFilter(InternetPackageListAdapter.FilterType.DAYS_MORE_30, true);
        packageListAdapter.setFilter(InternetPackageListAdapter.FilterType.COMBINATION, true);
        packageListAdapter.filter();
    }

    /**
     * Combines presenter state with the tapped package. The account number comes from the last
     * successful fetch, and the e-service id, image, title and phone number come from the launch
     * extras. The package amount is sent twice, under INFO_PRICE and INFO_PRE_PAY_AMOUNT.
     */
    @Override
    public void InternetPackageListItemClick(InternetPackage internetPackage, int adapterPosition) {
        Intent intent = new Intent(this, PayActivity.class);
        intent.putExtra("INFO_ACC_NO", presenter.getUserEServiceAccountNumber());
        intent.putExtra("INFO_ESEVICE_ID", presenter.getUserEService().getId());
        intent.putExtra("INFO_ESEVICE_PACKAGE_ID", internetPackage.getPackageId());
        intent.putExtra("INFO_IMAGE", presenter.getUserEService().getImageUrl());
        intent.putExtra("INFO_NAME", presenter.getUserEService().getTitle());
        intent.putExtra("INFO_PRICE", internetPackage.getAmount());
        intent.putExtra("INFO_TITLE", internetPackage.getTitle());
        intent.putExtra("INFO_DESCRIPTION", internetPackage.getDescription());
        intent.putExtra("INFO_PRE_PAY_PHONE_NUMBER", presenter.getUserPhoneNumber());
        intent.putExtra("INFO_PRE_PAY_AMOUNT", internetPackage.getAmount());
        intent.putExtra("INFO_PRE_PAY_TAX", internetPackage.getTaxAmount());
        intent.putExtra("INFO_PRE_PAY_TOTAL_AMOUNT", internetPackage.getTotalAmount());
        startActivity(intent);
    }

    @Override
    public void onListGetsEmpty(boolean empty) {
        // Listener callback: true shows the EMPTY panel and false the LOADED one, so a filter that
        // matches nothing hides the filled layout.
        changeViewState(empty ? InternetPackeagesContract.ViewState.EMPTY : InternetPackeagesContract.ViewState.LOADED);
    }

    @Override
    public void InternetPackageSimTypesListItemClick(InternetPackageSimType internetPackageSimType, int adapterPosition) {
        // Replaces the adapter's SIM type and re-filters with the current day-range flags
        // unchanged.
        packageListAdapter.setSimType(internetPackageSimType);
        packageListAdapter.filter();
    }
}
