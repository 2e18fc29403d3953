/*
 * Formats the current time, or a millisecond timestamp, as text with a new SimpleDateFormat on
 * each call, in the default time zone and locale.
 */
package com.gx.gxonline.photo.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFileUtil {
	public static String getdate(){
		SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
		String data=sdf.format(new Date());
		return data;
	}
	public static String getdatefull(){
		SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH-mm");
		String data=sdf.format(new Date());
		return data;
	}
	
	public static String getFileDate(long mills) {
		DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		// DateFormat.format accepts the long, boxed as a Number, as milliseconds since the epoch.
		String data = formatter.format(mills);
		return data;
	}
	
}
