/*
 * Builds the pages of a guide as a list of Views. For each index from 0 to PAGE_COUNT-1 it
 * inflates the same page layout and fills it with the background color, header image and main
 * image found at that index in three parallel arrays.
 */
package com.welvevia.tt.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.welvevia.tt.R;

import java.util.ArrayList;
import java.util.List;

public class WelcomeRecesours {
	/**
	 * Each of the three arrays below must hold at least PAGE_COUNT entries, because index i runs
	 * up to PAGE_COUNT-1 in all of them.
	 */
	public static final int PAGE_COUNT = 3;
	
	public static int[] pageImageId = new int[]{R.drawable.guide_page_image1, R.drawable.guide_page_image2, R.drawable.guide_page_image3 };
	public static int[] pageHeaderId = new int[]{R.drawable.guide_page_header1, R.drawable.guide_page_header2, R.drawable.guide_page_header3};
	public static String[] pageBackColor = new String[]{"#f8f8f8", "#ffffff", "#ffffff"}; 
	
	public static List<View> makeWelcomeViews(Context context){
		 List<View> views = new ArrayList<View>(PAGE_COUNT);
		
		 for ( int i=0; i<PAGE_COUNT; ++i) {
			 View view = View.inflate(context, R.layout.mytemplate_app_w_page, null);
			 if ( view != null ) {
				 view.setBackgroundColor(Color.parseColor( pageBackColor[i]));

				 ImageView imageHeader = (ImageView)view.findViewById(R.id.page_header);
				 if ( imageHeader != null) {
					 imageHeader.setBackgroundResource(pageHeaderId[i]);
				 }
				 
				 ImageView imageContext = (ImageView)view.findViewById(R.id.page_image);
				 if ( imageContext != null ) {
					 imageContext.setBackgroundResource(pageImageId[i]);
				 }	
			 }
			 // A null inflate result is still added, so the list always has PAGE_COUNT entries and
			 // position i keeps matching page i.
			 views.add(view);
		 }
		 
		 return views;
	}
}
