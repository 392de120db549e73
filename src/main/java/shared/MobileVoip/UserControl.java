/*
 * Declares the user-facing contract of the VoIP client, on top of the account and alert interfaces
 * it extends: sign-in and sign-out, permissions, phone verification and validation, account
 * creation, SIP providers, credit purchase, feedback, banners, dialogs and toasts. The string
 * constants are broadcast action ids paired with the extra keys read from those broadcasts. Most
 * state enums carry an explicit int id with getId and a static parse, so a state can travel as a
 * plain int and be rebuilt on the receiving side. Long-running operations are exposed as request
 * objects that a caller starts, polls for state, and marks once the user has been told.
 */
package shared.MobileVoip;

import JavaVoipCommonCodebaseItf.ConfigurationStorage.IConfigurationStorage;
import JavaVoipCommonCodebaseItf.UserAccount.IUserAccount;
import JavaVoipCommonCodebaseItf.UserAccount.UserAccount;
import JavaVoipCommonCodebaseItf.UserAlert.IUserAlert;

import android.content.DialogInterface;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import java.security.InvalidParameterException;
import java.util.ArrayList;

public interface UserControl extends IUserAccount, IUserAlert
{
    /**
     * The FROM and TO keys let one creation broadcast carry both ends of a transition;
     * ECreationState.getId and ECreationState.parse convert those values to and from int.
     */
    String BROADCASTID_CREATION_STATE = "com.appiclife.globaltalk.BroadCastId.CREATION";
    String VALUE_CREATION_FROM_STATE = "com.appiclife.globaltalk.Value.CREATION_FROM_STATE";
    String VALUE_CREATION_TO_STATE = "com.appiclife.globaltalk.Value.CREATION_TO_STATE";

    /**
     * Pairs with EProviderListState, whose getId and parse give the int form of the list state.
     */
    String BROADCASTID_PROVIDER_LIST_STATE = "com.appiclife.globaltalk.BroadCastId.PROVIDER_LIST_STATE";
    String VALUE_PROVIDER_LIST_STATE = "com.appiclife.globaltalk.Value.PROVIDER_LIST_STATE";

    /**
     * Every field of an interface is implicitly public static final, so these explicit modifiers
     * mean the same as the bare declarations above.
     */
    public static final String BROADCASTID_CURRENT_ACCOUNT_INFO = "com.appiclife.globaltalk.BroadCastId.CURRENT_ACCOUNT_INFO";
    public static final String VALUE_CURRENT_ACCOUNT_INFO_USERNAME = "com.appiclife.globaltalk.Value.CURRENT_ACCOUNT_INFO_USERNAME";
    public static final String VALUE_CURRENT_ACCOUNT_INFO_PASSWORD = "com.appiclife.globaltalk.Value.CURRENT_ACCOUNT_INFO_PASSWORD";

    public static final String BROADCASTID_CURRENT_USER_STATE = "com.appiclife.globaltalk.BroadCastId.CURRENT_USER_STATE";
    public static final String VALUE_CURRENT_USER_STATE = "com.appiclife.globaltalk.Value.CURRENT_USER_STATE";

    public static final String BROADCASTID_BANNER_CONTROL_UPDATE = "com.appiclife.globaltalk.BANNER_CONTROL_UPDATE";

    public static final String BROADCASTID_VERIFICATION_REQUEST_UPDATE = "com.appiclife.globaltalk.BroadCastId.VERIFICATION_REQUEST_UPDATE";
    public static final String BROADCASTID_VALIDATION_REQUEST_UPDATE = "com.appiclife.globaltalk.BroadCastId.VALIDATION_REQUEST_UPDATE";
    public static final String BROADCASTID_SUBMIT_FEEDBACK_UPDATE = "com.appiclife.globaltalk.BroadCastId.SUBMIT_FEEDBACK_UPDATE";
    public static final String BROADCASTID_BUY_CREDIT_UPDATE = "com.appiclife.globaltalk.BroadCastId.BUY_CREDIT_UPDATE";
    public static final String BROADCASTID_SIP_PROVIDERS_UPDATE = "com.appiclife.globaltalk.BroadCastId.SIP_PROVIDERS_UPDATE";

    /**
     * Error broadcasts have two extras, a code key and a separate description key, so a receiver
     * can show text without mapping the code itself.
     */
    public static final String BROADCASTID_PHONE_VERIFICATION_CODE = "com.appiclife.globaltalk.BroadCastId.PHONE_VERIFICATION_CODE";
    public static final String BROADCASTID_PHONE_VERIFICATION_CODE_RESULT = "com.appiclife.globaltalk.BroadCastId.PHONE_VERIFICATION_CODE_RESULT";
    public static final String BROADCASTID_PHONE_VERIFICATION_ERROR = "com.appiclife.globaltalk.BroadCastId.PHONE_VERIFICATION_ERROR";
    public static final String VALUE_PHONE_VERIFICATION_ERROR = "com.appiclife.globaltalk.Value.PHONE_VERIFICATION_ERROR";
    public static final String VALUE_PHONE_VERIFICATION_ERROR_DESCRIPTION = "com.appiclife.globaltalk.Value.PHONE_VERIFICATION_ERROR_DESCRIPTION";
    public static final String BROADCASTID_PHONE_VERIFICATION_UPDATE = "com.appiclife.globaltalk.BroadCastId.PHONE_VERIFICATION_UPDATE";
    public static final String VALUE_PHONE_VERIFICATION_PHONENR = "com.appiclife.globaltalk.Value.PHONE_VERIFICATION_PHONENR";
    public static final String VALUE_PHONE_VERIFICATION_PHONETYPE = "com.appiclife.globaltalk.Value.PHONE_VERIFICATION_PHONETYPE";
    public static final String VALUE_PHONE_VERIFICATION_TYPE = "com.appiclife.globaltalk.Value.PHONE_VERIFICATION_TYPE";
    public static final String VALUE_PHONE_VERIFICATION_RESULT = "com.appiclife.globaltalk.Value.PHONE_VERIFICATION_RESULT";
    public static final String VALUE_VALIDATION_TYPE = "com.appiclife.globaltalk.Value.VALIDATION_TYPE";
    public static final String VALUE_VERIFICATION_PHONENR = "com.appiclife.globaltalk.Value.VERIFICATION_PHONENR";
    public static final String VALUE_VERIFICATION_RESULT = "finarea.Scydo.Value.VERIFICATION_RESULT";
    public static final String VALUE_VERIFICATION_RESULT_CODE = "com.appiclife.globaltalk.Value.VERIFICATION_RESULT_CODE";
    public static final String VALUE_NEW_VALIDATE_CODE_REQUEST_RESULT = "com.appiclife.globaltalk.Value.VALUE_NEW_VALIDATE_CODE_REQUEST_RESULT";


    /**
     * Declared without public, but it is still public like every interface field.
     */
    static final String BROADCASTID_REGISTRATION_STATE = "finarea.Scydo.BroadCastId.REGISTRATION";
    public static final String VALUE_REGISTRATION_STATE = "finarea.Scydo.Value.REGISTRATION_STATE";
    public static final String VALUE_REGISTRATION_ERROR = "finarea.Scydo.Value.REGISTRATION_ERROR";
    public static final String VALUE_REGISTRATION_RESULT = "finarea.Scydo.Value.REGISTRATION_RESULT";

    public static final String BROADCASTID_USERBALANCE_INFORMATION = "finarea.Scydo.BroadCastId.USERBALANCE_INFORMATION";
    public static final String VALUE_USERBALANCE_INFORMATION = "finarea.Scydo.Value.USERBALANCE_INFORMATION";

    public static final String BROADCASTID_ALERTDIALOG = "finarea.MobileApplication.Value.ALERTDIALOG";
    public static final String VALUE_ALERTDIALOG_ID = "finarea.MobileApplication.Value.ALERTDIALOG_ID";

    public static final String BROADCASTID_LISTVIEWDIALOG = "finarea.MobileApplication.Value.LISTVIEWDIALOG";

    /**
     * The text and duration keys match the two parameters of PopupToast(text, length).
     */
    public static final String BROADCASTID_POPUP_TOAST = "finarea.MobileApplication.Value.POPUP_TOAST";

    public static final String VALUE_POPUP_TOAST_TEXT = "finarea.MobileApplication.Value.POPUP_TOAST_TEXT";
    public static final String VALUE_POPUP_TOAST_DURATION = "finarea.MobileApplication.Value.POPUP_TOAST_DURATION";

    public void onSmsReceived(String sms);

    public static final String BROADCASTID_VERIFICATION_STATE = "finarea.Scydo.BroadCastId.VERIFICATION";
    public static final String VALUE_VERIFICATION_STATE = "finarea.Scydo.Value.VERIFICATION_STATE";

    public static final String BROADCASTID_UI_STATE = "com.appiclife.globaltalk.BroadCastId.UI_STATE";


    /**
     * Holds what a list dialog needs: a title, the adapter for its rows and a click listener. The
     * listener field has package access, so only code in shared.MobileVoip can read it. Classes
     * nested in an interface are implicitly public and static.
     */
    class Alert_ListView
    {
        public String Title;
        public ArrayAdapter Adapter;
        AdapterView.OnItemClickListener Listner;

        public Alert_ListView(String title, ArrayAdapter adapter, AdapterView.OnItemClickListener OnItemClickListener)
        {
            this.Title = title;
            this.Adapter = adapter;
            this.Listner = OnItemClickListener;
        }
    }

    /**
     * Plain mutable holder for a two-button dialog. Nothing is validated, and any field may be
     * reassigned after construction.
     */
    public static class Alert
    {
        /**
         * Title and Listener have package access, so only classes in shared.MobileVoip can read a
         * button's label or handler.
         */
        public static class Button
        {
            String Title;
            DialogInterface.OnClickListener Listener;

            public Button(final String Title, final DialogInterface.OnClickListener onClickListener)
            {
                super();
                this.Title = Title;
                this.Listener = onClickListener;
            }
        }

        public String Title;
        public String Message;
        public Button PositiveButton;
        public Button NegativeButton;

        public Alert(String title, String message, Button positiveButton, Button negativeButton)
        {
            super();
            this.Title = title;
            this.Message = message;
            this.PositiveButton = positiveButton;
            this.NegativeButton = negativeButton;
        }
    }

    Alert GetAlert(int alertId);

    void RequestExit();

    /**
     * Show the Android AlertDialog
     */
    void ShowAlertDialog(String title, String message, Alert.Button positiveButton, Alert.Button negativeButton);

    /**
     * Show Popup toast
     */
    void PopupToast(String text, int length);

    /**
     * Names the actions that authorisedAction and both IsUserPermittedTo overloads check.
     */
    enum EPermission
    {
        LogIn,
        LogOut,
        ManageCallerId,

        BuyCredit,

        ForgotPassword,

        CreateUser,

        SendMessage,
        CallVoip,
        CallBack,
        LocalAccess,
        ViewVOIPContacts,

        SendInvitations,
        ForgotUsername
    }


    /**
     * Holds the three parts of a refusal message: the reason, a suggestion, and the action being
     * attempted.
     */
    class Denial
    {
        public String YouCannotDoThatBecauseReason;
        public String PleaseSuggestion;
        public String WeAreTryingToAction;

        /**
         * The parameter order differs from the field order: appAction comes first but fills
         * WeAreTryingToAction, the last field.
         */
        public Denial(String appAction, String reason, String suggestion)
        {
            YouCannotDoThatBecauseReason = reason;
            PleaseSuggestion = suggestion;
            WeAreTryingToAction = appAction;
        }

        /**
         * Leaves all three strings null until they are assigned.
         */
        public Denial(){}
    }

    public boolean UserShouldProvideCredentials();

    boolean authorisedAction(EPermission ep, Runnable action);

    boolean IsUserPermittedTo(EPermission ep);

    boolean IsUserPermittedTo(EPermission ep, Denial denyReason);


    // -----------------   Phone verification --------------------------------------------------------------

    enum PhoneVerificationState
    {
        /**
         * The ids run 0 to 4 in declaration order, so getId currently equals ordinal(). parse uses
         * the explicit ids, so it keeps working if the constants are reordered.
         */
        Unspecified(0),

        VerificationRequested(1),

        PromptingForCode(2),
        VerifyingCode(3),

        Finished(4);

        private final int id;
        PhoneVerificationState(int id) { this.id = id; }
        public int getId() { return id; }

        /**
         * Returns null for any id outside 0..4; for example, parse(5) yields null. Callers must
         * check for null, unlike ECreationState.parse, which throws.
         */
        public static PhoneVerificationState parse(int value)
        {
            switch (value)
            {
                case 0:
                    return Unspecified;
                case 1:
                    return VerificationRequested;

                case 2:
                    return PromptingForCode;
                case 3:
                    return VerifyingCode;
                case 4:
                    return Finished;

            }
            return null;
        }
    }


    /**
     * Read-only view of a phone verification in progress: the code entered, the current state, the
     * verification type as an int, the target phone, and how many wrong codes have been given.
     */
    interface PhoneVerification
    {
        String GetProvidedCode();

        PhoneVerificationState GetState();

        int GetVerificationType();

        UserAccount.PhoneInfo GetPhoneInfo();

        int GetTotalInvalidCodesProvided();
    }

    // -----------------   Verification, validation, calls, sms, etc --------------------------------------------------------------

    interface VerificationRequestListener
    {
        void OnFinished(VerificationRequest vr);
    }

    public interface VerificationRequest
    {
        /**
         * Ids are 0 for Text, 1 for PhoneCall and 2 for Validate; parse maps these back.
         */
        enum Type
        {
            Text(0),
            PhoneCall(1),
            Validate(2);

            private final int id;
            Type(int id) { this.id = id; }
            public int getId() { return id; }

            /**
             * Any other value returns null; for example, parse(3) gives null.
             */
            public static Type parse(int value)
            {
                switch (value)
                {
                    case 0:
                        return Text;
                    case 1:
                        return PhoneCall;
                    case 2:
                        return Validate;
                }
                return null;
            }
        }

        /**
         * The ids fall into bands: 0 to 3 general outcomes, 100 to 108 account checks, 1000 to
         * 1004 narrator calls, 10000 and 10001 SMS, and 100000 an invalid validation code.
         */
        enum ResultCode
        {
            rcUnknown(0),

            rcSuccess(1),

            rcSystemError(2),

            rcAlreadyVerified(3),

            rcAccountCliInBlockedPrefixes(100),

            rcAccountCliInBnrFraudBlock(101),

            rcAccountCliInBlockedPRSPrefixes(102),

            rcAccountCliInvalidNumber(103),

            rcAccountCliVelocityExceeded(104),

            rcAccountUsernameVelocityExceeded(105),

            rcAccountLockVelocityExceeded(106),

            rcAccountFraudDetectionByHitList(107),

            rcAccountCliInGmsBlockedPrefixes(108),

            rcNarratorFailedToStartCall(1000),

            rcNarratorConnectedNoCodePlayed(1002),

            rcNarratorNoAnswer(1003),

            rcNarratorBusy(1004),

            rcSmsNotMobileNumber(10000),

            rcSmsFailed(10001),

            rcValidateInvalidCode(100000);


            private final int id;
            ResultCode(int id) { this.id = id; }
            public int getId() { return id; }

            /**
             * Maps only the ids listed in the enum. For example, parse(104) gives
             * rcAccountCliVelocityExceeded, while 1001 and 5 fall through the switch and return
             * null.
             */
            public static ResultCode parse(int value)
            {
                switch (value)
                {
                    case 0:
                        return rcUnknown;
                    case 1:
                        return rcSuccess;
                    case 2:
                        return rcSystemError;
                    case 3:
                        return rcAlreadyVerified;

                    case 100:
                        return rcAccountCliInBlockedPrefixes;
                    case 101:
                        return rcAccountCliInBnrFraudBlock;
                    case 102:
                        return rcAccountCliInBlockedPRSPrefixes;
                    case 103:
                        return rcAccountCliInvalidNumber;
                    case 104:
                        return rcAccountCliVelocityExceeded;
                    case 105:
                        return rcAccountUsernameVelocityExceeded;
                    case 106:
                        return rcAccountLockVelocityExceeded;
                    case 107:
                        return rcAccountFraudDetectionByHitList;
                    case 108:
                        return rcAccountCliInGmsBlockedPrefixes;

                    case 1000:
                        return rcNarratorFailedToStartCall;
                    case 1002:
                        return rcNarratorConnectedNoCodePlayed;
                    case 1003:
                        return rcNarratorNoAnswer;
                    case 1004:
                        return rcNarratorBusy;

                    case 10000:
                        return rcSmsNotMobileNumber;
                    case 10001:
                        return rcSmsFailed;

                    case 100000:
                        return rcValidateInvalidCode;
                }
                return null;
            }
        }

        Type getType();
        String getPhoneNumber();

        boolean isFinished();
        boolean isSuccess();
        ResultCode getResultCode();
    }

    //Validation, aka verification with registration code
    VerificationRequest StartValidateRequest(String phoneNumber, String regCode);
    VerificationRequest GetLastValidationRequest();

    //Start text with voip verification code to phone number
    VerificationRequest StartSmsRequest(String phoneNumber);

    //Start automatic phone call in which code will be played
    VerificationRequest StartNarratorRequest(String phoneNumber);
    VerificationRequest GetLastVerificationRequest();

    void SetCurrentAccountInfo(IUserAccount.UserAccountInfo userAccountInfo);

    /**
     * Describes one SIP provider by its display text and three int codes. Sorting and display both
     * depend only on sDescription.
     */
    class CProvider implements Comparable<CProvider>
    {
        public String sDescription;
        public int iProduct;
        public int iWxxProduct;
        public int iBrand;

        /**
         * A null argument returns 1, so a provider sorts after null. Otherwise the order ignores
         * case, so "abc" and "ABC" compare as 0. The descriptions being compared must be non-null,
         * because compareToIgnoreCase dereferences them.
         */
        @Override
        public int compareTo(CProvider another)
        {
            return (another == null) ? 1 : this.sDescription.compareToIgnoreCase(another.sDescription);
        }

        /**
         * Anything that renders items through toString, such as a default ArrayAdapter, shows the
         * description as the row text.
         */
        @Override
        public String toString()
        {
            return this.sDescription;
        }
    }

    String[] GetSIPProviders();

    /**
     * The URL comes back through the IGetUrl callback, either IGetUrlSuccess with the address or
     * IGetUrlFailed, not through the int return value.
     */
    int GetMobileTopUpUrl(IGetUrl f, String phoneNumber);

    interface IGetUrl
    {
        void IGetUrlSuccess(String url);
        void IGetUrlFailed();
    }

    void OpenWebsite();


    IUserAccount.RegistrationResult GetRegistrationState();

    void SignOut();

    void SIPUserLogin(String userName, String password, String sipServer, String proxy, String provider, int port);

    void SipUserLogoff();

    boolean SendInvitationEMail(String email);
    boolean SendInvitationSMS(String phoneNr);

    IConfigurationStorage.ApplicationType GetApplicationType();
    String getAdMobPublisherId();
    Banner getCurrentBanner();




    int RequestNewVerificationCode();
    int SetPhoneNumbers(UserAccount.PhoneInfo[] phoneInfos);

    boolean SetChangedUserAccount(String hostName, String userName, String oldPassword, String newPassword, int port, String newPhoneNumber, int phoneType);

    boolean ShowBuyCreditDialog();

    int SetCallerId(final String callerId, boolean useDefault);

    String GetCurrencySymbol();

    String GetCallerId();

    ArrayList<String> GetLocalAccessPhoneNumbers();
    ArrayList<String> GetCallBackPhoneNumbers();

    void StartBuyCredit();
    BuyCreditRequest GetBuyCredit();

    int StartSignIn(String hostname);
    int CheckVerificationCode(String verificationCode);

    void SubmitFeedback(String subject, UserAccount.EIssueType type, String email);
    SubmitFeedbackRequest GetFeedback();

    void ValidationCancelled();

    /**
     * The ids run 0 to 5 in declaration order, from Idle through to Created.
     */
    public enum ECreationState
    {
		Idle(0),
        Creating(1),
        Asking_Validate_Code(2),
        Wait_Request_New_Validate_Code_Result(3),
        Validating(4),
        Created(5);

        private final int id;
        ECreationState(int id) { this.id = id; }
        public int getId() { return id; }

        /**
         * Any id outside 0..5 throws InvalidParameterException instead of returning null; for
         * example, parse(6) throws.
         */
        public static ECreationState parse(int id)
        {
            switch (id)
            {
                case 0:
                    return Idle;
                case 1:
                    return Creating;
                case 2:
                    return Asking_Validate_Code;
                case 3:
                    return Wait_Request_New_Validate_Code_Result;
                case 4:
                    return Validating;
                case 5:
                    return Created;
            }
            throw new InvalidParameterException();
        }
    }
    /**
     * The ids are 0 Idle, 1 Receiving and 2 Received.
     */
    public enum EProviderListState
    {
        Idle(0),
        Receiving(1),
        Received(2);

        private final int id;
        EProviderListState(int id) { this.id = id; }
        public int getId() { return id; }

        /**
         * Like ECreationState.parse, this throws InvalidParameterException for an unknown id such
         * as 3.
         */
        public static EProviderListState parse(int id)
        {
            switch (id)
            {
                case 0:
                    return Idle;
                case 1:
                    return Receiving;
                case 2:
                    return Received;
            }
            throw new InvalidParameterException();
        }
    }

    ECreationState GetCreationState();
    IUserAccount.UserAccountInfo GetCurrentAccountInfo();
    IUserAccount.UserState GetCurrentUserState();

    UserAccount.PhoneNumberInfo GetPhoneNumberInfo();

    /**
     * The constructor takes the type before the number and assigns each to its own field, so
     * swapped arguments would still compile but store the values in the wrong fields.
     */
    class PhoneNumber
    {
        public PhoneNumber(String numberType, String number, boolean verified)
        {
            this.Number = number;
            this.Type = numberType;
            this.Verified = verified;
        }
        public String Number;
        public String Type;
        public boolean Verified;
    }
    /**
     * Tracks one feedback submission. The SetUserNotified and WasUserNotified pair records whether
     * the outcome has already been shown, so it is reported to the user only once.
     */
    public interface SubmitFeedbackRequest
    {

        public enum State
        {
            Idle,
            WaitResponse,
            Submitted,
            Error
        }

        State GetState();

        void Cancel();

        void SetUserNotified();

        boolean WasUserNotified();
    }

    /**
     * A read-only snapshot for drawing the screen: the login form values, the notification texts,
     * and whether redrawing and the login button are allowed.
     */
    interface UserInterfaceState
    {
        enum UIState
        {
            LoginScreen,
            FullApp,
            NotifyingInFullApp
        }

        String getUsername();
        String getPassword();
        String getSipServer();
        int getPort();
        String getProxy();
        String getProvider();
        String getBlockingNotification();
        boolean allowedToRedraw();
        UIState getUIState();
        boolean isLoginButtonEnabled();
        String getNotificationBar();
    }

    //get UI mode
    UserInterfaceState getUIState();

    /**
     * Describes the banner to show: whether it is visible, which of the three kinds it is, and the
     * data each kind can supply.
     */
    interface Banner
    {
        public enum Type
        {
            ThirdParty,
            WebClient,
            None
        }

        boolean isVisible();
        Type getType();
        WebClientData getWebClientData();
        String getThirdPartyExtraValue(String key);

        interface WebClientData
        {
            String getBaseUrl();
            String getWebContent();
        }
    }


    /**
     * Carries a preformatted balance string, a low-balance flag and a click handler.
     */
    public class UserBalance

    {
        public interface OnClickHandler
        {
            boolean onClicked();
        }

        public String FormatedUserBalance;
        public boolean BalanceTooLow;
        public OnClickHandler OnClickHandler;

        /**
         * Only the handler is set here, so FormatedUserBalance starts as null and BalanceTooLow as
         * false until they are assigned.
         */
        public UserBalance(OnClickHandler onClickHandler)
        {
            this.OnClickHandler = onClickHandler;
        }
    }

    UserBalance GetUserBalance();


    public interface InAppProduct
    {
        String GetId();
        /**
         * The amount is an int count of cents; for example, 499 stands for 4.99 in the currency's
         * main unit.
         */
        int GetAmountInCents();
    }

    /**
     * Steps one credit purchase through billing checks, product listing, selection and the
     * purchase, ending in a terminal state such as PurchaseOk, PurchaseFailed, Error or Cancelled.
     * The boolean queries summarise that state so callers need not test each value.
     */
    public interface BuyCreditRequest
    {
        public enum State
        {
            Idle,
            ResolvingBillingSupported,
            RequestingProductsList,
            SelectProduct,
            InAppBillingNotPossible,
            CheckingProductAllowed,
            RequestingPurchase,
            PurchaseOk,
            PurchaseFailed,
            Error,
            Cancelled
        }

        State GetState();

        String GetReason();

        void Cancel();

        boolean IsCancelled();

        boolean IsBusy();

        boolean IsFinished();

        boolean CanBuyInApp();

        boolean ShouldOpenWebsite();

        boolean ShouldSelectInAppProduct();

        InAppProduct[] AllowedProducts();

        void SelectProduct(int iSelectedProduct);


        /**
         * Works like the feedback request: the notified flag lets a result be reported to the user
         * once.
         */
        void SetUserNotified();

        boolean WasUserNotified();
    }
}
