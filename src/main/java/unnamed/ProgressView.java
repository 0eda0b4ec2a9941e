/*
 * Draws a horizontal bar with a gradient fill, a repeating shimmer band swept across the filled
 * part, and centered text. setProgress clamps the input, stores the target fraction at once and
 * starts a 200 ms animator from the fraction currently drawn. The shimmer animator loops while the
 * view is attached, and both animators are cancelled on detach. The four paints are public fields
 * that must be set before layout and drawing, because onSizeChanged and onDraw use them without
 * null checks. While loading is set, the view consumes touches.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Horizontal progress bar with a gradient fill, a moving shimmer over the fill
 * and a centered label or percentage text.
 */
public final class ProgressView extends View {
	public Paint trackPaint;
	public Paint progressPaint;
	public Paint shimmerPaint;
	public Paint textPaint;
	public String label;
	public int max;
	/**
	 * Target fraction in [0, 1]; the percentage text reads this rather than the drawn fraction, so
	 * the text jumps while the bar animates.
	 */
	public float fraction;
	/**
	 * Fraction the bar is drawn with; a new progress animation starts from it, so the bar
	 * continues from where it currently is.
	 */
	public float displayedFraction;
	public float shimmerPhase;
	public ValueAnimator progressAnimator;
	public ValueAnimator shimmerAnimator;
	public boolean loading;

	public final void setProgress(int value, int maxValue) {
		// A non-positive max falls back to 100; for example, setProgress(30, 0) gives target 0.3
		// and shows 30%.
		if (maxValue <= 0) {
			maxValue = 100;
		}
		max = maxValue;
		int current = value;
		if (current < 0) {
			current = 0;
		}
		if (current > maxValue) {
			current = maxValue;
		}
		float target = (float) current / (float) maxValue;
		target = Math.max(0.0F, target);
		target = Math.min(1.0F, target);

		ValueAnimator animator = this.progressAnimator;
		// Cancelling first keeps only one progress animation running at a time.
		if (animator != null && animator.isRunning()) {
			animator.cancel();
		}
		this.progressAnimator = ValueAnimator.ofFloat(new float[]{displayedFraction, target});
		this.progressAnimator.setDuration(200);
		this.progressAnimator.addUpdateListener(new ProgressListener(this, 1));
		this.progressAnimator.start();
		this.fraction = target;
	}

	public final void show() {
		loading = true;
		setVisibility(View.VISIBLE);
		bringToFront();
		requestLayout();
		startShimmer();
	}

	public final void startShimmer() {
		// Makes repeated show() and attach calls start no second shimmer.
		if (shimmerAnimator != null && shimmerAnimator.isRunning()) {
			return;
		}
		shimmerAnimator = ValueAnimator.ofFloat(new float[]{0.0F, 1.0F});
		shimmerAnimator.setDuration(1200);
		// -1 is ValueAnimator.INFINITE and 1 is RESTART, so the sweep loops from 0 to 1 every 1.2
		// s.
		shimmerAnimator.setRepeatCount(-1);
		shimmerAnimator.setRepeatMode(1);
		shimmerAnimator.setInterpolator(new LinearInterpolator());
		shimmerAnimator.addUpdateListener(new ProgressListener(this, 0));
		shimmerAnimator.start();
	}

	@Override
	public final void onAttachedToWindow() {
		super.onAttachedToWindow();
		// 0 is View.VISIBLE; a hidden view waits for show() to start the shimmer.
		if (getVisibility() == 0) {
			startShimmer();
		}
	}

	@Override
	public final void onDetachedFromWindow() {
		// Nulling lets startShimmer build a fresh animator after reattach.
		if (shimmerAnimator != null) {
			shimmerAnimator.cancel();
			shimmerAnimator = null;
		}
		if (progressAnimator != null) {
			progressAnimator.cancel();
			progressAnimator = null;
		}
		super.onDetachedFromWindow();
	}

	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float w = getWidth();
		float h = getHeight();
		if (!(w <= 0.0F) && !(h <= 0.0F)) {
			canvas.drawRect(0.0F, 0.0F, w, h, trackPaint);
			float fillWidth = w * displayedFraction;
			if (fillWidth > 0.0F) {
				canvas.drawRect(0.0F, 0.0F, fillWidth, h, progressPaint);
				// For a 200 px fill the band is 70 px; the phase moves it over a 270 px range,
				// from -70 to 200, so it enters fully from the left and leaves fully at the right.
				float waveWidth = fillWidth * 0.35F;
				if (!(waveWidth < 1.0F)) {
					float range = fillWidth + waveWidth;
					float waveLeft = -waveWidth + range * shimmerPhase;
					float waveRight = waveLeft + waveWidth;
					Shader shader = new LinearGradient(waveLeft, 0.0F, waveRight, 0.0F, new int[]{12312315, -1276906755, 12312315}, new float[]{0.0F, 0.5F, 1.0F}, Shader.TileMode.CLAMP);
					shimmerPaint.setShader(shader);
					int save = canvas.save();
					// The clip keeps the band inside the filled part.
					canvas.clipRect(0.0F, 0.0F, fillWidth, h);
					canvas.drawRect(Math.max(0.0F, waveLeft), 0.0F, Math.min(fillWidth, waveRight), h, shimmerPaint);
					canvas.restoreToCount(save);
					shimmerPaint.setShader(null);
				}
			}
			String text;
			if (label != null && !label.isEmpty()) {
				text = label;
			} else {
				// Rounds to the nearest percent: 0.346 gives 35.1, which truncates to 35%.
				int percent = (int) ((fraction * 100.0F) + 0.5F);
				text = percent + "%";
			}
			if (text != null && !text.isEmpty()) {
				// Ascent is negative, so this places the baseline so the glyphs sit vertically
				// centered; horizontal centering at w/2 depends on textPaint's alignment.
				float textY = h / 2.0F - (textPaint.ascent() + textPaint.descent()) / 2.0F;
				canvas.drawText(text, w / 2.0F, textY, textPaint);
			}
		}
	}

	public ProgressView(Context context) {
		super(context);
	}

	@Override
	public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
		super.onSizeChanged(width, height, oldWidth, oldHeight);
		if (width <= 0) {
			return;
		}
		// Rebuilt on each width change so the gradient always spans the full width.
		progressPaint.setShader(new LinearGradient(0.0F, 0.0F, (float) width, 0.0F, new int[]{-15374912, -14575885, -12409355}, new float[]{0.0F, 0.55F, 1.0F}, Shader.TileMode.CLAMP));
	}

	@Override
	public final boolean onTouchEvent(MotionEvent ev) {
		if (loading) {
			// While loading, every touch is consumed. ACTION_UP triggers the click.
			if (ev.getAction() == MotionEvent.ACTION_UP) {
				super.performClick();
			}
			return true;
		}
		return super.onTouchEvent(ev);
	}
}
