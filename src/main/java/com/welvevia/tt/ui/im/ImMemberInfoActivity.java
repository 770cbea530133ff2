/*
 * Hosts the profile fragment for one user. It reads the int extra "dwUserId" (absent gives 0) and
 * hands it to the fragment, which is declared in the layout.
 */
package com.welvevia.tt.ui.im;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.welvevia.tt.R;
import com.welvevia.tt.ui.activity.BaseActivity;

public class ImMemberInfoActivity extends BaseActivity
{
  long userId = 0L;
  FragmentManager fragmentManager;
  ImMemberInfoFragment memberFragment;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_im_member_info);
    // Without extras, the bundle stays empty and getInt returns 0, so userId becomes 0.
    Bundle extras = new Bundle();
    if ((getIntent() != null) && (getIntent().getExtras() != null)) {
      extras = getIntent().getExtras();
    }
    // getInt returns an int, which is widened to the long field.
    this.userId = extras.getInt("dwUserId");
    this.fragmentManager = getSupportFragmentManager();
    // The fragment exists only after setContentView, and the layout must contain fm_member_info,
    // or the next line throws.
    this.memberFragment = ((ImMemberInfoFragment)this.fragmentManager.findFragmentById(R.id.fm_member_info));
    this.memberFragment.userId = this.userId;
  }
}
