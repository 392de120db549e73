/*
 * Add logs text at info level with the enum constant's name, for example Application, as the tag;
 * callers share the one instance.
 */
package shared.MobileVoip;

import android.util.Log;

/**
 * Records the app's events in the Android log, each under its type.
 */
public class EventDbs
{
	public static final EventDbs instance = new EventDbs();

	public enum EventType
	{
		Application
	}

	public void Add(EventType eType, String text)
	{
		Log.i(eType.toString(), text);
	}
}
