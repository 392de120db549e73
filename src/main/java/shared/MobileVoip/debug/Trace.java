package shared.MobileVoip.debug;

import android.util.Log;

/**
 * Logs the milestones of the VoIP base.
 */
public class Trace
{
	private static final Trace mInstance = new Trace();

	public static Trace getInstance()
	{
		return mInstance;
	}

	public void VccbInitialized()
	{
		Log.i("mobilevoip", "Voip base initialised");
	}
}
