/*
 * A TextSwitcher that shows text in single-line, 12sp, end-ellipsized TextViews produced by
 * makeView. Each text change plays two 800 ms accelerating animations: the incoming view moves
 * from half the switcher's height away back to rest, and the outgoing view moves half a height in
 * the same direction. Both animations take their pivot from the switcher's own size when they are
 * initialized.
 */
package com.talbenor.deal.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.talbenor.deal.R;

public class ScrollTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {
	private Context context;
	private FlipAnimation inAnimation;
	private FlipAnimation outAnimation;

	public ScrollTextView(Context context) {
		this(context, null);
	}

	public ScrollTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs,
				new int[] { R.attr.SwipeBackLayoutStyle });
		a.recycle();

		this.context = context;
		init();
	}

	/**
	 * setFillAfter(false) keeps a view from being held at its final transform once the animation
	 * ends.
	 */
	private FlipAnimation createAnimation(float start, float end,
			boolean turnIn, boolean turnUp) {

		FlipAnimation rotation = new FlipAnimation(start, end, turnIn, turnUp);
		rotation.setDuration(800);
		rotation.setFillAfter(false);
		rotation.setInterpolator(new AccelerateInterpolator());

		return rotation;
	}

	private void init() {
		setFactory(this);
		// Both animations have the upward flag set, so the incoming and outgoing views translate
		// with the same sign and the text scrolls one way.
		inAnimation = createAnimation(-90, 0, true, true);
		outAnimation = createAnimation(0, 90, false, true);
		setInAnimation(inAnimation);
		setOutAnimation(outAnimation);
	}

	@Override
	public View makeView() {
		// TextSwitcher calls this through setFactory to build its child views, so setFactory in
		// init must run first.
		TextView myText = new TextView(context);
		myText.setGravity(Gravity.LEFT);
		myText.setPadding(0, 6, 0, 6);
		myText.setTextSize(12);
		// This call replaces the LEFT gravity set above, leaving CENTER_VERTICAL.
		myText.setGravity(Gravity.CENTER_VERTICAL);
		myText.setText("");
		myText.setSingleLine();
		myText.setEllipsize(TextUtils.TruncateAt.END);
		return myText;
	}

	class FlipAnimation extends Animation {
		private float pivotX;
		private float pivotY;

		public FlipAnimation(float fromDegrees, float toDegrees,
				boolean isTurnIn, boolean isTurnUp) {
			this.fromDegrees = fromDegrees;
			this.toDegrees = toDegrees;
			this.isEntering = isTurnIn;
			this.isUpward = isTurnUp;
		}

		@Override
		public void initialize(int width, int height, int parentWidth,
				int parentHeight) {
			super.initialize(width, height, parentWidth, parentHeight);
			camera = new Camera();
			// Integer division of the switcher's size: a height of 41 gives a pivotY of 20.
			pivotY = ScrollTextView.this.getHeight() / 2;
			pivotX = ScrollTextView.this.getWidth() / 2;
		}

		private Camera camera;

		private final float fromDegrees;
		private final float toDegrees;
		private final boolean isEntering;
		private final boolean isUpward;

		@Override
		protected void applyTransformation(float interpolatedTime,
				Transformation t) {
			float degrees = fromDegrees
					+ ((toDegrees - fromDegrees) * interpolatedTime);

			final float centerX = pivotX;
			final float centerY = pivotY;

			final Camera camera = this.camera;

			// turnUp is +1 or -1 and flips the sign of the vertical offset.
			int turnUp = 1;
			if (isUpward) {
				turnUp = 1;
			} else {
				turnUp = -1;
			}
			final Matrix matrix = t.getMatrix();

			// The save and restore pair keeps each frame's translation from piling up on the
			// camera.
			camera.save();

			// With pivotY 20, the entering offset is -20 at t=0, -10 at t=0.5 and 0 at t=1, so the
			// view ends at rest. The leaving branch goes from 0 to 20.
			if (isEntering) {
				camera.translate(0, turnUp * pivotY * (interpolatedTime - 1.0f),
						0);
			} else {
				camera.translate(0, turnUp * pivotY * interpolatedTime, 0);
			}
			camera.getMatrix(matrix);

			camera.restore();

			// Shifting before and after by the center applies the camera transform about the
			// view's center.
			matrix.preTranslate(-centerX, -centerY);
			matrix.postTranslate(centerX, centerY);

		}

	}
}
