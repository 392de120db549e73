package shared.MobileVoip;

import JavaVoipCommonCodebaseItf.CJavaVoipCommonCodebaseItf;
import JavaVoipCommonCodebaseItf.CallControl.ICallControl;
import JavaVoipCommonCodebaseItf.Charge.ICharge;
import JavaVoipCommonCodebaseItf.Chat.IChat;
import JavaVoipCommonCodebaseItf.Chat.IStorage;
import JavaVoipCommonCodebaseItf.ConfigurationStorage.IConfigurationStorage;
import JavaVoipCommonCodebaseItf.Connections.IConnections;
import JavaVoipCommonCodebaseItf.LocalAccess.ILocalAccess;
import JavaVoipCommonCodebaseItf.Media.IMedia;
import JavaVoipCommonCodebaseItf.P2P.IP2P;
import JavaVoipCommonCodebaseItf.Phone2PhoneControl.IPhone2PhoneControl;
import JavaVoipCommonCodebaseItf.Sms.ISms;
import JavaVoipCommonCodebaseItf.Test.ITest;
import JavaVoipCommonCodebaseItf.UserAccount.IUserAccount;
import JavaVoipCommonCodebaseItf.UserAlert.IUserAlert;

import android.content.Context;
import android.content.Intent;

import shared.MobileVoip.debug.Trace;

/**
 * Owns the start/stop lifecycle of the common codebase singleton. mJVCCBItfStarted keeps Init and
 * Exit to one call each per cycle, and every state change goes out as a broadcast.
 */
public class AppVCCBControl implements VCCBControl
{
	private boolean mJVCCBItfStarted = false;
	private EVCCBState mVCCBState = EVCCBState.Unstarted;
	private Context mContext = null;

	public AppVCCBControl(Context context)
	{
		mContext = context;
		// Fetches the singleton early so it exists before Start. The result is not stored, and
		// each later use fetches it again.
		CJavaVoipCommonCodebaseItf.getInstance();
	}

	//------------------------------------------------------------------------------------------
	//Start/Stop the JAVA VoIP Common Codebase Library.
	//This method must be called when the application is starting, and Stop method when the application will be closed).
	//For potential callbacks, or for using methods, the appropriate interface must be given.
	@Override
	public boolean Start(ICallControl itfCallControl, IConnections itfConnections, IUserAlert itfUserAlert, IConfigurationStorage itfConfigurationStorage, IMedia itfMedia, IUserAccount itfUserAccount, IP2P itfP2P, IChat itfChat, IStorage itfStorage, ICharge itfCharge, IPhone2PhoneControl itfPhone2PhoneControl, ISms itfSms, ILocalAccess itfLocalAccess, ITest itfTest)
	{
		boolean retval = false;
		
		// A second Start while already started returns false and does not call Init again.
		if (mJVCCBItfStarted == false)
		{
			Debug.EnterFunction();
			try
			{
				setVCCBState(VCCBControl.EVCCBState.Starting);
				CJavaVoipCommonCodebaseItf.getInstance().Init(itfCallControl, itfConnections, itfUserAlert, itfConfigurationStorage, itfMedia, itfUserAccount, itfP2P, itfChat, itfStorage, itfCharge, itfPhone2PhoneControl, itfSms, itfLocalAccess, itfTest);
				Trace.getInstance().VccbInitialized(); 
				setVCCBState(VCCBControl.EVCCBState.Started);
				retval = true;
				// The flag is set only after Init and the Started broadcast succeed. If Init
				// throws, the state stays Starting, the flag stays false, the exception
				// propagates, and a later Start retries Init.
				mJVCCBItfStarted = true;
			}
			finally
			{
				Debug.ExitFunction();
			}
		}

		return retval;
	}

	@Override
	public boolean Stop()
	{
		Debug.EnterFunction();
		try
		{
			boolean retval = false;

			// Stop before Start, or a second Stop, returns false and broadcasts nothing.
			if (mJVCCBItfStarted == true)
			{
				setVCCBState(VCCBControl.EVCCBState.Stopping);
				CJavaVoipCommonCodebaseItf.getInstance().Exit();
				setVCCBState(VCCBControl.EVCCBState.Stopped);
				retval = true;
				mJVCCBItfStarted = false;
			}

			return retval;
		}
		finally
		{
			Debug.ExitFunction();
		}
	}

	//------------------------------------------------------------------------------------------
	//Get the state of the JAVA VoIP Common Codebase Library.
	//The Start() method must be called first before doing anything else. Every state change
	//is broadcast. Once the state is Started don't forget to call the Stop().
	@Override
	public synchronized EVCCBState GetVCCBState()
	{
		return mVCCBState;
	}

	/**
	 * Synchronized together with GetVCCBState so readers see the latest value. Start and Stop
	 * themselves are not synchronized.
	 */
	private synchronized void setVCCBState(EVCCBState eNew)
	{
		Debug.EnterFunction();
		try
		{
			EventDbs.instance.Add(EventDbs.EventType.Application, "Voip base is " + eNew.toString());
	
			mVCCBState = eNew;
	
			Intent iIntent = new Intent(BROADCASTID_VCCB_STATE);
			// The extra carries getId(), not the enum name, so receivers must map the int back to
			// EVCCBState.
			iIntent.putExtra(VALUE_CURRENT_VCCB_STATE, eNew.getId());

			Debug.Trace(this, "SENDING VALUE_CURRENT_VCCB_STATE{%s}", eNew.toString());
			// mContext comes from the constructor and is never checked, so a null context fails
			// here on the first state change.
			mContext.sendBroadcast(iIntent);
		}
		finally
		{
			Debug.ExitFunction();
		}
	}
}
