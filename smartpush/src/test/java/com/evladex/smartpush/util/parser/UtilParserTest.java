/*
 * Checks that setOption adds defaults only for missing keys and that replaceString turns nested
 * JSON strings back into a real object and array.
 */
package com.evladex.smartpush.util.parser;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.HashMap;

import org.json.simple.JSONObject;
import org.json.simple.JSONValue;
import org.junit.Test;

public class UtilParserTest {

	
	@Test
	public void testSetOption_성(){
		JSONObject option = UtilParser.setOption(new HashMap<String, String>());
		assertEquals("default", option.get("sound"));
		assertEquals("1", option.get("badge"));
		HashMap<String, String> badgeOnly = new HashMap<String, String>();
		badgeOnly.put("badge", "5");
		option = UtilParser.setOption(badgeOnly);
		assertEquals("default", option.get("sound"));
		assertEquals("5", option.get("badge"));
	}
	
	@Test
	public void testReplaceString_nestedOptionsAndTargets(){
		HashMap<String, String> value = new HashMap<String, String>();
		value.put("options", "{\"sound\":\"bell\"}");
		value.put("t_ids", "[\"u1\",\"u2\"]");
		// setRequestMsg stores each value as an escaped string; replaceString drops the quotes
		// around { and [ and unescapes inner quotes.
		String msg = UtilParser.replaceString(UtilParser.setRequestMsg(value).toString());
		JSONObject object = (JSONObject)JSONValue.parse(msg);
		assertEquals("bell", ((JSONObject)object.get("options")).get("sound"));
		// Compares by list equality, which works because json-simple's array is a List.
		assertEquals(Arrays.asList("u1", "u2"), object.get("t_ids"));
	}
}
