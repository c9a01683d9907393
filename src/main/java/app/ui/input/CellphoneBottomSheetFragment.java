/*
 * Shows a bottom-sheet dialog in a fixed style. On start, it makes the sheet wrap its content and
 * sets the peek height to the full display height. configureSheet is an empty hook that runs only
 * from onDestroyView, after the base teardown.
 */
package app.ui.input;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.brivono.android.R;

public class CellphoneBottomSheetFragment extends BottomSheetDialogFragment {
    // Hook for subclasses, called when the view is destroyed
    public void configureSheet() {
    }

    @Override
    public int getTheme() {
        // The same style is passed to the dialog in onCreateDialog, so the theme and the dialog
        // agree.
        return R.style.Widget_AmidComponents_BottomSheetDialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the parent's view teardown.
        configureSheet();
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        return new BottomSheetDialog(requireContext(), R.style.Widget_AmidComponents_BottomSheetDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        View view = null;
        if (dialog != null) {
            // design_bottom_sheet is the material library's container for the sheet content; the
            // dialog may be null before it is created.
            view = dialog.findViewById(R.id.design_bottom_sheet);
        }
        if (view != null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams != null) {
                // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the sheet takes its content's
                // height.
                layoutParams.height = -2;
            }
            BottomSheetBehavior behavior = BottomSheetBehavior.from(view);
            Resources system = Resources.getSystem();
            // Resources.getSystem() reports the whole display's height, so the peek height covers
            // the tallest possible content.
            behavior.setPeekHeight(system.getDisplayMetrics().heightPixels);
            View rootView = getView();
            if (rootView != null) {
                // Asks for a new layout so the height and peek changes apply.
                rootView.requestLayout();
            }
        }
    }
}
