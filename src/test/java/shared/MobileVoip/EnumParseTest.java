/*
 * Checks, by reflection, that each listed enum's static parse(int) maps every constant's getId
 * back to that very constant. It also checks how parse treats an id that the test takes to be
 * unused. The first test expects InvalidParameterException, which reflection wraps in
 * InvocationTargetException. The second expects null.
 */
package shared.MobileVoip;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.InvalidParameterException;

import org.junit.Test;

public class EnumParseTest
{
	/** Parses every constant's id back to it, and returns the parse method. */
	private static Method mapEachIdBack(Class<?> type) throws Exception
	{
		Method parse = type.getMethod("parse", int.class);
		for (Object constant : type.getEnumConstants())
		{
			// getId's result comes back boxed and is passed straight to parse; assertSame demands
			// the same constant, which for enums is the same as equal.
			assertSame(constant, parse.invoke(null, type.getMethod("getId").invoke(constant)));
		}
		return parse;
	}

	private static void assertThrowsOnUnknown(Class<?> type, int unknownId) throws Exception
	{
		Method parse = mapEachIdBack(type);
		try
		{
			parse.invoke(null, unknownId);
			// fail throws an AssertionError, not an InvocationTargetException, so it escapes the
			// catch below and fails the test.
			fail(type.getName() + " parsed " + unknownId);
		}
		catch (InvocationTargetException e)
		{
			// The wrapped cause must be an InvalidParameterException or a subclass; any other
			// exception from parse fails here.
			assertTrue(e.getCause() instanceof InvalidParameterException);
		}
	}

	@Test
	public void parsersThatThrowMapEachIdBackAndRejectUnknownOnes() throws Exception
	{
		assertThrowsOnUnknown(VCCBControl.EVCCBState.class, 5);
		assertThrowsOnUnknown(CommunicationControl.ECallState.class, 5);
		assertThrowsOnUnknown(CommunicationControl.ECallType.class, 4);
		assertThrowsOnUnknown(CommunicationControl.EP2PState.class, -1);
		assertThrowsOnUnknown(UserControl.ECreationState.class, 6);
		assertThrowsOnUnknown(UserControl.EProviderListState.class, 3);
		assertThrowsOnUnknown(BlueToothControlActivity.EUserWishState.class, 2);
		assertThrowsOnUnknown(BlueToothControlActivity.EButtonState.class, 4);
	}

	@Test
	public void parsersThatGiveNullMapEachIdBackAndGiveNullForUnknownOnes() throws Exception
	{
		// These parsers must return null, not throw, for an id that no constant holds.
		assertNull(mapEachIdBack(UserControl.PhoneVerificationState.class).invoke(null, 5));
		assertNull(mapEachIdBack(UserControl.VerificationRequest.Type.class).invoke(null, 3));
		// 1001 lies in the narrator band but no constant has it.
		assertNull(mapEachIdBack(UserControl.VerificationRequest.ResultCode.class).invoke(null, 1001));
	}
}
