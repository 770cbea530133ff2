/*
 * A single check that returns whether some state is currently valid.
 */
package com.welvevia.tt.ui.widget;

public interface ValidityChecker {
    boolean isValid();
}
