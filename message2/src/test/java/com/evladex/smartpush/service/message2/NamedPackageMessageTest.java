/*
 * Tests the message2 named-package builder in two ways: one sends a built request to a local
 * PushServer and checks the result, and the other parses build() output as JSON to check the
 * confirmTimeout default.
 */
package com.evladex.smartpush.service.message2;

import static org.junit.Assert.assertEquals;

import com.evladex.smartpush.service.result.Result;
import com.evladex.smartpush.service.send.Sender;
import com.evladex.smartpush.util.contents.ConfirmUse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.json.simple.JSONObject;
import org.json.simple.JSONValue;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import stub.PushServer;

public class NamedPackageMessageTest {

	@Rule
	public TemporaryFolder logDir = new TemporaryFolder();

	/**
	 * Parses the built request as a JSON object and returns its confirmTimeout entry. The entry is
	 * a string, or null when the key is absent.
	 */
	private static Object confirmTimeout(NamedPackageMessage message) {
		return ((JSONObject)JSONValue.parse(message.build())).get("confirmTimeout");
	}

	@Test
	public void testSendNamedPackage_wholeTargetList() throws Exception {
		// Port 0 lets the system choose a free port, which getPort() reads back. Only u1 and u2
		// are registered as devices.
		PushServer server = new PushServer(0, Arrays.asList("u1", "u2"));
		try {
			Sender sender = new Sender("http://127.0.0.1:" + server.getPort(), logDir.getRoot().getPath());
			String authKey = sender.sendAuthKey(Message.newAuthKeyMessage().userId("admin").pwd("secret").build()).getAuthKey();
			ArrayList<Map<String, String>> targets = new ArrayList<Map<String, String>>();
			targets.add(Collections.singletonMap("u1", "01011112222"));
			// "nobody" is not a registered device, so it should come back in InvalidId, while u1
			// still lets the send succeed with 200.
			targets.add(Collections.singletonMap("nobody", "01033334444"));
			Result result = sender.sendNamedPackage(Message.newNamedPackageMessage().message("hi").appkey("app")
					.authKey(authKey).targetList(targets).build());
			assertEquals(200, result.getResultCode());
			assertEquals("success", result.getResultMsg());
			assertEquals(Arrays.asList("nobody"), result.getInvalidId());
		} finally {
			server.stop();
		}
	}

	@Test
	public void testConfirmTimeout() {
		// With Y and no timeout set, build() adds the default, compared as the string "30". An
		// explicit timeout of 10 is kept instead.
		assertEquals("30", confirmTimeout(Message.newNamedPackageMessage().confirmUse(ConfirmUse.Y)));
		assertEquals("10", confirmTimeout(Message.newNamedPackageMessage().confirmUse(ConfirmUse.Y).confirmTimeout(10)));
	}
}
