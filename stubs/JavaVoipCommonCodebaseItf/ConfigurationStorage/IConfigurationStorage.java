// Stand-in for the VoIP common codebase library JavaVoipCommonCodebaseItf, which no registry
// serves: only the types and members that this code uses, with no engine behind them.
package JavaVoipCommonCodebaseItf.ConfigurationStorage;

public interface IConfigurationStorage
{
	enum ApplicationType {}
}
