package com.evladex.smartpush.util.contents;

/** 스마트 푸시 서버에 요청하는 key 값들 */
public class SmartpushKey {
	
	/***************************  SmartpushLibraly를 사용하는 프로젝트 필수 key ************************/
	
	/** 요청 메시지 key 값 */
	public static final String REQUEST_KEY = "msg";
	
	/** 푸시 메시지 key 값 */
	public static final String PAYLOAD_MSG = "msg";
	
	/** 푸시 클라이언트 인증 key 값 */
	public static final String PAYLOAD_APPKEY = "appkey";
	
	/** 푸시 타입 key 값 (all,android,apns) */
	public static final String PAYLOAD_PUSHTYPE = "pushType";
	
	/** 전송 타입 key 값 (normal,rich) */
	public static final String PAYLOAD_SENDTYPE = "sendType";
		
	/** 개별 인증키 key 값 */
	public static final String PAYLOAD_AUTHKEY = "authKey";
	
	/** 푸시 메시지 글자수 cutoption key 값 */
	public static final String PAYLOAD_CUTOPTION = "cutOpt";
	
	/** 템플릿 인덱스 key 값 */
	public static final String PAYLOAD_TEMPLATEIDX = "templeIdx";
	
	/** 푸시 메시지 option key 값 */
	public static final String PAYLOAD_OPTION = "options";
	
	/** 푸시 메시지 option sound key 값 */
	public static final String PAYLOAD_OPTION_SOUND = "sound";
	
	/** 푸시 메시지 option badge key 값 */
	public static final String PAYLOAD_OPTION_BADGE = "badge";
	
	/** 푸시 수신 타입 key 값 */
	public static final String PAYLOAD_RECEIVETYPE = "receiveType";
	
	/** 푸시 발신자 번호(문자 재전송 번호) */
	public static final String PAYLOAD_SEND_PHONE = "sendPhone";
	
	/***************************  SmartpushLibraly를 사용하는 프로젝트 필수 key ************************/
	
	/** 특정 디바이스 아이디에게 전송하는 경우의 아이디 값 key*/ 
	public static final String PAYLOAD_TARGETID = "t_ids";
	
	/** 예약 시간 값 key*/ 
	public static final String PAYLOAD_DATE = "date";
	
	/** Cofirm Use key*/ 
	public static final String PAYLOAD_CONFIRM_USE = "confirmUse";
	
	/** Confirm 수신 wating 시간 key*/ 
	public static final String PAYLOAD_CONFIRM_TIMEOUT = "confirmTimeout";
	
	
	/*************************************************************************************************/
	
	/**사용자 아이디 */
	public static final String USER_ID = "userId";
	
	/**패스워드  */
	public static final String PWD = "pwd";
	
	/**GUBUN  */
	public static final String GUBUN = "GUBUN";
	
	/**TM_FC  */
	public static final String TM_FC = "TM_FC";
	
	/**TM_SEQ  */
	public static final String TM_SEQ = "TM_SEQ";
	
	/**AREA_CODE  */
	public static final String AREA_CODE = "AREA_CODE";
	
	/**WARN_VAR  */
	public static final String WARN_VAR = "WARN_VAR";
	
	/**WARN_STR  */
	public static final String WARN_STR = "WARN_STR";
	
	/**ANN_CODE  */
	public static final String ANN_CODE = "ANN_CODE";
	
	/**MESSAGE  */
	public static final String MESSAGE = "MESSAGE";
	
	/**CALL_TIME  */
	public static final String CALL_TIME = "CALL_TIME";
	
	/***************************************** 스마트 푸시 서버 요청 API 상수 **********************************/
			
	/** 대상 푸시  */
	public static final int REQUEST_BROADCAST = 0;
	
	/** 개별 푸시  */
	public static final int REQUEST_NAMED = 1;
	
	/** 예약 푸시 */
	public static final int REQUEST_RESERVATION = 2;
	
	/** 인증키 발급 */
	public static final int REQUEST_AUTHKEY = 3;
	
	/** 개별 (package 정보 포함 해서 보내는 개별 푸시) */
	public static final int REQUEST_NAMED_PACKAGE = 4;
	
	/** KBS CMS를 통한 푸시 서버 요청 */
	public static final int REQUEST_KBS_CMS = 5;
	
	/** KBS 재난 방송용 푸시 */
	public static final int REQUEST_KBS_DISASTER = 6;
	
	/** 대상 푸시 Http Api  */
	public static final String BROADCAST_URL = "/push/broadcast";
		
	/** 개별 푸시 Http Api  */
	public static final String NAMED_URL = "/push/named";
	
	/** 개별 package 푸시 Http Api  */
	public static final String NAMED_PACKAGE_URL = "/push/exNamed";
	
	/** 예약 Http Api  */
	public static final String RESERVATION_URL = "/push/reserve/broadcast";
	
	/** 인증키 발급 Http Api  */
	public static final String AUTHKEY_URL = "/auth/sendAuth";
	
	/** kbs CMS를 통한 푸시 메시지를 요청하는 HTTP Api */
	public static final String KBS_CMS_URL = "/push/newsflash";
	
	/** kbs 재난 방송용 푸시 메시지 요청하는 HTTP Api */
	public static final String KBS_DISASTER_URL = "/push/disaster";
	
	/***************************************** 스마트 푸시 로그 관련 상수 **********************************/
	
	/** 정보 로그 구분 값  */
	public static final int INFO_TYPE = 0;
	
	/** 에러 로그 구분 값  */
	public static final int ERROR_TYPE = 1;
	
	
	/***************************************** 스마트 푸시 클라이언트 결과 처리 관련 **************************/
	
	/** 서버 응답 결과 코드 key  */
	public static final String RESULTCODE_KEY = "resultCode";
	
	/** 메시지 고유 태그 번호 key */
	public static final String RESULT_MSGTAG_KEY = "msgTag";
	
	/** invalid ID 목록 key */
	public static final String RESULT_INVALIDID_KEY = "InvalidId";
	
	/** 인증키 결과 값 key  */
	public static final String RESULT_AUTHKEY_KEY = "authKey";
	
	
	/** 서버 응답 결과  key  */
	public static final String RESULT_RETURN = "return";
	
		/** 성공  */
	public static final String RESULT_RETURN_OK = "OK";
	
		/** 실패  */
	public static final String RESULT_RETURN_NO = "NO";
		
	/** 서버 응답 결과 코드 대한 result 객체에 들어 갈 값  */
	public static final int RESULT_SUCCESS_200 = 200; // 성공
	/**
	 * Each RESULT_FAIL_n has a RESULT_MSG_n with the same number below. A new code needs both
	 * constants so the pairs stay matched.
	 */
	public static final int RESULT_FAIL_500 = 500; // 서버 에러
	public static final int RESULT_FAIL_501 = 501; // Invalid Message Format
	public static final int RESULT_FAIL_502 = 502; // 해당되는 서비스 없음
	public static final int RESULT_FAIL_503 = 503; // 등록된 단말 없음 
	/**
	 * The numbers have gaps: 504, 506, 511, 513, 515 and 517 to 519 have no constant, so those
	 * codes have neither a name nor a message here.
	 */
	public static final int RESULT_FAIL_505 = 505; // 사용자 ID 또는 패스워드 오류
	public static final int RESULT_FAIL_507 = 507; // 푸시 인증서 없음
	public static final int RESULT_FAIL_508 = 508; // 디바이스 푸시 기능 비활성화
	public static final int RESULT_FAIL_509 = 509; // 유효하지 않은 푸시 수신 대상 ID들
	public static final int RESULT_FAIL_510 = 510; // apns 인증서 만료 기간 만료
	public static final int RESULT_FAIL_512 = 512; // 한번에 보낼수 있는 대상자 초과
	public static final int RESULT_FAIL_514 = 514; // 잘못된 수신 타입 등록
	public static final int RESULT_FAIL_516 = 516; // 메세지 용량 초과
	public static final int RESULT_FAIL_520 = 520; // 유효하지 않은 인증키
	/**
	 * 600 lies above the HTTP status range of 100 to 599, so it cannot collide with a real status.
	 * It marks a network failure rather than a server reply.
	 */
	public static final int RESULT_FAIL_600 = 600; // 네트워크 에러
	
	/** 서버 응답 결과 코드 대한 String과 매핑 되는 값  */
	public static final String RESULT_MSG_200 = "success";
	/**
	 * Each text goes with the code that has the same number, for example 503 with "Not Exist
	 * Registration Device".
	 */
	public static final String RESULT_MSG_500 = "Server Error";
	public static final String RESULT_MSG_501 = "Invalid Message Format";
	public static final String RESULT_MSG_502 = "Not Exist Service";
	public static final String RESULT_MSG_503 = "Not Exist Registration Device";
	public static final String RESULT_MSG_505 = "Invaild User ID or Password";
	public static final String RESULT_MSG_507 = "Not Registration APNS or GCM";
	public static final String RESULT_MSG_508 = "Registed APNS or GCM status diabled";
	public static final String RESULT_MSG_509 = "All ID Wrong";
	public static final String RESULT_MSG_510 = "Expired APNS Certification";
	public static final String RESULT_MSG_512 = "Over Max Named Count";
	public static final String RESULT_MSG_514 = "Wrong ReceiveType";
	public static final String RESULT_MSG_516 = "Over Message Length";
	public static final String RESULT_MSG_520 = "Wrong Auth Key";
	public static final String RESULT_MSG_600 = "Network Error";
	/**
	 * Fallback text for a code that has no RESULT_MSG_n of its own, such as 504 or 511.
	 */
	public static final String RESULT_MSG_NONE = "none Error Code";
	
	/***************************************** Confirm SMS를 위한 상수값 **************************/
	
	/** Confirm 서비스 사용시 대기시간 미 입력시 default 값 */
	public static final String GCM_DEFAULT_TIMEOUT = "30";
	
	
}
