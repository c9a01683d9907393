/*
 * Shows the user's balance, a horizontal strip of loyalty cards and a paged transaction list,
 * while the injected presenter fetches data and reports back through the view methods below. When
 * the view is created, the presenter's states are cleared, it is started and loyalty cards are
 * requested. Transactions are requested on a switch to tab 1, on swipe-to-refresh and when the
 * scroll view reaches its bottom. A first page installs a fresh adapter through
 * updateTransactions, and later pages are appended through addTransaction. Most callbacks first
 * check isUp() and do nothing when it is false.
 */
package com.brivono.android.ui.home.transaction;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;
import com.brivono.android.R;
import com.brivono.android.data.model.layoltycards.LoyaltyCardsResponse;
import com.brivono.android.data.model.transactionhistory.TransactionHistoryResponse;
import com.brivono.android.data.remote.di.AppModule;
import com.brivono.android.ui.base.PhonepayFragment;
import com.brivono.android.ui.charge.ChargeAccountActivity;
import com.brivono.android.ui.home.main.HomeActivityListener;
import com.brivono.android.ui.home.main.HomeFragmentListener;
import com.brivono.common.base.IPresenter;
import com.brivono.common.data.model.ListResponse;
import com.brivono.common.util.StringHelper;

import java.util.List;

import javax.inject.Inject;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public class TransactionHistoryFragment extends PhonepayFragment implements HomeFragmentListener, TransactionHistoryContract.View {
    /**
     * The view fields below are set by ButterKnife.bind in onCreateView from the
     * fragment_transaction_history layout, so they stay null until then.
     */
    @BindView(R.id.transactionsRecyclerView)
    RecyclerView transactionsRecyclerView;
    @BindView(R.id.loyaltycardsTransactionRecyclerView)
    RecyclerView loyaltyCardsRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.balanceTextView)
    TextView balanceTextView;
    @BindView(R.id.increaseCreditLayout)
    View increaseCreditLayout;
    @BindView(R.id.empty_message_layout)
    ScrollView emptyMessageLayout;
    @BindView(R.id.emptyImage)
    ImageView emptyImage;
    @BindView(R.id.loadingView)
    ProgressBar loadingView;
    @BindView(R.id.empty_message_textview)
    TextView emptyTransactionsTextView;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;
    @BindView(R.id.txtMyLoyaltyCards)
    TextView txtMyLoyaltyCards;
    @BindView(R.id.indicator)
    ScrollingPagerIndicator indicator;
    /**
     * Set in onAttach only when the host context implements HomeActivityListener; otherwise it
     * stays null.
     */
    HomeActivityListener activityListener;
    /**
     * Filled by the component built in injectDependencies; getPresenter hands this same instance
     * to the base class.
     */
    @Inject
    TransactionHistoryPresenter presenter;

    public static TransactionHistoryFragment newInstance() {
        return new TransactionHistoryFragment();
    }

    @OnClick(R.id.increaseCreditLayout)
    void onIncreaseCreditClick() {
        Intent chargeIntent = new Intent(getActivity(), ChargeAccountActivity.class);
        // Tags the charge request with "HISTORY" as its event source before the charge screen
        // starts.
        chargeIntent.putExtra("ARG_CHARGE_EVENT_SOURCE", "HISTORY");
        startActivity(chargeIntent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_transaction_history, container, false);

        // Binding has to come first, because every annotated field, including swipeRefreshLayout
        // on the next line, is null before it.
        ButterKnife.bind(this, root);

        swipeRefreshLayout.setColorSchemeResources(R.color.phonepay_theme_color);

        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Layout managers are set before the presenter can install adapters, because a
        // RecyclerView without a layout manager shows nothing.
        setupRecyclerViews();

        // clearStates runs before start, so start begins from cleared presenter state each time a
        // view is created.
        presenter.clearStates();
        presenter.start();

        // Loyalty cards are requested separately; transactions are not fetched here but on a tab
        // switch, a refresh or a scroll to the bottom.
        presenter.getLoyaltyCardsList();

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (transactionsRecyclerView.getAdapter() != null)
                    ((TransactionHistoryListAdapter) transactionsRecyclerView.getAdapter()).clearItem();

                // A refresh uses the flags (true, false), while the scroll-to-bottom path below
                // uses (true, true).
                presenter.getTransactionList(true, false);
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // A host of another type makes the cast fail; the exception is caught, so attach still
            // completes and activityListener stays null.
            activityListener = (HomeActivityListener) context;
        } catch (ClassCastException ex) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void setupRecyclerViews() {
        //initialize recycler views
        transactionsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The loyalty strip scrolls horizontally. Both lists have nested scrolling off, so the
        // enclosing NestedScrollView does all vertical scrolling, and the load-more listener in
        // updateTransactions relies on that.
        loyaltyCardsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        transactionsRecyclerView.setNestedScrollingEnabled(false);
        loyaltyCardsRecyclerView.setNestedScrollingEnabled(false);

        // With Gravity.START, a fling on the card strip settles with a card aligned to the start
        // edge.
        GravitySnapHelper snapHelper = new GravitySnapHelper(Gravity.START);
        snapHelper.attachToRecyclerView(loyaltyCardsRecyclerView);

    }

    @Override
    public void injectDependencies() {
        // The component gets this fragment as the presenter's view. inject then fills presenter
        // and, through the base class's injector, its local storage.
        TransactionHistoryComponent transactionHistoryComponent = DaggerTransactionHistoryComponent.builder()
                .appModule(new AppModule(getActivity()))
                .transactionHistoryPresenterModule(new TransactionHistoryPresenterModule(this))
                .build();

        transactionHistoryComponent.inject(this);
    }

    @Override
    public void updateTransactions(List<TransactionHistoryResponse> responses) {

        // can update when fragment is up
        if (!isUp())
            return;

        stopRefreshLayout();
        // A non-empty list hides the empty panel and an empty list shows the "no transactions"
        // message. A null list takes neither branch, so the panel keeps its current state while an
        // adapter with zero items is installed.
        if (responses != null && responses.size() > 0) {
            hideErrorScrollView();
        } else if (responses != null && responses.size() == 0) {
            showNoTransactionError();
        }

        // A new adapter always replaces the old one, so this call shows exactly the given list.
        // The adapter holds this list object itself, and later addTransaction pages are added to
        // it in place.
        TransactionHistoryListAdapter adapter = new TransactionHistoryListAdapter(getActivity(), responses, presenter.localStorage);
        transactionsRecyclerView.setAdapter(adapter);

        // The scroll listener is set again on each update and replaces the previous one.
        if (nestedScrollView != null)
            nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // load more when scrolled to the bottom
                    if (scrollY >= view.getChildAt(0).getMeasuredHeight() - view.getMeasuredHeight()) {

                        presenter.getTransactionList(true, true);
                    }
                }
            });
    }

    @Override
    public void hideErrorScrollView() {
        emptyMessageLayout.setVisibility(View.GONE);
    }

    @Override
    public void showNoTransactionError() {
        // Shows the empty panel with the empty-list text and image and hides the spinner.
        emptyMessageLayout.setVisibility(View.VISIBLE);
        emptyTransactionsTextView.setText(getString(R.string.transactions_empty_text));
        loadingView.setVisibility(View.GONE);
        emptyImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void addTransaction(List<TransactionHistoryResponse> transaction) {
        // can update when fragment is up
        if (!isUp())
            return;

        stopRefreshLayout();
        // Appends only to an installed adapter that already has items, which also means its list
        // is non-null. Otherwise the page goes through updateTransactions, which builds a new
        // adapter and updates the empty panel and scroll listener.
        if (transactionsRecyclerView.getAdapter() != null && transactionsRecyclerView.getAdapter().getItemCount() > 0) {
            ((TransactionHistoryListAdapter) transactionsRecyclerView.getAdapter()).addItem(transaction);
        } else {
            updateTransactions(transaction);
        }
    }

    @Override
    public void stopRefreshLayout() {

        if (!isUp())
            return;

        // Ends the pull-to-refresh spinner started by a swipe or by onFragmentTransition.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onLoadingTransactionFailed(boolean onStart) {
        if (!isUp())
            return;

        // Hides the spinner and image but leaves the empty panel and its text as they were;
        // onStart is not used here.
        loadingView.setVisibility(View.GONE);
        emptyImage.setVisibility(View.GONE);
    }

    @Override
    public void onConnectionError(boolean onStart) {
        // Unlike most callbacks here, this one has no isUp() check. The error text is shown only
        // when onStart is false, and the spinner and image are left untouched.
        if (!onStart) {
            emptyMessageLayout.setVisibility(View.VISIBLE);
            emptyTransactionsTextView.setText(getString(R.string.transactions_error_text));
        }
    }

    @Override
    public void showLoadingOfLoadingTransactions() {
        if (!isUp())
            return;

        // Reuses the empty panel as a loading state: spinner on, image off, loading text set.
        emptyMessageLayout.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.VISIBLE);
        emptyImage.setVisibility(View.GONE);
        emptyTransactionsTextView.setText(getString(R.string.transactions_loading_text));
    }

    @Override
    public boolean isListEmpty() {
        // True when no adapter is installed yet, or when the installed one has zero items, which
        // includes an adapter built from a null list.
        return transactionsRecyclerView.getAdapter() == null || transactionsRecyclerView.getAdapter().getItemCount() == 0;
    }

    @Override
    public void addLoyaltyCards(ListResponse<LoyaltyCardsResponse> responses) {
        // Each call replaces the loyalty adapter, and the indicator is attached again so its dots
        // follow the new adapter.
        LoyaltyCardsListAdapter adapter = new LoyaltyCardsListAdapter(getActivity(), responses, presenter.localStorage);
        loyaltyCardsRecyclerView.setAdapter(adapter);
        indicator.attachToRecyclerView(loyaltyCardsRecyclerView);
    }

    @Override
    public void onLoadingLoyaltyCardsFailed() {
        // Hides the whole loyalty section (list, title and indicator); showLoyaltyCards makes the
        // same three views visible again.
        loyaltyCardsRecyclerView.setVisibility(View.GONE);
        txtMyLoyaltyCards.setVisibility(View.GONE);
        indicator.setVisibility(View.GONE);
    }

    @Override
    public void showLoyaltyCards() {
        loyaltyCardsRecyclerView.setVisibility(View.VISIBLE);
        txtMyLoyaltyCards.setVisibility(View.VISIBLE);
        indicator.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTabNotificationChanged(int count) {

    }

    @Override
    public void onFragmentTransition(int fromTabPos, int toTabPos) {
        // Reacts only to a switch into tab position 1, and only when the views and presenter
        // exist. For example, a move from tab 0 to tab 2 returns here.
        if (!isUp() || toTabPos != 1 || presenter == null || balanceTextView == null)
            return;

        // The presenter's balance is converted to Persian digits and put into the amount_toman
        // string.
        balanceTextView.setText(getString(R.string.amount_toman, StringHelper.toPersianDigits(presenter.getBalance())));

        // Without a payment, a plain fetch with (false, false) is made. After a payment,
        // transactions are fetched with (true, false) and loyalty cards are fetched again. The
        // refresh spinner is shown only when the list already has items.
        if (!presenter.doesAnyPaymentHappened()) {
            presenter.getTransactionList(false, false);
        } else {
            if (transactionsRecyclerView.getAdapter() != null && transactionsRecyclerView.getAdapter().getItemCount() > 0)
                swipeRefreshLayout.setRefreshing(true);
            presenter.getTransactionList(true, false);
            presenter.getLoyaltyCardsList();
        }
    }

    @Override
    public void onActivityResumed(Bundle parameters) {

    }

    @Override
    public boolean onBackPressed() {
        // Returning false leaves back-press handling to the caller.
        return false;
    }

    @Override
    public IPresenter getPresenter() {
        return presenter;
    }


}
