/*
 * Public class in the app package with no members.
 */
package com.welvevia.tt.ui.app;

public class AppPlaceholder {

}
