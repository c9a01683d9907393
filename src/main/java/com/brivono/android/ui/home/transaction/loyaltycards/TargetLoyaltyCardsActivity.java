package com.brivono.android.ui.home.transaction.loyaltycards;

import android.os.Bundle;
import android.widget.TextView;

import com.brivono.android.R;
import com.brivono.android.data.model.layoltycards.LoyaltyCardsResponse;
import com.brivono.android.data.model.layoltycards.TargetMerchantsList;
import com.brivono.android.ui.base.PhonepayActivity;
import com.brivono.common.base.IPresenter;

/**
 * Details of the loyalty card passed as LOYALTY_CARDS_RESPONSE, with the merchants that accept it.
 */
public class TargetLoyaltyCardsActivity extends PhonepayActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_target_loyalty_cards);
        findViewById(R.id.target_loyalty_cards_back).setOnClickListener(v -> finish());
        LoyaltyCardsResponse card = getIntent().getParcelableExtra("LOYALTY_CARDS_RESPONSE");
        if (card != null) {
            ((TextView) findViewById(R.id.target_loyalty_cards_title)).setText(card.getTitle());
            ((TextView) findViewById(R.id.target_loyalty_cards_label)).setText(card.getLabel());
            ((TextView) findViewById(R.id.target_loyalty_cards_description)).setText(card.getDescription());
            ((TextView) findViewById(R.id.target_loyalty_cards_merchants_title)).setText(card.getMerchantsListTitle());
            StringBuilder merchants = new StringBuilder();
            if (card.getTargetMerchantsList() != null) for (TargetMerchantsList m : card.getTargetMerchantsList()) {
                merchants.append(merchants.length() > 0 ? "\n" : "").append(m.getTitle());
            }
            ((TextView) findViewById(R.id.target_loyalty_cards_merchants)).setText(merchants);
        }
    }

    @Override
    public void injectDependencies() {
        // Nothing to inject.
    }

    @Override
    public IPresenter getPresenter() {
        return null;
    }
}
