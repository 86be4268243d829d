package com.evladex.smartpush.service.message;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

/**
 * Builds a plain form body from upper-case field names. PushManager.requestDisasterPush sends it
 * without a "msg=" prefix.
 */
public class KBSDisasterMessage {

	private final HashMap<String, String> valueMap = new HashMap<String, String>();
	
	/**
	 * 구분
	 * @param gubun
	 * @return KBSDisasterMessage
	 */
	public KBSDisasterMessage gubun(String gubun) {
		valueMap.put("GUBUN", gubun);
		return this;
	}
	
	/**
	 * 발표 시간
	 * @param tmfc
	 * @return KBSDisasterMessage
	 */
	public KBSDisasterMessage tmfc(String tmfc) {
		valueMap.put("TM_FC", tmfc);
		return this;
	}
	
	/**
	 * 일련번호
	 * @param tmseq
	 * @return KBSDisasterMessage
	 */
	public KBSDisasterMessage tmseq(String tmseq) {
		valueMap.put("TM_SEQ", tmseq);
		return this;
	}
	
	/**
	 * 방재문자 발송지역 행정코드
	 * @param areaCode
	 * @return KBSDisasterMessage
	 */
	public KBSDisasterMessage areaCode(String areaCode) {
		valueMap.put("AREA_CODE", areaCode);
		return this;
	}
	
	/**
	 * 특보명 (ex:강풍)
	 * @param warnVar
	 * @return KBSDisasterMessage
	 */
	public KBSDisasterMessage warnVar(String warnVar) {
		valueMap.put("WARN_VAR", warnVar);
		return this;
	}
	
	/**
	 * 특보구분
	 * @param warnStr
	 * @return KBSDisasterMessage
	 */
	public KBSDisasterMessage warnStr(String warnStr) {
		valueMap.put("WARN_STR", warnStr);
		return this;
	}
	
	/**
	 * 행정코드(지역) 방재채널 지역
	 * @param annCode
	 * @return
	 */
	public KBSDisasterMessage annCode(String annCode) {
		valueMap.put("ANN_CODE", annCode);
		return this;
	}
	
	/**
	 * 문자 메시지 내용(재난문자 메시지)
	 * @param message
	 * @return
	 */
	public KBSDisasterMessage message(String message) {
		valueMap.put("MESSAGE", message);
		return this;
	}
	
	/**
	 * 콜 타임
	 * @param callTime
	 * @return
	 */
	public KBSDisasterMessage callTime(String callTime) {
		valueMap.put("CALL_TIME", callTime);
		return this;
	}
	
	/**
	 * 방재 방송/문자 발송 메시지 생성
	 * @return String
	 */
	public String build() throws UnsupportedEncodingException {
		// The pair order follows HashMap iteration, not the order of the setter calls. Values are
		// URL-encoded as UTF-8, so & and = in them do not split the form body.
		Object[] keys = valueMap.keySet().toArray();
		String requestMsg = "";
		for(Object o : keys) {
			// This reference comparison holds only while requestMsg is still the literal "". After
			// the first pair it is a new string, so "&" goes between pairs, as in "A=1&B=2". An
			// empty map yields "".
			if("" != requestMsg) {
				requestMsg = requestMsg+"&";
			}
			String key = o.toString();
			String value = valueMap.get(key);
			requestMsg = requestMsg+key+"="+URLEncoder.encode(value, "UTF-8");
		}
		return requestMsg;
	}
	
}
