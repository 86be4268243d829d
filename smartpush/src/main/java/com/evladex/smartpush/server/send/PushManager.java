/*
 * Sends push requests to a server over HTTP and turns each reply into a result object. requestPush
 * maps the request type to a server path, posts the message through send and hands the reply to
 * ResultParser.parser. requestDisasterPush does the same with a fixed path, disasterSend and
 * ResultParser.disasterParser. Any exception while sending is logged and replaced by a null reply,
 * so callers get a failure result (code 600, or "NO" for disaster) instead of an exception. The
 * class holds no state.
 */
package com.evladex.smartpush.server.send;

import com.evladex.smartpush.server.parser.ResultParser;
import com.evladex.smartpush.service.result.KBSDisasterResult;
import com.evladex.smartpush.service.result.Result;
import com.evladex.smartpush.util.contents.SmartpushKey;
import com.evladex.smartpush.util.logs.SmartpushErrorLog;
import com.evladex.smartpush.util.logs.SmartpushInfoLog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;

public class PushManager{
	
	public PushManager() {
	}
	
	/**
	 * 서버에 push 요청 후 응답 값을 받아 parsing 하여 결과값을 반환해 준다.
	 * 
	 * @param url
	 * @param requestType
	 * @param message
	 * @return
	 */
	public Result requestPush(String url, int requestType, String message) {
		Result result = null;
		String resultStr = null;
		String typeUrl=null;
		ResultParser parser = new ResultParser();

		// Each request type has its own server path appended to the base url; for example
		// REQUEST_NAMED with base url u posts to u followed by /push/named.
		switch(requestType) {
		case SmartpushKey.REQUEST_BROADCAST :
			typeUrl = "/push/broadcast";
			break;
		case SmartpushKey.REQUEST_NAMED :
			typeUrl = "/push/named";
			break;
		case SmartpushKey.REQUEST_RESERVATION :
			typeUrl = "/push/reserve/broadcast";
			break;
		case SmartpushKey.REQUEST_AUTHKEY :
			typeUrl = "/auth/sendAuth";
			break;
		case SmartpushKey.REQUEST_NAMED_PACKAGE :
			typeUrl = "/push/exNamed";
			break;
		case SmartpushKey.REQUEST_KBS_CMS :
			typeUrl = "/push/newsflash";
			break;
		}

		// 인증키 신청 메시지에는 아이디와 비밀번호가 들어 있으므로 로그에 남기지 않는다
		String logMessage = (requestType == SmartpushKey.REQUEST_AUTHKEY) ? "********" : message;

		// Every exception is caught here, including a malformed URL, a refused connection or, for
		// HTTP, an error status that makes getInputStream throw.
		try {
			SmartpushInfoLog.info("========================SEND===================================");
			SmartpushInfoLog.info("[Send] URL : "+ url+typeUrl);
			SmartpushInfoLog.info("[Send] Request Message : "+logMessage);
			SmartpushInfoLog.info("================================================================");
			
			resultStr = send(url+typeUrl, message);
		} catch (Exception e) {
			SmartpushErrorLog.error("======================Network Error=============================");
			SmartpushErrorLog.error("[Error] URL : "+ url+typeUrl);
			SmartpushErrorLog.error("[Error] Request Message : "+logMessage);
			SmartpushErrorLog.error("================================================================");
			// The null reply makes the parser return code 600 with "Network Error".
			resultStr = null;
		} 

		result = parser.parser(resultStr, requestType);
		
		SmartpushInfoLog.info("========================Result===================================");
		SmartpushInfoLog.info("[Result] Request Message : "+logMessage);
		// logMessage is reused so the auth-key credentials stay masked in the result log too.
		SmartpushInfoLog.info("[Result] Result Code : "+result.getResultCode());
		SmartpushInfoLog.info("[Result] Result Message : "+result.getResultMsg());
		SmartpushInfoLog.info("================================================================");
		return result;
	}
	
	/**
	 * Disaster messages always go to /push/disaster and are logged as given, without masking.
	 */
	public KBSDisasterResult requestDisasterPush(String url, String message) {
		KBSDisasterResult result = null;
		String typeUrl = "/push/disaster";
		String resultStr = null;
		ResultParser parser = new ResultParser();
		
		try {
			SmartpushInfoLog.info("========================SEND===================================");
			SmartpushInfoLog.info("[Send] URL : "+ url + typeUrl);
			SmartpushInfoLog.info("[Send] Request Message : "+message);
			SmartpushInfoLog.info("================================================================");
			resultStr = disasterSend(url+typeUrl, message);
		} catch (Exception e) {
			SmartpushErrorLog.error("======================Network Error=============================");
			SmartpushErrorLog.error("[Error] URL : "+ url + typeUrl);
			SmartpushErrorLog.error("[Error] Request Message : "+message);
			SmartpushErrorLog.error("================================================================");
			resultStr = null;
		}
		
		result = parser.disasterParser(resultStr);
		
		SmartpushInfoLog.info("========================Result===================================");
		SmartpushInfoLog.info("[Result] Request Message : " + message);
		SmartpushInfoLog.info("[Result] Result Message : " + result.getResult());
		SmartpushInfoLog.info("================================================================");
		
		return result;
	}

	/**
	 * Posts "msg=" followed by message as the form body. The body is written in the platform
	 * default charset while the reply is read as UTF-8, and reply lines are joined with no
	 * separator, so the lines "{a" and "}" become "{a}".
	 */
	private String send(String url, String message) throws Exception {
		String result = "";
		String line = null;

		URL requestURL = new URL(url);
		URLConnection con = requestURL.openConnection();

		con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		// setDoOutput(true) permits getOutputStream and, on an HTTP connection, makes the request
		// a POST.
		con.setDoOutput(true);

		OutputStreamWriter wr = new OutputStreamWriter(con.getOutputStream());

		wr.write("msg="+message);
		// flush pushes the buffered characters into the connection before the reply is requested
		// with getInputStream.
		wr.flush();

		BufferedReader rd = null;
		rd = new BufferedReader(new InputStreamReader(con.getInputStream(), "UTF-8"));
		while((line = rd.readLine()) != null) {
			result = result+line;
		}
		
		wr.close();
		rd.close();
		
		return result;
	}

	/**
	 * Same exchange as send, but the message is written without a "msg=" prefix, because
	 * KBSDisasterMessage.build already produces key=value pairs joined by &.
	 */
	private String disasterSend(String url, String message) throws Exception {
		String result = "";
		String line = null;
		
		URL requestURL = new URL(url);
		URLConnection con = requestURL.openConnection();
		
		con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		con.setDoOutput(true);
		
		OutputStreamWriter wr = new OutputStreamWriter(con.getOutputStream());
		
		wr.write(message);
		wr.flush();
		
		BufferedReader rd = null;
		rd = new BufferedReader(new InputStreamReader(con.getInputStream(), "UTF-8"));
		while((line = rd.readLine()) != null) {
			result = result + line;
		}
		
		wr.close();
		rd.close();
		
		return result;
	}
}
