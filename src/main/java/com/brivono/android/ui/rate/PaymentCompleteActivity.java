/*
 * Post-payment screen that, once the presenter has loaded the receipt, stacks cards into
 * parentLayout on a timer: a success message at 100 ms, a merchant rating bar at 800 ms when the
 * pay-success strategy is DEFAULT, and a campaign card at 1400 ms when a campaign description
 * exists. Choosing a rating swaps those cards for a comment form, submitting hands the text and
 * score to the presenter, and onRateDone or onRateFailed reports the result. The presenter holds
 * the receipt model and a RatingState that gates each step: SHOWN, then RATED, then COMMENTED,
 * ending as HIDED on success or back at RATED on failure. Several steps find cards by their child
 * index in parentLayout, so the order in which cards are added matters. Campaign media and links
 * go through a WebView, Glide or Lottie, Custom Tabs or an ACTION_VIEW intent.
 */
package com.brivono.android.ui.rate;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.support.customtabs.CustomTabsIntent;
import android.support.transition.AutoTransition;
import android.support.transition.Transition;
import android.support.transition.TransitionManager;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.eugeneek.smilebar.SmileBar;
import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.brivono.android.R;
import com.brivono.android.data.model.pay.PaySuccessStrategy;
import com.brivono.android.data.remote.di.AppModule;
import com.brivono.android.service.fabric.KpiHandler;
import com.brivono.android.ui.base.PhonepayActivity;
import com.brivono.android.ui.receipt.ReceiptActivity;
import com.brivono.android.ui.receipt.ReceiptModel;
import com.brivono.common.base.IPresenter;
import com.brivono.common.ui.widget.CompoundProgressButton;
import com.brivono.common.util.KeyboardHelper;
import com.brivono.common.util.StringHelper;
import com.brivono.common.util.Utils;

import javax.inject.Inject;

import org.json.JSONObject;

import saschpe.android.customtabs.CustomTabsHelper;
import saschpe.android.customtabs.WebViewFallback;

public class PaymentCompleteActivity extends PhonepayActivity implements PaymentCompleteContract.View {
    @Inject
    PaymentCompletePresenter presenter;
    @BindView(R.id.parentLayout)
    LinearLayout parentLayout;
    @BindView(R.id.newPaymentBtn)
    Button newPaymentBtn;
    @BindView(R.id.viewReceiptBtn)
    Button viewReceiptBtn;
    @BindView(R.id.bottomButtonsLayout)
    LinearLayout bottomButtonsLayout;
    @BindView(R.id.loadingLayout)
    View loadingLayout;
    @BindView(R.id.filledLayout)
    View filledLayout;
    @BindView(R.id.retryLayout)
    View retryLayout;
    /**
     * The comment form views and the rate bar stay null until their card is inflated; rateBar
     * points at the most recently inflated bar, which after a successful rating is the disabled
     * result bar.
     */
    EditText commentEditText;
    SmileBar rateBar;
    CompoundProgressButton submitButton;
    /**
     * Starts as the default string set in onCreate, is replaced by the receipt's text 100 ms after
     * initViewData, and is reused whenever the success card is rebuilt.
     */
    String successMessage;
    /**
     * Lottie view of the latest success card; each rebuilt card brings its own view, so the shrink
     * in scaleDownSuccessView does not add up across rebuilds.
     */
    private LottieAnimationView successLottie;
    private boolean successScaled;

    @Override
    public void finishIt() {
        finish();
    }

    @OnClick(R.id.loadingRetryText)
    public void onRetryShowingReceiptClick() {
        // Reruns the presenter's load with the same intent extras after a failed attempt.
        presenter.initData(getIntent().getExtras());
    }
    @OnClick(R.id.newPaymentBtn)
    void onNewPaymentClicked() {
        KpiHandler.sendEvent("Successful PaymentResponse", "New Pay");
        // Logs the KPI event first, because finishing ends this screen.
        finishIt();
    }

    @OnClick(R.id.viewReceiptBtn)
    void onViewReceipt() {
        KpiHandler.sendEvent("Successful PaymentResponse", "Show Receipt");
        Intent intent = new Intent(PaymentCompleteActivity.this, ReceiptActivity.class);
        intent.putExtra("RECEIPT_TYPE", "RECEIPT_TYPE_PAYMENT");
        intent.putExtra("RECEIPT_MODEL", presenter.getReceiptModel());
        // NEW_TASK together with CLEAR_TASK empties the current task, so the receipt screen starts
        // as the only activity and this screen goes away with the old task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_payment);
        ButterKnife.bind(this);
        // The presenter field must already be injected here, since it is used right after binding.
        presenter.initData(getIntent().getExtras());
        // This default covers the gap before initViewData's delayed task picks the receipt's own
        // message.
        successMessage = getString(R.string.payment_was_succussfull);
    }

    @Override
    public void initViewData(ReceiptModel receiptModel) {
        // Vibrates first, then posts three cards to the calling thread's looper so they appear one
        // after another; each task rechecks isFinishing so nothing is inflated into a closing
        // screen.
        vibrate();

        new Handler().postDelayed(() -> {
            if (!isFinishing()) {
                // Fallback order: a non-empty paymentSuccessMessage, else any non-null description
                // (even an empty one), else the default string resource.
                if (!Utils.isNullOrEmpty(receiptModel.getPaymentSuccessMessage())) {
                    successMessage = receiptModel.getPaymentSuccessMessage();
                } else if (receiptModel.getDescription() != null) {
                    successMessage = receiptModel.getDescription();
                } else {
                    successMessage = getString(R.string.payment_was_succussfull);
                }
                showSuccessMessage(successMessage);
            }
        }, 100);

        // The rating card is shown only for the DEFAULT pay-success strategy; with any other
        // strategy the screen keeps just the success and campaign cards.
        if (presenter != null && PaySuccessStrategy.DEFAULT.equals(presenter.getPaySuccessStrategy())) {
            new Handler().postDelayed(() -> {
                if (!isFinishing()) {
                    showRateMerchant(receiptModel);
                }
            }, 800);
        }

        if (receiptModel.getCampaignDescription() != null) {
            new Handler().postDelayed(() -> {
                if (!isFinishing()) {
                    showCampaign(receiptModel);
                }
            }, 1400);
        }
    }

    @Override
    public void injectDependencies() {
        // Builds a Dagger component whose presenter module receives this activity as its view,
        // then fills the injected presenter field.
        DaggerPaymentCompleteComponent.builder()
                .paymentCompletePresenterModule(new PaymentCompletePresenterModule(this))
                .appModule(new AppModule(this))
                .build().inject(this);
    }

    /** Shows nothing without a campaign description. */
    private void showCampaign(ReceiptModel receiptModel) {
        // Reached from a delayed task, from onBackPressed and after a rating is done, so it
        // rechecks that the screen is live and a campaign exists.
        if (!isFinishing() && receiptModel != null && receiptModel.getCampaignDescription() != null) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent and then appended, so the campaign card lands after
            // whatever cards parentLayout already holds.
            View campaignView = inflater.inflate(R.layout.layout_rating_merchant_campaign, null);

            LottieAnimationView campaignLottie = campaignView.findViewById(R.id.campaignLottie);
            ImageView campaignImage = campaignView.findViewById(R.id.campaignImage);
            TextView descText = campaignView.findViewById(R.id.campaignDescription);
            WebView webView = campaignView.findViewById(R.id.campaignWebView);

            // JavaScript is enabled for the campaign HTML; any link it follows is handled by
            // MyWebViewClient instead of the WebView.
            webView.getSettings().setJavaScriptEnabled(true);
            if (receiptModel != null) {
                setHtmlToWebView(webView, receiptModel.getCampaignDescription());
                webView.setWebViewClient(new MyWebViewClient());
                handleImageOrLottieToggleView(this, campaignImage, campaignLottie, receiptModel.getCampaignImageUrl(), receiptModel.getCampaignImageClikUrl());
            }

            parentLayout.addView(campaignView);
        }
    }

    /**
     * Dispatches by prefix: an empty URL (as StringHelper judges it) does nothing, phonepay links
     * go to an ACTION_VIEW intent, http and https open in a Custom Tab with a black toolbar, a
     * share item and no title, with WebViewFallback used when a tab can't be opened, and any other
     * scheme is ignored.
     */
    private void openUrl(String url) {
        if (!StringHelper.isEmpty(url)) {
            if (url.startsWith("phonepay")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            } else if (url.startsWith("http")) {
                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                        .addDefaultShareMenuItem()
                        .setToolbarColor(getResources().getColor(R.color.black))
                        .setShowTitle(false)
                        .build();
                CustomTabsHelper.addKeepAliveExtra(this, customTabsIntent.intent);
                CustomTabsHelper.openCustomTab(this, customTabsIntent, Uri.parse(url), new WebViewFallback());
            }
        }
    }

    /**
     * Appends the rating card titled with the receiver's name and sets state SHOWN, which is what
     * lets onFinalRating react to the first final rating.
     */
    private void showRateMerchant(ReceiptModel receiptModel) {
        if (!isFinishing()) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View rateView = inflater.inflate(R.layout.layout_rating_merchant, null);

            TextView rateTitle = rateView.findViewById(R.id.receiverTextView);
            rateBar = rateView.findViewById(R.id.rateBar);

            rateTitle.setText(getString(R.string.rate_merchant_title, receiptModel.getDestName()));

            parentLayout.addView(rateView);
            setRatingListener(receiptModel);
            presenter.setRatingStaus(PaymentCompletePresenter.RatingState.SHOWN);
        }
    }

    /**
     * Builds a faded, disabled copy of the rating card showing the submitted score and appends it;
     * the SHOWN state set here is replaced by HIDED at the end of onRateDone.
     */
    private void showRatingResult(ReceiptModel receiptModel, int rating) {
        if (!isFinishing()) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View rateView = inflater.inflate(R.layout.layout_rating_merchant, null);

            TextView rateTitle = rateView.findViewById(R.id.receiverTextView);
            rateBar = rateView.findViewById(R.id.rateBar);

            rateTitle.setText(getString(R.string.rating_was_succusfull));
            rateTitle.setTextColor(getResources().getColor(R.color.black));
            rateBar.setAlpha(0.3f);
            rateTitle.setAlpha(0.3f);
            rateBar.setEnabled(false);
            rateBar.setRating(rating);

            parentLayout.addView(rateView);
            setRatingListener(receiptModel);
            presenter.setRatingStaus(PaymentCompletePresenter.RatingState.SHOWN);
        }
    }

    /**
     * Appends the comment card; from here on commentEditText and submitButton point at this card's
     * views.
     */
    private void showCommentView(ReceiptModel receiptModel) {
        if (!isFinishing()) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View commentView = inflater.inflate(R.layout.layout_rating_merchant_copmment, null);

            commentEditText = commentView.findViewById(R.id.commentEditText);
            submitButton = commentView.findViewById(R.id.submitButton);

            submitButton.setOnButtonClickListener(v -> {
                // Progress starts at once; it is turned off again only if a needed view or the
                // receipt is missing, and otherwise stays on until onRateFailed resets it or
                // onRateDone removes the card.
                setButtonProgress(true);
                if (rateBar != null && commentEditText != null && receiptModel != null) {
                    rateBar.setEnabled(false);
                    commentEditText.setEnabled(false);
                    // Concatenating an empty string turns the transaction id into text whatever
                    // its type.
                    String transactionId = receiptModel.getTransactionId() + "";
                    String refId = receiptModel.getDestId();
                    presenter.submitRate(commentEditText.getText().toString(), rateBar.getRating(), refId, transactionId);
                    // Inputs are locked while the request runs, and COMMENTED keeps onBackPressed,
                    // which acts only in RATED, from undoing the form mid-request.
                    presenter.setRatingStaus(PaymentCompletePresenter.RatingState.COMMENTED);
                    KeyboardHelper.hideKeyboard(this);
                } else {
                    setButtonProgress(false);
                }
            });
            parentLayout.addView(commentView);
        }
    }

    /**
     * Shows the animated Lottie instead of the static image, then shrinks it after layout.
     */
    private void showSuccessMessage(String successMessage) {
        if (!isFinishing()) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View successView = inflater.inflate(R.layout.layout_rating_merchant_msg, null);

            TextView message = successView.findViewById(R.id.msgTextView);
            ImageView successImage = successView.findViewById(R.id.paymentSuccessImage);
            successLottie = successView.findViewById(R.id.paymentSuccessLottie);
            successLottie.setVisibility(View.VISIBLE);
            successImage.setVisibility(View.GONE);

            message.setText(successMessage);

            // Inserted at index 0, so the success card sits above any card already present; the
            // index-based removals elsewhere rely on this.
            parentLayout.addView(successView, 0);

            scaleDownSuccessView();
        }
    }

    /**
     * Only a final rating counts, and only in state SHOWN: it moves to RATED, clears every card
     * except the rating card, fades out the bottom buttons and opens the comment form.
     */
    private void setRatingListener(ReceiptModel receiptModel) {
        if (!isFinishing()) {

            rateBar.setOnRatingSliderChangeListener(new SmileBar.OnRatingSliderChangeListener() {
                @Override
                public void onFinalRating(int rating) {
                    if (presenter.getRatingStaus() == PaymentCompletePresenter.RatingState.SHOWN) {
                        presenter.setRatingStaus(PaymentCompletePresenter.RatingState.RATED);
                        // Example with [success, rating, campaign]: removing index 0 gives
                        // [rating, campaign], so the second removal at index 1 drops the campaign
                        // and leaves [rating]; with two children only the success card goes. The
                        // comment card is then appended, giving the [rating, comment] pair that
                        // onBackPressed and onRateDone expect.
                        if (parentLayout.getChildCount() == 3) {
                            parentLayout.removeViewAt(0);
                            parentLayout.removeViewAt(1);
                        } else if (parentLayout.getChildCount() == 2) {
                            parentLayout.removeViewAt(0);
                        }
                        hideBottomButtons();
                        showCommentView(receiptModel);
                    }
                }

                @Override
                public void onPendingRating(int rating) {
                }

                @Override
                public void onCancelRating() {
                }
            });
        }
    }

    private void hideBottomButtons() {
        if (!isFinishing()) {
            // Fades out over 400 ms and sets GONE only when the animation stops, so the buttons'
            // space is freed after the fade.
            ViewAnimator
                    .animate(bottomButtonsLayout)
                    .fadeOut()
                    .duration(400)
                    .onStop(new AnimationListener.Stop() {
                        @Override
                        public void onStop() {
                            bottomButtonsLayout.setVisibility(View.GONE);
                        }
                    })
                    .start();
        }
    }

    private void showBottomButtons() {
        if (!isFinishing()) {
            // Fades in over 300 ms; VISIBLE is set once the animation stops.
            ViewAnimator
                    .animate(bottomButtonsLayout)
                    .fadeIn()
                    .duration(300)
                    .onStop(new AnimationListener.Stop() {
                        @Override
                        public void onStop() {
                            bottomButtonsLayout.setVisibility(View.VISIBLE);
                        }
                    })
                    .start();
        }
    }

    @Override
    public void onBackPressed() {
        // Back only undoes the comment step: in RATED it removes the comment card, restores the
        // buttons and success card, unlocks the inputs and returns to SHOWN so the bar can be
        // rated again. The superclass is not called, so in any other state Back does nothing here.
        if (presenter.getRatingStaus() != null && presenter.getRatingStaus().equals(PaymentCompletePresenter.RatingState.RATED) && parentLayout != null) {
            // With the expected [rating, comment], removing index 1 leaves [rating]; the success
            // card then goes in at 0 and the campaign is appended, rebuilding [success, rating,
            // campaign] for the three-child case in onFinalRating.
            if (parentLayout.getChildCount() == 2) {
                parentLayout.removeViewAt(1);
                showBottomButtons();
                showSuccessMessage(successMessage);
                showCampaign(presenter.getReceiptModel());
            } else {
                parentLayout.removeViewAt(1);
                showBottomButtons();
                showSuccessMessage(successMessage);
            }
            if (rateBar != null) {
                rateBar.setEnabled(true);
            }
            if (commentEditText != null) {
                commentEditText.setEnabled(true);
            }
            if (submitButton != null) {
                submitButton.setLoading(false);
            }

            presenter.setRatingStaus(PaymentCompletePresenter.RatingState.SHOWN);
        }
    }

    @Override
    public IPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void setButtonProgress(boolean bool) {
        // Null-safe because the comment form may not have been inflated yet.
        if (submitButton != null) {
            submitButton.setLoading(bool);
        }
    }

    @Override
    public void onRateDone(int rating) {
        if (rateBar != null) {
            rateBar.setEnabled(false);
        }

        showSuccessMessage(successMessage);
        showRatingResult(presenter.getReceiptModel(), rating);

        new Handler().postDelayed(() -> {
            if (!isFinishing()) {
                if (parentLayout.getChildCount() == 4) {
                    parentLayout.removeViewAt(2);
                    parentLayout.removeViewAt(1);
                    new Handler().postDelayed(() -> {
                        if (!isFinishing()) {
                            showCampaign(presenter.getReceiptModel());
                        }
                    }, 600);
                } else {
                    parentLayout.removeViewAt(2);
                    parentLayout.removeViewAt(1);
                }
                new Handler().postDelayed(() -> {
                    if (!isFinishing()) {
                        showBottomButtons();
                    }
                }, 200);
            }
        }, 200);

        // HIDED is not SHOWN or RATED, so neither a new final rating nor Back restarts the flow.
        presenter.setRatingStaus(PaymentCompletePresenter.RatingState.HIDED);
    }

    @Override
    public void onRateFailed() {
        if (rateBar != null) {
            rateBar.setEnabled(true);
        }
        if (commentEditText != null) {
            commentEditText.setEnabled(true);
        }
        if (submitButton != null) {
            submitButton.setLoading(false);
        }

        presenter.setRatingStaus(PaymentCompletePresenter.RatingState.RATED);
    }

    @Override
    public void changeViewState(PaymentCompleteContract.ViewState viewState) {
        // Shows exactly one of the loading, retry and filled layouts; the receipt button is
        // enabled only in LOADED, when the presenter has a receipt model to hand to
        // ReceiptActivity.
        switch (viewState) {
            case LOADING:
                loadingLayout.setVisibility(View.VISIBLE);
                retryLayout.setVisibility(View.GONE);
                filledLayout.setVisibility(View.GONE);

                viewReceiptBtn.setEnabled(false);
                break;
            case FAILED:
                loadingLayout.setVisibility(View.GONE);
                retryLayout.setVisibility(View.VISIBLE);
                filledLayout.setVisibility(View.GONE);

                viewReceiptBtn.setEnabled(false);
                break;
            case LOADED:
                loadingLayout.setVisibility(View.GONE);
                retryLayout.setVisibility(View.GONE);
                filledLayout.setVisibility(View.VISIBLE);

                viewReceiptBtn.setEnabled(true);
                break;
        }
    }

    /**
     * Vibrates for 300 ms when the service exists; any exception is swallowed so the success
     * screen still appears.
     */
    public void vibrate() {
        try {
            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            if (v != null) {
                v.vibrate(300);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Swaps four remote web-font URLs in the campaign HTML for fonts bundled in the app's assets
     * before loading it, so the page renders with local fonts; null HTML leaves the WebView
     * untouched.
     */
    public void setHtmlToWebView(WebView webView, String html) {
        if (html != null) {
            html = html.replace("https://wallet.example/static/newfonts/IRANSansWeb_Light.woff2", "file:///android_asset/fonts/iransans-farsinumbers.ttf");
            html = html.replace("https://wallet.example/static/newfonts/IRANSansWeb_Medium.woff2", "file:///android_asset/fonts/iransans-farsinumbers.ttf");
            html = html.replace("https://wallet.example/static/newfonts/IRANSansWeb_UltraLight.woff2", "file:///android_asset/fonts/iransans-light-farsinumbers.ttf");
            html = html.replace("https://wallet.example/static/newfonts/IRANSansWeb_Bold.woff2", "file:///android_asset/fonts/IRANSansFaNum_Bold.ttf");
            webView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
        }
    }

    /**
     * Keeps the text from the opening body tag up to the closing one, tag included, and renders it
     * as spanned HTML. Example: for "<html><body>Hi</body></html>" startIndex is 6 and endIndex
     * 14, giving "<body>Hi". A body tag at index 0 is not extracted, and without a closing tag
     * substring throws, the exception is swallowed and empty text is shown.
     */
    public void setHtmlToTextView(TextView description, String text) {
        String input = "";
        if (text != null) {
            try {
                int startIndex = text.indexOf("<body>");
                if (startIndex > 0) {
                    int endIndex = text.indexOf("</body>");
                    input = text.substring(startIndex, endIndex);
                }
            } catch (Exception e) {
            }
        }
        Spanned result;
        // API level N and above take the flags overload; older releases use the single-argument
        // form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            result = Html.fromHtml(input, Html.FROM_HTML_MODE_LEGACY);
        } else {
            result = Html.fromHtml(input);
        }
        description.setText(result);
        // LinkMovementMethod makes links inside the spanned text clickable.
        description.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Null URL hides both views; a URL ending in .json is treated as a Lottie animation the
     * presenter fetches, anything else as an image loaded by Glide with the empty-list drawable as
     * placeholder and error image. Either visible view opens imageLink through openUrl when
     * tapped.
     */
    public void handleImageOrLottieToggleView(Context context, ImageView imageView, LottieAnimationView lottieView, String imageUrl, String imageLink) {
        if (imageUrl == null) {
            imageView.setVisibility(View.GONE);
            lottieView.setVisibility(View.GONE);
            return;
        }
        if (imageUrl.endsWith(".json")) {
            imageView.setVisibility(View.GONE);
            lottieView.setVisibility(View.VISIBLE);

            presenter.downloadCampaignLottie(lottieView, imageUrl);

            lottieView.setOnClickListener(v -> {
                openUrl(imageLink);
            });
        } else {
            imageView.setVisibility(View.VISIBLE);
            lottieView.setVisibility(View.GONE);

            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.ic_empty_list)
                    .error(R.drawable.ic_empty_list);

            Glide.with(context)
                    .applyDefaultRequestOptions(options)
                    .load(imageUrl)
                    .into(imageView);

            imageView.setOnClickListener(v -> {
                openUrl(imageLink);
            });
        }
    }

    @Override
    public void onLoadCampaignLottie(JSONObject json, LottieAnimationView lottieView) {
        lottieView.loop(true);
        lottieView.setAnimation(json);
        lottieView.playAnimation();
    }

    public void scaleDownSuccessView() {
        if (successLottie != null) {
            // Posting waits until the view has been laid out, so getWidth and getHeight return
            // measured sizes rather than zero.
            successLottie.post(() -> {
                // Shrinks each side by Utils.convertDpToPx(20) pixels; if that returns 60, a
                // 200-pixel view ends at 140.
                int width = successLottie.getWidth() - Utils.convertDpToPx(20);
                int height = successLottie.getHeight() - Utils.convertDpToPx(20);

                Transition trs = new AutoTransition();
                trs.setDuration(500);
                trs.setStartDelay(500);
                // The transition must begin before the layout params change so the resize
                // animates, starting after 500 ms and running for 500 ms.
                TransitionManager.beginDelayedTransition(parentLayout, trs);

                successLottie.getLayoutParams().width = width;
                successLottie.getLayoutParams().height = height;
                successLottie.requestLayout();
                successLottie.invalidate();
                successScaled = true;
            });
        }
    }

    /**
     * Inner class so it can reach openUrl; returning true keeps the WebView from loading any link
     * itself. Other schemes go to an external ACTION_VIEW intent limited to browsable handlers
     * with component and selector cleared, and a missing handler is ignored.
     */
    public class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, String url) {
            if (url.startsWith("http") || url.startsWith("phonepay")) {
                openUrl(url);
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                }
            }
            return true;
        }
    }
}
