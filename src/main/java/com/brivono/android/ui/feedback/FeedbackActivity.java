/*
 * Shows a feedback rating screen. It receives its presenter through a Dagger component it builds
 * itself, binds its views with ButterKnife, and lets the presenter fetch feedback info and choose
 * which of the loading, main, failed and submitted containers is visible. The first tap on a
 * rating attaches a details panel with question pairs and an optional free-text field, and the
 * submit button sends that text together with the selected pairs. Closing goes through
 * finishActivity, which finishes after a short delay and starts the home screen when this activity
 * is the root of its task.
 */
package com.brivono.android.ui.feedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.brivono.android.R;
import com.brivono.android.data.model.user.FeedbackDetails;
import com.brivono.android.data.model.user.FeedbackPair;
import com.brivono.android.data.model.user.FeedbackRateItem;
import com.brivono.android.data.remote.di.AppModule;
import com.brivono.android.ui.base.PhonepaySlidingActivity;
import com.brivono.android.ui.feedback.adapter.FeedbackPairsListAdapter;
import com.brivono.android.ui.feedback.adapter.FeedbackPairsListListener;
import com.brivono.android.ui.feedback.adapter.FeedbackRateListAdapter;
import com.brivono.android.ui.feedback.adapter.FeedbackRateListListener;
import com.brivono.android.ui.home.main.HomeActivity;
import com.brivono.android.util.SoftKeyNotifier;
import com.brivono.common.base.IPresenter;
import com.brivono.common.ui.widget.CompoundProgressButton;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

public class FeedbackActivity extends PhonepaySlidingActivity implements FeedbackContract.FeedbackViewContract,
        FeedbackPairsListListener , FeedbackRateListListener{

    public final static String FEED_BACK_DETAILS = "FEED_BACK_DETAILS";

    @Inject
    FeedbackPresenter presenter;

    @BindView(R.id.rateList)
    RecyclerView rateList;
    @BindView(R.id.succsussLottieView)
    LottieAnimationView succsussLottieView;

    @BindView(R.id.titleQuestion)
    TextView titleQuestion;

    @BindView(R.id.loadingContainer)
    LinearLayout loadingContainer;
    @BindView(R.id.submittedContainer)
    LinearLayout submittedContainer;
    @BindView(R.id.failedContainer)
    LinearLayout failedContainer;
    @BindView(R.id.mainContainer)
    LinearLayout mainContainer;

    @BindView(R.id.layout_activity_feedback)
    View layoutActivityFeedback;
    @BindView(R.id.headerLoge)
    View headerLoge;



    /**
     * These details-panel views come from a layout inflated in init rather than from ButterKnife,
     * so they are assigned there and are not cleared by the view binding.
     */
    LinearLayout detailsContainer;
    RecyclerView rateItemsList;
    CompoundProgressButton submitButton;
    FeedbackPairsListAdapter pairsAdapter;
    View feedbackTitleContainer;

    private SoftKeyNotifier softKeyNotifier;
    /**
     * Guards the one-time attach of the details panel: only the first rating click flips it from
     * false to true.
     */
    private AtomicBoolean rateSelected;

    private View writeFeedbackView;
    private View extraFeedbackView;

    private EditText feedbackEditText ;


    @OnClick(R.id.activity_feedback_close)
    public void close() {
        finishActivity();
    }

    @OnClick(R.id.retry)
    public void onRetryClick() {
        presenter.fetchFeedbackInfo();
    }

    @Override
    public IPresenter getPresenter() {
        return presenter;
    }

    /**
     * ButterKnife must bind before the rating list is configured. The details panel is inflated
     * with no parent, so it stays detached until the first rating click adds it to mainContainer.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        ButterKnife.bind(this);

        rateSelected = new AtomicBoolean(false);

        rateList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        FeedbackRateListAdapter adapter = new FeedbackRateListAdapter(this);
        rateList.setAdapter(adapter);

        presenter.initData(getIntent());

        detailsContainer = (LinearLayout) ((LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_feedback_details, null);

        rateItemsList = detailsContainer.findViewById(R.id.rateItemsList);

        feedbackTitleContainer = detailsContainer.findViewById(R.id.feedback_title_container);

        rateItemsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        pairsAdapter = new FeedbackPairsListAdapter(this);
        rateItemsList.setAdapter(pairsAdapter);

        feedbackEditText = detailsContainer.findViewById(R.id.editText);

        writeFeedbackView = detailsContainer.findViewById(R.id.txt_write_your_feedback);
        extraFeedbackView = detailsContainer.findViewById(R.id.feedback_detail_edittext_extra_feedback);

        // The free-text field starts hidden behind a prompt; tapping the prompt swaps the two
        // once, and nothing here swaps them back.
        writeFeedbackView.setVisibility(View.VISIBLE);
        extraFeedbackView.setVisibility(View.GONE);

        writeFeedbackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                writeFeedbackView.setVisibility(View.GONE);
                extraFeedbackView.setVisibility(View.VISIBLE);
            }
        });

        submitButton = detailsContainer.findViewById(R.id.confirmButton);

        // Submits whatever text is in the field, even while the field is hidden, together with the
        // adapter's currently selected pairs.
        submitButton.setOnButtonClickListener(view -> {
            presenter.submitFeedback(feedbackEditText.getText().toString() , pairsAdapter.getSelectedItems());
        });

    }

    /**
     * Builds a new component on each call, so the presenter and its dependencies come from
     * providers owned by that component. The activity is passed both as the presenter module's
     * view and as the AppModule's argument.
     */
    @Override
    public void injectDependencies() {
        DaggerFeedbackComponent.builder()
                .feedbackPresenterModule(new FeedbackPresenterModule(this))
                .appModule(new AppModule(this))
                .build()
                .inject(this);
    }

    /**
     * A view can have only one parent, so adding detailsContainer twice would fail; getAndSet lets
     * only the first click attach it and load the question pairs. Every click, the first included,
     * then records the tapped item's number as the vote.
     */
    @Override
    public void onFeedbackRateItemClick(FeedbackRateItem item, int position) {
        if(!rateSelected.getAndSet(true)) {
            headerLoge.setVisibility(View.INVISIBLE);
            mainContainer.addView(detailsContainer);

            // Question pairs are added only when the presenter already holds feedback items;
            // otherwise the panel shows without them.
            if(presenter.loadFeedbackItems() != null) {
                pairsAdapter.addData(presenter.loadFeedbackItems().getQuestionPairs());
            }
        }

        presenter.setVote(item.getNumber());
    }

    @Override
    public void onFeedbackPairsItemClick(FeedbackPair item, int position) {

    }

    @Override
    public void onLoadFeedbackDetails(FeedbackDetails feedbackDetails) {
        if(feedbackDetails != null && feedbackDetails.getFeedbackTitle() != null) {
            titleQuestion.setText(feedbackDetails.getFeedbackTitle());
        }
    }

    /**
     * Maps each presenter state to container visibility; SUBMITED also starts the success
     * animation when that view is bound.
     */
    @Override
    public void changeViewState(FeedbackContract.FeedbackViewState state) {
        switch (state) {
            case LOADING:
                mainContainer.setVisibility(View.GONE);
                loadingContainer.setVisibility(View.VISIBLE);
                failedContainer.setVisibility(View.GONE);
                submittedContainer.setVisibility(View.GONE);
                break;

            case SUCCUSSFULL:
                mainContainer.setVisibility(View.VISIBLE);
                loadingContainer.setVisibility(View.GONE);
                failedContainer.setVisibility(View.GONE);
                submittedContainer.setVisibility(View.GONE);
                break;

            case FAILED:
                mainContainer.setVisibility(View.GONE);
                loadingContainer.setVisibility(View.GONE);
                failedContainer.setVisibility(View.VISIBLE);
                break;
            case SUBMITED:
                mainContainer.setVisibility(View.GONE);
                loadingContainer.setVisibility(View.GONE);
                failedContainer.setVisibility(View.GONE);
                submittedContainer.setVisibility(View.VISIBLE);
                if(succsussLottieView != null) succsussLottieView.playAnimation();
                break;
        }
    }

    @Override
    public void showSubmitLoading(boolean isLoading) {
        if(submitButton != null) {
            submitButton.setLoading(isLoading);
        }
    }

    /**
     * The finish runs 500 ms later on the calling thread's looper, while the keyboard is hidden at
     * once. The isFinishing() check stops a second call from finishing the activity twice. When
     * this activity is the task root, HomeActivity is started with NEW_TASK and CLEAR_TOP right
     * after finish().
     */
    @Override
    public void finishActivity() {
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            if (!isFinishing()) {
                if (isTaskRoot()) {
                    Intent homeIntent = new Intent(this, HomeActivity.class);
                    homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    finish();

                    startActivity(homeIntent);
                } else {
                    finish();
                }
            }
        }, 500);

        hideSoftKeyboard();
    }

    /**
     * Uses the focused view's window token; when no view has focus, the call is skipped.
     */
    private void hideSoftKeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


    /**
     * Must run after init, because the listener touches rateItemsList and feedbackTitleContainer
     * from the details panel. Each call registers another global-layout listener on the root
     * layout. While the keyboard is shown, the rating items and the title are hidden.
     */
    public void onKeyboardState(){

        softKeyNotifier = new SoftKeyNotifier(this , layoutActivityFeedback) {
            @Override
            public void showKeyboard() {
                rateItemsList.setVisibility(View.GONE);
                feedbackTitleContainer.setVisibility(View.GONE);
            }

            @Override
            public void hideKeyboard() {

                rateItemsList.setVisibility(View.VISIBLE);
                feedbackTitleContainer.setVisibility(View.VISIBLE);
            }
        };

        layoutActivityFeedback.getViewTreeObserver().addOnGlobalLayoutListener(softKeyNotifier);

    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_feedback;
    }
}
