/*
 * Message source kinds from which MessageNotifier picks the sound and notification id.
 */
package com.welvevia.tt.notify;

public enum NotifyType {
	Friend, Temp, Flock, Discuss, System
}
