package com.evladex.smartpush.util.parser;

import org.junit.Test;

public class UtilParserTest {

	
	@Test
	public void testSetOption_성(){
	}
}
