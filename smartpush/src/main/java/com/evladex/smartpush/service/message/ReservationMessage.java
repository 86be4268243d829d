/*
 * Builds a reservation push request with chained setters, each returning this. Each setter stores
 * one field in either a top-level value map or a separate options map. build() adds a default
 * confirm timeout where needed, stores the options map as a JSON string under "options", and
 * passes the value map to UtilParser to produce the request text.
 */
package com.evladex.smartpush.service.message;

import com.evladex.smartpush.util.contents.ConfirmUse;
import com.evladex.smartpush.util.contents.SmartpushKey;
import com.evladex.smartpush.util.parser.UtilParser;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

import org.apache.commons.lang3.StringEscapeUtils;
import org.json.simple.JSONObject;

public class ReservationMessage {
	
	/**
	 * Keys here must match the SmartpushKey constants that build() reads, for example "confirmUse"
	 * and "confirmTimeout".
	 */
	private final HashMap<String, String> valueMap = new HashMap<String, String>();
	private final HashMap<String, String> optionMap = new HashMap<String, String>();
	
	public ReservationMessage message(String msg) throws UnsupportedEncodingException {
		// The text is HTML-escaped first and then URL-encoded as UTF-8, so "<" becomes "&lt;" and
		// then "%26lt%3B".
		valueMap.put("msg", URLEncoder.encode(StringEscapeUtils.escapeHtml4(msg), "UTF-8"));
		return this;
	}
	
	public ReservationMessage appkey(String appkey) throws UnsupportedEncodingException {
		// Only msg and appkey are URL-encoded among the top-level setters; every other field is
		// stored exactly as given.
		valueMap.put("appkey", URLEncoder.encode(appkey, "UTF-8"));
		return this;
	}
		
	public ReservationMessage pushType(String pushType) {
		valueMap.put("pushType", pushType);
		return this;
	}
	
	public ReservationMessage sendType(String sendType) {
		valueMap.put("sendType", sendType);
		return this;
	}
	
	public ReservationMessage authKey(String authKey) {
		valueMap.put("authKey", authKey);
		return this;
	}
	
	public ReservationMessage cutOption(String cutOpt) {
		valueMap.put("cutOpt", cutOpt);
		return this;
	}
	
	public ReservationMessage date(String date) {
		valueMap.put("date", date);
		return this;
	}
		
	/**
	 * Both key and value are HTML-escaped and then URL-encoded, so option("a b", "x") stores the
	 * key "a+b".
	 */
	public ReservationMessage option(String key, String value) throws UnsupportedEncodingException {
		optionMap.put(URLEncoder.encode(StringEscapeUtils.escapeHtml4(key), "UTF-8"), URLEncoder.encode(StringEscapeUtils.escapeHtml4(value), "UTF-8"));
		return this;
	}
	
	/**
	 * sound and badge skip encoding, and repeating a key overwrites its earlier value.
	 */
	public ReservationMessage sound(String sound) {
		optionMap.put("sound", sound);
		return this;
	}
		
	public ReservationMessage badge(int badge) {
		optionMap.put("badge", String.valueOf(badge));
		return this;
	}
	
	public ReservationMessage confirmUse(ConfirmUse conFirmUse) {
		valueMap.put("confirmUse", conFirmUse.getType());
		return this;
	}
	
	public ReservationMessage confirmTimeout(int conFirmtimeout) {
		valueMap.put("confirmTimeout", String.valueOf(conFirmtimeout));
		return this;
	}
	
	public ReservationMessage sendPhone(String sendPhone) {
		valueMap.put("sendPhone", sendPhone);
		return this;
	}
	
	public String build() {
		
		String requestMsg = null;
		
		// confirmUse(Y) without confirmTimeout gets "30"; an explicit timeout is kept, and N or
		// unset adds nothing.
		if(valueMap.get(SmartpushKey.PAYLOAD_CONFIRM_USE) != null &&
				valueMap.get(SmartpushKey.PAYLOAD_CONFIRM_USE).equals(ConfirmUse.Y.getType()) &&
				valueMap.get(SmartpushKey.PAYLOAD_CONFIRM_TIMEOUT) == null){
			valueMap.put(SmartpushKey.PAYLOAD_CONFIRM_TIMEOUT, SmartpushKey.GCM_DEFAULT_TIMEOUT);
		}
		
		// The options are turned into JSON only at build time, so every option set before build()
		// is included.
		JSONObject optionObject = UtilParser.setOption(optionMap);
		valueMap.put(SmartpushKey.PAYLOAD_OPTION, optionObject.toString());
		
		requestMsg = UtilParser.setRequestMsg(valueMap).toString();
		requestMsg = UtilParser.replaceString(requestMsg);
				
		return requestMsg;
	}

}
