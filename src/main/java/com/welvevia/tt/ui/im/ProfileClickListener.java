/*
 * Routes clicks on the member profile screen: the back button leaves the screen and the action
 * button requests the user's verify info.
 */
package com.welvevia.tt.ui.im;

import android.view.View;

class ProfileClickListener
  implements View.OnClickListener
{
  ProfileClickListener(ImMemberInfoFragment imMemberInfoFragment)
  {
    fragment = imMemberInfoFragment;
  }
  
  final ImMemberInfoFragment fragment;
  
  @Override
  public void onClick(View paramView)
  {
    // Clicks on any other view are ignored.
    if (paramView == fragment.backButton)
      this.fragment.goBack();
    else if (paramView == fragment.actionButton)
      this.fragment.requestVerifyInfo();
  }

}
