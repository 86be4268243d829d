package com.evladex.smartpush.service.message;

import com.evladex.smartpush.util.contents.ConfirmUse;
import com.evladex.smartpush.util.contents.SmartpushKey;
import com.evladex.smartpush.util.parser.UtilParser;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

import org.apache.commons.lang3.StringEscapeUtils;
import org.json.simple.JSONObject;

/**
 * 단말을 구분하지 않고, 일반적인 broadcast Service를 이용해 메시지를 발송할때 사용하는 메시지 이다.
 *
 */
@SuppressWarnings("unchecked")
public final class BroadcastMessage {
	
	private final HashMap<String, String> valueMap = new HashMap<String, String>();
	private final HashMap<String, String> optionMap = new HashMap<String, String>();
	
	/**
	 * 메시지 텍스트를 설정
	 * @param msg
	 * @return BroadcastMessage
	 * @throws UnsupportedEncodingException
	 */
	public BroadcastMessage message(String msg) throws UnsupportedEncodingException{
		// The text is HTML-escaped and then URL-encoded as UTF-8. For example, "a&b" becomes
		// "a&amp;b" and then "a%26amp%3Bb".
		valueMap.put("msg", URLEncoder.encode(StringEscapeUtils.escapeHtml4(msg),"UTF-8"));
		return this; 
	}
	
	/**
	 * 등록된 appKey를 설정
	 * @param appkey
	 * @return BroadcastMessage
	 * @throws UnsupportedEncodingException
	 */
	public BroadcastMessage appkey(String appkey) throws UnsupportedEncodingException {
		// The appkey is URL-encoded but not HTML-escaped. pushType, sendType, authKey and cutOpt
		// below are stored exactly as given.
		valueMap.put("appkey", URLEncoder.encode(appkey, "UTF-8"));
		return this;
	}
	
	/**
	 * 메시지 실패시 재발송 구분 타입을 설정
	 * @param pushType
	 * @return BroadcastMessage
	 */
	public BroadcastMessage pushType(String pushType) {
		valueMap.put("pushType", pushType);
		return this;
	}
	
	/**
	 * 푸시 전송 방법을 설정
	 * @param sendType
	 * @return BroadcastMessage
	 */
	public BroadcastMessage sendType(String sendType) {
		valueMap.put("sendType", sendType);
		return this;
	}
	
	/**
	 * 발송 인증키를 설정
	 * @param authKey
	 * @return BroadcastMessage
	 */
	public BroadcastMessage authKey(String authKey) {
		valueMap.put("authKey", authKey);
		return this;
	}
	
	/**
	 * 재발송 컷(Cut) 시간을 설정
	 * @param cutOpt
	 * @return BroadcastMessage
	 */
	public BroadcastMessage cutOption(String cutOpt) {
		valueMap.put("cutOpt", cutOpt);
		return this;
	}
	
	/**
	 * 부가 메시지 템플릿 인덱스를 설정
	 * @param idx
	 * @return
	 */
	public BroadcastMessage templateIdx(int idx) {
		valueMap.put("templeIdx", String.valueOf(idx));
		return this;
	}
	
	/**
	 * 부가 메시지(키 : 값 형태)를 설정
	 * @param key
	 * @param value
	 * @return BroadcastMessage
	 * @throws UnsupportedEncodingException
	 */
	public BroadcastMessage option(String key, String value) throws UnsupportedEncodingException{
		// Keys and values get the same escaping as the message text. Repeating a key replaces the
		// earlier value.
		optionMap.put(URLEncoder.encode(StringEscapeUtils.escapeHtml4(key),"UTF-8"), URLEncoder.encode(StringEscapeUtils.escapeHtml4(value),"UTF-8"));
		return this;
	}
	
	/**
	 * iPhone 사운드 파일명을 설정 
	 * @param sound
	 * @return BroadcastMessage
	 */
	public BroadcastMessage sound(String sound) {
		// sound and badge share the option map with option(). Because "sound" and "badge" encode
		// to themselves, whichever call comes last wins.
		optionMap.put("sound", sound);
		return this;
	}
	
	/**
	 * iPhone 배지 숫자를 설정
	 * @param badge
	 * @return BroadcastMessage
	 */
	public BroadcastMessage badge(int badge) {
		optionMap.put("badge", String.valueOf(badge));
		return this;
	}
	
	/**
	 * 수신확인 여부를 설정
	 * @param conFirmUse
	 * @return BroadcastMessage
	 */
	public BroadcastMessage confirmUse(ConfirmUse conFirmUse) {
		valueMap.put("confirmUse", conFirmUse.getType());
		return this;
	}
	
	/**
	 * 수신 확인 T/O 설정(기본값 : 30)
	 * @param conFirmtimeout
	 * @return BroadcastMessage
	 */
	public BroadcastMessage confirmTimeout(int conFirmtimeout) {
		valueMap.put("confirmTimeout", String.valueOf(conFirmtimeout));
		return this;
	}
	
	/**
	 * 발신번호을 설정
	 * @param sendPhone
	 * @return BroadcastMessage
	 */
	public BroadcastMessage sendPhone(String sendPhone) {
		valueMap.put("sendPhone", sendPhone);
		return this;
	}
	
	/**
	 * 브로드 캐스트 발송메시지 생성
	 * @return
	 */
	public String build() {
		String requestMsg = "msg=";
		// The timeout defaults to 30 only when confirmation is Y and no timeout was set, so an
		// explicit timeout is kept.
		if(valueMap.get("confirmUse") != null && valueMap.get("confirmUse").equals(ConfirmUse.Y.getType()) && valueMap.get("confirmTimeout") == null){
			valueMap.put("confirmTimeout", SmartpushKey.GCM_DEFAULT_TIMEOUT);
		}
		// build writes "options" and any default timeout into valueMap itself, so later builds
		// reuse them. Options are nested as a JSON string.
		JSONObject optionObject = UtilParser.setOption(optionMap);
		valueMap.put("options", optionObject.toString());
		requestMsg = UtilParser.setRequestMsg(valueMap).toString();
		
		requestMsg = UtilParser.replaceString(requestMsg);
		
		return requestMsg;
	}
}
