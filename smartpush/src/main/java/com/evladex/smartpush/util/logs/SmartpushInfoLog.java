package com.evladex.smartpush.util.logs;

import com.evladex.smartpush.util.contents.SmartpushKey;

/**
 * Appends one timestamped line to that day's debug.log under logPath.
 */
public class SmartpushInfoLog extends SmartpushLog{
	/**
	 * 디버그 로그 파일에 information 메시지를 write 한다  
	 * @param msg 메시지 내용
	 */
	public static void info(String msg){
		writeLog(msg, SmartpushKey.INFO_TYPE);
	}
}
