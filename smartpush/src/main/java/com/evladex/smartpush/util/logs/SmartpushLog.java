package com.evladex.smartpush.util.logs;

import com.evladex.smartpush.util.contents.SmartpushKey;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Calendar;

/** 스마트 푸시 로그 파일 생성 및 로그 생성에 대한 기본 methods 들을 가지고 있다 */
public class SmartpushLog {
	
	/** 로그가 기록 될 경로 */
	public static String logPath;
	
	/**
	 * 로그 메시지를 유형에 맞는 로그 file에 write 하는 method
	 * 
	 * @param message the message
	 * @param mode the mode
	 */
	protected static void writeLog(String message, int mode){
		
		FileWriter fw = null;
		BufferedWriter bw = null;
		
		// The file name changes with the date, so a new file starts each day.
		String path = logPath + setFileName(mode);
		
		try {
			// Append mode keeps every line written on the same day in one file.
			fw = new FileWriter(path, true);
			bw = new BufferedWriter(fw);
			bw.write(getLogDate() + " " + message);
			bw.newLine(); // 줄바꿈
		} catch (IOException e) {
			// I/O errors are printed to stderr and then dropped, so a logging failure never
			// reaches the caller.
			e.printStackTrace();
		} finally {
			// Closed here so that a failed write does not leave the file open.
			try {
				if(bw != null) {
					bw.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 로그 파일 명을 지정해 주는 method
	 * 로그 작성 date를 이용해서 일 단위로 로그 파일 생성한다.
	 * @param mode 로그 생성 유형(debug,error)
	 * @return 로그 파일 명
	 */
	protected static String setFileName(int mode){
		String fileName = new String();
		Calendar oCalendar = Calendar.getInstance();	
		// Calendar.MONTH counts from 0, hence the +1. %02d pads the month, so month index 2 gives
		// "03".
		fileName += "/" + String.valueOf(oCalendar.get(Calendar.YEAR)) + "-"
					+ String.format("%02d",oCalendar.get(Calendar.MONTH) + 1) + "-"
					+ String.format("%02d",oCalendar.get(Calendar.DATE)) + "-";
							
		// Any mode other than INFO_TYPE or ERROR_TYPE leaves the name ending in "-" with no
		// suffix.
		switch(mode)
		{
			case SmartpushKey.INFO_TYPE:
				fileName += "debug.log";
				break;
			case SmartpushKey.ERROR_TYPE:
				fileName += "error.log";
				break;
		}

		return fileName;
	}
	
	/**
	 * 로그 메시지의 date를 얻는다.
	 * @return the log date
	 */
	protected static String getLogDate(){
		String date = new String();
		Calendar oCalendar = Calendar.getInstance();
		// The fields are not zero-padded: 9:05:03.007 prints as "[9:5:3.7".
		date += "[" 
				+ oCalendar.get(Calendar.HOUR_OF_DAY) + ":"
				+ oCalendar.get(Calendar.MINUTE) + ":"
				+ oCalendar.get(Calendar.SECOND) + "."
				+oCalendar.get(Calendar.MILLISECOND);
		
		return date;
	}
		
}
