/*
 * Fetches small XML lists and parses them with a pull parser. One is a list of recommended
 * channels, built into RoomState objects from the attributes of ChannelItem tags; the other is a
 * set of server addresses and ports for login. The channel list can be downloaded and optionally
 * cached as raw text in an app-private file, which the local loader later parses again with the
 * same attribute rules. A null from HttpUtils.getContent is treated as no data.
 */
package com.welvevia.tt.utils;

import android.content.Context;
import android.util.Xml;

import com.welvevia.tt.http.HttpUtils;
import com.welvevia.tt.model.LoginInfo;
import com.welvevia.tt.model.RoomState;
import com.welvevia.tt.ui.app.MyApplication;

import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class XmlParser {
	
	/**
	 * The download method writes this file and the local loader reads it, so both must keep the
	 * same name.
	 */
	private final static  String RECOMMEND_LIST_FILENAME = "recommendlist.xml";
		
	// 下载并解析推荐表
	public static ArrayList<RoomState> downloadRecommendChannelList(boolean saveLocal){
		String url = "http://download.example/app/recommendlist.xml";
	    // Returns null when the download gives nothing, but an empty or partial list when parsing
	    // fails after it starts, so callers must check for both.
	    ArrayList<RoomState> listInfo = null;
		String inputString = HttpUtils.getContent(url, null, null);
		if ( inputString != null ) {
			listInfo = new ArrayList<RoomState>();

		    XmlPullParser parser = Xml.newPullParser();
		    try {
		        parser.setInput(new StringReader(inputString));
		    	int eventType = parser.getEventType();
		        // Only start tags matter: each ChannelItem tag becomes one RoomState wherever it
		        // sits, so nesting is ignored.
		        while (eventType != XmlPullParser.END_DOCUMENT) {
		        	switch (eventType) {
		        	case XmlPullParser.START_DOCUMENT:break;
		        	case XmlPullParser.START_TAG:
		        		  if("ChannelItem".equals(parser.getName())){
				                int count = parser.getAttributeCount();
				                RoomState state = new RoomState();
				                // Attributes are matched by name in any order. Unknown names are
				                // skipped, and missing or empty values leave that RoomState field
				                // at its default.
				                for(int i = 0; i < count; i++){
				                    String name = parser.getAttributeName(i);
				                    if("channel_id".equals(name)){
				                        String value = parser.getAttributeValue(i);
				                        if(value!=null && !value.isEmpty()){
				                            // A non-numeric value throws NumberFormatException.
				                            // The generic Exception catch below absorbs it, which
				                            // ends parsing and keeps the items added so far.
				                            state.setChannelId( Integer.parseInt(value));
				                        }
				                    } else if ( "showid".equals(name)) {
				                        String value = parser.getAttributeValue(i);
				                        if(value!=null && !value.isEmpty()){
				                            state.setShowId( Integer.parseInt(value));
				                        }		                    
				                    } else if ("picname".equals(name)){
				                        String value = parser.getAttributeValue(i);
				                        if(value!=null && !value.isEmpty()){
				                            // The XML holds only a file name. The picture URL is
				                            // formed by putting a fixed download folder in front
				                            // of it, so picname a.png gives that folder followed
				                            // by a.png.
				                            state.setPicUrl( "http://download.example/app/pic/" + value);
				                        }
				                    } else if ( "officechannel".equals(name)) {
				                    	 String value = parser.getAttributeValue(i);
					                     if(value!=null && !value.isEmpty()){
					                    	 // Boolean.parseBoolean gives true only for "true" in
					                    	 // any letter case; any other text gives false, not an
					                    	 // error.
					                    	 state.setOfficialChannel( Boolean.parseBoolean(value));	
					                     }
				                    }
				                }
				                listInfo.add(state);		                
		        		  }
		        		break;
		        	case XmlPullParser.END_TAG: break;		        	
		            }
		            // next() moves to the following event; without it the loop would never reach
		            // END_DOCUMENT.
		            eventType = parser.next();
		        } 
		        // The raw text is saved only after the whole document has parsed without an
		        // exception, so a malformed download does not replace the cached copy.
		        if ( saveLocal && !inputString.isEmpty()) {
					// MODE_PRIVATE overwrites any earlier file, so only one cached copy exists at
					// a time.
					FileOutputStream fOut = MyApplication.getInstance().openFileOutput(RECOMMEND_LIST_FILENAME,Context.MODE_PRIVATE);
					OutputStreamWriter writer = new OutputStreamWriter(fOut);
					BufferedWriter bufferedWriter = new BufferedWriter(writer);
					bufferedWriter.write(inputString);
					// Closing the BufferedWriter flushes it and closes the wrapped streams;
					// without this the file could be left incomplete.
					bufferedWriter.close();
		        }
		        
		    } catch (XmlPullParserException e) {
		        e.printStackTrace();
		    } catch (IOException e) {
		        e.printStackTrace();
		    } catch (Exception e) {
		    	e.printStackTrace();
		    }
		}
		return listInfo;
	}
	
	//从本地读取推荐表
	public static ArrayList<RoomState> loadRecommendChannelListFromLocal(){
		// Starts as an empty list, so a missing file or a parse failure returns an empty list,
		// never null, unlike the download method.
		ArrayList<RoomState> listInfo = new ArrayList<RoomState>();
		FileInputStream fInputStream = null;

	    try {			
			fInputStream = MyApplication.getInstance().openFileInput(RECOMMEND_LIST_FILENAME);
		    XmlPullParser parser = Xml.newPullParser();
		    parser.setInput(fInputStream, "UTF-8");

		    int eventType = parser.getEventType();
		    while (eventType != XmlPullParser.END_DOCUMENT) {
		    	switch (eventType) {
		    	case XmlPullParser.START_DOCUMENT:break;
		    	case XmlPullParser.START_TAG:
		    		  // Same attribute rules as the download parser. A change to one should be
		    		  // made in the other too, so cached and fresh lists agree.
		    		  if("ChannelItem".equals(parser.getName())){
			                int count = parser.getAttributeCount();
			                RoomState state = new RoomState();
			                for(int i = 0; i < count; i++){
			                    String name = parser.getAttributeName(i);
			                    if("channel_id".equals(name)){
			                        String value = parser.getAttributeValue(i);
			                        if(value!=null && !value.isEmpty()){
			                            state.setChannelId( Integer.parseInt(value));
			                        }
			                    } else if ( "showid".equals(name)) {
			                        String value = parser.getAttributeValue(i);
			                        if(value!=null && !value.isEmpty()){
			                            state.setShowId( Integer.parseInt(value));
			                        }		                    
			                    } else if ("picname".equals(name)){
			                        String value = parser.getAttributeValue(i);
			                        if(value!=null && !value.isEmpty()){
			                            state.setPicUrl( "http://download.example/app/pic/" + value);
			                        }
			                    }else if ( "officechannel".equals(name)) {
			                    	 String value = parser.getAttributeValue(i);
				                     if(value!=null && !value.isEmpty()){
				                    	 state.setOfficialChannel( Boolean.parseBoolean(value));	
				                     }
			                    }
			                }
			                listInfo.add(state);		                
		    		  }
		    		break;
		    	case XmlPullParser.END_TAG: break;		        	
		        }
		        eventType = parser.next();
		    } 
		    
	    } catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
	    	e.printStackTrace();
		} finally {
			// fInputStream stays null if openFileInput threw, so close is attempted only on a file
			// that was opened.
			if (fInputStream != null) {
				try {
					fInputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return listInfo;
	}
	
    public static LoginInfo questHttpLoginInfo(){
    	// Null is returned when the download gives nothing or XML or IO parsing fails. Otherwise
    	// the result is a LoginInfo whose fields keep their defaults for any tag or attribute not
    	// found.
    	LoginInfo info = null;
		String url = "http://203.0.113.10/patchlist/productlist.xml";
		String inputString = HttpUtils.getContent(url, null, null);
		if ( inputString != null ) {
			info = new LoginInfo();
			XmlPullParser parser = Xml.newPullParser();
		    try {
		        parser.setInput(new StringReader(inputString));
		    	int eventType = parser.getEventType();
		        while (eventType != XmlPullParser.END_DOCUMENT) {
		        	switch (eventType) {
		        	case XmlPullParser.START_DOCUMENT:break;
		        	case XmlPullParser.START_TAG:
		        		  // The two tags are checked separately; if a tag appears more than once,
		        		  // the attributes of its last occurrence win.
		        		  if("FLServerTelecom".equals(parser.getName())){
				                for(int i = 0, count = parser.getAttributeCount() ; i < count; i++){
				                    String name = parser.getAttributeName(i);
				                    if("addr".equals(name)){
				                    	info.loginServerAddress = parser.getAttributeValue(i);
				                    } else if ( "port".equals(name)) {
				                    	// The port is stored as the raw attribute text, not
				                    	// converted to a number.
				                    	info.loginServerPort = parser.getAttributeValue(i);
				                    }
				                }
		        		  }
		        		  if("TokenVerifyServerTelecom".equals(parser.getName())){
				                for(int i = 0, count = parser.getAttributeCount() ; i < count; i++){
				                    String name = parser.getAttributeName(i);
				                    if("addr".equals(name)){
				                    	info.verifyServerAddress = parser.getAttributeValue(i);
				                    } else if ( "port".equals(name)) {
				                    	info.verifyServerPort = parser.getAttributeValue(i);
				                    }
				                }
		        		  }		        		  
		        		break;
		        	case XmlPullParser.END_TAG: break;		        	
		            }
		            eventType = parser.next();
		        }
		    } catch (XmlPullParserException e) {
		        e.printStackTrace();
		        // A partly filled info is dropped, so callers never see a half-parsed result from
		        // an XML or IO error.
		        info = null;
		    } catch (IOException e) {
		        e.printStackTrace();
		        info = null;
		    }
		}
		
		return info;
    }
}
