// Stand-in replacement of the org.liushui.mycommons helper library, written from the app's callers.
package org.liushui.mycommons.android.image;

import android.widget.ImageView;

/** An image to load: its URL and the view it is meant for. */
public class ImageLoadItem {

	public String url;
	public ImageView img;

	public ImageLoadItem(String url, ImageView img) {
		this.url = url;
		this.img = img;
	}
}
