/*
 * Closes the VIP screen as if Back were pressed, but only for clicks on the activity's back image.
 */
package com.welvevia.tt.ui.vip;

import android.view.View;

class VipBackClickListener implements View.OnClickListener
{
    final MyVipActivity mActivity;

    VipBackClickListener(MyVipActivity myvipactivity)
    {
        mActivity = myvipactivity;
    }

    @Override
    public void onClick(View view)
    {
        if (view == mActivity.mBackImg)
        {
            mActivity.onBackPressed();
        }
    }
}
