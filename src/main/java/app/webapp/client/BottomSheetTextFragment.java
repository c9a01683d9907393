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

import j.p.c.h_2;

public final class BottomSheetTextFragment extends CellphoneBottomSheetFragment {
	
	// Views already looked up, by id
	public HashMap viewCache;
	
	@Override
	public View C0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		h_2.e(inflater, "inflater");
		return inflater.inflate(R.layout.bottom_sheet_text, container, false);
	}
	
	@Override
	public void T0(View view, Bundle savedInstanceState) {
		h_2.e(view, "view");
		if (viewCache == null) {
			viewCache = new HashMap();
		}
		View cached = (View) viewCache.get(R.id.message);
		if (cached == null) {
			View root = I;
			if (root == null) {
				cached = null;
			} else {
				cached = root.findViewById(R.id.message);
				viewCache.put(R.id.message, cached);
			}
		}
		TextView message = (MaterialTextView) cached;
		h_2.d(message, "message");
		Bundle arguments = this.i;
		String text = arguments != null ? arguments.getString("messageKey", "") : null;
		message.setText(text);
	}
	
	@Override
	public void E0() {
		super.E0();
		if (viewCache != null) {
			viewCache.clear();
		}
	}
	
	@Override
	public void clearViewCache() {
		if (viewCache != null) {
			viewCache.clear();
		}
	}
}
