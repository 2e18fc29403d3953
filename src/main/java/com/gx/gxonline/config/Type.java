/*
 * Shared state for the whole process, held in public static fields. Most of them are not final and
 * start out null or at fixed defaults, so whatever code sets them last decides what every reader
 * sees. The arrays list the allowed code values for address mode, user kind and verification
 * status, and each array element can be changed as well.
 */
package com.gx.gxonline.config;

public class Type {//null等于都可
	
	/**
	 * Null until assigned; the class comment says null means either state is accepted.
	 */
	public static String LOGINTYPE;     //用户是否登录的状态
	public static String  SENDTYPE;   //表示是在登录状态下还没是游客形式
	public static String USERTYPE;   //有登录和游客等形式
	public final static String AREACODE="";      //表示地区码（暂时不用）
/***********************表示演示地址的切换*********************************/	
	public static String[] MODEL={"00","01","02"};//0演示地址 1测试地址 2服务地址
	/**
	 * Starts empty and is set at run time to one of the MODEL codes.
	 */
	public static String TYPE="";

/***********************区分登录状态是那种用户性质*********************************/	
	public static String[] USERASSORT={"gr","qy","dept"};//区分registtype注册形式的开始数据
/***********************区分登录后是否已经有token值,有token是否有过期,通过验证码判断*****************/	
	public static String[] VERIFICATIONCODE={"1","2","3","4"};//1第一次使用  2验证码没过期  3验证码过期   4 token失效，有username和psw
	
/***********************登陆状态在自己服务里的申报页面判断（是编辑还是申报）*****************/	
	public final static String SUBMITTYPE1="预审";
	public final static String SUBMITTYPE2="草稿";

/***********************登陆状态在是否为黑店*********************************/	
	public static String ISLOGIN="islogin";
	public static String ISTYPE="isType";
	public static String HOTETYPE="1"; //1表示的是黑店
	
/***********************接收通知刷新*********************************/
	public static int NOTIFYACTIVITY=0;
	
/***********************性别*********************************/
	public static String MAN="1";//1表示是男
	public static String WOMEN="0";//0表示是女
}
