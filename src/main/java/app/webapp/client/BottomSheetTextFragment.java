/*
 * Bottom sheet that shows one message, passed in the arguments bundle under "messageKey".
 * onCreateView inflates the layout, and onViewCreated finds the message view through a lazily
 * built id-to-view map. onDestroyView and configureSheet both empty that map, so a view from a
 * destroyed layout is not reused.
 */
package app.webapp.client;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.input.CellphoneBottomSheetFragment;

import com.google.android.material.textview.MaterialTextView;
import com.brivono.android.R;

import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;


public final class BottomSheetTextFragment extends CellphoneBottomSheetFragment {
	
	// Views already looked up, by id
	public HashMap viewCache;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		return inflater.inflate(R.layout.bottom_sheet_text, container, false);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(view, "view");
		// The map is built on first use and kept afterwards; later lookups reuse the views already
		// found.
		if (viewCache == null) {
			viewCache = new HashMap();
		}
		View cached = (View) viewCache.get(R.id.message);
		if (cached == null) {
			View root = getView();
			// Without a root view nothing is cached, and the null check below then throws.
			if (root == null) {
				cached = null;
			} else {
				cached = root.findViewById(R.id.message);
				viewCache.put(R.id.message, cached);
			}
		}
		TextView message = (MaterialTextView) cached;
		Intrinsics.checkNotNullExpressionValue(message, "message");
		Bundle arguments = getArguments();
		// A missing key yields the default empty string; only a missing arguments bundle yields
		// null.
		String text = arguments != null ? arguments.getString("messageKey", "") : null;
		message.setText(text);
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (viewCache != null) {
			viewCache.clear();
		}
	}
	
	@Override
	public void configureSheet() {
		if (viewCache != null) {
			viewCache.clear();
		}
	}
}
