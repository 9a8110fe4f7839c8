package signin;

import client.BaseClient;

/** The sign-in service's client. */
public final class SignInApiClient extends BaseClient
{
}
