/*
 * Shows the payment history with one other user. The screen has a reversed, bottom-stacked list
 * that asks for more data as it nears its end, a header with name and avatar, and a button that
 * starts a payment to that user. The presenter is injected through injectDependencies, gets the
 * launching intent and then start, and calls back through the view methods. onUserInfoLoaded fills
 * the header, changeViewState switches between loading, failed, empty and filled panels, and
 * onLoadData hands rows to the adapter. Returning from the payment screen requests rows to add at
 * the beginning. Tapping a row's image opens a full-screen overlay that a tap or back closes.
 */
package com.brivono.android.ui.p2p;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.brivono.android.R;
import com.brivono.android.data.model.info.destination.PaymentFetchType;
import com.brivono.android.data.model.p2p.UserPaymentHistory;
import com.brivono.android.data.remote.di.AppModule;
import com.brivono.android.ui.base.PhonepayActivity;
import com.brivono.android.ui.home.main.HomeActivity;
import com.brivono.android.ui.pay.PayActivity;
import com.brivono.android.ui.widget.LineEndlessScroll;
import com.brivono.common.base.IPresenter;
import com.brivono.common.util.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import javax.inject.Inject;

public class UserHistoryActivity extends PhonepayActivity implements UserHistoryContract.View, UserPaymentHistoryListener {

  UserPaymentHistoryAdapter adapter;
  /**
   * Request code for the payment screen; onActivityResult refreshes the history for it whatever
   * the result code.
   */
  public static final int INITIAL_PAYMENT_FROM_HISTORY = 100;

  @Inject UserHistoryPresenter presenter;

  @BindView(R.id.historyView) View historyView;

  @BindView(R.id.failedView) View failedView;

  @BindView(R.id.loadingView) View loadingView;

  @BindView(R.id.emptyView) View emptyView;

  @BindView(R.id.title) TextView titleTextView;

  @BindView(R.id.avatar) CircleImageView avatarImageView;

  @BindView(R.id.submit) View submitBtn;

  @BindView(R.id.recyclerView) RecyclerView recyclerView;

  @BindView(R.id.empty_message_textview) TextView emptyMessage;
  @BindView(R.id.fullScreenImage) ImageView fullScreenImage;
  @BindView(R.id.image_close_fullscreen) ImageView imageCloseFullscreen;

  @BindView(R.id.layout_fullscreen_image) View layoutFullScreenImage;

  @OnClick(R.id.fullScreenImage)
  public void onLayoutFullScreenClick() {
    layoutFullScreenImage.setVisibility(View.GONE);
  }

  @OnClick(R.id.image_close_fullscreen)
  public void onCloseFullScreenClick() {
    layoutFullScreenImage.setVisibility(View.GONE);
  }

  @OnClick(R.id.back)
  void onBackClicked() {
    finish();
  }

  @OnClick(R.id.retry)
  void onRetryClick() {
    // Retry asks with the same strategy the scroll listener uses for further pages.
    presenter.fetchUserPaymentHostory(UserPaymentHistoryAdapter.AddStrategy.ADD_PAGINATION_ITEMS);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_user_history);
    ButterKnife.bind(this);
    adapter = new UserPaymentHistoryAdapter(this, this);

    // The third argument makes position 0 sit at the bottom; with setStackFromEnd, a short list
    // also sits against the bottom edge.
    LinearLayoutManager lm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true);

    lm.setStackFromEnd(true);
    recyclerView.setLayoutManager(lm);

    recyclerView.setAdapter(adapter);

    // When the listener reports the end of the adapter is near, it requests another page through
    // the presenter.
    recyclerView.addOnScrollListener(new LineEndlessScroll((LinearLayoutManager) recyclerView.getLayoutManager(), 3) {
      @Override
      public void loadMoreData() {
        presenter.fetchUserPaymentHostory(UserPaymentHistoryAdapter.AddStrategy.ADD_PAGINATION_ITEMS);
      }
    });

    submitBtn = findViewById(R.id.submit);
    submitBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent i = new Intent(UserHistoryActivity.this, PayActivity.class);
        // These extras tell PayActivity to look up the destination by account number, taken from
        // the presenter.
        i.putExtra("PAYMENT_FETCH_ID", presenter.getMyFriendAccountNumber());
        i.putExtra("PAYMENT_FETCH_TYPE", PaymentFetchType.account.toString());
        startActivityForResult(i, INITIAL_PAYMENT_FROM_HISTORY);
      }
    });
    presenter.init(getIntent());
    presenter.start();
  }

  @Override
  public IPresenter getPresenter() {
    return presenter;
  }

  @Override
  public void injectDependencies() {
    // A new component is built on each call, so its singleton-scoped objects are shared only
    // within this activity's graph.
    DaggerUserHistoryComponent.builder().appModule(new AppModule(this))
        .userHistoryPresenterModule(new UserHistoryPresenterModule(this)).build().inject(this);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == INITIAL_PAYMENT_FROM_HISTORY) {
      presenter.fetchUserPaymentHostory(UserPaymentHistoryAdapter.AddStrategy.ADD_ONLY_NOT_EXISTED_ITEMS_TO_BEGINING);
    }
  }

  @Override
  public void onUserInfoLoaded(String title, String avatarUrl, boolean isPaymentViaFriendEnabled) {
    // Skips the header update once the activity is finishing, because the presenter may call back
    // after the user has left.
    if (!isFinishing()) {
      titleTextView.setText(title);
      RequestOptions options = new RequestOptions()

          .placeholder(R.drawable.ic_base_avatar)
          .error(R.drawable.ic_base_avatar);
      // A null or empty URL sets the default avatar directly; otherwise Glide shows that same
      // drawable while loading and if loading fails.
      if (!Utils.isNullOrEmpty(avatarUrl)) {
        Glide.with(this).setDefaultRequestOptions(options).load(avatarUrl).into(avatarImageView);
      } else {
        avatarImageView.setImageResource(R.drawable.ic_base_avatar);
      }
    }
  }

  @Override
  public void changeViewState(UserHistoryContract.UserHistoryState historyState) {
    // LOADING, FAILED and EMPTY change panels only while the adapter has no rows, so a later
    // failed or empty load keeps the history already shown. FILLED always switches to the history.
    switch (historyState) {
      case LOADING:
        if (!adapter.hasItem()) {
          loadingView.setVisibility(View.VISIBLE);
          failedView.setVisibility(View.GONE);
          historyView.setVisibility(View.GONE);
          emptyView.setVisibility(View.GONE);

          submitBtn.setVisibility(View.GONE);
        }
        break;
      case FAILED:
        if (!adapter.hasItem()) {
          loadingView.setVisibility(View.GONE);
          failedView.setVisibility(View.VISIBLE);
          historyView.setVisibility(View.GONE);
          emptyView.setVisibility(View.GONE);

          submitBtn.setVisibility(View.GONE);
        }
        break;
      case EMPTY:
        if (!adapter.hasItem()) {
          loadingView.setVisibility(View.GONE);
          failedView.setVisibility(View.GONE);
          historyView.setVisibility(View.GONE);
          emptyView.setVisibility(View.VISIBLE);
          // Formats with the header's current text, so it shows whatever onUserInfoLoaded last
          // set.
          emptyMessage.setText(getResources()
              .getString(R.string.empty_list_history_payment, titleTextView.getText().toString()));

          // The pay button appears only when the presenter allows payment, in both the empty and
          // filled states.
          submitBtn.setVisibility(presenter.isPaymentAllowed() ? View.VISIBLE : View.GONE);
        }
        break;
      case FILLED:
        loadingView.setVisibility(View.GONE);
        failedView.setVisibility(View.GONE);
        historyView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);

        submitBtn.setVisibility(presenter.isPaymentAllowed() ? View.VISIBLE : View.GONE);
        break;
    }
  }

  @Override
  public void onLoadData(List<UserPaymentHistory> merchantToDimentionList, UserPaymentHistoryAdapter.AddStrategy addStrategy) {
    adapter.addData(merchantToDimentionList, addStrategy);
    // Any strategy other than pagination scrolls to position 0, the bottom row of the reversed
    // list; page loads leave the scroll position unchanged.
    if (!addStrategy.equals(UserPaymentHistoryAdapter.AddStrategy.ADD_PAGINATION_ITEMS)) {
      recyclerView.scrollToPosition(0);
    }
  }

  @Override
  public void onBackPressed() {

      // Back first closes an open full-screen image and drops its bitmap. Otherwise, if this
      // activity is the root of its task, it finishes and opens HomeActivity with a cleared top
      // instead of leaving the task empty.
      if(fullScreenImage!=null && layoutFullScreenImage.getVisibility() == View.VISIBLE){
        layoutFullScreenImage.setVisibility(View.GONE);
        fullScreenImage.setImageBitmap(null);
      } else {
        if (this.isTaskRoot()) {
          Intent i = new Intent(this, HomeActivity.class);
          i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
          finish();
          startActivity(i);
        } else {
          super.onBackPressed();
        }
      }

  }

  @Override public void onListItemImageClicked(int position,UserPaymentHistory historyItem) {
    layoutFullScreenImage.setVisibility(View.VISIBLE);

    // Black is shown both while the full-size image loads and if it fails.
    RequestOptions options = new RequestOptions()
            .placeholder(new ColorDrawable(ContextCompat.getColor(this, R.color.black)))
            .error(new ColorDrawable(ContextCompat.getColor(this, R.color.black)));
    Glide.with(this)
            .setDefaultRequestOptions(options)
            .load(historyItem.getMedia().getUrl())
            .into(fullScreenImage);
  }
}
