/*
 * Caches the name view of one target row; InjectHelper fills nameText.
 */
package com.welvevia.tt.ui.channel;

import android.widget.TextView;

import com.welvevia.tt.R;

import org.liushui.mycommons.android.annotation.ViewInject;

class TargetItemHolder {

	@ViewInject(R.id.target_name)
	TextView nameText;
}
