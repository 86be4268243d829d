package com.evladex.smartpush.util.parser;

import com.evladex.smartpush.util.contents.Contents;

import java.util.HashMap;

import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

/**
 * <pre>
 * 스마트 푸시 발송시 사용될 Option값을을 파싱한다. &
 * 기본 Badge 값 설정을 위해 Option값을 체크한다.
 * </pre>
 */
public class UtilParser {

	
	public static JSONObject setRequestMsg(HashMap<String, String> value) {
		String msg = JSONObject.toJSONString(value);
		// Json String to Json Object
		return (JSONObject)JSONValue.parse(msg);
	}

	/**
	 * <pre>
	 * option값을 체크하여 JSONObject타입으로 반환한다.
	 * 비어 있거나 sound 또는 badge가 없으면 없는 값만 기본값으로 설정한다.
	 * </pre>
	 *
	 * @param option
	 */
	@SuppressWarnings("unchecked")
	public static JSONObject setOption(HashMap<String, String> option) {
		// Only a missing sound or badge gets its default, so a value the caller set stays; this
		// writes into the caller's map.
		if(checkNullOption(option) || !option.containsKey("sound")){
			option.put("sound", "default");
		}
		if(!option.containsKey("badge")){
			option.put("badge", String.valueOf(Contents.PAYLOAD_OPTION_BADGE_DEFAULT));
		}
		return (JSONObject)JSONValue.parse(JSONObject.toJSONString(option));
	}
	/**
	 * <pre>
	 * HashMap이 비어 있는지 확인한다.
	 * </pre>
	 *
	 * @param map
	 */
	public static boolean checkNullOption(HashMap<String,String> map){
		return map.isEmpty();
	}
	
	public static String replaceString(String msg){
		msg = msg.replace("\"[","[");
		msg = msg.replace("]\"","]");
		msg = msg.replace("\"{","{");
		msg = msg.replace("}\"","}");
		// Runs last so quotes it unescapes aren't stripped by the steps above; e.g. "[1]" becomes
		// [1].
		msg = msg.replace("\\\"","\"");
		return msg;
	}
}
