/*
 * Orders file entries first by kind, then by last-modified time: the first flag puts directories
 * before or after files, and a true second flag lists newest first while false lists oldest first.
 */
package com.gx.gxonline.photo.utils;

import android.annotation.TargetApi;
import android.os.Build;

import com.gx.gxonline.photo.bean.FileBean;

import java.util.Comparator;

public class SortByFolderAndTime implements Comparator<FileBean>{
	boolean first,second;
	public SortByFolderAndTime(boolean first,boolean second) {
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
			// Applies to pairs of directories as well as pairs of files; negating the comparison
			// puts the larger, later timestamp first.
			if(!(lhs.file.isFile()^rhs.file.isFile()))
			return -Long.compare(lhs.file.lastModified(), rhs.file.lastModified());
			
				}
			else
			{
				if(!(lhs.file.isFile()^rhs.file.isFile()))
					return Long.compare(lhs.file.lastModified(), rhs.file.lastModified());
				}
		return 0;
		}

}
