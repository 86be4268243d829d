package com.evladex.smartpush.service.message;

import com.evladex.smartpush.util.contents.ConfirmUse;
import com.evladex.smartpush.util.contents.SmartpushKey;
import com.evladex.smartpush.util.parser.UtilParser;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.commons.lang3.StringEscapeUtils;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/**
 * 단말 단위로 1:1 메시지를 발송할때 사용한다. 각각의 단말에게 개별 메시지 발송시 사용할 수 있으며 여러 단말에 대한 발송이 가능하다.
 *
 */
@SuppressWarnings("unchecked")
public class NamedPackageMessage {
	
	private final HashMap<String, String> valueMap = new HashMap<String, String>();
	private final HashMap<String, String> optionMap = new HashMap<String, String>();
	/**
	 * Each target is its own one-entry map, so duplicate IDs are all kept, in the order they were
	 * added.
	 */
	private final ArrayList<HashMap<String, String>> targetList = new ArrayList<HashMap<String, String>>();
	
	/**
	 * 메시지 텍스트를 설정
	 * @param msg
	 * @return NamedPackageMessage
	 * @throws UnsupportedEncodingException
	 */
	public NamedPackageMessage message(String msg) throws UnsupportedEncodingException{
		valueMap.put("msg", URLEncoder.encode(StringEscapeUtils.escapeHtml4(msg),"UTF-8"));
		return this; 
	}
	
	/**
	 * 등록된 appKey를 설정
	 * @param appkey
	 * @return NamedPackageMessage
	 * @throws UnsupportedEncodingException
	 */
	public NamedPackageMessage appkey(String appkey) throws UnsupportedEncodingException {
		valueMap.put("appkey", URLEncoder.encode(appkey, "UTF-8"));
		return this;
	}
	
	/**
	 * 메시지 실패시 재발송 구분 타입을 설정
	 * @param pushType
	 * @return NamedPackageMessage
	 */
	public NamedPackageMessage pushType(String pushType) {
		valueMap.put("pushType", pushType);
		return this;
	}
	
	/**
	 * 푸시 전송 방법을 설정
	 * @param sendType
	 * @return NamedPackageMessage
	 */
	public NamedPackageMessage sendType(String sendType) {
		valueMap.put("sendType", sendType);
		return this;
	}
	
	/**
	 * 발송 인증키를 설정
	 * @param authKey
	 * @return NamedPackageMessage
	 */
	public NamedPackageMessage authKey(String authKey) {
		valueMap.put("authKey", authKey);
		return this;
	}
	
	/**
	 * 재발송 컷(Cut) 시간을 설정
	 * @param cutOpt
	 * @return NamedPackageMessage
	 */
	public NamedPackageMessage cutOption(String cutOpt) {
		valueMap.put("cutOpt", cutOpt);
		return this;
	}
	
	/**
	 * 메시지 수신 타입을 설정
	 * @param receiveType
	 * @return NamedPackageMessage
	 */
	public NamedPackageMessage receiveType(String receiveType) {
		valueMap.put("receiveType", receiveType);
		return this;
	}
	
	/**
	 * 수신확인한 사용자에게 보여질 발신번호(수신확인서비스 시)
	 * @param sendPhone
	 * @return NamedPackageMessage
	 */
	public NamedPackageMessage sendPhone(String sendPhone) {
		valueMap.put("sendPhone", sendPhone);
		return this;
	}
	
	/**
	 * 발송 대상 단말정보를 설정
	 * @param id
	 * @param phoneNum
	 * @return NamedPackageMessage
	 * @throws UnsupportedEncodingException
	 */
	public NamedPackageMessage targetList(String id, String phoneNum) throws UnsupportedEncodingException{
		// The ID maps to the phone number, and both are stored unencoded. Two calls give
		// [{"u1":"p1"},{"u2":"p2"}] in t_ids.
		HashMap<String, String> named = new HashMap<String, String>();
		named.put(id, phoneNum);
		targetList.add(named);
		return this;
	}
	
	/**
	 * 부가 메시지(키 : 값 형태)를 설정
	 * @param key
	 * @param value
	 * @return NamedPackageMessage
	 * @throws UnsupportedEncodingException
	 */
	public NamedPackageMessage option(String key, String value) throws UnsupportedEncodingException{
		// Keys and values are escaped like the message text. Repeating a key replaces the earlier
		// value, including "sound" and "badge".
		optionMap.put(URLEncoder.encode(StringEscapeUtils.escapeHtml4(key),"UTF-8"), URLEncoder.encode(StringEscapeUtils.escapeHtml4(value),"UTF-8"));
		return this;
	}
	
	/**
	 * iPhone 사운드 파일명을 설정 
	 * @param sound
	 * @return NamedPackageMessage
	 */
	public NamedPackageMessage sound(String sound) {
		optionMap.put("sound", sound);
		return this;
	}
	
	/**
	 * iPhone 배지 숫자를 설정
	 * @param badge
	 * @return NamedPackageMessage
	 */
	public NamedPackageMessage badge(int badge) {
		optionMap.put("badge", String.valueOf(badge));
		return this;
	}
	
	/**
	 * 수신확인 여부를 설정
	 * @param conFirmUse
	 * @return NamedPackageMessage
	 */
	public NamedPackageMessage confirmUse(ConfirmUse conFirmUse) {
		valueMap.put("confirmUse", conFirmUse.getType());
		return this;
	}
	
	/**
	 * 수신 확인 T/O 설정(기본값 : 30)
	 * @param conFirmtimeout
	 * @return NamedPackageMessage
	 */
	public NamedPackageMessage confirmTimeout(int conFirmtimeout) {
		valueMap.put("confirmTimeout", String.valueOf(conFirmtimeout));
		return this;
	}
	
	/**
	 * 개인화 메시지 발송 생성
	 * @return String
	 */
	public String build(){
		String requestMsg = null;
		
		// The timeout defaults to 30 only when confirmation is Y and no timeout was set. The
		// default stays in valueMap after build.
		if(valueMap.get("confirmUse") != null && valueMap.get("confirmUse").equals(ConfirmUse.Y.getType()) && valueMap.get("confirmTimeout") == null){
			valueMap.put("confirmTimeout", SmartpushKey.GCM_DEFAULT_TIMEOUT);
		}
		
		JSONObject optionObject = UtilParser.setOption(optionMap);
		valueMap.put("options", optionObject.toString());
		// t_ids is serialized from targetList at build time, so targets added after one build
		// appear in the next. An empty list gives [].
		valueMap.put("t_ids", JSONArray.toJSONString(targetList));
		
		requestMsg = UtilParser.setRequestMsg(valueMap).toString();
		
		requestMsg = UtilParser.replaceString(requestMsg);
		
		return requestMsg;
	}
}
