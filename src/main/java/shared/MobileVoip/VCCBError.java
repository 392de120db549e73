package shared.MobileVoip;

/**
 * The result of CommunicationControl.SendSms.
 */
public class VCCBError
{
}
