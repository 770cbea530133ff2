/*
 * Puts each loaded room picture into the ImageView carried by its ImageLoadItem, which
 * RecommendAdapter sets to the cell's photo view.
 */
package com.welvevia.tt.ui.recommend;

import android.graphics.Bitmap;

import org.liushui.mycommons.android.image.ImageLoadItem;
import org.liushui.mycommons.android.image.OnImageLoadCallback;

class RecommendImageCallback implements OnImageLoadCallback {

    final RecommendAdapter adapter;

    RecommendImageCallback(RecommendAdapter adapter){
        this.adapter = adapter;
    }

    @Override
    public void onCallback(ImageLoadItem item, Bitmap bitmap) {
        item.img.setImageBitmap(bitmap);
    }
}
