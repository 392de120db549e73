// Stand-in for the VoIP common codebase library JavaVoipCommonCodebaseItf, which no registry
// serves: only the types and members that this code uses, with no engine behind them.
package JavaVoipCommonCodebaseItf.P2P;

public interface IP2P
{
}
