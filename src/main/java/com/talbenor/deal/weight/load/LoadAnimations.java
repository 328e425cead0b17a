/*
 * Supplies the pair of animations used to show and hide a view.
 */
package com.talbenor.deal.weight.load;

import android.view.animation.Animation;

public interface LoadAnimations {

    Animation getShowAnimation();
    Animation getHideAnimation();
}
