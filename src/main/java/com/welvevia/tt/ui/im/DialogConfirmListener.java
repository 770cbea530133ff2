/*
 * Passes the text typed in the dialog's field to the fragment's addFriendWithVerify, then closes
 * the dialog. The text is read before the dialog is dismissed, and an empty field passes an empty
 * string.
 */
package com.welvevia.tt.ui.im;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

class DialogConfirmListener
  implements View.OnClickListener
{
  DialogConfirmListener(ImMemberInfoFragment imMemberInfoFragment, EditText text, Dialog dialog)
  {
	  this.fragment = imMemberInfoFragment;
	  this.input = text;
	  this.dialog = dialog;
  }

  final ImMemberInfoFragment fragment;
  final EditText input;
  final Dialog dialog;
  @Override
  public void onClick(View paramView)
  {
    String str = this.input.getText().toString();
    this.fragment.addFriendWithVerify(str);
    this.dialog.dismiss();
  }
}
