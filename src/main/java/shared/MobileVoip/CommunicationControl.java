/*
 * Declares the app-wide call and messaging facade: it extends six library interfaces (call
 * control, P2P, charge, phone-to-phone, SMS and local access) and adds methods to start and end
 * calls of several kinds, query call state, send SMS and manage P2P sessions. Public constants
 * name broadcast actions and Intent extra keys for call state, charge, phone-to-phone, SMS and P2P
 * events. Enums give each state or type an int id; getId and parse convert between enum and int,
 * for example for an Intent extra. Nested classes are plain holders for contact numbers, SMS
 * requests and SMS length figures.
 */
package shared.MobileVoip;

import JavaVoipCommonCodebaseItf.CallControl.ICallControl;
import JavaVoipCommonCodebaseItf.Charge.ICharge;
import JavaVoipCommonCodebaseItf.LocalAccess.ILocalAccess;
import JavaVoipCommonCodebaseItf.P2P.IP2P;
import JavaVoipCommonCodebaseItf.Phone2PhoneControl.IPhone2PhoneControl;
import JavaVoipCommonCodebaseItf.Sms.ISms;

import android.content.Context;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.Date;

public interface CommunicationControl extends ICallControl, IP2P, ICharge, IPhone2PhoneControl, ISms, ILocalAccess
{
	//Call related broadcasts and values
	public static final String BROADCAST_START_CALL_REQUESTED = "com.appiclife.globaltalk.BroadcastId.CALL_REQUESTED"; //The user wants to start a phone call
	public static final String BROADCASTID_PHONE_BUSY = "com.appiclife.globaltalk.Value.PHONE_BUSY"; //The phone is busy
	public static final String BROADCASTID_SELECTED_PHONENUMBER = "com.appiclife.globaltalk.BroadCastId.SELECTED_PHONENUMBER"; //The user selected a phone number.
	public static final String BROADCASTID_CURRENT_CALLSTATE = "com.appiclife.globaltalk.BroadCastId.CURRENT_CALLSTATE"; //the state of a call has changed
	public static final String BROADCASTID_CHARGE = "finerae.MobileVoip.BroadcastId.CHARGE"; //The current charge has changed.
	public static final String BROADCASTID_P2P_STATE = "com.appiclife.globaltalk.BroadCastId.P2P"; // The current state of P2P status has changed

	public static final String VALUE_CHARGE 			= "com.appiclife.globaltalk.Value.CHARGE";
	public static final String VALUE_SETUP_CHARGE 		= "com.appiclife.globaltalk.Value.SETUP_CHARGE";
	public static final String VALUE_SELECTED_PHONENUMBER 	= "com.appiclife.globaltalk.Value.SELECTED_PHONENUMBER";
	public static final String VALUE_CURRENT_PHONENUMBER 	= "com.appiclife.globaltalk.Value.CURRENT_PHONENUMBER";
	public static final String VALUE_CURRENT_CALLTYPE 	= "com.appiclife.globaltalk.Value.CURRENT_CALLTYPE";
	public static final String VALUE_CURRENT_CALLSTATE = "com.appiclife.globaltalk.Value.CURRENT_CALLSTATE";
	public static final String VALUE_CURRENT_END_CAUSE = "com.appiclife.globaltalk.Value.CURRENT_END_CAUSE";
	public static final String VALUE_PHONE_BUSY = "com.appiclife.globaltalk.Value.PHONE_BUSY";

	/**
	 * A sentinel of -1 meaning no end cause, so it cannot be confused with a real cause such as
	 * END_CAUSE_NO_CREDIT, which is 7.
	 */
	public static final int VALUE_NO_END_CAUSE = -1;
	/**
	 * Interface fields are implicitly public, static and final, so this is a constant like the
	 * others even without the final keyword.
	 */
	public static int END_CAUSE_NO_CREDIT = 7;

	//Phone2Phone related broadcasts and values
	public static final String BROADCAST_PHONE2PHONE_END = "com.appiclife.globaltalk.Phone2Phone.END";
	public static final String BROADCAST_PHONE2PHONE_UPDATE = "com.appiclife.globaltalk.Phone2Phone.UPDATE";
	/**
	 * The keys come in A and B pairs, mirroring the aPhoneNumber and bPhoneNumber of
	 * StartPhone2PhoneCall, plus two unpaired keys for the end cause and end location.
	 */
	public static final String VALUE_PHONE2PHONE_ACHARGEVALID = "com.appiclife.globaltalk.Phone2Phone.ACHARGEVALID";
	public static final String VALUE_PHONE2PHONE_ACONNECTEDSECS = "com.appiclife.globaltalk.Phone2Phone.ACONNECTEDSECS";
	public static final String VALUE_PHONE2PHONE_AINTERVAL = "com.appiclife.globaltalk.Phone2Phone.AINTERVAL";
	public static final String VALUE_PHONE2PHONE_ANR = "com.appiclife.globaltalk.Phone2Phone.ANR";
	public static final String VALUE_PHONE2PHONE_ASETUP = "com.appiclife.globaltalk.Phone2Phone.ASETUP";
	public static final String VALUE_PHONE2PHONE_ASTATE = "com.appiclife.globaltalk.Phone2Phone.ASTATE";
	public static final String VALUE_PHONE2PHONE_ATARIF = "com.appiclife.globaltalk.Phone2Phone.ATARIF";
	public static final String VALUE_PHONE2PHONE_BCHARGEVALID = "com.appiclife.globaltalk.Phone2Phone.BCHARGEVALID";
	public static final String VALUE_PHONE2PHONE_BCONNECTEDSECS = "com.appiclife.globaltalk.Phone2Phone.BCONNECTEDSECS";
	public static final String VALUE_PHONE2PHONE_BINTERVAL = "com.appiclife.globaltalk.Phone2Phone.BINTERVAL";
	public static final String VALUE_PHONE2PHONE_BNR = "com.appiclife.globaltalk.Phone2Phone.BNR";
	public static final String VALUE_PHONE2PHONE_BSETUP = "com.appiclife.globaltalk.Phone2Phone.BSETUP";
	public static final String VALUE_PHONE2PHONE_BSTATE = "com.appiclife.globaltalk.Phone2Phone.BSTATE";
	public static final String VALUE_PHONE2PHONE_BTARIF = "com.appiclife.globaltalk.Phone2Phone.BTARIF";
	public static final String VALUE_PHONE2PHONE_ENDCAUSE = "com.appiclife.globaltalk.Phone2Phone.ENDCAUSE";
	public static final String VALUE_PHONE2PHONE_ENDLOCATION = "com.appiclife.globaltalk.Phone2Phone.ENDLOCATION";

	//SMS related broadcasts and values
	public static final String BROADCAST_SMS_REQUESTED = "com.appiclife.globaltalk.BroadcastId.SMS_REQUESTED";
	public static final String VALUE_SMS_BNR = "com.appiclife.globaltalk.Sms.BNR";
	public static final String VALUE_SMS_FULLNAME = "com.appiclife.globaltalk.Sms.FULLNAME";

	/**
	 * Ids run from 0 to 4 in declaration order.
	 */
	public enum ECallState
	{
		Idle              (0),
		Dialing           (1),
		Ringing           (2),
		Connected         (3),
		Ended             (4);

		private final int id;
		private ECallState(int id) {this.id = id;}
		public int getId() {return this.id;}
		/**
		 * The Idle starting value is never returned for a bad id because the default case throws;
		 * for example, parse(3) gives Connected and parse(5) throws InvalidParameterException.
		 */
		public static ECallState parse(int id) 
		{
			ECallState retval = Idle;

			switch(id)
			{
			case 0 : retval = Idle; break;
			case 1 : retval = Dialing; break;
			case 2 : retval = Ringing; break;
			case 3 : retval = Connected; break;
			case 4 : retval = Ended; break;
			default: throw new InvalidParameterException();
			}
			return retval;
		}
	}

	public enum ECallType
	{
		P2PIncoming (0),
		P2POutgoing (1),
		VoIPOut     (2),
		/**
		 * None has a real id, so it round-trips through parse like the other types.
		 */
		None        (3);

		private final int id;
		private ECallType(int id) {this.id = id;}
		public int getId() {return this.id;}
		/**
		 * Ids 0 to 3 map one to one; any other id throws InvalidParameterException.
		 */
		public static ECallType parse(int id) 
		{
			ECallType retval = None;

			switch(id)
			{
			case 0 : retval = P2PIncoming;  break;
			case 1 : retval = P2POutgoing;  break;
			case 2 : retval = VoIPOut;      break;
			case 3 : retval = None;         break;
			default: throw new InvalidParameterException();
			}
			return retval;
		}
	}

	/**
	 * One of two overloads: this one takes both parties' numbers, while the other takes a Context
	 * and only the remote number.
	 */
	public void StartPhone2PhoneCall(String aPhoneNumber, String bPhoneNumber);
	public void EndPhone2PhoneCall();
	public IPhone2PhoneControl.CallInformation GetPhone2PhoneInformation();
	/**
	 * One of two StartLocalAccessCall overloads; the other takes only the number and no Context.
	 */
	public void StartLocalAccessCall(Context context, String PhoneNumberForCall);

	public void SetLocalAccessWizardCompleted();
	public void SetDefaultLocalAccessNumber(String pn);
	public boolean GetLocalAccessWizardCompleted();
	public String GetDefaultLocalAccessNumber();

	public void AbortAllCalls();
	public void ResetCallStates();
	public ECallType GetCurrentCallType();
	public ECallState GetCallState();
	public boolean IsEndCauseNoBalance();
	public void SetSelectedPhoneNumber(String phonenumber);
	public void StartLocalAccessCall(String PhoneNumberForCall);
	public void StartPhone2PhoneCall(Context context, String remotePhoneNumber);
	public void StartAnyTypeCall(String remotePhoneNumber);
	public void StopCall();
	public String GetSelectedPhoneNumber();
	public Date GetCallStartTime();
	/**
	 * StartCall and StartSMS both take the calling activity as a parameter instead of reading it
	 * from shared state.
	 */
	public void StartCall(String remotePhoneNumber,MobileApplicationActivity mainApplicationActivity);
	public void StartSMS(String fullName,String phoneNumber,String message,MobileApplicationActivity mainApplicationActivity);
	public boolean IsACallInProgress();
	public boolean GetPhoneBusy();
	public boolean ShouldCallBeBlocked();
	public void SetCallBlock(boolean blockformutex);
	public String GetSIMCountryName();
	public String GetIncommingPhoneNumber();
	public String GetIncommingName();
	public String GetCallIsoCountryName();
	
	/**
	 * Pairs a display name with one number; SendSms takes a list of these, one per recipient.
	 */
	public class ContactNumber
	{
		public ContactNumber(String name,String phoneNumber)
		{
			Name = name;
			PhoneNumber = phoneNumber;
		}
		public String Name;
		public String PhoneNumber;
	}
	
	/**
	 * Has no constructor, so all three fields start as null until the caller sets them before
	 * passing the object to RequestSMS.
	 */
	public class RequestedSMS
	{
		public String phoneNumber;
		public String fullName;
		public String message;
	}
	public void RequestSMS(RequestedSMS rsms);
	public boolean CheckSMSRequested();
	public RequestedSMS GetRequestedSMS();
	public VCCBError SendSms(ArrayList<ContactNumber> contacts, String message, MobileApplicationActivity mainApplicationActivity);
	
	public void SetNewCallAndSimCountry();
	/**
	 * Passed into the SmsInfo method, which returns void, so any results come back only through
	 * these four int fields of a caller-supplied instance.
	 */
	public class SmsInfo
	{
		public int CurrentPartCount;
		public int CurrentCharacterCount;
		public int VirtualCharacterCountForCurrentPartCount;
		public int MaxCharacterCount;
	}
	/**
	 * The method shares its name with the nested class; Java allows this because methods and types
	 * have separate namespaces.
	 */
	public void SmsInfo(String fullName,int numRecipients,SmsInfo smsInfo);
	
	/**
	 * Ids run from 0 to 5; as with the other enums, parse throws InvalidParameterException outside
	 * that range.
	 */
	public enum EP2PState
	{
		idle(0),
		incomming(1),
		connected(2),
		dialing(3),
		wakingupdevice(4),
		ringing(5);

		private final int id;
		private EP2PState (int id) {this.id = id;}

		public int getId() {return this.id;}

		public static EP2PState parse(int id) 
		{
			EP2PState retval = idle;

			switch(id)
			{
			case 0 : retval = idle;break;
			case 1 : retval = incomming;break;
			case 2 : retval = connected; break;
			case 3 : retval = dialing; break;
			case 4 : retval = wakingupdevice;break;
			case 5 : retval = ringing; break;
			default: throw new InvalidParameterException();
			}
			return retval;
		}
	}
		
	
	/**
	 * Test hook: the two getters of the returned object match the delay and duration parameters of
	 * SetTestCallUdpDisruption; no units are declared here.
	 */
	public CallUdpDisruptionSetting GetTestCallUdpDisruptionSetting();
	public interface CallUdpDisruptionSetting
	{
		public int GetDelay();
		public int GetDuration();
	}
	public void SetTestCallUdpDisruption(int delay ,int duration );
	public void SetOwnNumber(String phoneNumber);
	public String GetOwnNumber();
	
	
	public static final String VALUE_P2P_EVENT_BNR 				= "com.appiclife.globaltalk.Value.P2P_EVENT_BNR";
	public static final String VALUE_P2P_EVENT_TYPE 			= "com.appiclife.globaltalk.Value.P2P_EVENT_TYPE";
	public static final String VALUE_P2P_EVENT_INFO 			= "com.appiclife.globaltalk.Value.P2P_EVENT_INFO";
	public static final String VALUE_P2P_EVENT_SESSION_TYPE 	= "com.appiclife.globaltalk.Value.P2P_SESSION_TYPE";
	public static final String VALUE_P2P_EVENT_OTHER_PARTY_NR 	= "com.appiclife.globaltalk.Value.P2P_OTHER_PARTY_NR";
	public static final String VALUE_P2P_EVENT_OTHER_PARTY_NAME = "com.appiclife.globaltalk.Value.P2P_OTHER_PARTY_NAME";
	/**
	 * Carrying both a from state and a to state lets a receiver see the transition, not just the
	 * new P2P state.
	 */
	public static final String VALUE_P2P_FROM_STATE 			= "com.appiclife.globaltalk.Value.P2P_FROM_STATE";
	public static final String VALUE_P2P_TO_STATE 				= "com.appiclife.globaltalk.Value.P2P_TO_STATE";

	/**
	 * Each session method takes the remote number as sBnr and returns an int status, whose codes
	 * are not defined in this interface.
	 */
	public int AcceptSession(String sBnr);
	public void SendDTMF (String DTMF);
	public int EndSession(String sBnr);
	public int RejectSession(String sBnr);
	public boolean CheckRequestCall();
	public EP2PState GetP2PState();
	public String GetRequestCallPhoneNumber();
	/**
	 * Unlike the other session calls, this one also takes a caller name along with sBnr.
	 */
	public int StartCallSession(String sBnr, String callername);
}
