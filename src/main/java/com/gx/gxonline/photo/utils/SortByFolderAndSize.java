/*
 * Orders file entries first by kind, then by byte length: the first flag puts directories before
 * or after files, and the second flag chooses smallest first (true) or largest first (false).
 */
package com.gx.gxonline.photo.utils;

import android.annotation.TargetApi;
import android.os.Build;

import com.gx.gxonline.photo.bean.FileBean;

import java.util.Comparator;

public class SortByFolderAndSize implements Comparator<FileBean>{
	boolean first,second;
	public SortByFolderAndSize(boolean first,boolean second) {
		this.first=first;
		this.second=second;
	}
	@TargetApi(Build.VERSION_CODES.KITKAT)
	@Override
	public int compare(FileBean lhs, FileBean rhs) {
		if(first)
		{
			if(!lhs.file.isFile()&&rhs.file.isFile())
				return -1;
			else if(lhs.file.isFile()&&!rhs.file.isFile())
				return 1;
		}
		else {
			if(!lhs.file.isFile()&&rhs.file.isFile())
				return 1;
			else if(lhs.file.isFile()&&!rhs.file.isFile())
				return -1;
				
			}
		if(second){
			// Only two files are compared by length, e.g. 10 bytes before 200 when ascending; two
			// directories fall through to 0, so a stable sort keeps their incoming order.
			if(lhs.file.isFile()&&rhs.file.isFile())
			return Long.compare(lhs.file.length(), rhs.file.length());
			
				}
			else
			{
				if(lhs.file.isFile()&&rhs.file.isFile())
					return -Long.compare(lhs.file.length(), rhs.file.length());
				}
		return 0;
		}

}
