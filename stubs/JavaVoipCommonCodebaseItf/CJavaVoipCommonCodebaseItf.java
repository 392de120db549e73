// Stand-in for the VoIP common codebase library JavaVoipCommonCodebaseItf, which no registry
// serves: only the types and members that this code uses, with no engine behind them.
package JavaVoipCommonCodebaseItf;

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

/**
 * The one library instance. Init keeps the interfaces it is handed, and the library counts as
 * initialised while it holds them; Exit lets them go.
 */
public class CJavaVoipCommonCodebaseItf
{
	private static final CJavaVoipCommonCodebaseItf mInstance = new CJavaVoipCommonCodebaseItf();
	private Object[] mInterfaces = null;

	public static CJavaVoipCommonCodebaseItf getInstance()
	{
		return mInstance;
	}

	public synchronized void Init(ICallControl itfCallControl, IConnections itfConnections, IUserAlert itfUserAlert, IConfigurationStorage itfConfigurationStorage, IMedia itfMedia, IUserAccount itfUserAccount, IP2P itfP2P, IChat itfChat, IStorage itfStorage, ICharge itfCharge, IPhone2PhoneControl itfPhone2PhoneControl, ISms itfSms, ILocalAccess itfLocalAccess, ITest itfTest)
	{
		mInterfaces = new Object[] { itfCallControl, itfConnections, itfUserAlert, itfConfigurationStorage, itfMedia, itfUserAccount, itfP2P, itfChat, itfStorage, itfCharge, itfPhone2PhoneControl, itfSms, itfLocalAccess, itfTest };
	}

	public synchronized void Exit()
	{
		mInterfaces = null;
	}
}
