/*
 * Checks how ResultParser turns raw reply text into Result objects: code-to-message mapping, a
 * null reply, when msgTag and InvalidId are filled in, the authKey field, and the plain-text
 * disaster reply.
 */
package com.evladex.smartpush.server.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.evladex.smartpush.service.result.Result;
import com.evladex.smartpush.util.contents.SmartpushKey;

import java.util.Arrays;

import org.junit.Test;

public class ResultParserTest {

	private final ResultParser parser = new ResultParser();

	@Test
	public void testParser_codeToText() {
		// Each row pairs a result code with the message expected for it. 504 has no entry of its
		// own, so it should fall back to RESULT_MSG_NONE.
		Object[][] codes = {
				{SmartpushKey.RESULT_SUCCESS_200, SmartpushKey.RESULT_MSG_200},
				{SmartpushKey.RESULT_FAIL_500, SmartpushKey.RESULT_MSG_500},
				{SmartpushKey.RESULT_FAIL_501, SmartpushKey.RESULT_MSG_501},
				{SmartpushKey.RESULT_FAIL_502, SmartpushKey.RESULT_MSG_502},
				{SmartpushKey.RESULT_FAIL_503, SmartpushKey.RESULT_MSG_503},
				{SmartpushKey.RESULT_FAIL_505, SmartpushKey.RESULT_MSG_505},
				{SmartpushKey.RESULT_FAIL_507, SmartpushKey.RESULT_MSG_507},
				{SmartpushKey.RESULT_FAIL_508, SmartpushKey.RESULT_MSG_508},
				{SmartpushKey.RESULT_FAIL_509, SmartpushKey.RESULT_MSG_509},
				{SmartpushKey.RESULT_FAIL_510, SmartpushKey.RESULT_MSG_510},
				{SmartpushKey.RESULT_FAIL_512, SmartpushKey.RESULT_MSG_512},
				{SmartpushKey.RESULT_FAIL_514, SmartpushKey.RESULT_MSG_514},
				{SmartpushKey.RESULT_FAIL_516, SmartpushKey.RESULT_MSG_516},
				{SmartpushKey.RESULT_FAIL_520, SmartpushKey.RESULT_MSG_520},
				{SmartpushKey.RESULT_FAIL_600, SmartpushKey.RESULT_MSG_600},
				{504, SmartpushKey.RESULT_MSG_NONE}};
		for(Object[] code : codes) {
			// Wraps each code in a minimal JSON reply. All rows use the broadcast request type, so
			// only the code varies.
			Result result = parser.parser("{\"resultCode\":" + code[0] + ",\"msgTag\":\"1\"}", SmartpushKey.REQUEST_BROADCAST);
			assertEquals(code[0], result.getResultCode());
			assertEquals(code[1], result.getResultMsg());
		}
	}

	@Test
	public void testParser_nullReplyIsNetworkError() {
		// A null reply, as when nothing was received, is read as code 600 with "Network Error".
		Result result = parser.parser(null, SmartpushKey.REQUEST_NAMED);
		assertEquals(600, result.getResultCode());
		assertEquals("Network Error", result.getResultMsg());
	}

	@Test
	public void testParser_msgTagOnlyOn200() {
		// A numeric msgTag of 7 is read back as the string "7". A 520 reply carries no msgTag and
		// gives null.
		assertEquals("7", parser.parser("{\"resultCode\":200,\"msgTag\":7}", SmartpushKey.REQUEST_RESERVATION).getMsgTag());
		assertNull(parser.parser("{\"resultCode\":520}", SmartpushKey.REQUEST_RESERVATION).getMsgTag());
	}

	@Test
	public void testParser_invalidIdOnlyWhenArray() {
		// Array elements are converted to strings, so the number 3 becomes "3". An InvalidId that
		// is a plain string rather than an array gives null.
		Result result = parser.parser("{\"resultCode\":200,\"msgTag\":\"1\",\"InvalidId\":[\"x\",3]}", SmartpushKey.REQUEST_NAMED_PACKAGE);
		assertEquals(Arrays.asList("x", "3"), result.getInvalidId());
		assertNull(parser.parser("{\"resultCode\":509,\"InvalidId\":\"x\"}", SmartpushKey.REQUEST_NAMED).getInvalidId());
	}

	@Test
	public void testParser_authKey() {
		// For the auth-key request type, the key is taken from the authKey field, and code 200
		// maps to "success".
		Result result = parser.parser("{\"resultCode\":200,\"authKey\":\"k1\"}", SmartpushKey.REQUEST_AUTHKEY);
		assertEquals("success", result.getResultMsg());
		assertEquals("k1", result.getAuthKey());
	}

	@Test
	public void testDisasterParser() {
		// The reply text is passed through as the result, and a null reply becomes "NO".
		assertEquals("OK", parser.disasterParser("OK").getResult());
		assertEquals("NO", parser.disasterParser(null).getResult());
	}
}
