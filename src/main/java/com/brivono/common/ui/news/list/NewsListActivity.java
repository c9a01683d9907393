/*
 * Shows the news list layout as a plain activity; its content comes from that layout, and no
 * presenter is supplied.
 */
package com.brivono.common.ui.news.list;

import android.os.Bundle;

import com.brivono.common.R;
import com.brivono.common.base.BaseActivity;
import com.brivono.common.base.IPresenter;

public class NewsListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_list);
    }

    @Override
    public IPresenter getPresenter() {
        return null;
    }
}
