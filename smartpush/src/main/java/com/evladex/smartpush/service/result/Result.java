package com.evladex.smartpush.service.result;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 푸시 메시지 전송 결과를 담은 Result 클래스
 * 
 * @see java.io.Serializable
 */
public class Result implements Serializable {
		
	/**
	 * The Constant serialVersionUID.
	 */
	private static final long serialVersionUID = 8799367863503196188L;
	
	/** 푸시 전송 결과 코드. */
	private int resultCode;

	/** 푸시 전송 결과 메세지. */
	private String resultMsg;
	
	/** 푸시 인증키. */
	private String authKey;
	
	/** 푸시 전송 메시지 고유 태그 번호 */
	private String msgTag;
	
	/** 푸시 전송 시 이용 불가능한 ID */
	private ArrayList<String> invalidId;
	
	/**
	 * 푸시 전송 결과 코드를 반환한다.
	 * 
	 * @return 결과 코드
	 */
	public int getResultCode() {
		// This is 0 until set, and 0 matches no RESULT_ code in SmartpushKey.
		return resultCode;
	}

	/**
	 * 푸시 전송 결과 코드를 설정한다.
	 * 
	 * @param resultCode 전송 결과 코드
	 */
	public void setResultCode(int resultCode) {
		this.resultCode = resultCode;
	}

	/**
	 * 푸시 전송 결과 메세지를 반환한다.
	 * 
	 * @return 결과 메세지
	 */
	public String getResultMsg() {
		return resultMsg;
	}

	/**
	 * 푸시 전송 결과 메세지를 설정한다.
	 * 
	 * @param resultMsg 결과 메세지
	 */
	public void setResultMsg(String resultMsg) {
		this.resultMsg = resultMsg;
	}
	
	/**
	 * 푸시 인증키를 반환한다.
	 * 
	 * @return 인증키
	 */
	public String getAuthKey() {
		return authKey;
	}

	/**
	 * 푸시 인증키를 설정한다.
	 * 
	 * @param authKey 인증키
	 */
	public void setAuthKey(String authKey) {
		this.authKey = authKey;
	}
	
	/**
	 * 메세지 고유 번호를 반환한다.
	 * 
	 * @return 메세지 고유 번호
	 */	
	public String getMsgTag() {
		return msgTag;
	}
	
	/**
	 * 메세지 고유 번호를 설정한다.
	 * 
	 * @param msgTag 메세지 고유 태그
	 */	
	public void setMsgTag(String msgTag) {
		this.msgTag = msgTag;
	}
	
	/**
	 * 푸시 전송 시 이용이 불가능 한 사용자 ID를 반환한다.
	 * 
	 * @return 사용자 ID 목록
	 */	
	public ArrayList<String> getInvalidId() {
		// Returns the stored list itself, or null if it was never set.
		return invalidId;
	}
	
	/**
	 * 푸시 전송 시 이용이 불가능 한 사용자 ID를 설정한다.
	 * 
	 * @param invalidId 사용자 ID 목록
	 */	
	public void setInvalidId(ArrayList<String> invalidId) {
		// Keeps the caller's list reference, so later changes to that list show here.
		this.invalidId = invalidId;
	}
}
