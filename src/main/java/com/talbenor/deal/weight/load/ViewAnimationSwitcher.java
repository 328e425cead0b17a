/*
 * Swaps visibility between two views, optionally animated, using ScaleFadeAnimations when no
 * animation pair is given. Either view may be null, in which case that side is skipped; passing
 * the same view twice does nothing.
 */
package com.talbenor.deal.weight.load;

import android.view.View;
import android.view.animation.Animation;

public class ViewAnimationSwitcher {


    public static void switchViews(boolean animationEnabled, LoadAnimations wrapperAnimations, final View hideView, View showView) {
        if (hideView != showView) {
            if (animationEnabled) {
                if (wrapperAnimations == null) {
                    wrapperAnimations = new ScaleFadeAnimations();
                }
                final Animation hideAnimation = wrapperAnimations.getHideAnimation();
                Animation showAnimation = wrapperAnimations.getShowAnimation();
                if (hideView != null) {
                    if (hideAnimation != null) {
                        hideAnimation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                hideView.setVisibility(View.GONE);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                        // With fillAfter false the view's transform is dropped after the
                        // animation, so a later show starts from normal size and opacity.
                        hideAnimation.setFillAfter(false);
                        hideView.startAnimation(hideAnimation);
                    } else {
                        hideView.setVisibility(View.GONE);
                    }
                }
                if (showView != null) {
                    // The view must be visible before its show animation starts, or the animation
                    // would not be seen.
                    if (showView.getVisibility() != View.VISIBLE) {
                        showView.setVisibility(View.VISIBLE);
                    }
                    if (showAnimation != null) {
                        showAnimation.setFillAfter(false);
                        showView.startAnimation(showAnimation);
                    }
                }
            } else {
                // Without animation both changes apply at once.
                if (hideView != null) {
                    hideView.setVisibility(View.GONE);
                }
                if (showView != null) {

                    showView.setVisibility(View.VISIBLE);
                }
            }
        }
    }


}
