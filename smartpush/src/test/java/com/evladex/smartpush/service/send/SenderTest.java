/*
 * Runs Sender against a PushServer on a free loopback port with devices u1 and u2. Each request
 * type is sent, and the tests check the results and the debug and error logs written under a
 * temporary folder. setUp gives every test a fresh server and Sender, and tearDown stops the
 * server.
 */
package com.evladex.smartpush.service.send;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evladex.smartpush.service.message.KBSCmsMessage;
import com.evladex.smartpush.service.message.KBSDisasterMessage;
import com.evladex.smartpush.service.message.Message;
import com.evladex.smartpush.service.message.NamedMessage;
import com.evladex.smartpush.service.result.Result;
import com.evladex.smartpush.util.contents.ConfirmUse;
import com.evladex.smartpush.util.contents.Contents;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import stub.PushServer;

public class SenderTest {

	@Rule
	public TemporaryFolder logDir = new TemporaryFolder();

	private PushServer server;
	private Sender sender;

	@Before
	public void setUp() throws Exception {
		server = new PushServer(0, Arrays.asList("u1", "u2"));
		sender = new Sender("http://127.0.0.1:" + server.getPort(), logDir.getRoot().getPath());
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/**
	 * Requests a new auth key on each call. The server only accepts keys it has issued, so sends
	 * that need a key call this first.
	 */
	private String authKey() {
		return sender.sendAuthKey(Message.newAuthKeyMessage().userId("admin").pwd("secret").build()).getAuthKey();
	}

	/**
	 * Returns the text of the first file in the log folder whose name ends with the suffix, or an
	 * empty string when no file matches.
	 */
	private String log(String suffix) throws Exception {
		for(File file : logDir.getRoot().listFiles()) {
			if(file.getName().endsWith(suffix)) {
				return new String(Files.readAllBytes(file.toPath()), "UTF-8");
			}
		}
		return "";
	}

	/**
	 * A success here means code 200, message "success" and a msgTag assigned by the server.
	 */
	private static void assertSuccess(Result result) {
		assertEquals(200, result.getResultCode());
		assertEquals("success", result.getResultMsg());
		assertNotNull(result.getMsgTag());
	}

	@Test
	public void testSendAuthKey_passwordNotLogged() throws Exception {
		Result result = sender.sendAuthKey(Message.newAuthKeyMessage().userId("admin").pwd("secret").build());
		assertEquals(200, result.getResultCode());
		assertFalse(result.getAuthKey().isEmpty());
		String debug = log("debug.log");
		// The auth-key request is logged masked as ********, and the password must not appear
		// anywhere in the debug log.
		assertTrue(debug.contains("[Send] Request Message : ********"));
		assertFalse(debug.contains("secret"));
	}

	@Test
	public void testSendBroadcast() throws Exception {
		// The text contains &, < and >, which the builder escapes and encodes before sending, so
		// the server must still decode it into a message.
		assertSuccess(sender.sendBraodcast(Message.newBroadcastMessage().message("Hello & <world>").appkey("app")
				.authKey(authKey()).pushType(Contents.PAYLOAD_PUSHTYPE_ALL).sendType(Contents.PAYLOAD_SENDTYPE_NORMAL).build()));
	}

	@Test
	public void testSendNamed_invalidIdBack() throws Exception {
		// NamedMessage takes plain IDs. "nobody" is unregistered and comes back in InvalidId,
		// while u1 keeps the send successful.
		Result result = sender.sendNamed(new NamedMessage().message("hi").appkey("app").authKey(authKey())
				.targetList(new ArrayList<String>(Arrays.asList("u1", "nobody"))).build());
		assertSuccess(result);
		assertEquals(Arrays.asList("nobody"), result.getInvalidId());
	}

	@Test
	public void testSendReservation() throws Exception {
		assertSuccess(sender.sendReservation(Message.newReservationMessage().message("later").appkey("app")
				.authKey(authKey()).date("20261224090000").build()));
	}

	@Test
	public void testSendNamedPackage() throws Exception {
		// Each named-package target pairs an ID with a phone number. confirmUse Y makes build()
		// add the default timeout to the request.
		assertSuccess(sender.sendNamedPackage(Message.newNamedPackageMessage().message("hi").appkey("app")
				.authKey(authKey()).targetList("u1", "01012345678").confirmUse(ConfirmUse.Y).build()));
	}

	@Test
	public void testSendKBSCms() throws Exception {
		assertSuccess(sender.sendKBSCms(new KBSCmsMessage().message("news").appkey("app").authKey(authKey()).build()));
	}

	@Test
	public void testSendKBSDisaster() throws Exception {
		// The disaster request is sent as form pairs, and the server's plain-text answer "OK"
		// becomes the result.
		assertEquals("OK", sender.sendKBSDisaster(new KBSDisasterMessage().gubun("1").areaCode("11").message("flood").build()).getResult());
	}

	@Test
	public void testServerErrorCodes() throws Exception {
		// A request without an appkey gets 502 "Not Exist Service". An empty password gets 505,
		// and the result then has no authKey.
		Result result = sender.sendBraodcast(Message.newBroadcastMessage().message("hi").authKey(authKey()).build());
		assertEquals(502, result.getResultCode());
		assertEquals("Not Exist Service", result.getResultMsg());
		result = sender.sendAuthKey(Message.newAuthKeyMessage().userId("admin").pwd("").build());
		assertEquals(505, result.getResultCode());
		assertEquals("Invaild User ID or Password", result.getResultMsg());
		assertNull(result.getAuthKey());
	}

	@Test
	public void testNoAnswer_networkError() throws Exception {
		// Binds a socket and then closes it to get a port where nothing listens, so every send
		// through this Sender fails to connect.
		ServerSocket socket = new ServerSocket(0);
		String url = "http://127.0.0.1:" + socket.getLocalPort();
		socket.close();
		Sender closed = new Sender(url, logDir.getRoot().getPath());
		Result result = closed.sendBraodcast(Message.newBroadcastMessage().message("hi").build());
		// A failed connection gives 600 "Network Error" for JSON requests and "NO" for the
		// disaster request. The full URL of each request, including its path, is written to
		// error.log.
		assertEquals(600, result.getResultCode());
		assertEquals("Network Error", result.getResultMsg());
		assertEquals("NO", closed.sendKBSDisaster(new KBSDisasterMessage().message("flood").build()).getResult());
		String error = log("error.log");
		assertTrue(error.contains("[Error] URL : " + url + "/push/broadcast"));
		assertTrue(error.contains("[Error] URL : " + url + "/push/disaster"));
	}
}
