package com.evladex.smartpush.service.result;

import java.io.Serializable;

/**
 * KBS 재난방송용 푸시 메시지 전송 결과를 담은 KBSDisasterResult 클래스
 * 
 * @see java.io.Serializable
 */
public class KBSDisasterResult implements Serializable {

	/**
	 * The Constant serialVersionUID.
	 */
	private static final long serialVersionUID = 1L;
	
	/** 재난방송 서버 응답 결과 (전송 실패 시 "NO") */
	private String result;
	
	/**
	 * 재난방송 서버의 응답 결과로 KBSDisasterResult 객체를 생성한다.
	 * 
	 * @param result 서버 응답 결과
	 */
	public KBSDisasterResult(String result) {
		this.result = result;
	}
	
	/**
	 * 재난방송 서버 응답 결과를 반환한다.
	 * 
	 * @return 응답 결과
	 */
	public String getResult() {
		return result;
	}
}
