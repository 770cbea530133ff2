/*
 * Shows the welcome pages in a ViewPager and puts a visible close button, wired to
 * WelcomeClickListener, only on the last page.
 */
package com.welvevia.tt.ui.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import com.welvevia.tt.R;
import com.welvevia.tt.ui.adapter.WelcomeViewAdapter;
import com.welvevia.tt.utils.WelcomeRecesours;

import java.util.List;

public class WelcomeActivity extends BaseActivity {

	ViewPager pager;

	void initViews() {
		this.pager = (ViewPager) findViewById(R.id.welcome_viewpager);
	}

	void setupPager() {
		List<View> views = WelcomeRecesours.makeWelcomeViews(this);
		if (views != null && views.size() > 0) {
			// With three pages, index 2 gets the button; that page's layout must contain
			// welcome_close, or closeButton is null.
			View lastView = views.get(views.size() - 1);
			Button closeButton = (Button) lastView.findViewById(R.id.welcome_close);
			closeButton.setVisibility(View.VISIBLE);
			closeButton.setOnClickListener(new WelcomeClickListener(this));
		}

		// The adapter is set even when views is null or empty, and in that case no close button
		// exists.
		if (this.pager != null) {
			WelcomeViewAdapter adapter = new WelcomeViewAdapter(views);
			this.pager.setAdapter(adapter);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_welcome);

		initViews();

		setupPager();
	}

}
