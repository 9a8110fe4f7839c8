package signin;

/** The options of the sign-in API. */
public final class SignInSettings
{
}
