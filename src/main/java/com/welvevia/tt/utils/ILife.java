/*
 * Two-step lifecycle contract: init() sets up and unInit() tears down.
 */
package com.welvevia.tt.utils;

public interface ILife {

    public void init();

    public void unInit();

}
