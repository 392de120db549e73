/*
 * Writes verbose lines tagged mobilevoip that name the calling class and method, taken from the
 * stack of a new Throwable. Also writes debug lines tagged with the given object's simple class
 * name and built by String.format.
 */
package shared.MobileVoip;

import android.util.Log;

/**
 * Writes function entry, exit and formatted traces to the Android log.
 */
public class Debug
{
	private static final String TAG = "mobilevoip";

	public static void EnterFunction()
	{
		Log.v(TAG, "Enter " + callerName());
	}

	public static void ExitFunction()
	{
		Log.v(TAG, "Exit " + callerName());
	}

	public static void Trace(Object object, String format, Object... args)
	{
		// object must not be null, because its class supplies the tag; a format whose specifiers
		// don't match args makes String.format throw.
		Log.d(object.getClass().getSimpleName(), String.format(format, args));
	}

	/**
	 * [0] is this method, [1] EnterFunction or ExitFunction, [2] the method that called it.
	 */
	private static String callerName()
	{
		StackTraceElement caller = new Throwable().getStackTrace()[2];
		return caller.getClassName() + "." + caller.getMethodName();
	}
}
