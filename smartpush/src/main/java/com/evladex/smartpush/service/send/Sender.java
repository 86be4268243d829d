package com.evladex.smartpush.service.send;

import com.evladex.smartpush.server.send.PushManager;
import com.evladex.smartpush.service.result.KBSDisasterResult;
import com.evladex.smartpush.service.result.Result;
import com.evladex.smartpush.util.contents.SmartpushKey;
import com.evladex.smartpush.util.logs.SmartpushLog;

/**
 * The Class Sender.
 * 매니저 클래스를 초기화 시키며 각 타입에 맞는 푸시 전송 요청을 만든다.
 * 만들어진 푸시 메시지는 매니저 클래스에  의뢰하여 서버에 요청이 가능하게 Send 메소드를 제공한다.
 */
public class Sender {
	
	/** 요청 처리 매니저 클래스 */
	private PushManager pushManager;
	
	/**
	 * Instantiates a new sender.
	 * Sender 객체를 생성하며 PushManager를 초기화 시킨다. 
	 *
	 * @param url the url
	 * @param logPath the log path
	 */
	public Sender(String url,String logPath){
		
		// Every send method passes this url, together with a request type, to PushManager.
		this.url = url;		
		// logPath is static, so building any Sender moves the log directory for all logging in the
		// process, including logs from other Senders.
		SmartpushLog.logPath = logPath;
		pushManager = new PushManager();			
	}
	/** 스마트 푸시가 제공하는 서버 맴버 */
	private String url;
	
	
	/**
	 * 브로드캐스트 푸시 메시지를 전송한다.
	 *
	 * @param message the message
	 * @return the result
	 */
	public Result sendBraodcast(String message){
	
		return pushManager.requestPush(url,SmartpushKey.REQUEST_BROADCAST,message);
	}
	
	/**
	 * 클라이언트 사용자 ID를 지정하여 지정된 사용자에게 푸시 메시지를 전송한다.
	 *
	 * @param message 사용자가 만든 푸시 요청 String
	 * @return the result 서버 전송 결과 
	 */
	public Result sendNamed(String message){
	
		return pushManager.requestPush(url,SmartpushKey.REQUEST_NAMED,message);
	}
	
	/**
	 * 지정된 예약 시간에 푸시 메시지를 전송한다.
	 *
	 * @param message 사용자가 만든 푸시 요청 String
	 * @return the result 서버 전송 결과 
	 */
	public Result sendReservation(String message){
	
		// Reservation requests use type 2 (REQUEST_RESERVATION). The message string is passed
		// through unchanged.
		return pushManager.requestPush(url,SmartpushKey.REQUEST_RESERVATION,message);
	}	
	
	/**
	 * 클라이언트 사용자 ID를 모른 상태에서 인증키 발급을 의뢰한다.
	 *
	 * @param message 사용자가 만든 인증키 요청 String
	 * @return the result 서버 전송 결과 
	 */
	public Result sendAuthKey(String message){
	
		return pushManager.requestPush(url,SmartpushKey.REQUEST_AUTHKEY,message);
	}	
	
	/**
	 * 클라이언트가 속한 패키지 정보를 포함하여 지정된 사용자에게 푸시 메시지를 전송한다.
	 *
	 * @param message 사용자가 만든 푸시 요청 String
	 * @return the result 서버 전송 결과 
	 */
	public Result sendNamedPackage(String message){
	
		return pushManager.requestPush(url,SmartpushKey.REQUEST_NAMED_PACKAGE,message);
	}
	
	/**
	 * KBS CMS를 통한 스마트 푸시 서버 요청을 처리한다.
	 *
	 * @param message 사용자가 만든 푸시 요청 String
	 * @return the result 서버 전송 결과 
	 */
	public Result sendKBSCms(String message){
	
		return pushManager.requestPush(url,SmartpushKey.REQUEST_KBS_CMS,message);
	}
	
	/**
	 * KBS 재난방송용 푸시 메시지를 전송한다.
	 *
	 * @param message 사용자가 만든 푸시 요청 String
	 * @return the kBS disaster result 결과 
	 */
	public KBSDisasterResult sendKBSDisaster(String message){
	
		// Disaster requests take a separate call with no request-type code and return a
		// KBSDisasterResult instead of a Result.
		return pushManager.requestDisasterPush(url,message);
	}
}
