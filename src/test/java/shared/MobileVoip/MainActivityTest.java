/*
 * Robolectric tests of how MainActivity starts and stops the VoIP base. launch, shared with
 * BluetoothButtonTest, asks the package manager for the launch intent. It fails unless the
 * manifest's launcher is MainActivity, then builds the activity with that intent. broadcastStates
 * replays every broadcast sent so far and keeps those with the VCCB state action. It parses their
 * state extra into the ordered history of states.
 */
package shared.MobileVoip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import shared.MobileVoip.VCCBControl.EVCCBState;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
	/** Opens the activity that the manifest's launch intent names, as a launcher does. */
	static ActivityController<MainActivity> launch()
	{
		Application application = RuntimeEnvironment.getApplication();
		Intent intent = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
		assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
		// setup runs create, start, post-create, resume and visible, so onCreate has already
		// started the base when this returns.
		return Robolectric.buildActivity(MainActivity.class, intent).setup();
	}

	private static List<EVCCBState> broadcastStates()
	{
		List<EVCCBState> states = new ArrayList<>();
		for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents())
		{
			if (VCCBControl.BROADCASTID_VCCB_STATE.equals(intent.getAction()))
			{
				// -1 is only the default that getIntExtra returns when the extra is missing.
				states.add(EVCCBState.parse(intent.getIntExtra(VCCBControl.VALUE_CURRENT_VCCB_STATE, -1)));
			}
		}
		return states;
	}

	@Test
	public void openingStartsTheVoipBaseAndShowsTheButtonAndClosingStopsTheBase()
	{
		ActivityController<MainActivity> controller = launch();
		AppVCCBControl vccbControl = controller.get().mVCCBControl;

		assertEquals(Arrays.asList(EVCCBState.Starting, EVCCBState.Started), broadcastStates());
		assertEquals(EVCCBState.Started, vccbControl.GetVCCBState());
		// ShadowLog keeps the android.util.Log calls made during the test, so the started message
		// can be searched for.
		assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.equals("Voip base is Started")));
		assertEquals(View.VISIBLE, controller.get().mBluetoothButton.getVisibility());
		// A second Start while running must return false and send no broadcast, so the count stays
		// at Starting and Started, that is 2.
		assertFalse(vccbControl.Start(null, null, null, null, null, null, null, null, null, null, null, null, null, null));
		assertEquals(2, broadcastStates().size());

		// Destroying the activity stops the base and adds Stopping and Stopped. A second Stop then
		// returns false and sends nothing, leaving 4.
		controller.pause().stop().destroy();
		assertEquals(Arrays.asList(EVCCBState.Starting, EVCCBState.Started, EVCCBState.Stopping, EVCCBState.Stopped), broadcastStates());
		assertEquals(EVCCBState.Stopped, vccbControl.GetVCCBState());
		assertFalse(vccbControl.Stop());
		assertEquals(4, broadcastStates().size());
	}
}
