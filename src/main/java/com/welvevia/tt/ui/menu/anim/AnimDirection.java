/*
 * Two directions, IN and OUT, kept in MenuAnimationSet's public direction field.
 */
package com.welvevia.tt.ui.menu.anim;

public enum AnimDirection {
    IN, OUT
}
