package com.evladex.smartpush.service.message2;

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
 * Fluent builder: setters store strings in valueMap or optionMap, and build() turns them into the
 * request string.
 */
public class NamedPackageMessage {

	// <String, String> 값들 설정
	private final HashMap valueMap = new HashMap();
	private final HashMap optionMap = new HashMap();
	private ArrayList targetList = new ArrayList();

	public NamedPackageMessage() {}
	
	/**
	 * 메시지 데이터. 필수 항목
	 * @param msg 아래와 같은 실제 포맷팅 될 메시지의 데이터
	 * {"title":"Test","text":"Apple Test"}
	 * @return NamedPackageMessage
	 * @throws UnsupportedEncodingException 
	 */
	public NamedPackageMessage message(String msg) throws UnsupportedEncodingException {
		// HTML-escaped first, then URL-encoded; UTF-8 is always supported, so the declared
		// exception does not occur here.
		valueMap.put("msg", URLEncoder.encode(StringEscapeUtils.escapeHtml4(msg), "UTF-8"));
		return this;
	}

	/**
	 * 메시지를 수신하기 위해 어플리케이션을 고유한 appkey. 필수 항목.
	 * 
	 * @param appkey
	 * @return NamedPackageMessage
	 * @throws UnsupportedEncodingException 
	 */
	public NamedPackageMessage appkey(String appkey) throws UnsupportedEncodingException {
		// URL-encoded only, unlike msg; no HTML escaping.
		valueMap.put("appkey", URLEncoder.encode(appkey, "UTF-8"));
		return this;
	}
	
	/**
	 * FOLDER : message type(전송 메시지 그룹 ID, APNS인 경우는 "0000" 고정)
	 * TOKEN : token 또는 token+appkey 구분자(“@”)로 연결되어 있기 때문에 정확하게 preKey를 자식노드에서 파싱할 수 있다.
	 * TOKEN_NPUSH: 네이버 토큰 호출할때사용 
	 * FOLDER_TOKEN : 폴더와 토큰 둘다 사용 필수 항목.
	 * 예) Npush API을 사용하여 사용자가 등록시 message type을 1221이라는 ID를 사용했다면 pushType은 folder, pre-key는112345이고, m_id를 token을 사용했다면 pushType은 token이고 pre-key는 token값이다.
	 * @param pushType 
	 * @return NamedPackageMessage
	 */
	public NamedPackageMessage pushType(String pushType) {
		// pushType through sendPhone are stored as given, with no escaping or encoding.
		valueMap.put("pushType", pushType);
		return this;
	}
	
	/**
	 * BATCH 일반 , SINGLE 개별,를 나타낸다
	 * @param sendType 
	 * @return NamedPackageMessage
	 */
	
	public NamedPackageMessage sendType(String sendType) {
		valueMap.put("sendType", sendType);
		return this;
	}
	
	/**
	 * 인증 키 값.필수 항목
	 * 기본 ApplicationContext에 설정된 원허 고정권장 .
	 * @param authKey
	 * @return NamedPackageMessage
	 */
	public NamedPackageMessage authKey(String authKey) {
		valueMap.put("authKey", authKey );
		return this;
	}
	
	/**
	 * CUT: 특수 기호 제거
	 * NONE: 기본값 안드로이드인경우 해당 호출값은  파라미터값 설정안해줌  
	 * @param cutOpt 
	 * @return NamedPackageMessage
 	 */
	
	public NamedPackageMessage cutOption(String cutOpt) {
		valueMap.put("cutOpt", cutOpt);
		return this;
	}
	/**
	 * 
	 * ALL (전체) , BATCH(월단위) , TEST(test)
	 * @return NamedPackageMessage
	 */
	
	public NamedPackageMessage receiveType(String receiveType) {
		valueMap.put("receiveType", receiveType);
		return this;
	}
	
	/**
	 * 발신번호 
	 * @return NamedPackageMessage 
	 */
	public NamedPackageMessage sendPhone(String sendPhone) {
		valueMap.put("sendPhone", sendPhone);
		return this;
	}
	
	
	/**
	 * API 요청 대상 목록. build 시 JSONArray 문자열로 변환된다.
	 * 
	 * @param userList
	 * @return NamedPackageMessage
	 * @throws UnsupportedEncodingException
	 */
	public NamedPackageMessage targetList(ArrayList userList) throws UnsupportedEncodingException {
		// Keeps the caller's list itself, so later changes to it show up in build(); each call
		// replaces the previous list.
		this.targetList = userList;
		return this;
	}
	
	/**
	 * option key 와 value
	 * adminId=test , adminName=test , type= Q(질문^o^n답), A(^o^), N(^o^n)
	 * 
	 * @param key
	 * @param value
	 * @return NamedPackageMessage
	 * @throws UnsupportedEncodingException
	 */

	public NamedPackageMessage option(String key, String value) throws UnsupportedEncodingException {
		// Key and value are both escaped and encoded; a repeated key keeps the last value.
		optionMap.put(URLEncoder.encode(StringEscapeUtils.escapeHtml4(key), "UTF-8"), URLEncoder.encode(StringEscapeUtils.escapeHtml4(value), "UTF-8"));
		return this;
	}

	
	
	/**
	 * api가 사용하여야 하는 소리 값으로 aps 객체에 매핑될 명칭.
	 * 
	 * @param sound
	 * @return NamedPackageMessage
	 */
	public NamedPackageMessage sound(String sound) {
		// Stored without escaping or encoding, unlike option().
		optionMap.put("sound", sound);
		return this;
	}

	/**
	 * 받을 아이콘 뱃지의 값으로 aps객체에 매핑될 값.(숫자만입력)
	 * 
	 * @param badge
	 * @return NamedPackageMessage
	 */
	public NamedPackageMessage badge(int badge) {
		optionMap.put("badge", String.valueOf(badge));
		return this;
	}

	/**
	 * 앱장애 발생시 2차 메시지 대체발송 ConfirmUse.Y (PN Push 수신 확인) or ConfirmUse.N (LMS Push 수신 확인)
	 * 
	 * @param conFirmUse
	 * @return NamedPackageMessage
	 */
	public NamedPackageMessage confirmUse(ConfirmUse conFirmUse) {
		// A null argument throws NullPointerException.
		valueMap.put("confirmUse", conFirmUse.getType());
		return this;
	}

	/**
	 * 수신확인 2차 메시지가 대체발송되기전 타임아웃할 수신 확인 시간
	 * (설정하지 않고 confirmUse가 Y인 경우 기본값 30초)
	 * 
	 * @param conFirmtimeout
	 * @return NamedPackageMessage
	 */
	public NamedPackageMessage confirmTimeout(int conFirmtimeout) {
		valueMap.put("confirmTimeout", String.valueOf(conFirmtimeout));
		return this;
	}

	public String build() {
		String requestMsg = null;
		// Defaults the timeout to 30 only when confirmUse is Y and no timeout was set. The default
		// is written into valueMap, so it stays for later build() calls.
		if (valueMap.get("confirmUse") != null && valueMap.get("confirmUse").equals(ConfirmUse.Y.getType()) && valueMap.get("confirmTimeout") == null) {
			valueMap.put("confirmTimeout", SmartpushKey.GCM_DEFAULT_TIMEOUT);
		}
		
		JSONObject optionObject = UtilParser.setOption(optionMap);
		// options and t_ids are rebuilt on every call and overwrite earlier values in valueMap.
		valueMap.put("options", optionObject.toString());
		
		valueMap.put("t_ids", JSONArray.toJSONString(targetList));
		
		requestMsg = UtilParser.setRequestMsg(valueMap).toString();
		requestMsg = UtilParser.replaceString(requestMsg);
		return requestMsg;
	}

}
