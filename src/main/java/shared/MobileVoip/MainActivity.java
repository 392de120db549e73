/*
 * onCreate makes a single button the whole content view and paints it from the inherited
 * getButtonState. It then repaints on each BROADCASTID_BLUETOOTH_BUTTON_STATE_CHANGED broadcast,
 * and a click runs toggleBluetooth before repainting. The AppVCCBControl is created and started
 * only after the UI and receiver exist. onDestroy stops it before unregistering the receiver and
 * calling the base class.
 */
package shared.MobileVoip;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * The launcher: runs the VoIP base while it lives, and shows the Bluetooth button, which follows
 * the button state and toggles Bluetooth when clicked.
 */
public class MainActivity extends BlueToothControlActivity
{
	AppVCCBControl mVCCBControl = null;
	/**
	 * Read directly by the tests in this package, as is mVCCBControl.
	 */
	Button mBluetoothButton = null;

	private BroadcastReceiver mButtonStateReceiver = new BroadcastReceiver()
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			showButtonState();
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		mBluetoothButton = new Button(this);
		mBluetoothButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				toggleBluetooth();
				showButtonState();
			}
		});
		setContentView(mBluetoothButton);
		// The receiver repaints only after a broadcast, so without this first paint the new button
		// would show no text until the state changed.
		showButtonState();
		registerReceiver(mButtonStateReceiver, new IntentFilter(BROADCASTID_BLUETOOTH_BUTTON_STATE_CHANGED));

		// The stand-in library calls none of its interfaces and no class here implements them.
		mVCCBControl = new AppVCCBControl(this);
		mVCCBControl.Start(null, null, null, null, null, null, null, null, null, null, null, null, null, null);
	}

	@Override
	protected void onDestroy()
	{
		mVCCBControl.Stop();
		unregisterReceiver(mButtonStateReceiver);
		super.onDestroy();
	}

	private void showButtonState()
	{
		EButtonState eState = getButtonState();
		// The three tests are independent: NotClickable stays visible but disabled, and any state
		// other than Active reads "Bluetooth off".
		mBluetoothButton.setVisibility(eState == EButtonState.Hide ? View.GONE : View.VISIBLE);
		mBluetoothButton.setEnabled(eState != EButtonState.NotClickable);
		mBluetoothButton.setText(eState == EButtonState.Active ? "Bluetooth on" : "Bluetooth off");
	}
}
