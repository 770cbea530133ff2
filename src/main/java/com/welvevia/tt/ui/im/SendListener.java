/*
 * Receives the chat text when the input bar sends; the callers in this package ignore the boolean
 * result.
 */
package com.welvevia.tt.ui.im;

public abstract interface SendListener
{
public abstract boolean onSend(String content);
}
