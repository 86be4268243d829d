package com.evladex.smartpush.service.message;

import com.evladex.smartpush.util.parser.UtilParser;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.commons.lang3.StringEscapeUtils;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/**
 * 단말 단위로 1:1 메시지를 발송할때 사용하는 메시지이다. 각각의 단말에게 개별 메시지 발송시 사용할 수 있다.
 *
 */
public class NamedMessage {
	
	/**
	 * valueMap holds the top-level request fields. optionMap is nested as a JSON string under
	 * "options" when build runs.
	 */
	private final HashMap<String, String> valueMap = new HashMap<String, String>();
	private final HashMap<String, String> optionMap = new HashMap<String, String>();
	
	/**
	 * 메시지 텍스트를 설정
	 * @param msg
	 * @return NamedMessage
	 * @throws UnsupportedEncodingException
	 */
	public NamedMessage message(String msg) throws UnsupportedEncodingException{
		// The text is HTML-escaped and then URL-encoded as UTF-8. For example, "a<b" becomes
		// "a&lt;b" and then "a%26lt%3Bb".
		valueMap.put("msg", URLEncoder.encode(StringEscapeUtils.escapeHtml4(msg),"UTF-8"));
		return this; 
	}
	
	/**
	 * 등록된 appKey를 설정
	 * @param appkey
	 * @return NamedMessage
	 * @throws UnsupportedEncodingException
	 */
	public NamedMessage appkey(String appkey) throws UnsupportedEncodingException {
		valueMap.put("appkey", URLEncoder.encode(appkey, "UTF-8"));
		return this;
	}
	
	/**
	 * 메시지 실패시 재발송 구분 타입을 설정
	 * @param pushType
	 * @return NamedMessage
	 */
	public NamedMessage pushType(String pushType) {
		valueMap.put("pushType", pushType);
		return this;
	}
	
	/**
	 * 푸시 전송 방법을 설정
	 * @param sendType
	 * @return NamedMessage
	 */
	public NamedMessage sendType(String sendType) {
		valueMap.put("sendType", sendType);
		return this;
	}
	
	/**
	 * 발송 인증키를 설정
	 * @param authKey
	 * @return NamedMessage
	 */
	public NamedMessage authKey(String authKey) {
		valueMap.put("authKey", authKey);
		return this;
	}
	
	/**
	 * 재발송 컷(Cut) 시간을 설정
	 * @param cutOpt
	 * @return NamedMessage
	 */
	public NamedMessage cutOption(String cutOpt) {
		valueMap.put("cutOpt", cutOpt);
		return this;
	}
	
	/**
	 * 메시지 수신 타입을 설정
	 * @param receiveType
	 * @return NamedMessage
	 */
	public NamedMessage receiveType(String receiveType) {
		valueMap.put("receiveType", receiveType);
		return this;
	}
	
	/**
	 * 발송 대상 단말정보를 설정
	 * @param targetlist
	 * @return NamedMessage
	 */
	public NamedMessage targetList(ArrayList<String> targetlist) {
		// The list is serialized to JSON right away, for example ["u1","u2"]. Later changes to the
		// list are not seen, and another call replaces the targets.
		valueMap.put("t_ids", JSONArray.toJSONString(targetlist));
		return this;
	}
	
	/**
	 * 부가 메시지(키 : 값 형태)를 설정
	 * @param key
	 * @param value
	 * @return NamedMessage
	 * @throws UnsupportedEncodingException
	 */
	public NamedMessage option(String key, String value) throws UnsupportedEncodingException {
		// Keys and values are escaped like the message text. Repeating a key replaces the earlier
		// value, including "sound" and "badge".
		optionMap.put(URLEncoder.encode(StringEscapeUtils.escapeHtml4(key),"UTF-8"), URLEncoder.encode(StringEscapeUtils.escapeHtml4(value),"UTF-8"));
		return this;
	}
	
	/**
	 * iPhone 사운드 파일명을 설정 
	 * @param sound
	 * @return NamedMessage
	 */
	public NamedMessage sound(String sound) {
		optionMap.put("sound", sound);
		return this;
	}
	
	/**
	 * iPhone 배지 숫자를 설정
	 * @param badge
	 * @return NamedMessage
	 */
	public NamedMessage badge(int badge) {
		optionMap.put("badge", String.valueOf(badge));
		return this;
	}
	
	/**
	 * 개인화 메시지 발송 생성
	 * @return String
	 */
	public String build(){
		String requestMsg = null;

		// Unlike NamedPackageMessage, this build sets no confirmation timeout default. It only
		// adds "options".
		JSONObject optionObject = UtilParser.setOption(optionMap);
		valueMap.put("options", optionObject.toString());
		requestMsg = UtilParser.setRequestMsg(valueMap).toString();
		
		requestMsg = UtilParser.replaceString(requestMsg);
		
		return requestMsg;
	}
	
}
