/*
 * Builds the default show and hide animations: a 300 ms decelerating mix of fade and scale about
 * the view's centre, created fresh on each call so no instance is shared between views.
 */
package com.talbenor.deal.weight.load;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;

public class ScaleFadeAnimations implements LoadAnimations {
    @Override
    public Animation getShowAnimation() {
        AnimationSet animationSet=new AnimationSet(true);
        AlphaAnimation alphaAnimation=new AlphaAnimation(0.0f, 1.0f);
        // Starts at 10% of width and height with the pivot at 0.5 of the view's own size, so the
        // view grows out from its centre.
        ScaleAnimation scaleAnimation=new ScaleAnimation(0.1f, 1.0f, 0.1f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Duration and interpolator are set on the set, and its true flag makes the children share
        // that interpolator.
        animationSet.setDuration(300);
        animationSet.setInterpolator(new DecelerateInterpolator());
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(scaleAnimation);
        return animationSet;
    }

    @Override
    public Animation getHideAnimation() {
        AnimationSet animationSet=new AnimationSet(true);
        AlphaAnimation alphaAnimation=new AlphaAnimation(1.0f, 0.0f);
        ScaleAnimation scaleAnimation=new ScaleAnimation(1.0f, 0.1f, 1.0f, 0.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animationSet.setDuration(300);
        animationSet.setInterpolator(new DecelerateInterpolator());
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(scaleAnimation);
        return animationSet;
    }
}
