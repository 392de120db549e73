/*
 * Declares the start, stop and state query for a component that is started with fourteen subsystem
 * interfaces, covering calls, connections, alerts, settings, media, account, P2P, chat and its
 * storage, charging, phone-to-phone, SMS, local access and test. The lifecycle runs through
 * EVCCBState, whose int id can be sent as a broadcast extra and rebuilt with parse.
 */
package shared.MobileVoip;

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

import java.security.InvalidParameterException;

public interface VCCBControl
{
    /**
     * A state broadcast carries the current state under VALUE_CURRENT_VCCB_STATE, in the int form
     * that EVCCBState.getId gives.
     */
    public static final String BROADCASTID_VCCB_STATE = "com.appiclife.globaltalk.Value.VCCB_STATE";
    public static final String VALUE_CURRENT_VCCB_STATE = "com.appiclife.globaltalk.Value.CURRENT_STATE";

    /**
     * The ids 0 to 4 follow the lifecycle order: Unstarted, Starting, Started, Stopping, Stopped.
     */
    public enum EVCCBState
    {
        Unstarted(0),
        Starting(1),
        Started(2),
        Stopping(3),
        Stopped(4);

        private final int id;
        EVCCBState(int id) { this.id = id; }
        public int getId() { return id; }

        /**
         * Any id outside 0..4 throws InvalidParameterException; for example, parse(5) throws
         * rather than returning null.
         */
        public static EVCCBState parse(int id)
        {
            switch (id)
            {
                case 0:
                    return Unstarted;
                case 1:
                    return Starting;
                case 2:
                    return Started;
                case 3:
                    return Stopping;
                case 4:
                    return Stopped;
            }
            throw new InvalidParameterException();
        }
    }


    //Start VCCB
    public boolean Start
    (
        ICallControl iCallControl,
        IConnections iConnections,
        IUserAlert iUserAlert,
        IConfigurationStorage iSettingsControl,
        IMedia iMediaControl,
        IUserAccount iUserControl,
        IP2P iP2PControl,
        IChat iChatControl,
        IStorage iChatStorageControl,
        ICharge iChargeControl,
        IPhone2PhoneControl iPhone2PhoneControl,
        ISms iSmsControl,
        ILocalAccess iLocalAccessControl,
        ITest iTestControl
    );

    //Stop VCCB
    boolean Stop();

    /**
     * Returns the current lifecycle state as set through Start and Stop.
     */
    EVCCBState GetVCCBState();
}
