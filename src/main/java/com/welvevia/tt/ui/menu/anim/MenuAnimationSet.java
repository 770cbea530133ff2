/*
 * Abstract animation set whose child animations keep their own interpolators, tagged IN or OUT.
 */
package com.welvevia.tt.ui.menu.anim;

import android.view.animation.AnimationSet;

public abstract class MenuAnimationSet extends AnimationSet {
    
    public AnimDirection direction;

    protected MenuAnimationSet() {
        super(false);
    }

}
