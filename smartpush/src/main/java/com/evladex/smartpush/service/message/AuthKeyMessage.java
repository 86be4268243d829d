package com.evladex.smartpush.service.message;

import com.evladex.smartpush.util.parser.UtilParser;

import java.util.HashMap;

/**
 * Builds the auth key request. The result contains the user ID and password, which is why
 * PushManager masks request type 3 in its logs.
 */
public class AuthKeyMessage {
	
	private final HashMap<String, String> valueMap = new HashMap<String, String>();
	
	/**
	 * 인증신청 아이디를 설정
	 * @param userId
	 * @return AuthKeyMessage
	 */
	public AuthKeyMessage userId(String userId) {
		valueMap.put("userId", userId);
		return this;
	}
	
	/**
	 * 인증신청 비밀번호를 설정
	 * @param pwd
	 * @return AuthKeyMessage
	 */
	public AuthKeyMessage pwd(String pwd) {
		valueMap.put("pwd", pwd);
		return this;
	}
	
	/**
	 * 인증키 신청 메시지 생성
	 * @return String
	 */
	public String build() {
		String requestMsg = null;
		requestMsg = UtilParser.setRequestMsg(valueMap).toString();
		
		requestMsg = UtilParser.replaceString(requestMsg);
		
		return requestMsg;
	}
	
}
