/*
 * Shows one onboarding page. The layout passed to the Fragment constructor is inflated by default,
 * and onViewCreated uses the ARG_POSITION argument to take the title, text and image at that index
 * from three resource arrays. It then colours the title by whether the index is even or odd. Views
 * are found through a cache kept for the current view and emptied in onDestroyView.
 */
package app.splash.presentation;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.textview.MaterialTextView;
import com.brivono.android.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class OnBoardingPageFragment extends Fragment {
    public HashMap<Integer, View> findViewCache;

    public OnBoardingPageFragment() {
        super(R.layout.fragment_on_boarding);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap<Integer, View> cache = findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        Bundle arguments = getArguments();
        if (arguments == null) {
            // OnBoardingAdapter always sets arguments; a page without them fails here instead of
            // quietly showing index 0.
            throw new IllegalStateException("Fragment " + this + " does not have any arguments.");
        }
        // An absent key gives 0, the first page.
        int position = arguments.getInt("ARG_POSITION");

        // All three arrays are read at the same position, so their lengths must match the page
        // count; a position past the end throws ArrayIndexOutOfBoundsException.
        String[] titles = requireContext().getResources().getStringArray(R.array.on_boarding_titles);
        String[] texts = requireContext().getResources().getStringArray(R.array.on_boarding_texts);
        TypedArray images = requireContext().getResources().obtainTypedArray(R.array.on_boarding_images);

        ((MaterialTextView) findCachedViewById(R.id.title)).setText(titles[position]);
        ((MaterialTextView) findCachedViewById(R.id.subtitle)).setText(texts[position]);
        ((AppCompatImageView) findCachedViewById(R.id.on_boarding_image)).setImageResource(images.getResourceId(position, -1));

        // Even positions get the green accent and odd ones the splash blue, so pages 0 and 2 are
        // green and page 1 is blue.
        if (position % 2 == 0) {
            ((MaterialTextView) findCachedViewById(R.id.title)).setTextColor(ContextCompat.getColor(requireContext(), R.color.green_accent));
        } else {
            ((MaterialTextView) findCachedViewById(R.id.title)).setTextColor(ContextCompat.getColor(requireContext(), R.color.blue_splash));
        }
        // Returns the TypedArray to the resources pool once its single read above is done; it must
        // not be used after this.
        images.recycle();
    }

    /**
     * Returns the cached view for the id or finds it under getView() and caches it; returns null
     * before the view exists.
     */
    public View findCachedViewById(int id) {
        if (findViewCache == null) {
            findViewCache = new HashMap<>();
        }
        View view = findViewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            findViewCache.put(id, view);
        }
        return view;
    }
}
