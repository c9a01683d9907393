package app.ui.input;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.brivono.android.R;

/**
 * Bottom sheet with a fixed style that sizes its content after start.
 */
public class CellphoneBottomSheetFragment extends d.e.a.c.i.d_2 {
    // Hook for subclasses, called on resume
    public void configureSheet() {
    }

    @Override
    public int o1() {
        return R.style.Widget_AmidComponents_BottomSheetDialog;
    }

    @Override
    public void E0() {
        super.E0();
        // Runs after the parent's resume work.
        configureSheet();
    }

    @Override
    public Dialog p1(Bundle bundle) {
        return new d.e.a.c.i.c(a1(), R.style.Widget_AmidComponents_BottomSheetDialog);
    }

    @Override
    public void R0() {
        super.R0();
        // When there is no dialog or no sheet view, nothing is changed.
        Dialog dialog = this.i0;
        View view = null;
        if (dialog != null) {
            view = dialog.findViewById(R.id.design_bottom_sheet);
        }
        if (view != null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams != null) {
                // -2 is WRAP_CONTENT, so the sheet takes its content's height.
                layoutParams.height = -2;
            }
            BottomSheetBehavior behavior = BottomSheetBehavior.H(view);
            Resources system = Resources.getSystem();
            // Passes the full screen height in pixels from the system display metrics.
            behavior.K(system.getDisplayMetrics().heightPixels);
            View rootView = this.I;
            if (rootView != null) {
                rootView.requestLayout();
            }
        }
    }
}
