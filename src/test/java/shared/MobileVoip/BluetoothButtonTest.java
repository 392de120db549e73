/*
 * Robolectric tests of the Bluetooth button, played through the launched MainActivity. A shadow
 * Bluetooth adapter is enabled and optionally given a connected headset profile. Clicks, pause and
 * resume, and broadcasts of SCO audio and headset connection changes follow. Each step checks the
 * button's visibility, enabled flag and text, the AudioManager's SCO flag and the activity's wish
 * state. Each test launches its own activity.
 */
package shared.MobileVoip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBluetoothAdapter;

import shared.MobileVoip.BlueToothControlActivity.EUserWishState;

@RunWith(RobolectricTestRunner.class)
public class BluetoothButtonTest
{
	/**
	 * Used both as an event to send and, through hasReceiverForIntent, as the probe for whether
	 * the activity's SCO receiver is registered.
	 */
	private static final Intent SCO_DISCONNECTED = new Intent(AudioManager.ACTION_SCO_AUDIO_STATE_CHANGED).putExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, AudioManager.SCO_AUDIO_STATE_DISCONNECTED);

	private ActivityController<MainActivity> open(boolean headsetConnected)
	{
		// The adapter is set up before launch so that the activity sees this state from its first
		// paint.
		ShadowBluetoothAdapter adapter = shadowOf(BluetoothAdapter.getDefaultAdapter());
		adapter.setEnabled(true);
		if (headsetConnected)
		{
			adapter.setProfileConnectionState(BluetoothProfile.HEADSET, BluetoothProfile.STATE_CONNECTED);
		}
		return MainActivityTest.launch();
	}

	private static boolean scoOn()
	{
		return ((AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE)).isBluetoothScoOn();
	}

	private static void send(Intent intent)
	{
		RuntimeEnvironment.getApplication().sendBroadcast(intent);
		// Broadcasts are delivered on the main looper, so idling it makes the receivers run before
		// the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static Intent headset(int state)
	{
		return new Intent(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED).putExtra(BluetoothHeadset.EXTRA_STATE, state);
	}

	private static void assertButton(Button button, boolean enabled, String text)
	{
		assertEquals(View.VISIBLE, button.getVisibility());
		assertEquals(enabled, button.isEnabled());
		assertEquals(text, button.getText().toString());
	}

	@Test
	public void noAdapterHidesTheButton()
	{
		// With Bluetooth unsupported, the button must be gone and no SCO receiver registered.
		ShadowBluetoothAdapter.setIsBluetoothSupported(false);
		MainActivity activity = MainActivityTest.launch().get();

		assertEquals(View.GONE, activity.mBluetoothButton.getVisibility());
		assertFalse(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(SCO_DISCONNECTED));
	}

	@Test
	public void clickWithoutHeadsetOpensSettingsAndResumingLeavesItOffWithTheWishReset()
	{
		ActivityController<MainActivity> controller = open(false);
		MainActivity activity = controller.get();
		assertButton(activity.mBluetoothButton, true, "Bluetooth off");

		// Without a connected headset, a click opens the Bluetooth settings screen instead of
		// routing audio, and the button is disabled but still reads "Bluetooth off" while the wish
		// is BluetoothOn.
		activity.mBluetoothButton.performClick();
		assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
		assertButton(activity.mBluetoothButton, false, "Bluetooth off");
		assertEquals(EUserWishState.BluetoothOn, activity.GetBluetoothWantedState());

		// Coming back from settings with still no headset must re-enable the button and reset the
		// wish to BluetoothOff.
		controller.pause().resume();
		shadowOf(Looper.getMainLooper()).idle();
		assertButton(activity.mBluetoothButton, true, "Bluetooth off");
		assertEquals(EUserWishState.BluetoothOff, activity.GetBluetoothWantedState());
	}

	@Test
	public void clicksWithHeadsetTurnScoOnThenOff()
	{
		ActivityController<MainActivity> controller = open(true);
		Button button = controller.get().mBluetoothButton;

		// With a headset connected, one click turns SCO and the label on, and a pause and resume
		// cycle must keep both.
		button.performClick();
		assertTrue(scoOn());
		assertButton(button, true, "Bluetooth on");
		controller.pause().resume();
		shadowOf(Looper.getMainLooper()).idle();
		assertButton(button, true, "Bluetooth on");

		// A second click turns SCO off again.
		button.performClick();
		assertFalse(scoOn());
		assertButton(button, true, "Bluetooth off");
	}

	@Test
	public void headsetAndScoEventsRouteTheAudioWhileTheWishIsOn()
	{
		Button button = open(true).get().mBluetoothButton;
		// The click sets the wish on. Afterwards a SCO drop turns the label off, a headset
		// connection alone brings SCO back on, and a headset disconnection turns it off again.
		button.performClick();

		send(SCO_DISCONNECTED);
		assertFalse(scoOn());
		assertButton(button, true, "Bluetooth off");

		send(headset(BluetoothProfile.STATE_CONNECTED));
		assertTrue(scoOn());
		assertButton(button, true, "Bluetooth on");

		send(headset(BluetoothProfile.STATE_DISCONNECTED));
		assertFalse(scoOn());
		assertButton(button, true, "Bluetooth off");
	}

	@Test
	public void pauseUnregistersTheReceivers()
	{
		ActivityController<MainActivity> controller = open(true);
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(SCO_DISCONNECTED));

		// After pause, neither the SCO audio receiver nor the headset connection receiver may
		// remain registered.
		controller.pause();
		assertFalse(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(SCO_DISCONNECTED));
		assertFalse(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(headset(BluetoothProfile.STATE_CONNECTED)));
	}
}
