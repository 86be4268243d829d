/*
 * Static factories that create a new message object on each call, so separate callers never share
 * one instance's state.
 */
package com.evladex.smartpush.service.message2;

import com.evladex.smartpush.service.message.AuthKeyMessage;

public class Message {

	public static AuthKeyMessage newAuthKeyMessage() {
		return new AuthKeyMessage();
	}
	
	public static NamedPackageMessage newNamedPackageMessage() {
		return new NamedPackageMessage();
	}

}
