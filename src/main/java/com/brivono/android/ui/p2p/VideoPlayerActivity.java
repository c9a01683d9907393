/*
 * Plays the video whose URL arrives in the "VIDEO_URL" intent extra. onCreate sizes the surface to
 * screen width with a 16:9 height, registers for surface callbacks and creates the MediaPlayer.
 * surfaceCreated attaches the display and starts async preparation, and onPrepared starts
 * playback, hides the loader and starts a self-reposting progress task that syncs the seek bar and
 * the time labels. Buttons toggle play and pause, skip 5 seconds either way, or close. The player
 * is released on destroy or back press, and mediaPlayer is null afterwards.
 */
package com.brivono.android.ui.p2p;

import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivono.android.R;
import com.brivono.android.ui.base.PhonepayActivity;
import com.brivono.common.base.IPresenter;

import java.io.IOException;

public class VideoPlayerActivity extends PhonepayActivity implements MediaPlayer.OnPreparedListener, SurfaceHolder.Callback {
    private MediaPlayer mediaPlayer;
    private SurfaceHolder surfaceHolder;
    private String videoUrl;
    private int videoHeight;
    private int videoWidth;
    /**
     * Position saved on pause, destroy and rewind.
     */
    private int lastPosition;


    @BindView(R.id.surface)
    SurfaceView mSurfaceView;


    @BindView(R.id.play)
    ImageButton playButton;


    @BindView(R.id.seekBar)
    SeekBar seekBar;


    @BindView(R.id.totalTime)
    TextView totalTime;


    @BindView(R.id.currentTime)
    TextView currentTime;


    @BindView(R.id.show_loading)
    View show_loading;

    private Handler handler = new Handler();
    /**
     * Runs on the main-thread handler every 10 ms once onPrepared starts it, and reposts itself
     * even while mediaPlayer is null until onDestroy removes it. Each tick also sets the seek bar
     * listener again.
     */
    private Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null) {
                int mediaFileLengthInMilliseconds = mediaPlayer.getDuration(); // gets the duration of the mediaPlayer in MilliSeconds
                seekBar.setMax(mediaFileLengthInMilliseconds);
                totalTime.setText(formatTime(mediaFileLengthInMilliseconds));

                int mCurrentPosition = mediaPlayer.getCurrentPosition();
                seekBar.setProgress(mCurrentPosition); // set the progress to current position
                currentTime.setText(formatTime(mCurrentPosition));
                seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // The fromUser check keeps the per-tick setProgress calls from seeking, so
                        // only user drags move playback.
                        if (mediaPlayer != null && fromUser) {
                            mediaPlayer.seekTo(progress);
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                });
            }
            handler.postDelayed(this, 10); // run again after ten milliseconds
        }
    };


    @OnClick(R.id.btnRewind)
    public void onBackWardClick() {
        seekBackward();
    }


    @OnClick(R.id.play)
    public void onPlayClick() {

        // Toggles on the player's own state, so the icon and the action stay in step.
        if (mediaPlayer.isPlaying()) {
            pause();
        }
        else {
            playClick();
        }

    }


    @OnClick(R.id.btnFastForward)
    public void onForwardClick() {
        seekForward();
    }


    @OnClick(R.id.btnClose)
    public void onCloseClick() {
        finish();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        ButterKnife.bind(this);

        getWindow().setFormat(PixelFormat.UNKNOWN);
        surfaceHolder = mSurfaceView.getHolder();
        // Must run before setFixedSize so the buffer gets the computed video size.
        updateVideoSize();

        // With a 1080 px wide screen the buffer is 1080 by 607, since 1080 * 9 / 16 truncates
        // 607.5.
        surfaceHolder.setFixedSize(videoWidth, videoHeight);
        // Registering as callback makes surfaceCreated start playback once the surface exists.
        surfaceHolder.addCallback(this);
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        mediaPlayer = new MediaPlayer();

        try {
            videoUrl = getIntent().getStringExtra("VIDEO_URL");
        } catch (Exception e) {
        }

        // Stays visible until onPrepared hides it; if preparation fails, nothing hides it.
        show_loading.setVisibility(View.VISIBLE);
    }


    private void updateVideoSize() {
        readScreenMetrics();
        // readScreenMetrics sets both fields from the screen, then the height is replaced by a
        // 16:9 height derived from the width.
        videoHeight = videoWidth * 9 / 16;
    }

    /**
     * Divides by the system density and truncates: 300 px at density 2.0 gives 150.
     */
    public int pxToDp(int px) {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        int dp = (int) (px / displayMetrics.density);
        return dp;
    }

    private void readScreenMetrics() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        videoHeight = displayMetrics.heightPixels;
        videoWidth = displayMetrics.widthPixels;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Exceptions from a player in an unusable state are ignored so the pause step cannot crash
        // the lifecycle.
        try {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                playButton.setImageResource(R.drawable.ic_play);
                lastPosition = mediaPlayer.getCurrentPosition();
            }
        } catch (Exception ignore) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the runnable first stops the 10 ms reposting before the player goes away.
        handler.removeCallbacks(progressUpdater);
        try {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                playButton.setImageResource(R.drawable.ic_play);
                lastPosition = mediaPlayer.getCurrentPosition();
            }
        } catch (Exception ignore) {
        }
        // After a back press the player is already released and null, so this release is skipped.
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // The display must be attached before preparation so frames go to this surface.
        mediaPlayer.setDisplay(surfaceHolder);
        startPlayback();
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {

    }

    /**
     * prepareAsync returns at once and onPrepared follows later. Any exception is only printed, so
     * playback never starts and the loading view stays.
     */
    void startPlayback() {
        try {
            mediaPlayer.setDataSource(videoUrl);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.prepareAsync();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
        playButton.setImageResource(R.drawable.ic_pause);
        // Running the task directly gives an immediate update; it then keeps reposting itself.
        progressUpdater.run();
        show_loading.setVisibility(View.GONE);
    }

    public void playClick() {
        mediaPlayer.start();
        playButton.setImageResource(R.drawable.ic_pause);
    }

    public void pause() {
        mediaPlayer.pause();
        playButton.setImageResource(R.drawable.ic_play);
    }

    public void stop() {
        // Seeks to the start and pauses, leaving the play icon unchanged.
        mediaPlayer.seekTo(0);
        mediaPlayer.pause();
    }

    public void seekForward() {
        final int FAST_FORWARD_TIME = 5000;
        // Clamped to the duration: at 58000 ms of a 60000 ms video, 63000 exceeds it, so the seek
        // goes to 60000.
        int initialSeek = mediaPlayer.getCurrentPosition() + FAST_FORWARD_TIME;

        if (initialSeek <= mediaPlayer.getDuration())
            mediaPlayer.seekTo(initialSeek);
        else
            mediaPlayer.seekTo(mediaPlayer.getDuration());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Releasing here means onDestroy later finds mediaPlayer null and skips its own release.
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        finish();
    }

    public void seekBackward() {
        final int REWIND_TIME = 5000;
        // Clamped at zero: at 3000 ms, 3000 - 5000 is negative, so the seek goes to 0.
        lastPosition = mediaPlayer.getCurrentPosition();

        if (lastPosition - REWIND_TIME >= 0)
            mediaPlayer.seekTo(lastPosition - REWIND_TIME);
        else
            mediaPlayer.seekTo(0);
    }

    /**
     * Splits milliseconds into hours, minutes and seconds: 3723000 gives "01:02:03". Hours are not
     * capped, so 100 hours prints three digits.
     */
    private String formatTime(long ms) {
        StringBuffer sb = new StringBuffer();
        long hours = ms / (1000l * 60l * 60l);
        long remainder = ms % (1000l * 60l * 60l);
        long minutes = remainder / (1000l * 60l);
        remainder = remainder % (1000l * 60l);
        long seconds = remainder / 1000l;
        sb.append(String.format("%02d", hours));
        sb.append(":");
        sb.append(String.format("%02d", minutes));
        sb.append(":");
        sb.append(String.format("%02d", seconds));

        return sb.toString();
    }


    @Override
    public void injectDependencies() {
    }

    @Override
    public IPresenter getPresenter() {
        // There is no presenter, so null is returned.
        return null;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
