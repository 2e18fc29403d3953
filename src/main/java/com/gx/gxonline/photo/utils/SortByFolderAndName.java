/*
 * Orders file entries first by kind, then by name: a true first flag puts directories before files
 * and false puts them after, while the second flag sorts names ascending when true and descending
 * when false.
 */
package com.gx.gxonline.photo.utils;

import com.gx.gxonline.photo.bean.FileBean;

import java.util.Comparator;

public class SortByFolderAndName implements Comparator<FileBean>{
	boolean first,second;
	public SortByFolderAndName(boolean first,boolean second) {
		this.first=first;
		this.second=second;
	}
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
			// Entries of different kinds have already returned above, so this test always holds
			// here; String.compareTo is case-sensitive, so "B" sorts before "a".
			if(!(lhs.file.isFile()^rhs.file.isFile()))
			return lhs.file.getName().compareTo(rhs.file.getName());
		}
			else
			{
				if(!(lhs.file.isFile()^rhs.file.isFile()))
					return -(lhs.file.getName().compareTo(rhs.file.getName()));
				}
		return 0;
		}

}
