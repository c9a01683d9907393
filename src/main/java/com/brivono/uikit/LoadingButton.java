/*
 * Material button with two loading displays chosen by loadingMode: 0 draws a translucent rounded
 * bar that a ValueAnimator grows across the button, and 1 swaps the text and icon for an animated
 * loader drawable. setLoadingMode first undoes the current mode through restoreButton. Unless a
 * loader is already active, it then saves the text, icon, icon gravity and padding before starting
 * the new mode. The bar's geometry and animator are built in a runnable posted by setupFilling,
 * after layout has given the view a size. A RectUpdater chosen by fillingDirectionMode moves
 * fillRect, and onDraw paints it in mode 0. Each fill setter rebuilds this setup through
 * stopFilling and then setupFilling.
 */
package com.brivono.uikit;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import com.google.android.material.button.MaterialButton;
import com.brivono.android.R;


import app.ui.input.LoadingAnimationStarter;

import app.ui.input.geometry.LeftEdgeRectUpdater;
import app.ui.input.geometry.RectUpdater;
import app.ui.input.geometry.Resettable;
import app.ui.input.geometry.RightEdgeRectUpdater;

/**
 * Button that shows either a filling bar or an animated loader icon.
 */
public final class LoadingButton extends MaterialButton {

	public static final int UNUSED_INDEX = 0;
	public int fillingColor = -16777216;
	public int fillingAlpha = 64;
	public int fillingDuration = 1500;
	public int initialPassedDuration;
	public int loadingMode;
	public int fillingDirectionMode;
	public float cornerRadius;
	public RectF fillRect;
	public Paint fillPaint;
	public boolean isFilling;
	public ValueAnimator fillAnimator;
	public RectUpdater fillingAnimation;
	public int viewWidth;
	public int viewHeight;
	public int savedIconGravity;
	public int savedIconPadding;
	public CharSequence savedText;
	public Drawable savedIcon;
	public AnimatedVectorDrawableCompat animatedIcon;
	public Resettable fillingListener;

	public LoadingButton(Context context, AttributeSet attrs) {
		// UNUSED_INDEX is 0, so no default style attribute is applied.
		super(context, attrs, UNUSED_INDEX);

		int styledAttributes = 0;
		int styledAttrsRelatedResId = 0;
		TypedArray attrsArray = getContext().obtainStyledAttributes(attrs, R.styleable.LoadingButton,
			styledAttributes, styledAttrsRelatedResId);
		// Attributes are read by styleable index; loadingMode defaults to 1 and the direction to
		// 0, while the others keep their field initial values.
		loadingMode = attrsArray.getInt(5, 1);
		fillingColor = attrsArray.getColor(1, fillingColor);
		fillingAlpha = attrsArray.getInt(0, fillingAlpha);
		fillingDuration = attrsArray.getInt(3, fillingDuration);
		initialPassedDuration = attrsArray.getInt(4, initialPassedDuration);
		fillingDirectionMode = attrsArray.getInt(2, 0);
		attrsArray.recycle();

		// Mode 0 only prepares the fill and does not start it; any other value goes through
		// setLoadingMode(1), which starts the loader at once.
		if (loadingMode == 0) {
			setupFilling();
		} else {
			setLoadingMode(1);
		}
	}

	public final void setLoadingMode(int mode) {
		// stop current animation before saving previous state
		// restoreButton reads loadingMode, so it acts on the previous mode.
		restoreButton();
		loadingMode = mode;

		// Check if the button's already executing its internal mode
		boolean buttonLoaderExecuted = false;
		int activeLoadingMode = loadingMode;
		// The saved state is kept when the loader icon is still set or the fill is running, so the
		// saved values are not replaced by the loader's own empty text and icon.
		if (activeLoadingMode != 0) {
			if (activeLoadingMode == 1 && animatedIcon != null) {
				buttonLoaderExecuted = true;
			}
		} else if (fillAnimator != null) {
			buttonLoaderExecuted = isFilling;
		}

		// Saves the button's internal state
		if (!buttonLoaderExecuted) {
			savedIconGravity = getIconGravity();
			savedIconPadding = getIconPadding();
			savedText = getText();
			savedIcon = getIcon();
		}

		activeLoadingMode = loadingMode;
		if (activeLoadingMode != 0) {
			if (activeLoadingMode == 1) {
				// setup the LoaderIcon mode
				AnimatedVectorDrawableCompat loaderIcon =
					AnimatedVectorDrawableCompat.create(getContext(), R.drawable.button_loading_anim);
				animatedIcon = loaderIcon;

				// create can return null, in which case the button keeps its text and nothing is
				// animated.
				if (animatedIcon != null) {
					// show only the loader icon instead of the text
					setIconGravity(2);
					setIconPadding(0);
					setText("");
					setIcon(animatedIcon);

					AnimatedVectorDrawableCompat animated = animatedIcon;
					animated.start();
				}
			}
		} else {
			// fillRect is null only before the first setupFilling, for example after the
			// constructor ran in mode 1.
			if (fillRect == null) {
				setupFilling();
			}
			ValueAnimator animator = fillAnimator;
			// fillAnimator is assigned only once the runnable posted by setupFilling has run, so
			// until then this branch starts nothing.
			if (animator != null) {
				if (!animator.isRunning()) {
					stopFilling();

					// The start is posted to the view's queue, while isFilling is set at once, so
					// a repeated setLoadingMode(0) before it runs does not save the state again.
					post(new LoadingAnimationStarter(this));
					isFilling = true;
				}
			}
		}
	}

	public final void setupFilling() {
		fillRect = new RectF();
		fillPaint = new Paint(1);
		fillPaint.setColor(fillingColor);

		Paint paint = fillPaint;
		paint.setAlpha(fillingAlpha);

		// the view's size is only known after layout, so the rest is set up in a posted runnable
		post(new Runnable() {
			@Override
			public final void run() {
				viewWidth = getWidth();
				// The bar is inset by 15 at top and bottom; for a height of 60, viewHeight becomes
				// 45 and fillRect spans 15 to 45 vertically.
				viewHeight = getHeight() - 15;
				RectF rectFAnim = fillRect;
				rectFAnim.top = 15.0F;
				RectF rectF = fillRect;
				rectF.bottom = (float) viewHeight;
				cornerRadius = getCornerRadius();
				// A button without rounded corners still gets a radius of 10 for the bar.
				if (cornerRadius == 0.0F) {
					cornerRadius = 10.0F;
				}

				// The animated value runs linearly from 0 to the full width over fillingDuration
				// milliseconds.
				fillAnimator = ValueAnimator.ofInt(0, viewWidth);
				ValueAnimator animator = fillAnimator;
				if (animator != null) {
					animator.setDuration(fillingDuration);
				}

				animator = fillAnimator;
				if (animator != null) {
					animator.setInterpolator(new LinearInterpolator());
				}

				// notify the filling listener when the animation ends
				animator = fillAnimator;
				if (animator != null) {
					animator.addListener(new Animator.AnimatorListener() {
						@Override
						public void onAnimationCancel(Animator animator) {
						}

						@Override
						public void onAnimationEnd(Animator animator) {
							isFilling = false;
							Resettable listener = fillingListener;
							if (listener != null) {
								listener.reset();
							}
						}

						@Override
						public void onAnimationRepeat(Animator animator) {
						}

						@Override
						public void onAnimationStart(Animator animator) {
						}
					});
				}

				// set RectUpdater whether it started from the right or left edge
				int currLoadingMode = fillingDirectionMode;
				// 0 binds a RightEdgeRectUpdater and 1 a LeftEdgeRectUpdater to fillRect and the
				// width; any other value leaves fillingAnimation as it was.
				if (currLoadingMode != 0) {
					if (currLoadingMode == 1) {
						RectF bounds = fillRect;
						fillingAnimation = new LeftEdgeRectUpdater(bounds, viewWidth);
					}
				} else {
					RectF bounds = fillRect;
					fillingAnimation = new RightEdgeRectUpdater(bounds, viewWidth);
				}
			}
		});
	}

	/**
	 * Mode 1 puts back the saved text, icon, gravity and padding while the loader icon is shown.
	 * Mode 0 stops the fill only while
	 * it is running.
	 */
	public final void restoreButton() {
		// Values other than 0 and 1 do nothing.
		int activeLoadingMode = this.loadingMode;
		if (activeLoadingMode != 0) {
			if (activeLoadingMode == 1) {
				// Restore the button's text, icon, and icon gravity
				AnimatedVectorDrawableCompat icon = animatedIcon;
				// animatedIcon doubles as the sign that the loader is shown; clearing it lets the
				// next setLoadingMode save fresh state.
				if (icon != null) {
					icon.stop();
					animatedIcon = null;

					setIcon(savedIcon);
					setIconGravity(savedIconGravity);
					setIconPadding(savedIconPadding);
					setText(savedText);
				}
				return;
			}
		} else {
			ValueAnimator animator = fillAnimator;
			if (animator != null) {
				boolean running = animator.isRunning();
				if (running) {
					stopFilling();
					isFilling = false;
				}
			}
		}
	}

	public final void stopFilling() {
		isFilling = false;
		// Both objects may still be null if the posted setup has not run yet.
		if (fillAnimator != null) {
			ValueAnimator animator = fillAnimator;
			animator.cancel();

			animator = fillAnimator;
			// Update listeners are removed, so whatever starts the next fill must attach its own.
			animator.removeAllUpdateListeners();
		}
		if (fillingAnimation != null) {
			RectUpdater animation = fillingAnimation;
			animation.reset();
		}
		// Invalidating redraws the button so the reset bar shows at once.
		invalidate();
	}

	@Override
	public void onDraw(Canvas canvas) {
		// The bar is drawn after the button's own content, so with a partial alpha the text stays
		// visible beneath it.
		super.onDraw(canvas);
		if (loadingMode == 0) {
			RectF rect = fillRect;
			float currCornerRadius = cornerRadius;
			Paint paint = fillPaint;
			canvas.drawRoundRect(rect, currCornerRadius, currCornerRadius, paint);
		}
	}

	public final void setFillingAlpha(int fillingAlpha) {
		// check that the alpha is between 0 and 255
		boolean currAlpha = fillingAlpha >= 0 && fillingAlpha <= 255;
		if (!currAlpha) {
			throw new IllegalArgumentException("Alpha must be between 0 and 255".toString());
		}

		this.fillingAlpha = fillingAlpha;
		// Each setter rebuilds the paint, rect and animator, so a fill in progress is stopped and
		// must be started again.
		stopFilling();
		setupFilling();
	}

	public final void setFillingColor(int fillingColor) {
		this.fillingColor = fillingColor;
		stopFilling();
		setupFilling();
	}

	public final void setFillingDirectionMode(int fillingDirMode) {
		this.fillingDirectionMode = fillingDirMode;
		stopFilling();
		setupFilling();
	}

	public final void setFillingDuration(int fillingDuration) {
		this.fillingDuration = fillingDuration;
		stopFilling();
		setupFilling();
	}

	public final void setFillingListener(Resettable fillingListener) {
		this.fillingListener = fillingListener;
	}

	public final void setInitialPassedDuration(int durationFromCurrent) {
		this.initialPassedDuration = durationFromCurrent;
	}
}
