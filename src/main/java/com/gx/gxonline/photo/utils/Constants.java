/*
 * Holds shared constants for the photo and document screens: keys for passing extras between
 * screens, request codes, and folder paths under the external storage root. The path fields are
 * computed once, during class initialization and in declaration order, so each derived path sees
 * its base folder already set.
 */
package com.gx.gxonline.photo.utils;

import android.os.Environment;

public class Constants {
	public static final String urlStr="http://portal.example:8083/project";
	
	public static final String E_TYPE = "XXZX" ;
	public static final String E_APP_NAME = "SecReader";
	public static final String EDC_PAGE = "com.kinsec.reader";
	public static final String E_DOWNLOAD_URL = "http://203.0.113.10:8080/sl/pki.do?action=5&type=3" ;
	//获取sd卡根目录
	public static String getSdcardDir() {
	    // Returns the storage root only while external storage is mounted; otherwise it returns
	    // null, which string concatenation in the fields below turns into the text "null" at the
	    // start of each path.
	    if(android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)){
	        return android.os.Environment.getExternalStorageDirectory().getAbsolutePath().toString().trim();                                                                                             
	    }   
	    return null;
	}
	//图片工程文件夹
	public static String sdpath=Constants.getSdcardDir()+"/fjPhoto";
	public static String phofilename="/Picture2Pho";
	/**
	 * Combined from sdpath when the class loads; assigning sdpath later does not update this or
	 * any other derived path.
	 */
	public static String pho_path=sdpath+phofilename; 
	//网上审批文件夹
  	public static String onlineFileName="/fjOnline";
  	public static String noteFileName="/noteOnline";
  	public static String payFileName="/payOrder";
  	public static String online_path=sdpath+onlineFileName; 
  	public static String note_path=sdpath+noteFileName; 
  	public static String pay_path=sdpath+payFileName; 
  	public static String sd_path = Constants.getSdcardDir()+"/";
  	public static String attr_path ="attrFile";
	public static String file_path = sdpath + "/downFile";
  	
	public static String pdffilename = "/Picture2PDF";
	public static String pdf_path = sdpath + pdffilename;
	//默认新建文档名
	public static String newfileName="新文档";
	public static String currentPath = "currentPath";
	/**
	 * Calls getSdcardDir again instead of reusing sdpath, so this folder sits directly under the
	 * storage root.
	 */
	public static String phoTemp=getSdcardDir()+"/phoTemp";
	
	//图片库操作所需字段
	public static final String CAMERA_TYPE = "camera_type";
	public static final String MORE_PAGE_SAVE_TYPE = "more_page_save_type";
	public static final String SINGLE_PAGE_SAVE_TYPE = "single_page_save_type";
	
	//fragment activity 跳转标识
	//camera 到多页选择
	public static final int FORM_CAMERA_TO_MOREPAGE = 1000;
	//camera 到  单页编辑
	public static final int FORM_CAMERA_TO_SINGLE = FORM_CAMERA_TO_MOREPAGE*10+10;
	
	/**
	 * Derived from the camera code: 1000*10+11 gives 10011, one above FORM_CAMERA_TO_SINGLE's
	 * 10010.
	 */
	public static final int FORM_MORE_PGAE_TO_EDIT = FORM_CAMERA_TO_MOREPAGE*10+11;

	public static final String PHO_POSITION = "position";
	
	//图库传输文件
	public static final String LIST_PATHS = "paths";
	public static final String form_camera_to_phoPage = "form_c_p";
}
