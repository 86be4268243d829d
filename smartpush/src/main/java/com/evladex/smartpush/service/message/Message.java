package com.evladex.smartpush.service.message;

/**
 * 발신 메시지를 생성하는 클래스
 *
 */

public class Message {
	
	/**
	 * 인증키 신청시 필요한 메시지를 생성하는 클래스 
	 * @return
	 */
	public static AuthKeyMessage newAuthKeyMessage() {
		// Each factory returns a new builder, because builders keep their fields in mutable maps
		// and must not be shared between requests.
		return new AuthKeyMessage();
	}
	
	/**
	 * 단말을 구분하지 않고, 일반적인 broadcast Service를 이용해 메시지를 발송할때 사용하는 메시지를 생성하는 클래스
	 * @return
	 */
	public static BroadcastMessage newBroadcastMessage() {
		return new BroadcastMessage();
	}
	
	/**
	 * 단말식별자를 이용해 여러 단말에게 개별로 다른 메시지 발송이 가능한 메시지를 생성하는 클래스
	 * @return
	 */
	public static NamedPackageMessage newNamedPackageMessage() {
		return new NamedPackageMessage();
	}
	
	/**
	 * 예약시 필요한 메시지를 생성하는 클래스
	 * @return
	 */
	public static ReservationMessage newReservationMessage() {
		return new ReservationMessage();
	}
}
