/*
 * A Runnable that also supplies a repeat delay in milliseconds and takes merged Bundle extras.
 */
package com.welvevia.tt.ui.sevice;

import android.os.Bundle;

public interface BackgroundTask extends Runnable {

    int getDelay();

    void mergeExtras(Bundle extras);

}
