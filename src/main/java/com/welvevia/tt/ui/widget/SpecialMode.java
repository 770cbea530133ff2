/*
 * Four mode constants: NO_SPECIAL, IM, DefaultOnly and All.
 */
package com.welvevia.tt.ui.widget;

public enum SpecialMode {
    NO_SPECIAL,
    IM,
    DefaultOnly,
    All;
}
