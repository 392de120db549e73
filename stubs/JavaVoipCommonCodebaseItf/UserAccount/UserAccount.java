// Stand-in for the VoIP common codebase library JavaVoipCommonCodebaseItf, which no registry
// serves: only the types and members that this code uses, with no engine behind them.
package JavaVoipCommonCodebaseItf.UserAccount;

public class UserAccount
{
	public static class PhoneInfo {}
	public static class PhoneNumberInfo {}
	public enum EIssueType {}
}
