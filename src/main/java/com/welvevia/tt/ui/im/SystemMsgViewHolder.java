/*
 * Holds a system message row's views, each bound to its layout id through ViewInject.
 * AcceptFriendClickListener compares the clicked view with acceptBtn and rejectBtn by identity.
 */
package com.welvevia.tt.ui.im;

import android.widget.ImageView;
import android.widget.TextView;

import com.welvevia.tt.R;

import org.liushui.mycommons.android.annotation.ViewInject;

class SystemMsgViewHolder {
  @ViewInject(R.id.timeText)
  TextView timeText;
  @ViewInject(R.id.headImage)
  ImageView headImage;
  @ViewInject(R.id.nameText)
  TextView nameText;
  @ViewInject(R.id.msgText)
  TextView msgText ;
  @ViewInject(R.id.actionText)
  TextView actionText;
  @ViewInject(R.id.acceptBtn)
  TextView acceptBtn;
  @ViewInject(R.id.rejectBtn)
  TextView rejectBtn;
}
