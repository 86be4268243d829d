package com.evladex.smartpush.util.contents;

/**
 * Values for the fields named in SmartpushKey, for example "all", "apns" or "android" for
 * pushType. The badge default is an int and is turned into a string when set.
 */
public class Contents {
	
	/** 푸시 메시지 타입 중 해당 Appkey로 등록된 기기 전체 */
	public static final String PAYLOAD_PUSHTYPE_ALL = "all";
	
	/** 푸시 메시지 타입 중 Apple Push Notification Service로 등록된 기기 전체 */
	public static final String PAYLOAD_PUSHTYPE_APNS = "apns";
	
	/** 푸시 메시지 타입 중 Google Cloude Message로 등록된 기기 전체 */
	public static final String PAYLOAD_PUSHTYPE_ANDROID = "android";
	
	/**일반 메시지*/
	public static final String PAYLOAD_SENDTYPE_NORMAL = "normal";
	
	/**RichMessage(message와 link 분리)*/
	public static final String PAYLOAD_SENDTYPE_RICH = "rich";
	
	/** cuttoption yes */
	public static final String PAYLOAD_CUTOPTION_YES = "y";
	
	/** cuttoption no */
	public static final String PAYLOAD_CUTOPTION_NO = "n";
	
	/** default sound*/
	public static final String PAYLOAD_OPTION_SOUND_DEFAULT = "default";
	
	/** default badge*/
	public static final int PAYLOAD_OPTION_BADGE_DEFAULT = 1;
	
	/** 대량 키코드 전송 */
	public static final String PAYLOAD_RECEIVETYPE_ID = "id";
	
	/** 대량 MDN(MSISDN) 전송 */
	public static final String PAYLOAD_RECEIVETYPE_MADDRESS = "maddress";
	
	/** 해당 되는 사항없음 */
	public static final String PAYLOAD_TARGET_NONE = "none";
	
}
