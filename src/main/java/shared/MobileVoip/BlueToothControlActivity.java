/*
 * Tracks whether the user wants call audio on a Bluetooth headset, routes audio between the
 * headset's SCO link and the phone, and publishes a button state for the UI. onCreate fetches the
 * AudioManager and the default adapter, leaving the adapter null when there is none. onResume
 * derives the button and wish states and registers two receivers, and onPause unregisters them.
 * The receivers and toggleBluetooth all end in routeAudioBlueTooth or routeAudioPhone, which set
 * the button state and send a broadcast with no extras, so listeners must call getButtonState to
 * read it.
 */
package shared.MobileVoip;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import java.security.InvalidParameterException;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public abstract class BlueToothControlActivity extends MobileApplicationActivity
{
	private BluetoothAdapter bluetoothAdapter = null; 
	private AudioManager audioManager;

	/**
	 * Action sent by broadCastButtonState; the Intent carries no extras.
	 */
	public static final String BROADCASTID_BLUETOOTH_BUTTON_STATE_CHANGED = "com.appiclife.globaltalk.BroadCastId.BLUETOOTH_BUTTON_STATE_CHANGED";

	/**
	 * What the user asked for, as opposed to what the device can do right now; parse maps 0 and 1
	 * back and throws InvalidParameterException for any other id.
	 */
	public enum EUserWishState
	{
		BluetoothOn(0),
		BluetoothOff(1);

		private final int id;

		private EUserWishState(int id){
			this.id = id;
		}

		public int getId() {
			return this.id;
		}

		public static EUserWishState parse(int id){
			switch(id){
			case 0:
				return BluetoothOn;
			case 1:
				return BluetoothOff;
			default:
				throw new InvalidParameterException();
			}
		}
	}

	public enum EButtonState
	{
		Inactive(0), //The user can click the button
		Active(1),   //The blue tooth is set, user can click on it
		NotClickable(2), //The button is temporary not clickable, because the user will be moved to the Bluetooth setup
		Hide(3);//One can't use blue tooth at all

		private final int id;

		private EButtonState(int id){
			this.id = id;
		}

		public int getId() {
			return this.id;
		}

		public static EButtonState parse(int id){
			switch(id){
			case 0:
				return Inactive;
			case 1:
				return Active;
			case 2:
				return NotClickable;
			case 3:
				return Hide;
			default:
				throw new InvalidParameterException();
			}
		}
	}
	/**
	 * Starts Off and is reset to Off by onResume whenever no headset is connected, so a wish for
	 * Bluetooth does not outlast a pause without a device.
	 */
	EUserWishState m_eUserWishState = EUserWishState.BluetoothOff;
	BluetoothConnectActivityReceiver mBluetoothPickerReceiver = null;
	/**
	 * Starts as Hide, which is also what onResume sets when there is no adapter.
	 */
	private EButtonState m_eButtonState = EButtonState.Hide;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		try {
			// A RuntimeException here is logged and handled like a missing adapter, so every later
			// use checks for null.
			bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		} catch (RuntimeException e) {
			Log.e("mobilevoip", "", e);
			bluetoothAdapter = null;
		}
	}

	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	@Override
	protected void onResume() 
	{
		super.onResume();
		
		// The receivers are registered only on this branch. onPause depends on
		// mBluetoothPickerReceiver being non-null exactly when they are registered.
		if (bluetoothAdapter != null && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH))
		{
			// Both conditions are needed for Active; for example, a connected headset with the
			// wish Off gives Inactive.
			if (isBluetoothDeviceConnected() && m_eUserWishState == EUserWishState.BluetoothOn)
			{
				m_eButtonState = EButtonState.Active;
			}
			else
			{
				//Regardless if the User wish bluetooth is on or off , we are inactive if no device connected
				m_eButtonState = EButtonState.Inactive;
			}
			if (!isBluetoothDeviceConnected())
			{
				m_eUserWishState = EUserWishState.BluetoothOff;
			}

			mBluetoothPickerReceiver = new BluetoothConnectActivityReceiver();
			registerReceiver(mBluetoothPickerReceiver, new IntentFilter(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED));
			registerReceiver(mediaStateReceiver, new IntentFilter(AudioManager.ACTION_SCO_AUDIO_STATE_CHANGED));
		}
		else
		{
			m_eButtonState = EButtonState.Hide; 
			m_eUserWishState = EUserWishState.BluetoothOff; 

			mBluetoothPickerReceiver = null;
		}
		// Sent in both branches, including the Hide case, so listeners re-read getButtonState
		// after every resume.
		broadCastButtonState();
	}

	@Override
	protected void onPause() 
	{
		super.onPause();
		
		// Clearing the field after unregistering keeps a second onPause from unregistering the
		// receivers again.
		if (mBluetoothPickerReceiver != null)
		{
			unregisterReceiver(mBluetoothPickerReceiver);
			unregisterReceiver(mediaStateReceiver);
			mBluetoothPickerReceiver = null;
		}
	}

	@Override
	protected void onDestroy() 
	{
		super.onDestroy();
	}

	public class BluetoothConnectActivityReceiver extends BroadcastReceiver
	{
		@Override
		@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
		public void onReceive(Context context, Intent intent)
		{
			if (BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED.equals(intent.getAction())) 
			{
				// Headset connection events are ignored while the wish is Off, so connecting a
				// headset does not take over the audio.
				if (m_eUserWishState == EUserWishState.BluetoothOn)
				{
					// A missing extra counts as disconnected, so audio is routed back to the phone.
					int state = intent.getIntExtra(BluetoothHeadset.EXTRA_STATE, BluetoothHeadset.STATE_DISCONNECTED);

					if (state == BluetoothHeadset.STATE_CONNECTED)
					{
						routeAudioBlueTooth();
					}

					// DISCONNECTING already sends audio back to the phone, before the link is
					// fully gone.
					if (state == BluetoothHeadset.STATE_DISCONNECTING || state == BluetoothHeadset.STATE_DISCONNECTED)
					{
						routeAudioPhone();
					}
				}
			}
		}
	}

	/**
	 * Acts whatever the user wish is. A missing extra defaults to SCO_AUDIO_STATE_ERROR, which
	 * matches neither branch, so nothing changes; other states such as connecting are ignored too.
	 */
	private BroadcastReceiver mediaStateReceiver = new BroadcastReceiver() 
	{
		@Override
		public void onReceive(Context context, Intent intent) 
		{
			String action = intent.getAction();
			if (AudioManager.ACTION_SCO_AUDIO_STATE_CHANGED.equals(action)) 
			{
				int state = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, AudioManager.SCO_AUDIO_STATE_ERROR);
				if (state == AudioManager.SCO_AUDIO_STATE_CONNECTED) 
				{
					routeAudioBlueTooth();
				} 
				else if (state == AudioManager.SCO_AUDIO_STATE_DISCONNECTED) 
				{
					routeAudioPhone();
				}
			}
		}
	};

	public boolean isBluetoothDeviceConnected() 
	{
		boolean retval = false;

		if (bluetoothAdapter != null) 
		{
			if (bluetoothAdapter.isEnabled()) 
			{
				try 
				{
					// Only the HEADSET profile counts; any exception from this query leaves the
					// result false.
					if (bluetoothAdapter.getProfileConnectionState(BluetoothHeadset.HEADSET) == BluetoothHeadset.STATE_CONNECTED)
					{
						retval = true;
					}
				} 
				catch (Exception e) {				}
			}
		}
		return retval;
	}

	public EUserWishState GetBluetoothWantedState()
	{
		return m_eUserWishState;
	}

	public void toggleBluetooth()
	{
		switch (m_eUserWishState)
		{
		case BluetoothOn:
			{
				m_eUserWishState = EUserWishState.BluetoothOff;
				routeAudioPhone();
			}
			break;
		case BluetoothOff:
			{
				m_eUserWishState = EUserWishState.BluetoothOn;
				routeAudioBluetoothRequest();
			}
			break;
		}
	}

	/**
	 * With no headset connected, marks the button NotClickable and opens the system Bluetooth
	 * settings so the user can connect one; no broadcast is sent on this path, and a failure to
	 * start the activity is only logged.
	 */
	public void routeAudioBluetoothRequest() 
	{
		if (isBluetoothDeviceConnected()) 
		{
			routeAudioBlueTooth();
		} 
		else 
		{
			try 
			{
				m_eButtonState = EButtonState.NotClickable;
				Intent intentBluetooth = new Intent();
				intentBluetooth.setAction(android.provider.Settings.ACTION_BLUETOOTH_SETTINGS);
				startActivity(intentBluetooth);
			} 
			catch (Throwable t) 
			{ 
				Log.e("mobilevoip", "", t);
			}
		}
	}

	private void routeAudioBlueTooth() 
	{
		// Does nothing when no headset is connected, so the button state is left as it was.
		if (isBluetoothDeviceConnected()) 
		{
			// setBluetoothScoOn selects SCO routing and startBluetoothSco brings up the link
			// itself.
			audioManager.setBluetoothScoOn(true);
			audioManager.startBluetoothSco();
			m_eButtonState = EButtonState.Active;
			broadCastButtonState();
		}
	}

	/**
	 * Runs unconditionally, so it always ends with Inactive and a broadcast, even if audio was
	 * never on Bluetooth.
	 */
	public void routeAudioPhone()
	{
		audioManager.setBluetoothScoOn(false);
		audioManager.stopBluetoothSco();
		m_eButtonState = EButtonState.Inactive;

		broadCastButtonState();
	}

	public EButtonState getButtonState()
	{
		return m_eButtonState;
	}

	void broadCastButtonState()
	{
		Intent iIntent = new Intent(BROADCASTID_BLUETOOTH_BUTTON_STATE_CHANGED);
		sendBroadcast(iIntent);
	}
}
