/*
 * Closes the dialog it was built with when clicked; no friend request is sent.
 */
package com.welvevia.tt.ui.im;

import android.app.Dialog;
import android.view.View;

class DialogCancelListener
  implements View.OnClickListener
{
  DialogCancelListener(ImMemberInfoFragment imMemberInfoFragment, Dialog dialog)
  {
	  this.fragment = imMemberInfoFragment;
	  this.dialog = dialog;
  }

  final ImMemberInfoFragment fragment;
  final Dialog dialog;

  @Override
  public void onClick(View paramView)
  {
    this.dialog.dismiss();
  }
}
