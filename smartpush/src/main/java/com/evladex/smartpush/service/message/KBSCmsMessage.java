package com.evladex.smartpush.service.message;

import com.evladex.smartpush.util.parser.UtilParser;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

import org.apache.commons.lang3.StringEscapeUtils;
import org.json.simple.JSONObject;

/**
 * Has the same fields as BroadcastMessage except the template index, confirmation settings and
 * sender number. build adds no default values.
 */
public class KBSCmsMessage {

	private final HashMap<String, String> valueMap = new HashMap<String, String>();
	private final HashMap<String, String> optionMap = new HashMap<String, String>();
	
	/**
	 * 메시지 텍스트를 설정
	 * @param msg
	 * @return KBSCmsMessage
	 * @throws UnsupportedEncodingException
	 */
	public KBSCmsMessage message(String msg) throws UnsupportedEncodingException{
		// The text is HTML-escaped and then URL-encoded as UTF-8. The appkey below is only
		// URL-encoded, and the other fields are stored as given.
		valueMap.put("msg", URLEncoder.encode(StringEscapeUtils.escapeHtml4(msg),"UTF-8"));
		return this; 
	}
	
	/**
	 * 등록된 appKey를 설정
	 * @param appkey
	 * @return KBSCmsMessage
	 * @throws UnsupportedEncodingException
	 */
	public KBSCmsMessage appkey(String appkey) throws UnsupportedEncodingException {
		valueMap.put("appkey", URLEncoder.encode(appkey, "UTF-8"));
		return this;
	}
	
	/**
	 * 메시지 실패시 재발송 구분 타입을 설정
	 * @param pushType
	 * @return KBSCmsMessage
	 */
	public KBSCmsMessage pushType(String pushType) {
		valueMap.put("pushType", pushType);
		return this;
	}
	
	/**
	 * 푸시 전송 방법을 설정
	 * @param sendType
	 * @return KBSCmsMessage
	 */
	public KBSCmsMessage sendType(String sendType) {
		valueMap.put("sendType", sendType);
		return this;
	}
	
	/**
	 * 발송 인증키를 설정
	 * @param authKey
	 * @return KBSCmsMessage
	 */
	public KBSCmsMessage authKey(String authKey) {
		valueMap.put("authKey", authKey);
		return this;
	}
	
	/**
	 * 재발송 컷(Cut) 시간을 설정
	 * @param cutOpt
	 * @return KBSCmsMessage
	 */
	public KBSCmsMessage cutOption(String cutOpt) {
		valueMap.put("cutOpt", cutOpt);
		return this;
	}
	
	
	/**
	 * 부가 메시지(키 : 값 형태)를 설정
	 * @param key
	 * @param value
	 * @return KBSCmsMessage
	 * @throws UnsupportedEncodingException
	 */
	public KBSCmsMessage option(String key, String value) throws UnsupportedEncodingException{
		// Keys and values are escaped like the message text. Repeating a key replaces the earlier
		// value, including "sound" and "badge".
		optionMap.put(URLEncoder.encode(StringEscapeUtils.escapeHtml4(key),"UTF-8"), URLEncoder.encode(StringEscapeUtils.escapeHtml4(value),"UTF-8"));
		return this;
	}
	
	/**
	 * iPhone 사운드 파일명을 설정 
	 * @param sound
	 * @return KBSCmsMessage
	 */
	public KBSCmsMessage sound(String sound) {
		optionMap.put("sound", sound);
		return this;
	}
	
	/**
	 * iPhone 배지 숫자를 설정
	 * @param badge
	 * @return KBSCmsMessage
	 */
	public KBSCmsMessage badge(int badge) {
		optionMap.put("badge", String.valueOf(badge));
		return this;
	}
	
	/**
	 * CMS 발송메시지 생성
	 * @return
	 */
	public String build() {
		String requestMsg = "msg=";
		
		// The options map is serialized to a JSON string and stored under "options" in valueMap on
		// every build.
		JSONObject optionObject = UtilParser.setOption(optionMap);
		valueMap.put("options", optionObject.toString());
		requestMsg = UtilParser.setRequestMsg(valueMap).toString();
		
		requestMsg = UtilParser.replaceString(requestMsg);
		
		return requestMsg;
	}
}
