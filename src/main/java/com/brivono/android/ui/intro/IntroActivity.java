package com.brivono.android.ui.intro;

import android.content.Intent;
import android.os.Bundle;

import com.brivono.android.R;
import com.brivono.android.ui.base.PhonepayActivity;
import com.brivono.android.ui.registration.entermobile.EnterMobileActivity;
import com.brivono.common.base.IPresenter;

/**
 * First-run introduction; its button leads on to registration. Registration marks the intro as
 * played, so it shows again until a phone number is verified.
 */
public class IntroActivity extends PhonepayActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);
        findViewById(R.id.intro_start_button).setOnClickListener(v -> {
            startActivity(new Intent(this, EnterMobileActivity.class));
            finish();
        });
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
