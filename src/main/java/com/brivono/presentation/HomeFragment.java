/*
 * Start page fragment (page id 1000) on BaseWebAppFragment. Child views are looked up through a
 * lazily created id-to-view map that is emptied when the view is destroyed. A connectivity
 * observer tied to the view lifecycle triggers reloadWebView only when the value is true and
 * hasNetworkError is set, so a working page is never reloaded by connectivity changes.
 */
package com.brivono.presentation;

import android.os.Bundle;
import android.view.View;

import com.brivono.main.App;
import com.brivono.webapp.presentation.BaseWebAppFragment;

import androidx.lifecycle.Observer;

import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;

public final class HomeFragment extends BaseWebAppFragment {
    /**
     * Null until findViewCached first runs; holds views from the current view hierarchy only.
     */
    public HashMap viewCache;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views are dropped after super.onDestroyView(), so later lookups search the root again
        // instead of returning old views.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Reloads the page once the network is back after a failed load.
        App.getInstance().connectivity.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object obj) {
                Boolean bool = (Boolean) obj;
                // Throws on a null emission, so the connectivity LiveData must post a non-null
                // Boolean.
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                if (bool.booleanValue() && HomeFragment.this.hasNetworkError) {
                    HomeFragment.this.reloadWebView();
                }
            }
        });
    }

    @Override
    public View findViewCached(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(viewId));
        // A miss searches getView() and caches the result. Before the view exists or after it is
        // gone, null is returned and the map is left unchanged.
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(viewId);
            this.viewCache.put(Integer.valueOf(viewId), view);
        }
        return view;
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public int getPageId() {
        return 1000;
    }
}
