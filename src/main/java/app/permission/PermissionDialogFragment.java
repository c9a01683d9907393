package app.permission;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.brivono.android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Explains the camera permission before it is requested. PermissionHelper sets onAllowAction just
 * before showing it; the button runs that action, which makes the actual request.
 */
public final class PermissionDialogFragment extends DialogFragment {
    public static Function0<Unit> onAllowAction;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(R.string.access_to_camera)
                .setPositiveButton(R.string.khob_mesage, (dialog, which) -> onAllowAction.invoke())
                .create();
    }
}
