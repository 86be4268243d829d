/*
 * Checks the request strings the message builders produce: the form-style pairs of
 * KBSDisasterMessage, and the confirmTimeout default shared by the broadcast, reservation and
 * named-package builders.
 */
package com.evladex.smartpush.service.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.evladex.smartpush.util.contents.ConfirmUse;

import java.util.Arrays;
import java.util.HashSet;

import org.json.simple.JSONObject;
import org.json.simple.JSONValue;
import org.junit.Test;

public class MessageBuildTest {

	private static Object confirmTimeout(String requestMsg) {
		return ((JSONObject)JSONValue.parse(requestMsg)).get("confirmTimeout");
	}

	@Test
	public void testKBSDisasterBuild_joinsPairs() throws Exception {
		String requestMsg = new KBSDisasterMessage().gubun("1").areaCode("11").message("flood").build();
		// Compared as sets because the test does not fix the order of the pairs. Pairs are joined
		// with & and use upper-case keys.
		assertEquals(new HashSet<String>(Arrays.asList("GUBUN=1", "AREA_CODE=11", "MESSAGE=flood")), new HashSet<String>(Arrays.asList(requestMsg.split("&"))));
		// Fields that were never set are left out, so a builder with no fields builds an empty
		// string.
		assertEquals("MESSAGE=flood", new KBSDisasterMessage().message("flood").build());
		assertEquals("", new KBSDisasterMessage().build());
		// Values are URL-encoded as UTF-8: a space becomes +, & becomes %26 and = becomes %3D, so
		// a value cannot break the pair separators.
		assertEquals("MESSAGE=%ED%98%B8%EC%9A%B0+%26+flood%3D3", new KBSDisasterMessage().message("호우 & flood=3").build());
	}

	@Test
	public void testConfirmTimeout_defaultsTo30() {
		assertEquals("30", confirmTimeout(Message.newBroadcastMessage().confirmUse(ConfirmUse.Y).build()));
		assertEquals("30", confirmTimeout(Message.newReservationMessage().confirmUse(ConfirmUse.Y).build()));
		assertEquals("30", confirmTimeout(Message.newNamedPackageMessage().confirmUse(ConfirmUse.Y).build()));
		// With confirmUse N, build() adds no timeout default.
		assertNull(confirmTimeout(Message.newBroadcastMessage().confirmUse(ConfirmUse.N).build()));
	}

	@Test
	public void testConfirmTimeout_setOneKept() {
		assertEquals("10", confirmTimeout(Message.newBroadcastMessage().confirmUse(ConfirmUse.Y).confirmTimeout(10).build()));
		assertEquals("10", confirmTimeout(Message.newReservationMessage().confirmUse(ConfirmUse.Y).confirmTimeout(10).build()));
		assertEquals("10", confirmTimeout(Message.newNamedPackageMessage().confirmUse(ConfirmUse.Y).confirmTimeout(10).build()));
	}
}
