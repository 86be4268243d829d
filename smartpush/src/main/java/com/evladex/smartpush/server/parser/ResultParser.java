/*
 * Turns a push server's reply text into a Result. A null reply, which PushManager passes after a
 * failed send, becomes a code-600 result. Otherwise the text is parsed as a JSON object, its
 * resultCode is read, and a handler chosen by request type adds msgTag, invalid IDs or authKey.
 * Each handler first calls setResultMsg, which fills the readable message from the code.
 * disasterParser parses nothing and only wraps the raw text.
 */
package com.evladex.smartpush.server.parser;

import com.evladex.smartpush.service.result.KBSDisasterResult;
import com.evladex.smartpush.service.result.Result;
import com.evladex.smartpush.util.contents.SmartpushKey;

import java.util.ArrayList;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

public class ResultParser {

	/**
	 * A null resultMsg means no reply was received; any other text is expected to be a JSON
	 * object, since the parse result is cast to JSONObject.
	 */
	public Result parser(String resultMsg, int requestType) {
		
		Result result = null;
		
		if(resultMsg == null) {
			result = setNetworkErrorResult(result);
		} else {
			JSONObject object = (JSONObject)JSONValue.parse(resultMsg);

			result = setResult(object, requestType);
		}
		
		return result;
	}
	
	/**
	 * The disaster reply is kept as raw text without JSON parsing, and a missing reply is marked
	 * with the literal "NO".
	 */
	public KBSDisasterResult disasterParser(String resultMsg) {
		KBSDisasterResult result = null;
		
		if (resultMsg == null) {
			result = new KBSDisasterResult("NO");
		} else {
			result = new KBSDisasterResult(resultMsg);
		}
		
		return result;
	}
	
	private Result setResult(JSONObject object, int requestType) {
		Result result= new Result();
		// resultCode goes through toString and Integer.valueOf, so it is accepted whether the JSON
		// holds a number or a string; for example 200 parsed as a Long gives "200" and then 200.
		result.setResultCode(Integer.valueOf(object.get("resultCode").toString()));
		// Named-package replies share the named handler and CMS replies share the broadcast
		// handler. An unmatched requestType returns a Result holding only its code, because
		// setResultMsg runs inside the handlers.
		switch(requestType) {
		case SmartpushKey.REQUEST_BROADCAST:
			result = setBroadCastResult(result, object);
			break;
		case SmartpushKey.REQUEST_NAMED:
			result = setNamedResult(result, object);
			break;
		case SmartpushKey.REQUEST_RESERVATION:
			result = setReservationResult(result, object);
			break;
		case SmartpushKey.REQUEST_AUTHKEY:
			result = setAuthKeyResult(result, object);
			break;
		case SmartpushKey.REQUEST_NAMED_PACKAGE:
			result = setNamedResult(result, object);
			break;
		case SmartpushKey.REQUEST_KBS_CMS:
			result = setBroadCastResult(result, object);
		}
		return result;
	}
	
	private Result setBroadCastResult(Result result, JSONObject object) {
		result = setResultMsg(result);
		
		// msgTag is read only for code 200, so failure replies that lack it still parse.
		if(SmartpushKey.RESULT_SUCCESS_200 == result.getResultCode()){
			result.setMsgTag(object.get("msgTag").toString());
		}
		
		return result;
	}
	
	@SuppressWarnings("unchecked")
	private Result setNamedResult(Result result, JSONObject object) {
		result = setResultMsg(result);
		
		if(SmartpushKey.RESULT_SUCCESS_200 == result.getResultCode()){
			result.setMsgTag(object.get("msgTag").toString());
		}
		
		// A missing InvalidId key yields null, which fails instanceof, so invalidId stays unset;
		// an array such as ["a",3] becomes the strings "a" and "3".
		if(object.get("InvalidId") instanceof JSONArray) {
			ArrayList<String> invalidList = new ArrayList<String>();
			JSONArray list = (JSONArray) object.get("InvalidId");
			for(int i = 0; i <  list.toArray().length;i++){
				invalidList.add(list.toArray()[i].toString());
			}
			result.setInvalidId(invalidList);
		} 
		
		return result;
	}
	
	private Result setReservationResult(Result result, JSONObject object) {
		result = setResultMsg(result);
		
		if(SmartpushKey.RESULT_SUCCESS_200 == result.getResultCode()){
			result.setMsgTag(object.get("msgTag").toString());
		}
		
		return result;
	}
	
	private Result setAuthKeyResult(Result result, JSONObject object) {
		result = setResultMsg(result);
		// A refused request may carry only resultCode, so authKey is read only when present.
		if(object.get("authKey") != null) {
			result.setAuthKey(object.get("authKey").toString());
		}
		return result;
	}
	
	/**
	 * The argument is replaced by a fresh Result, which lets parser pass null here.
	 */
	private Result setNetworkErrorResult(Result result) {
		result = new Result();
		result.setResultCode(SmartpushKey.RESULT_FAIL_600);
		result = setResultMsg(result);
		return result;
	}
	
	/**
	 * Maps the code to a fixed text and returns the same object; a code outside the listed cases
	 * gets "none Error Code".
	 */
	private Result setResultMsg(Result result){
		switch(result.getResultCode()){
		case SmartpushKey.RESULT_SUCCESS_200:
			result.setResultMsg("success");
			break;
		case SmartpushKey.RESULT_FAIL_501:
			result.setResultMsg("Invalid Message Format");
			break;
		case SmartpushKey.RESULT_FAIL_502:
			result.setResultMsg("Not Exist Service");
			break;
		case SmartpushKey.RESULT_FAIL_600:
			result.setResultMsg("Network Error");
			break;
		case SmartpushKey.RESULT_FAIL_503:
			result.setResultMsg("Not Exist Registration Device");
			break;
		case SmartpushKey.RESULT_FAIL_505:
			result.setResultMsg("Invaild User ID or Password");
			break;
		case SmartpushKey.RESULT_FAIL_507:
			result.setResultMsg("Not Registration APNS or GCM");
			break;
		case SmartpushKey.RESULT_FAIL_508:
			result.setResultMsg("Registed APNS or GCM status diabled");
			break;
		case SmartpushKey.RESULT_FAIL_509:
			result.setResultMsg("All ID Wrong");
			break;
		case SmartpushKey.RESULT_FAIL_510:
			result.setResultMsg("Expired APNS Certification");
			break;
		case SmartpushKey.RESULT_FAIL_520:
			result.setResultMsg("Wrong Auth Key");
			break;
		case SmartpushKey.RESULT_FAIL_512:
			result.setResultMsg("Over Max Named Count");
			break;
		case SmartpushKey.RESULT_FAIL_514:
			result.setResultMsg("Wrong ReceiveType");
			break;
		case SmartpushKey.RESULT_FAIL_516:
			result.setResultMsg("Over Message Length");
			break;
		case SmartpushKey.RESULT_FAIL_500:
			result.setResultMsg("Server Error");
			break;
		default:
			result.setResultMsg("none Error Code");
			break;
		}
		return result;
	}
}
