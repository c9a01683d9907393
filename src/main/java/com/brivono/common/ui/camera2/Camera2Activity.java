/*
 * Shows a camera preview where the user can toggle the torch, switch between front and back lenses
 * and long-press to focus, and returns the path of a captured photo to the caller. onCreate wires
 * the capture button and either shows the preview or asks for camera permission. Each onResume
 * schedules a setup one second later that builds both camera instances, wires the focus, switch
 * and torch controls, and starts the current camera if permission is held. onPause cancels that
 * pending setup, stops the camera and drops any capture retry. A capture saves a JPEG to
 * app-specific storage, puts its path in the result intent under CAMERA_IMAGE_PATH and finishes
 * with RESULT_OK.
 */
package com.brivono.common.ui.camera2;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.brivono.common.R;
import com.brivono.common.base.BaseActivity;
import com.brivono.common.base.IPresenter;

import de.hdodenhof.circleimageview.CircleImageView;

import io.fotoapparat.Fotoapparat;
import io.fotoapparat.FotoapparatSwitcher;
import io.fotoapparat.error.CameraErrorCallback;
import io.fotoapparat.hardware.CameraException;
import io.fotoapparat.hardware.provider.CameraProviders;
import io.fotoapparat.log.Loggers;
import io.fotoapparat.parameter.LensPosition;
import io.fotoapparat.parameter.ScaleType;
import io.fotoapparat.parameter.selector.AspectRatioSelectors;
import io.fotoapparat.parameter.selector.FlashSelectors;
import io.fotoapparat.parameter.selector.FocusModeSelectors;
import io.fotoapparat.parameter.selector.LensPositionSelectors;
import io.fotoapparat.parameter.selector.PreviewFpsRangeSelectors;
import io.fotoapparat.parameter.selector.Selectors;
import io.fotoapparat.parameter.selector.SensorSensitivitySelectors;
import io.fotoapparat.parameter.selector.SizeSelectors;
import io.fotoapparat.parameter.update.UpdateRequest;
import io.fotoapparat.result.PendingResult;
import io.fotoapparat.result.PhotoResult;
import io.fotoapparat.view.CameraView;

import java.io.File;

public class Camera2Activity extends BaseActivity
{


    /**
     * Result extra key that holds the saved photo's file path.
     */
    public static final String CAMERA_IMAGE_PATH = "camera_image_path";
    private CameraView cameraView;
    private Fotoapparat frontCamera;
    private Fotoapparat backCamera;
    /**
     * Holds whichever of frontCamera or backCamera drives the preview; it is null until the first
     * delayed setup in onResume runs.
     */
    private FotoapparatSwitcher cameraSwitcher;
    private boolean permissionGranted;
    private final Camera2PermissionHelper permissionHelper = new Camera2PermissionHelper(this);
    private ImageView torchButton;
    private boolean torchOn = false;
    private ImageView switchCameraButton;
    private CircleImageView takePictureButton;
    /**
     * Created anew by each takePicture call and kept so onPause can remove a pending retry of
     * captureRunnable.
     */
    private Handler handler;
    private Runnable captureRunnable;
    /**
     * Runs the delayed camera setup from onResume; it is created with the activity, so it posts to
     * the main thread.
     */
    private final Handler setupHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera2);
        cameraView = findViewById(R.id.camera_view);
        // Read here and set again when permission is granted at runtime.
        permissionGranted = permissionHelper.hasPermission();
        torchButton = findViewById(R.id.torchSwitch);
        takePictureButton = findViewById(R.id.takePictureButton);

        takePictureButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                takePicture();
            }
        });


        // The preview is made visible here only when permission is already held; otherwise
        // onRequestPermissionsResult does it after a grant.
        if (permissionGranted)
        {
            cameraView.setVisibility(View.VISIBLE);
        } else
        {
            permissionHelper.requestPermission();
        }
    }


    /**
     * Builds both lens configurations on every call, so each resume replaces the previous
     * instances; the front camera is the default when the device has one, otherwise the back one.
     */
    private void initCameras()
    {
        frontCamera = buildFotoapparat(LensPosition.FRONT);
        backCamera = buildFotoapparat(LensPosition.BACK);

        if (frontCamera.isAvailable())
        {
            cameraSwitcher = FotoapparatSwitcher.withDefault(frontCamera);
        } else
        {
            cameraSwitcher = FotoapparatSwitcher.withDefault(backCamera);
        }
    }

    /**
     * The torch button flips torchOn, swaps its icon, and asks the current camera to set its flash
     * to torch or off to match.
     */
    private void setupTorch()
    {
        torchButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

                torchOn = !torchOn;
                if (torchOn)
                {
                    torchButton.setImageResource(R.drawable.ic_flash_on);

                } else
                {
                    torchButton.setImageResource(R.drawable.ic_flash_off);
                }
                cameraSwitcher.getCurrentFotoapparat()
                        .updateParameters(
                                UpdateRequest.builder()
                                        .flash(torchOn ? FlashSelectors.torch() : FlashSelectors.off())
                                        .build()
                        );
            }
        });
    }

    private void setupSwitchCamera()
    {
        switchCameraButton = findViewById(R.id.switchCamera);
        switchCameraButton.setVisibility(canSwitchCamera()
                ? View.VISIBLE
                : View.GONE);

        bindSwitchClick(switchCameraButton);
    }

    private void bindSwitchClick(View switchCameraButton)
    {
        switchCameraButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                switchCamera();
            }
        });
    }

    private void setupFocus()
    {
        cameraView.setOnLongClickListener(new View.OnLongClickListener()
        {
            @Override
            public boolean onLongClick(View v)
            {
                cameraSwitcher.getCurrentFotoapparat().autoFocus();
                // Returning true consumes the long click, so no other long-click handling runs on
                // the preview.
                return true;
            }
        });
    }

    private boolean canSwitchCamera()
    {
        // This is true when both cameras are available.
        return frontCamera.isAvailable() && backCamera.isAvailable();
    }

    /**
     * Each selector list is tried in order and the first option the device supports wins. For
     * example, a camera without continuous focus falls back to auto focus and then to fixed focus,
     * and flash prefers auto red-eye, then auto, torch, off. Photo size is the biggest size in the
     * standard aspect ratio, and the preview uses the highest frame-rate range and the highest
     * sensor sensitivity.
     */
    private Fotoapparat buildFotoapparat(LensPosition lensPosition)
    {
        return Fotoapparat
                .with(this)
                .cameraProvider(CameraProviders.v1())
                .into(cameraView)
                .previewScaleType(ScaleType.CENTER_CROP)
                .photoSize(AspectRatioSelectors.standardRatio(SizeSelectors.biggestSize()))
                .lensPosition(LensPositionSelectors.lensPosition(lensPosition))
                .focusMode(Selectors.firstAvailable(
                        FocusModeSelectors.continuousFocus(),
                        FocusModeSelectors.autoFocus(),
                        FocusModeSelectors.fixed()
                ))
                .flash(Selectors.firstAvailable(
                        FlashSelectors.autoRedEye(),
                        FlashSelectors.autoFlash(),
                        FlashSelectors.torch(),
                        FlashSelectors.off()
                ))
                .previewFpsRange(PreviewFpsRangeSelectors.rangeWithHighestFps())
                .sensorSensitivity(SensorSensitivitySelectors.highestSensorSensitivity())
                .logger(Loggers.loggers(Loggers.logcat(),
                        Loggers.fileLogger(this)
                        ))
                .cameraErrorCallback(new CameraErrorCallback()
                {
                    // Any camera error disables the capture button for the rest of this activity's
                    // life, since nothing here enables it again.
                    @Override
                    public void onError(CameraException e)
                    {
                        takePictureButton.setEnabled(false);
                    }
                })
                .build();
    }

    private void takePicture()
    {
        // Disabled so repeated taps cannot queue more capture loops; it is not re-enabled, because
        // a successful save finishes the activity.
        takePictureButton.setEnabled(false);

        handler = new Handler();

        // Retries every 500 ms until the camera is ready to take the picture
        captureRunnable = new Runnable()
        {
            @Override
            public void run()
            {

                try
                {
                    // Anything thrown synchronously here sends control to the catch, which
                    // reschedules this runnable. For example, a tap within the first second after
                    // the first resume finds cameraSwitcher still null, so the call throws and the
                    // runnable retries every 500 ms until setup has run.
                    PhotoResult photoResult = cameraSwitcher
                            .getCurrentFotoapparat().takePicture();

                    // Every capture uses the same name in the app-specific photos directory, so a
                    // new photo overwrites the last one.
                    final File file = new File(
                            getExternalFilesDir("photos"),
                            "camera-photo.jpg"
                    );


                    photoResult
                            .saveToFile(file)
                            .whenDone(new PendingResult.Callback<Void>()
                            {
                                // Called once the pending save completes, not when saveToFile
                                // returns.
                                @Override
                                public void onResult(Void result)
                                {
                                    Intent intent = new Intent();
                                    intent.putExtra(CAMERA_IMAGE_PATH, file.getPath());
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }
                            });

                } catch (Exception e)
                {
                    handler.postDelayed(this, 500);
                }
            }
        };

        handler.post(captureRunnable);

    }

    private void switchCamera()
    {
        // Any current camera other than the front instance, the back one included, leads to the
        // front camera.
        if (cameraSwitcher.getCurrentFotoapparat() == frontCamera)
        {
            cameraSwitcher.switchTo(backCamera);

        } else
        {
            cameraSwitcher.switchTo(frontCamera);
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        setLoadingIndicator(true);
        // Setup runs one second after each resume while the loading indicator shows; a pause
        // within that second removes it, so it does not run.
        setupHandler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                setLoadingIndicator(false);
                initCameras();
                setupFocus();
                setupSwitchCamera();
                setupTorch();
                // The controls are wired even without permission, but the camera starts only once
                // permissionGranted is true.
                if (permissionGranted)
                {
                    cameraSwitcher.start();
                }
            }
        }, 1000);

    }

    @Override
    protected void onPause()
    {
        super.onPause();
        setupHandler.removeCallbacksAndMessages(null);
        // The catch also covers a pause before the first delayed setup, when cameraSwitcher is
        // still null and stop would throw.
        try
        {
            if (permissionGranted)
            {
                cameraSwitcher.stop();
            }
            if (handler != null)
            {
                handler.removeCallbacks(captureRunnable);
            }

        } catch (Exception e)
        {

        }

    }


    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults
    )
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denial leaves permissionGranted false, so the delayed setup wires the controls but
        // starts no camera.
        if (permissionHelper.isPermissionGranted(requestCode, permissions, grantResults))
        {
            permissionGranted = true;
            // onResume follows the grant; its delayed setup builds and starts the cameras.
            cameraView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * No presenter backs this screen.
     */
    @Override
    public IPresenter getPresenter()
    {
        return null;
    }
}
