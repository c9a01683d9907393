package app.permission;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.brivono.android.R;

import app.core.permission.FragmentPermissionRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Explains the camera permission before it is requested. PermissionHelper sets onAllowAction just
 * before showing it; the button runs that action, which makes the actual request. A recreated
 * dialog rebuilds the action for its target fragment.
 */
public final class PermissionDialogFragment extends DialogFragment {
    public static Function0<Unit> onAllowAction;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (savedInstanceState != null) {   // recreated: the request goes to the screen that stands now
            onAllowAction = new FragmentPermissionRequest(getTargetFragment(), getArguments().getStringArray("permissions"), getTargetRequestCode());
        }
        return new AlertDialog.Builder(requireContext())
                .setMessage(R.string.access_to_camera)
                .setPositiveButton(R.string.khob_mesage, (dialog, which) -> onAllowAction.invoke())
                .create();
    }
}
