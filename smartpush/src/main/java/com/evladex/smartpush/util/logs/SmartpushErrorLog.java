package com.evladex.smartpush.util.logs;

import com.evladex.smartpush.util.contents.SmartpushKey;

/**
 * Appends one timestamped line to that day's error.log under logPath.
 */
public class SmartpushErrorLog extends SmartpushLog{
	/**
	 * 에러 로그 파일에 exception 메시지를 write 한다 
	 * @param msg 메시지 내용
	 */
	public static void error(String msg){
		writeLog(msg, SmartpushKey.ERROR_TYPE);
	}
}
